/*
 * Shows a full-screen dialog that lists the known scales, sorted by friendly name, and lets the
 * user pick one; if the pick is not yet connected, it connects it before handing it to the hosting
 * activity. The host activity must implement ScaleSelectionListener, which onAttach enforces.
 * Apply starts a connection through the activity-scoped view model, whose status LiveData feeds
 * onConnectionState. A success for the selected address reloads that scale, reports it and posts a
 * ScaleConnectedEvent. Until a selection is reported, an EventBus subscription held in disposables
 * rebuilds the list on each ScaleConnectedEvent, except while an offline sync is running.
 */
package app.scale.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bridabex.goops.scale.entities.Scale
import com.bridabex.subops.R

import app.events.EventBus
import scale.ConnectionState2 as ConnectionState
import app.printer3.ScaleRefreshEvent as ScaleConnectedEvent
import app.ui.util.fragmentApplication
import app.util2.ProgressDialogManager
import app.scale.db.ScaleDeviceAdapter2
import app.scale.db.ScaleViewModel
import app.scale.db.ScaleViewModelFactory
import app.prepping.OfflineDataManager

/**
 * Dialog that cannot be dismissed by back press or an outside touch; it closes only through Cancel
 * or a confirmed selection.
 */
class SelectScaleDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Filled from the IS_LIGHT_THEME argument in onViewCreated, and false when no arguments are
     * set.
     */
    private var lightTheme: Boolean = false
    private var listener: ScaleSelectionListener? = null
    private var scaleAdapter: ScaleDeviceAdapter2? = null

    /**
     * The current pick: seeded by newInstance, replaced on each row tap, and swapped for the view
     * model's copy after a successful connection.
     */
    private var selectedScale: Scale? = null
    /**
     * Holds the EventBus subscription; it is disposed when a selection is reported and in
     * onDestroy.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Scoped to the activity, so the list, connection calls and status LiveData are shared with
     * the host rather than owned by this dialog.
     */
    private val viewModel: ScaleViewModel by activityViewModels {
        ScaleViewModelFactory(this.fragmentApplication)
    }
    /**
     * One fixed observer instance, so repeated connectScale calls with the same owner do not add
     * duplicate observers to the LiveData.
     */
    private val eventObserver: Observer<ConnectionState> = Observer { onConnectionState(it) }

    companion object {
        /**
         * The theme flag goes into the arguments bundle, while the scale is assigned straight to
         * the field.
         */
        fun newInstance(isLightTheme: Boolean, scale: Scale?): SelectScaleDialogFragment {
            val fragment = SelectScaleDialogFragment()
            val args = Bundle().apply {
                putBoolean("IS_LIGHT_THEME", isLightTheme)
            }
            fragment.arguments = args
            fragment.selectedScale = scale
            return fragment
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnCancel -> {
                listener?.onCancelled()
                dialog?.dismiss()
            }
            R.id.btnApply -> {
                selectedScale?.let {
                    // Only a disconnected pick starts a connection; the result arrives later in
                    // onConnectionState.
                    if (it.isConnected.not()) {
                        connectScale(selectedScale!!)
                    }
                }
            }

            R.id.btnAddNewScale -> {
                listener?.onAddNewScale()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerToBus()
        view.findViewById<View>(R.id.btnCancel)?.setOnClickListener(this)
        view.findViewById<View>(R.id.btnApply)?.setOnClickListener(this)
        view.findViewById<View>(R.id.btnAddNewScale)?.setOnClickListener(this)
        lightTheme = arguments?.getBoolean("IS_LIGHT_THEME") ?: false
        populateScaleList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Dialog)
        // Turns off back-press and outside-touch dismissal.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.select_scale_dialog_fragment, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Transparent window background so only the inflated layout's own background is drawn.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails here with a message naming the
            // activity.
            listener = activity as ScaleSelectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement ScaleSelectionListener")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Widens the dialog window to fill the screen once it exists at start.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun confirmSelection() {
        // Drops the bus subscription first, so the ScaleConnectedEvent posted right after a
        // success does not rebuild the list of a dialog that is closing.
        disposables.dispose()
        selectedScale?.let {
            selectScale(it)
        } ?: showSelectScaleWarning()

    }

    private fun onBusEvent(event: Any?) {
        // Only ScaleConnectedEvent refreshes the list, and the refresh is skipped while a sync is
        // in progress.
        if (event !is ScaleConnectedEvent) return
        OfflineDataManager.run {
            if (isSyncInProgress.not()) {
                populateScaleList()
            }
        }
    }

    private fun onConnectionState(connectionState: ConnectionState) {
        // Dismissed for every state, including the ones ignored by the else branch.
        ProgressDialogManager.getInstance().dismiss()
        when (connectionState) {
            is ConnectionState.ConnectionSuccess -> {
                // The message carries a device address; a success for any scale other than the
                // selected one is ignored.
                connectionState.getMessage()?.let { address ->
                    selectedScale?.let {
                        if (it.deviceAddress == address) {
                            viewModel.setConnectedScale(address)
                            // Reloaded so the reported Scale reflects its new connected state.
                            selectedScale = viewModel.getScaleByAddress(address)
                            confirmSelection()
                            EventBus.getInstance()?.post(ScaleConnectedEvent())
                        }
                    }
                }
            }

            is ConnectionState.ConnectionFail -> {
                connectionState.getMessage()?.let { address ->
                    val scale = viewModel.getScaleByAddress(address)
                    // The name may be null when the address matches no known scale; the dialog
                    // stays open so the user can retry.
                    showConnectionError(scale?.deviceName)
                }
            }

            else -> {}
        }
    }

    /**
     * Builds a new adapter on every call from a copy of the view model's devices. For example,
     * devices named B and A are shown as A, B; a selected address matching B gives index 1, and an
     * address with no match gives indexOf(null), which is -1.
     */
    private fun populateScaleList() {
        context?.let { context ->
            scaleAdapter = ScaleDeviceAdapter2(false)

            val chatProfiles = ArrayList(viewModel.devices)
            chatProfiles.sortBy { it.scale.friendlyName }
            scaleAdapter?.items?.addAll(chatProfiles)
            scaleAdapter?.let {
                it.setListener(object : ScaleDeviceAdapter2.ScaleClickListener {
                    override fun onItemSelected(scale: Scale, position: Int) {
                        // A tap only records the pick; nothing is reported until Apply leads to a
                        // successful connection.
                        selectedScale = scale
                    }

                    override fun onDetailClick(scale: Scale, position: Int) {
                        // The detail action is forwarded to the host as a delete request by
                        // address.
                        listener?.onScaleDeleteRequested(scale.deviceAddress)
                    }
                })
            }

            selectedScale?.let { scale ->
                scaleAdapter?.let {
                    it.setSelectedIndex(
                        chatProfiles.indexOf(chatProfiles.find { s -> s.scale.deviceAddress == scale.deviceAddress }))
                }
            }

            // Needs the view to exist; this runs from onViewCreated and from bus events.
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvScales)
            recyclerView.adapter = scaleAdapter
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun showConnectionError(scaleName: String?) {
        ProgressDialogManager.getInstance().dismiss()
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(getString(R.string.warning))
                setMessage(getString(R.string.could_not_connect_scale, scaleName))
                setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    private fun showSelectScaleWarning() {
        val alert = context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(getString(R.string.warning))
                setMessage(getString(R.string.please_select_scale))
                setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
            }.create()
        }
        alert?.show()
    }

    private fun registerToBus() {
        val eventBus = EventBus.getInstance()
        eventBus?.let {
            // Events are received on an io thread and handled on the main thread, so
            // populateScaleList can touch views.
            disposables.add(
                it.events
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { event ->
                        onBusEvent(event)
                    }
            )
        }
    }

    fun connectScale(scale: Scale?) {
        // This fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.statusLiveData?.observe(this, eventObserver)
        ProgressDialogManager.getInstance().show(childFragmentManager, getString(R.string.str_connecting), false)
        viewModel.connectScale(scale)
    }

    /**
     * Reports the scale to the host and closes the dialog after ending the bus subscription.
     */
    fun selectScale(scale: Scale?) {
        disposables.dispose()
        listener?.onScaleSelected(scale)
        dialog?.dismiss()
    }

    /**
     * Callbacks that the host activity must implement.
     */
    interface ScaleSelectionListener {
        fun onAddNewScale()
        fun onScaleSelected(scale: Scale?)
        fun onScaleDeleteRequested(address: String?)
        fun onCancelled()
    }
}
