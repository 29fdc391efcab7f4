/*
 * Lists locally stored media or log files, lets the user pick some, and deletes the chosen ones
 * once the user confirms. The factory stores the list type in the arguments. onViewCreated reads
 * that type, fills the header texts, loads the files and builds a new adapter. The selection is a
 * list of row indexes, selectedPositions, which row clicks (through the StorageActionListener
 * callback) and the select-all toggle change. Deletion goes through the indexes from highest to
 * lowest, deletes each file, posts a FileDeletedEvent for each one, and then reloads the whole
 * list.
 */
package app.locallogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FileStorageAdapter
import app.events.AppEventBus
import app.media2.FileStorage
import app.preferences.AppPreferences
import app.printer3.FileDeletedEvent
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util2.Utilities
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.subops.R
import permission.SessionTimeout
import java.io.File

class StorageManagementFragment : Fragment(), SessionTimeout.TimeoutProvider,
    FileStorageAdapter.StorageActionListener {
    companion object Factory {
        /**
         * mediaOrLog is read back in onViewCreated: 1 shows media files, and any other value shows
         * log files.
         */
        fun createInstance(mediaOrLog: Int): StorageManagementFragment {
            val fragment = StorageManagementFragment()
            val args = Bundle().apply {
                putInt("STORAGE_MANAGEMENT_TYPE_KEY", mediaOrLog)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in onViewCreated only when a context exists; while it is null, isStorageAvailable
     * reports true.
     */
    private var storageHelper: SessionTimeout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: FileStorageAdapter? = null
    private var files: MutableList<File>? = null
    private var mediaItems: List<NomeMedia>? = null
    private var allSelected = false
    // 1 = media files, anything else = log files
    private var managementType = 1
    /**
     * Holds indexes into files, not File objects, so it is only valid for the list it was built
     * against; deleteSelected clears it before reloading.
     */
    private var selectedPositions: MutableList<Int>? = mutableListOf()

    /**
     * Read once when the fragment is constructed and used as the filter for the media database
     * query.
     */
    private val storagePath = UserDefaultManager.storeNumber

    // Logic for updating selection and file list
    private fun deleteFileAt(position: Int) {
        // Indexes at or past the end are ignored, so a stale index removes nothing and posts no
        // event.
        if (position < (files?.size ?: 0)) {
            val file = files?.get(position)
            // The entry is removed from the list before the file is deleted from disk, so later
            // indexes shift down by one.
            files?.removeAt(position)
            file?.delete()
            AppEventBus.getInstance()?.post(FileDeletedEvent())
        }
    }

   private fun deleteSelected() {

        // Removing from the highest index first keeps the lower indexes pointing at the right
        // files: with [1, 3] selected, 3 is removed and then 1. Going in ascending order would
        // remove 1 first, which shifts the old file 3 to index 2, so the wrong file would be
        // removed.
        selectedPositions?.sortDescending()  // Sort in descending order
        selectedPositions?.forEach { position -> deleteFileAt(position) }
        selectedPositions?.clear()
        allSelected = false
        updateSelectAllIcon()
        // Reloading rebuilds the list from storage and creates a new adapter, so rows show the
        // state after deletion.
        loadItems()
    }

    private fun updateSelectAllIcon() {
        if (allSelected) {
            view?.findViewById<View>(R.id.selectAllLayout)
                ?.findViewById<ImageView>(R.id.selectAllIcon)
                ?.setImageResource(R.drawable.ic_selected_file)
        } else {
            view?.findViewById<View>(R.id.selectAllLayout)
                ?.findViewById<ImageView>(R.id.selectAllIcon)
                ?.setImageResource(R.drawable.ic_unselected_file)
        }
    }

    private fun refreshList() {
        setupRecyclerView()
    }

    private fun loadItems() {
        // Only the value 1 selects media; every other value loads logs.
        if (managementType == 1) loadMediaFiles() else loadLogFiles()
    }



    // Fragment logic
    private fun loadLogFiles() {

        context?.apply {
            val list = FileStorage.listLogFiles(this)
            // Sorted by modification time, newest first, so index 0 is the most recently changed
            // log.
            files = list.sortedByDescending { it.lastModified() }.toMutableList()
            refreshList()
        }
    }

    private fun loadMediaFiles() {
        context?.apply {
            val filteredFiles = FileStorage.listMediaFiles(this)
            files = filteredFiles.toMutableList()
            // The media rows come from the directory listing, and mediaItems comes from the
            // database filtered by storagePath; both go to the adapter side by side.
            val list = AppDatabase.getAppDatabase(this).nomeMediaDao().getAllMedia(storagePath)
            mediaItems = list?.toList()
            refreshList()
        }
    }

    /**
     * Flips the toggle first, so selectAll receives the new state.
     */
    private val onSelectAllClicked: (View) -> Unit = {
        allSelected = !allSelected
        updateSelectAllIcon()
        selectAll(allSelected)
    }

    private fun setupRecyclerView() {
        context?.apply {
            // A new adapter is built on every load and receives the fragment's current files and
            // selectedPositions lists, with the fragment as its action listener.
            adapter = FileStorageAdapter(
                this, files, selectedPositions, mediaItems, managementType, this@StorageManagementFragment
            )
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter
        }
    }

    private fun setupViews() {
        context?.apply {
            // When isStorageAvailable is true, the phone field is blanked; otherwise it shows the
            // operator name. Both branches show the store display number.
            if (isStorageAvailable()) {
                requireView().findViewById<TextView>(R.id.phoneMedia)?.text = ""
                requireView().findViewById<TextView>(R.id.storeNumberMedia)?.text = StoreManager.getDisplayNumber(this)
            } else {
                requireView().findViewById<TextView>(R.id.storeNumberMedia)?.text = StoreManager.getDisplayNumber(this)
                val operator = AppPreferences.getInstance(this).operatorName
                requireView().findViewById<TextView>(R.id.phoneMedia)?.text = operator
            }

        }

        // Cambiar el título dependiendo del tipo de datos (media o registros)
        if (managementType == 1) {
            requireView().findViewById<TextView>(R.id.titleMedia)?.text = context?.getString(R.string.media_management)
        } else {
            requireView().findViewById<TextView>(R.id.titleMedia)?.text = context?.getString(R.string.log_file_management)
        }


        requireView().findViewById<TextView>(R.id.cancel)?.setOnClickListener(::onCancelClicked)
        requireView().findViewById<TextView>(R.id.add)?.setOnClickListener(::onAddClicked)
    }

    private fun onCancelClicked(view: View) {
        AppLogger.logScreenEvent("Click on Cancel button [cancel_button]", StorageManagementFragment::class.java.simpleName,  "")
        activity?.onBackPressed()
    }

    private fun onAddClicked(view: View) {
        AppLogger.logScreenEvent("Click on Add button [add_button]", StorageManagementFragment::class.java.simpleName,  "")

        // Nothing happens unless at least one row is selected.
        if (selectedPositions?.isNotEmpty() == true) {
            showDeleteConfirmation()
        }
    }

    private fun showDeleteConfirmation() {
        val dialog: Dialog? = context?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.delete_storage_confirmation)
                .setNegativeButton(getString(R.string.cancel)) { dialog, which -> dismissDialog(dialog, which) }
                .setPositiveButton(getString(R.string.yes)) { dialog, which -> onDeleteConfirmed(dialog, which) }
                .create()
        }
        dialog?.show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The dialog is dismissed before deleting, and the deletion then reloads the list.
        deleteSelected()
    }

    // Helper functions
    fun isStorageAvailable() = storageHelper?.isExpired() ?: true

    /**
     * Rebuilds the selection from scratch: with 4 files and select true it becomes [0, 1, 2, 3],
     * and with select false it becomes empty.
     */
    fun selectAll(select: Boolean) {
        selectedPositions?.clear()
        if (select) {
            files?.forEachIndexed { index, _ -> selectedPositions?.add(index) }
        }
        adapter?.notifyDataSetChanged()
    }


    // TimeoutProvider
    override fun getTimeoutSeconds(): Int? {
        // Logged-in users get the timeout from Utilities; everyone else gets the stored default.
        return if (BrandFlags.isUserLoggedIn) {
            Utilities.getSessionTimeoutSeconds()
        } else {
            UserDefaultManager.sessionTimeoutOps
        }
    }

    // Fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_storage_management, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be set before loadItems, because setupRecyclerView only assigns the adapter to
        // an existing RecyclerView.
        recyclerView = view.findViewById(R.id.storageRecyclerView)

        // Initialize storageHelper with the context
        context?.let {
            storageHelper = SessionTimeout(it, this)
        }
        // If arguments exist but lack the key, Bundle.getInt returns 0, which selects logs; the
        // fallback of 1 applies only when arguments is null.
        managementType = arguments?.getInt("STORAGE_MANAGEMENT_TYPE_KEY") ?: 1

        setupViews()
        loadItems()
        // The listener is attached after the first load, so the toggle acts on a populated files
        // list.
        requireView().findViewById<View>(R.id.selectAllLayout)?.setOnClickListener(onSelectAllClicked)
    }


    override fun onFileClicked(position: Int) {
        // Unselecting any row also clears the select-all state.
        if (selectedPositions?.contains(position) == true) {
            selectedPositions?.remove(position)
            allSelected = false // Deselect the "select all" toggle
            updateSelectAllIcon()
        } else {
            selectedPositions?.add(position)
        }

        // Update select all when all items are selected
        if (selectedPositions?.size == files?.size) {
            allSelected = true
            updateSelectAllIcon()
        }

        // Only the clicked row is redrawn, while updateSelectAllIcon updates the header icon
        // separately.
        adapter?.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
