/*
 * Shows a non-cancelable dialog that lists connection-check rows from TroubleShootViewModel, with
 * buttons to retest, send logs or close. The checks run as a chain of observers. The first
 * connectionStates list becomes the adapter's items and starts the network check, a true
 * networkState starts the internet check, and a true internetState starts the server check. Each
 * connectionStates emission redraws the list. Send and close dismiss the dialog and then call
 * dialogListener, while repeated long presses on the send button export logs directly.
 */
package app.connection

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connection2.ConnectionStatusAdapter
import app.util2.AppLogger
import app.util2.Utilities
import com.bridabex.subops.R
import troubleshoot.TroubleShootViewModel

/**
 * Help tools dialog. The host hears back only through dialogListener, when the user sends logs or
 * closes. A dialog the system recreates starts without a listener, so the host sets it again.
 */
class TroubleshootDialog(var dialogListener: TroubleshootListener? = null) : DialogFragment(), View.OnClickListener {
    private var tapCount = 0
    private var lastTapTime: Long = 0
    /**
     * Export fires only when the count equals this exactly, so a fourth press in the same run does
     * not export again.
     */
    private val tapThreshold = 3  // Number of long presses that triggers the log export
    /**
     * Largest gap allowed between one long press and the next; the run is measured press to press,
     * so presses at 0, 5000 and 10000 ms still reach three.
     */
    private val tapWindowMillis: Long = 7000
    private lateinit var connectionStatusAdapter: ConnectionStatusAdapter
    /**
     * Scoped to this fragment, so the same view model and its LiveData survive configuration
     * changes.
     */
    private val viewModel: TroubleShootViewModel by viewModels()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRetestConnection -> viewModel.retestConnection(context)
            R.id.btnSendLogstoSupport -> {
                AppLogger.logScreenEvent("Send logs option selected", "Help tools dialog in login screen", "")
                // Clears any partial long-press run so the next export counts from zero.
                tapCount = 0
                // The dialog is dismissed before the listener call, so the host reacts with the
                // dialog already closing.
                dismiss()
                dialogListener?.sendLogs()
            }

            R.id.btnDismiss -> {
                AppLogger.logScreenEvent("Closing help tools dialog", "Help tools dialog in login screen", "")
                dismiss()
                dialogListener?.closeDialog()
            }
        }

    }
    /**
     * Returns true so Android treats the long press as consumed and no click, and so no send,
     * follows it.
     */
    private fun countLongPress(v: View): Boolean {
        val now=SystemClock.elapsedRealtime()
        if (now - lastTapTime > tapWindowMillis) {
            // Reset tap count if outside the time window
            tapCount = 0
        }
        lastTapTime=SystemClock.elapsedRealtime()
        tapCount++
        if (tapCount == tapThreshold) {
            AppLogger.logScreenEvent("Exporting logs", "Help tools dialog in login screen", "")
            // Skipped when the fragment has no context; the count still stays at the threshold.
            context?.let { Utilities.exportLogs(it) }
        }
        return true

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so it leaves only through the
        // send or dismiss buttons.
        isCancelable = false

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is added, which is why this runs here
        // rather than in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setGravity(Gravity.CENTER_HORIZONTAL)
        // The transparent window background lets the inflated layout supply the visible shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.troubleshoot_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.btnRetestConnection).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSendLogstoSupport).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnSendLogstoSupport).setOnLongClickListener{
            countLongPress(it)
        }
        requireView().findViewById<ImageView>(R.id.btnDismiss).setOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.connectionStatusList).layoutManager = LinearLayoutManager(context)
        connectionStatusAdapter = ConnectionStatusAdapter()
        requireView().findViewById<RecyclerView>(R.id.connectionStatusList).apply {
            adapter = connectionStatusAdapter
        }
        viewModel.networkState.observe(viewLifecycleOwner){
            if(it){
                viewModel.hasActiveInternetConnection()
            }
        }
        viewModel.internetState.observe(viewLifecycleOwner){
            if(it){
                viewModel.checkServerAlive()
            }
        }
        viewModel.connectionStates.observe(viewLifecycleOwner) {
            // Items are null only on a fresh adapter, so the network check starts once per view,
            // and a recreated view restarts the chain.
            if (connectionStatusAdapter.items == null) {
                connectionStatusAdapter.items = it
                viewModel.checkNetworkConnectivity(context)
            }
            // Runs on every emission, so state changes on the rows shown become visible.
            connectionStatusAdapter.notifyDataSetChanged()
        }
        context?.let {
            // The observers are already registered, so whatever this refresh posts reaches them.
            viewModel.refreshResults()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object
}
