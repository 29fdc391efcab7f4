/*
 * Lists media items by name, styling each row from a three-state theme flag, and forwards row taps
 * to an optional listener. The click handler is attached once per view holder, and the listener is
 * read when the tap happens, so it can be set or replaced after the adapter is created.
 */
package media.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import media.MediaItem

class NomeMediaListAdapter(private val context: Context,
                           private val nomeMediaList : ArrayList<MediaItem>,
                           private val darkTheme : Boolean?) : RecyclerView.Adapter<NomeMediaListAdapter.NomeMediaViewHolder>(){

    /**
     * Null by default; taps do nothing until a listener is set.
     */
    var listener : OnNomeMediaClickListener? = null

    interface OnNomeMediaClickListener {
        fun onNomeMediaClicked(nomeMedia : MediaItem?)
    }

    override fun getItemCount(): Int {
      return  nomeMediaList.size
    }

    override fun onBindViewHolder(holder: NomeMediaViewHolder, position: Int) {

        val name = nomeMediaList[position].name

        holder.itemView.findViewById<TextView>(R.id.textViewName).text = name

        // Only an explicit true gives dark styling; false and null both use black text and the
        // light selector.
        if (darkTheme == true){
            holder.itemView.findViewById<TextView>(R.id.textViewName).setTextColor(ContextCompat.getColor(context, R.color.white))
                    holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.media_list_dark_selector)
        }
        else {
            holder.itemView.findViewById<TextView>(R.id.textViewName).setTextColor(ContextCompat.getColor(context, R.color.black))
                    holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.media_list_light_selector)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NomeMediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nome_media_list_item, parent, false)
        return NomeMediaViewHolder(view)
    }

    inner class NomeMediaViewHolder(view : View): RecyclerView.ViewHolder(view) {
        init {
            // Reads adapterPosition at tap time, so the reported item follows the row's current
            // position rather than the position it was first bound at.
            view.findViewById<RelativeLayout>(R.id.relativeLayoutContainer).setOnClickListener {
                listener?.let {
                    it.onNomeMediaClicked(nomeMediaList[adapterPosition])
                }
            }
        }
    }
}
