/*
 * Renders a list of ConnectionStatus entries as rows that show the entry's name next to either a
 * spinner or a status icon. The list is assigned to items from outside, and a null list counts as
 * empty. onCreateViewHolder inflates each row and stores the parent's context. onBindViewHolder
 * later uses that context to load the warning or check drawable. Because rows are recycled, each
 * state branch sets the visibility of both the spinner and the icon.
 */
package app.connection2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import app.connection.ConnectionState2
import app.connection.ConnectionStatus

class ConnectionStatusAdapter :
    RecyclerView.Adapter<ConnectionStatusAdapter.StatusViewHolder>() {

    /**
     * This is null until the first onCreateViewHolder call. While it is null, a DOWN or UP bind
     * makes the icon visible but leaves whatever drawable it already held.
     */
    private var context: Context? = null
    /**
     * This is a plain property, so assigning a new list does not notify RecyclerView. The caller
     * has to trigger a refresh after changing it.
     */
    var items: List<ConnectionStatus>? = null

    inner class StatusViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = this.items?.size ?: 0

    override fun onBindViewHolder(
        holder: StatusViewHolder,
        position: Int,
    ) {
        // getItemCount keeps position within the list's size. With a null list nothing is bound,
        // and a recycled row keeps its old content.
        val item = this.items?.get(position) ?: return
        val label = holder.itemView.findViewById<TextView>(R.id.label)
        label?.text = item.name
        // Each branch hides one of the progress or icon views and shows the other, so a recycled
        // row never shows both.
        when (item.activeState) {
            ConnectionState2.LOADING -> {
                val progressBar = holder.itemView.findViewById<ProgressBar>(R.id.progress)
                progressBar?.visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.icon)?.visibility = View.GONE
            }

            ConnectionState2.DOWN -> {
                holder.itemView.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                val icon = holder.itemView.findViewById<ImageView>(R.id.icon)
                icon?.visibility = View.VISIBLE
                context?.let { icon?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.warning)) }
            }

            ConnectionState2.UP -> {
                holder.itemView.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                val icon = holder.itemView.findViewById<ImageView>(R.id.icon)
                icon.visibility = View.VISIBLE
                context?.let { icon?.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.green_rounded_check)) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StatusViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        this.context = parent.context
        return StatusViewHolder(
            inflater.inflate(R.layout.item_connection_status, parent, false),
        )
    }
}
