/*
 * Lists the log files kept on the device, opens one in a detail screen, and can delete them all
 * after confirmation. It also shows the store number and session status in its toolbar.
 * onCreateView creates the session helper and view model before inflating, and setupViews and
 * getTimeoutSeconds depend on both. onViewCreated then themes and wires the views, asks the view
 * model to load files, and hands its logFiles to the adapter. A picked file arrives through
 * LocalLogFileListener and replaces the container with DetailedLocalLogFragment on the back stack.
 */
package app.locallogs

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.LocalLogsFilesListAdapter
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util2.Utilities
import app.viewmodel.LogViewerViewModel
import app.viewmodel.factory.ContextViewModelFactoryE
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import permission.SessionTimeout

class LocalLogsFragment : Fragment(), SessionTimeout.TimeoutProvider, LocalLogFileListener {

    /**
     * Created with this fragment as its TimeoutProvider, so it reads the timeout from
     * getTimeoutSeconds.
     */
    private lateinit var sessionManager: SessionTimeout
    private lateinit var localLogsViewModel: LogViewerViewModel
    private lateinit var localLogsFilesListAdapter: LocalLogsFilesListAdapter
    /**
     * Read once when the fragment is constructed; when false and the brand flag is on, setupViews
     * recolors the toolbar and status bar.
     */
    private val useDefaultTheme = SubWayApplication.firstRunDone

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initSessionManager()
        initViewModel()
        return inflateLayout(inflater, container)

    }

    private fun initSessionManager() {
        sessionManager = SessionTimeout(requireContext(), this)
    }

    private fun initViewModel() {
        // The viewModels delegate is scoped to this fragment and built by the factory with the
        // context; assigning it to the field resolves it here.
        val viewModel: LogViewerViewModel by viewModels { ContextViewModelFactoryE(requireContext()) }
        localLogsViewModel = viewModel
    }

    /**
     * setupViews needs sessionManager from onCreateView, and loading is requested before the
     * adapter is given the view model's logFiles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);

        setupViews()
        loadLogs()
        setupRecyclerView()
    }

    private fun loadLogs() {
        localLogsViewModel.loadLogFiles()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerLogFiles).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter receives this fragment as its LocalLogFileListener, so taps come back to
        // onLogFileSelected.
        localLogsFilesListAdapter = LocalLogsFilesListAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.recyclerLogFiles).adapter = localLogsFilesListAdapter
        localLogsFilesListAdapter.setItems(localLogsViewModel.logFiles)
    }

    private fun setupViews() {
        // Apply SubOps theme colors if needed
        if (!useDefaultTheme && BrandFlags.isSubopsEnabled()) {
            // With no context attached, the recoloring is skipped and the layout colors stay.
            context?.let { ctx ->
                val colorPrimary = ContextCompat.getColor(ctx, R.color.colorPrimary)
                val colorWhite = ContextCompat.getColor(ctx, R.color.white)

                view?.findViewById<RelativeLayout>(R.id.toolbarLayout)?.setBackgroundColor(colorPrimary)
                view?.findViewById<TextView>(R.id.cancel_button)?.setTextColor(colorWhite)
                view?.findViewById<TextView>(R.id.storeNumberText)?.setTextColor(colorWhite)
                view?.findViewById<TextView>(R.id.sessionStatusText)?.setTextColor(colorWhite)
                view?.findViewById<RelativeLayout>(R.id.statusLayout)?.setBackgroundColor(colorPrimary)
            }
        }

        view?.findViewById<TextView>(R.id.cancel_button)?.setOnClickListener(::onCancelClicked)

        view?.findViewById<TextView>(R.id.clearLogsButton)?.setOnClickListener(::onClearClicked)

        //check if session is active and show connection status accordingly
        if (!sessionManager.isSessionActive()) {
            view?.findViewById<TextView>(R.id.sessionStatusText)?.text = sessionManager.getTimeoutLabel()
        }
        // Without a context the text is set to null.
        view?.findViewById<TextView>(R.id.storeNumberText)?.text =
            context?.let { StoreManager.getDisplayNumber(it) }
    }

    private fun onCancelClicked(view: View) {
        val screen = LocalLogsFragment::class.java.simpleName
        val buttonName = "cancel_button"
        AppLogger.logScreenEvent("Click on Close button [$buttonName]", screen, "")
        activity?.onBackPressed()
    }

    private fun onClearClicked(view: View) {
        val screen = LocalLogsFragment::class.java.simpleName
        val buttonName = "clearLogsButton"
        AppLogger.logScreenEvent("Click on clear button [$buttonName]", screen, "")
        // The dialog can be dismissed, and its negative button does nothing.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.clear_local_logs)
            .setMessage(R.string.are_you_sure_to_clear_local_logs)
            .setCancelable(true)
            .setPositiveButton(R.string.clear) { dialogInterface,
                                                 switch_button ->
                clearLogsConfirmed(dialogInterface, switch_button)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface,
                                                  switch_button ->
                onClearCancelled(dialogInterface, switch_button)
            }

        builder.show()
    }

    private fun onClearCancelled(dialogInterface: DialogInterface, switch_button: Int) {

    }

    /**
     * Files are deleted, the view model's list is reloaded, and then the adapter is refreshed.
     */
    private fun clearLogsConfirmed(dialogInterface: DialogInterface, switch_button: Int) {
        localLogsViewModel.deleteLogFiles()
        localLogsViewModel.loadLogFiles()
        localLogsFilesListAdapter.setItems()
    }

    private fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_local_logs, container, false).apply {
            // The toolbar is inflated without a parent and appended, so its buttons and texts can
            // be found through this fragment's view.
            findViewById<LinearLayout>(R.id.toolbarLinearLayout).addView(View.inflate(this@LocalLogsFragment.context, R.layout.toolbar_local_logs, null))

        }
    }

    /**
     * Logged-in users get the timeout from Utilities; otherwise the value from UserDefaultManager
     * is used.
     */
    override fun getTimeoutSeconds(): Int? {
        return if (BrandFlags.isUserLoggedIn()) {
            Utilities.getSessionTimeoutSeconds()
        } else {
            UserDefaultManager.sessionTimeoutOps
        }
    }

    override fun onLogFileSelected(localLogFile: LogViewerViewModel.LogFile) {
        showLogFileDetail(localLogFile)
    }

    private fun showLogFileDetail(localLogFile: LogViewerViewModel.LogFile) {
        val detailFragment = DetailedLocalLogFragment.newInstance(localLogFile)

        // With no activity nothing happens; the back stack entry lets Back return to this list.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.container, detailFragment)
            addToBackStack(null)
            commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
