/*
 * Lists sales reports, each with a name and an enable switch. names and data are parallel lists
 * read at the same position. The row count comes from names, so data must be at least as long. The
 * listener is set after construction with setListener. A switch change is reported first and then
 * written into the model.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.SalesReportModel
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.util.ArrayList

class SalesReportAdapter(private val context: Context, names: ArrayList<String?>?, data: ArrayList<SalesReportModel?>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var names: ArrayList<String?>? = ArrayList()
    private var data: ArrayList<SalesReportModel?>? = ArrayList()
    private var listener: SalesReportListener? = null

    init {
        this.names = names
        this.data = data
    }

    /**
     * Counts names, not data, so a shorter data list fails when its missing rows are read.
     */
    override fun getItemCount(): Int = names?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SalesReportViewHolder) {
            // The holder caches no views, so each bind looks them up again.
            val name = holder.itemView.findViewById<TextView>(R.id.reportName)
            // firstRunDone picks the full display name; before that, the simplified one is used.
            name.text =
                if (SubWayApplication.firstRunDone) data?.get(position)?.fileDisplayName() else data?.get(
                    position
                )?.fileDisplayNameSimplified()
            val isEnabled =
                holder.itemView.findViewById<Switch>(R.id.reportSwitch)
            // A null enabled flag leaves the switch in whatever state the recycled row had.
            data?.get(position)?.enabled?.let { isEnabled.setChecked(it) }
            holder.itemView.findViewById<Switch>(R.id.reportSwitch)
                .setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                    if (listener != null) {
                        // The listener runs before the model is updated, so it still sees the old
                        // enabled value in the model and the new one only in isChecked.
                        listener!!.onReportEnabledChanged(isChecked, names?.get(position), data?.get(position))
                    }
                    data?.get(position)?.enabled = isChecked
                }
            holder.itemView.findViewById<TextView>(R.id.reportName)
                .setOnClickListener { view: View? ->
                    if (listener != null) {
                        (listener as SalesReportListener).onReportClicked(data?.get(position))
                    }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_imported_live_iq, parent, false)
        return SalesReportViewHolder(view)
    }

    /**
     * Each position is its own view type, so rows are never recycled across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Can be called at any time; null stops both callbacks, because each handler checks the
     * listener when it fires.
     */
    fun setListener(listener: SalesReportListener?) {
        this.listener = listener
    }

    class SalesReportViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface SalesReportListener {
        /** To Handle Switch State On Enabled Changes  */
        fun onReportEnabledChanged(isEnabled: Boolean, reportTitle: String?, model: SalesReportModel?)

        /** Report Card Clicked  */
        fun onReportClicked(model: SalesReportModel?)
    }
}
