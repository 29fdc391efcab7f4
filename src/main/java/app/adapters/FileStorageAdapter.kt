/*
 * Shows a list of files as rows with name, modification date, storage location, size and a
 * selected or unselected icon. A tap on a row is passed on to a StorageActionListener as its
 * position. The constructor stores the caller's lists by reference, so rows show the caller's
 * current contents only after the adapter is notified. Selection lives in the caller's
 * selectedFiles list, which is only read during binding.
 */
package app.adapters

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media2.FileStorage
import app.util4.formatDateL
import app.util4.substringBeforeDot
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.subops.R
import java.io.File
import java.util.UUID

/**
 * A null files list gives an empty adapter, and a type of 1 makes row names come from the matching
 * NomeMedia records.
 */
class FileStorageAdapter(
    private val context: Context,
    files: List<File>?,
    selectedFiles: List<Int>?,
    mediaFiles: List<NomeMedia>?,
    type: Int,
    storageManagementInterface: StorageActionListener?
) : RecyclerView.Adapter<FileStorageAdapter.FileViewHolder>() {

    private val files: List<File>?
    private val listener: StorageActionListener?
    private val displayedFiles: List<File>?
    private val selectedPositions: List<Int>?
    private val mediaFiles: List<NomeMedia>?
    private val fileType: Int
    private val tempFilePrefix = "tempfile-"
    /**
     * Compared with 1 in onBindViewHolder to choose between media-record names and raw file names.
     */
    private val sourceType: Int?

    init {
        this.files = files
        displayedFiles = files
        listener = storageManagementInterface
        selectedPositions = selectedFiles
        this.mediaFiles = mediaFiles
        fileType = type
        sourceType = type
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = displayedFiles?.size ?: 0

    override fun onBindViewHolder(holder: FileViewHolder, pos: Int) {
        val file = displayedFiles?.get(pos)
        holder.getFileDateView().text =
            file?.lastModified()?.let { formatDateL(it) }
        // When sourceType is 1, the row shows the name of the first NomeMedia whose id equals the
        // file name after substringBeforeDot. If nothing matches, the name is null and the
        // fallback below is used.
        val fileName: Any? =
            if (sourceType == Math.abs(1)) {
                val mediaFile = mediaFiles?.firstOrNull {
                    it.id == if (file != null && file.name != null) {
                        file.name.substringBeforeDot()
                    } else {
                        file?.name
                    }
                }
                mediaFile?.name
            } else {
                file?.name
            }
        // A null or empty name becomes tempFilePrefix plus a new random UUID, made again on every
        // bind, so a rebound row can show a different fallback name.
        holder.getFileNameView().text =
            if (fileName == null || fileName.toString().isEmpty()) tempFilePrefix + UUID.randomUUID().toString() else fileName.toString()
        // The SD-card label is used only when secondary storage is available and the file's
        // absolute path starts with secondaryRootPath. A null file gets the internal-storage
        // label.
        holder.getFileLocationView().text = context.getString(
            if (FileStorage.isSecondaryStorageAvailable(context) && file != null && file.absolutePath.startsWith(
                    FileStorage.secondaryRootPath(context)
                )
            ) R.string.sd_card else R.string.internal_storage
        )
        // A null file shows a size of 0.
        holder.getFileSizeView().text = Formatter.formatShortFileSize(context, file?.length() ?: 0.toLong())
        // The listener receives the position captured at bind time.
        holder.itemView.setOnClickListener { notifyItemClick(pos, it) }
        // A row counts as selected only if its position is in selectedPositions, and a null list
        // leaves every row unselected.
        val isChecked = selectedPositions?.contains(pos) == true
        if (isChecked) {
            holder.getSelectIconView().setImageResource(R.drawable.ic_selected_file)
        } else {
            holder.getSelectIconView().setImageResource(R.drawable.ic_unselected_file)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_storage_management, parent, false)
        return FileViewHolder(view)
    }

    private fun notifyItemClick(pos: Int, v: View) {
        listener?.onFileClicked(pos)
    }

    interface StorageActionListener {

        fun onFileClicked(pos: Int)

    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets their
     * contents.
     */
    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val fileNameView = itemView.findViewById<TextView>(R.id.fileName)
        private val fileSizeView = itemView.findViewById<TextView>(R.id.fileSize)
        private val fileDateView = itemView.findViewById<TextView>(R.id.fileDate)
        private val fileLocationView = itemView.findViewById<TextView>(R.id.fileLocation)
        private val selectIconView = itemView.findViewById<ImageView>(R.id.selectIcon)

        fun getFileDateView(): TextView {
            return fileDateView
        }

        fun getFileLocationView(): TextView {
            return fileLocationView
        }

        fun getFileNameView(): TextView {
            return fileNameView
        }

        fun getFileSizeView(): TextView {
            return fileSizeView
        }

        fun getSelectIconView(): ImageView {
            return selectIconView
        }

    }

}
