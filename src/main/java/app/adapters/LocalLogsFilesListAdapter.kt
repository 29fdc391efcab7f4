/*
 * Lists log files in a one-line platform layout. The files are copied into the adapter's own
 * ArrayList, so later changes to the caller's list do not reach the rows until setItems is called
 * again. Each bind sets a click listener that captures that row's LogFile.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locallogs.LocalLogFileListener
import app.viewmodel.LogViewerViewModel

/**
 * One row per log file, titled with the file's date; a tap reports the file to the listener.
 * setItems() with no list empties it.
 */
class LocalLogsFilesListAdapter(private val listener: LocalLogFileListener) :
    RecyclerView.Adapter<LocalLogsFilesListAdapter.LogFileViewHolder>() {

    /**
     * The adapter's own copy of the files shown; only setItems changes it.
     */
    private val items = ArrayList<LogViewerViewModel.LogFile>()

    fun setItems(logFiles: List<LogViewerViewModel.LogFile> = emptyList()) {
        items.clear()
        items.addAll(logFiles)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LogFileViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: LogFileViewHolder, position: Int) {
        val logFile = items[position]
        holder.title.text = logFile.entryName
        // The captured logFile is the one bound here; rebinding the holder replaces the listener.
        holder.itemView.setOnClickListener { listener.onLogFileSelected(logFile) }
    }

    class LogFileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(android.R.id.text1)
    }
}
