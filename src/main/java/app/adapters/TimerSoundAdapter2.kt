/*
 * Lists LogViewerViewModel log files in a RecyclerView using the row_timer_sound layout, showing
 * each entry name and reporting a tapped file to the LocalLogFileListener. Data arrives only
 * through setItems, which swaps the whole list and redraws every row.
 */
package app.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locallogs.LocalLogFileListener
import app.viewmodel.LogViewerViewModel
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class TimerSoundAdapter2(
    val listener: LocalLogFileListener
) : RecyclerView.Adapter<TimerSoundAdapter2.TimerSoundViewHolder>() {

    private var items: List<LogViewerViewModel.LogFile> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerSoundViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_timer_sound, parent, false)
        return TimerSoundViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimerSoundViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Passing null, or no argument, clears the list. notifyDataSetChanged rebinds all rows without
     * item animations.
     */
    fun setItems(list: List<LogViewerViewModel.LogFile>? = null) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    inner class TimerSoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(logFile: LogViewerViewModel.LogFile) {

            // The text size is chosen on every bind from SubWayApplication.firstRunDone: 20sp when
            // it is set, 15sp otherwise. Rows bound after the flag changes use the new size.
            if (SubWayApplication.firstRunDone){
                itemView.findViewById<TextView>(R.id.timerSoundName).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            } else {
                itemView.findViewById<TextView>(R.id.timerSoundName).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }

            itemView.findViewById<TextView>(R.id.timerSoundName).text = logFile.entryName
            // Replaced on each bind, so a reused row reports the file it currently shows.
            itemView.setOnClickListener {
                listener.onLogFileSelected(logFile)
            }
        }
    }
}
