/*
 * Hosts a child checklist fragment and answers its location queries by deciding whether the
 * employee is inside the store's geofence. onCreateView attaches or reuses the tagged child and
 * registers this fragment as its values, log and scan callback. onValuesChanged checks whether GPS
 * is available, refreshes the cached coordinates through the host's location callback, then calls
 * isInsideStore and reports the result to the caller and on LogBus. The host must implement the
 * action listener, session handler and checklist view interfaces, or onAttach throws. Lifecycle
 * callbacks drive the host's toolbar and checklist buttons according to
 * SubWayApplication.firstRunDone.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.checklist.ui.ChecklistFragment
import app.logging.LogBus
import app.checklist2.ChecklistState
import app.prepping.StoreManager
import app.prepping2.ChecklistLogListener
import app.prepping2.ChecklistView as LastKnownLocationListener
import app.prepping2.ErrorReportingFragment
import app.prepping2.ScanCallbacks
import app.prepping2.ValuesListener
import app.callback2.SessionDialogHandler as UserSessionListener
import app.util2.AppLogger.logScreenEvent
import app.prepping.UserDefaultManager
import app.preferences.AppPreferences
import app.ui.PermissionRequest
import app.util2.Utilities
import com.bridabex.checklist.persistence.database.entity.ChecklistLocationEntity
import com.bridabex.checklist.persistence.database.entity.ChecklistLog
import com.bridabex.goops.Loading.LoadingFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import permission.PermissionRequester

class ChecklistParentFragment : LoadingFragment(), SubOpsMainActivity.Callback, ScanCallbacks, ValuesListener, ChecklistLogListener {
    private var taskMainFragment: ChecklistFragment? = null
    private var helpDialog: AlertDialog? = null
    private var listener: ErrorReportingFragment.ActionListener? = null
    private var sessionListener: UserSessionListener? = null
    private var permissionHelper: PermissionRequester? = null
    /**
     * Cached employee position in degrees; null means no usable reading, and onValuesChanged turns
     * a stored 0.0 into null.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Epoch milliseconds of the last stored position, read from AppPreferences; used to decide
     * whether the cached position is older than one minute.
     */
    private var lastLocationTime: Long? = null
    private var locationListener: LastKnownLocationListener? = null
    /**
     * Status code handed to nextAction: -1 on the normal path, 6 when location is disabled or the
     * checklist is not shown, 8 when coordinates are missing, and null when the device has no GPS.
     */
    private var locationStatus: Int? = -1

    init {
        // Keeps this instance, and with it the cached coordinates and timestamp, when the activity
        // is recreated for a configuration change.
        retainInstance = true
    }

    /**
     * Returns true or false by comparing the distance to the store against the geofence radius.
     * Returns null when either coordinate is missing or no context is attached, and in the
     * missing-coordinate case it also sets locationStatus to 8.
     */
    private fun isInsideStore(): Boolean? {
        if (longitude != null && latitude != null) {
            val store = StoreManager.findStoreGoOps(context)
            // When no store is found, the store point falls back to 0.0, 0.0.
            val storeLatitude = store?.latitude ?: 0.0
            val storeLongitude = store?.longitude ?: 0.0
            // Location.distanceBetween writes the distance in meters into index 0 of this
            // one-element array.
            val distanceBetweenEmployeeAndStore = FloatArray(1)
            latitude?.let { employeeLatitude ->
                longitude?.let { employeeLongitude ->
                    Location.distanceBetween(
                        storeLatitude,
                        storeLongitude,
                        employeeLatitude,
                        employeeLongitude,
                        distanceBetweenEmployeeAndStore
                    )
                }
            }
            // The store geofence radius setting is the radius in meters. For example, with a
            // value of 100, a distance of 80 counts as inside and 120 counts as outside.
            val batchSize: Float? = context?.let { UserDefaultManager.storeGeofenceRadius }?.toFloat()
            // The radius is null only when the fragment has no context, so the result is then
            // unknown rather than false.
            return if (batchSize != null) {
                distanceBetweenEmployeeAndStore[0] < batchSize
            } else {
                null
            }
        } else {
            // onValuesChanged sets locationStatus to -1 before calling this method, so in that
            // case nextAction receives 8.
            locationStatus = 8
            logScreenEvent("Location services are down", "Checklist", "")
            return null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainLayout = buildLayout(inflater, R.layout.fragment_parent_checklist, R.color.white)
        // Reusing the child found by tag after recreation prevents a second checklist fragment
        // from being added; only a newly created child is committed.
        val existingFragment = childFragmentManager.findFragmentByTag("TaskMainFragment") as? ChecklistFragment
        taskMainFragment = existingFragment ?: ChecklistFragment.create()
        taskMainFragment?.setValuesListener(this)
        taskMainFragment?.setChecklistLogListener(this)
        taskMainFragment?.let { fragment ->
            if (existingFragment == null) {
                childFragmentManager.beginTransaction()
                        .add(R.id.checklistHostContainer, fragment, "TaskMainFragment")
                        .commit()
            }
        }
        taskMainFragment?.setScanCallbacks(this)

        showContent()
        return mainLayout
    }

    /**
     * Resolves the employee's location state and always ends by calling nextAction exactly once
     * with longitude, latitude, status and the inside-store result.
     */
    override fun onValuesChanged(nextAction: (longitude: Double?, lattitude: Double?, locationStatus: Int?, insideStore: Boolean?) -> Unit) {
        val hasGpsFeature = context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
        val locationManager: LocationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isEmployeeLocationEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // A false value is handled like disabled location, but a null value (no host listener) is
        // not.
        val isChecklistFragmentVisible = locationListener?.isChecklistShown()

        // Handle possible use cases to figure out if the location service is available
        if (hasGpsFeature == false) {            // Device has no GPS
            locationStatus = null
            logScreenEvent("Device has no GPS", "Checklist", "")
            nextAction(null, null, null, null)
            LogBus.instance?.post(ChecklistLocationEntity(isInsideStore = null))
            return
        } else if (!isEmployeeLocationEnabled || isChecklistFragmentVisible == false) {  // GPS is disabled or the permission was denied
            // Status 6 is the only non-null status sent without coordinates.
            locationStatus = 6
            logScreenEvent("Location has been disabled or the permission was denied", "Checklist", "")
            nextAction(null, null, locationStatus, null)
            LogBus.instance?.post(ChecklistLocationEntity(isInsideStore = null))
            return
        } else {                // SUCCESS NO ISSUES
            // Get the last know employee location if the current time minus 1 minute (60000 ms)
            // is greater than the last time they were in a new location
            if (longitude == null || latitude == null) {
                // The coordinates are re-read from AppPreferences only inside the getLocation
                // callback, so the checks below use whatever latitude and longitude hold when
                // getLocation returns.
                this.locationListener?.getLocation {
                    latitude = activity?.applicationContext?.let { AppPreferences.factory.get(it).lastKnownLatitude }?.toDouble()
                    longitude = activity?.applicationContext?.let { AppPreferences.factory.get(it).lastKnownLongitude }?.toDouble()
                    this.lastLocationTime = activity?.applicationContext?.let { AppPreferences.factory.get(it).lastKnownTimeLocation }
                }
            } else if (System.currentTimeMillis() - 60000L > lastLocationTime ?: 0L) {
                this.locationListener?.getLocation {
                    latitude = activity?.applicationContext?.let { AppPreferences.factory.get(it).lastKnownLatitude }?.toDouble()
                    longitude = activity?.applicationContext?.let { AppPreferences.factory.get(it).lastKnownLongitude }?.toDouble()
                    this.lastLocationTime = activity?.applicationContext?.let { AppPreferences.factory.get(it).lastKnownTimeLocation }
                }
            } else {
                // Within the minute, getLocation is still requested, but the empty callback leaves
                // the cached coordinates unchanged.
                this.locationListener?.getLocation {}
            }
            // A stored 0.0 is treated as no reading, so isInsideStore takes its missing-coordinate
            // branch.
            if (latitude == 0.0) {
                latitude = null
            }
            if (longitude == 0.0) {
                longitude = null
            }
            // Reset before isInsideStore, which may overwrite it with 8.
            locationStatus = -1
            val isEmployeeInsideStore = isInsideStore()
            LogBus.instance?.post(ChecklistLocationEntity(isInsideStore = isEmployeeInsideStore))
            logScreenEvent("Getting task location", "Task details", "[long: $longitude | lat: $latitude | insideStore: $isEmployeeInsideStore]")
            nextAction(this.longitude, this.latitude, this.locationStatus, isEmployeeInsideStore)
        }
    }

    /**
     * Picks the step color: the edit-mode color when the checklist state is enabled or missing,
     * otherwise the primary color after the first run or the toolbar text color before it.
     */
    override fun onScanFinished() {
        locationListener?.setChecklistStep(ContextCompat.getColor(SubWayApplication.appContext,
                ChecklistState.getInstance()?.let {
                    if (!it.isEnabled) {
                        if (!SubWayApplication.firstRunDone) R.color.mobile_toolbar_text_color else R.color.colorPrimary
                    } else {
                        R.color.checklist_edit_mode_active
                    }
                } ?: R.color.checklist_edit_mode_active
        ))
        if (SubWayApplication.firstRunDone) {
            locationListener?.showChecklist()
        }
    }

    /**
     * Maps true to submitChecklist on the host and false to hiding the edit-mode button.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            locationListener?.submitChecklist()
        } else {
            locationListener?.hideChecklistEditModeButton()
        }
    }

    override fun onReset() {
        locationListener?.reloadChecklist()
    }

    override fun onChecklistLogged(checklistLog: ChecklistLog) {
        logScreenEvent(checklistLog.message, checklistLog.screenName, checklistLog.additionalInfo ?: "")
    }

    /**
     * When a session handler is attached, module "11" is enabled and a session is active, the
     * callback runs only after the session dialog completes; otherwise it runs immediately. With
     * no session handler, the callback is never invoked.
     */
    override fun requestPermission(callback: (() -> Unit)?) {
        sessionListener?.apply {
            if (isModuleEnabled("11") && isSessionActive()) {
                showSessionDialog {
                    logScreenEvent("Getting user name for checklist", "Checklist", "")
                    callback?.invoke()
                }
            } else {
                callback?.invoke()
            }
        }
    }

    /**
     * Has no effect until the first run is done.
     */
    override fun setCameraEnabled(enabled: Boolean) {
        if (SubWayApplication.firstRunDone) {
            if (enabled) {
                locationListener?.closeChecklist()
            } else {
                locationListener?.hideChecklistPerEmployeeButton()
            }
        }
    }

    /**
     * Each host cast that fails is rethrown as a ClassCastException naming the activity. The
     * checklist view is cast from the context argument, while the other two listeners are cast
     * from activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }
        try {
            sessionListener = activity as UserSessionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement UserSessionListener")
        }
        try {
            locationListener = context as LastKnownLocationListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement LastKnownLocationListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once in onCreate; the permission results are forwarded to it from
        // onRequestPermissionsResult.
        permissionHelper = PermissionRequester(context, this, null, Utilities.isKioskMode())
        permissionHelper?.requestPermission(PermissionRequest.LOCATION_CHECKLIST.permissionInfo,
            object : PermissionRequester.PermissionCallbackAdapter() {
                override fun onPermissionGranted() {
                    // Once location permission is granted, the host clears the checklist.
                    locationListener?.clearChecklist()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onTitleChanged()
        locationListener?.getLocation(true) {}
        // The checklist state is disabled before setLoading(true) asks the host to submit the
        // checklist.
        ChecklistState.getInstance()?.enabled = false
        setLoading(true)

        if (SubWayApplication.firstRunDone) {
            locationListener?.closeChecklist()
            locationListener?.showChecklist()
        }
    }

    /**
     * The help dialog is not cancelable, so only its close button dismisses it. Without a context
     * the builder is null and no dialog is shown.
     */
    override fun onAction() {
        val inflater = this.layoutInflater
        // Inflate the layout for the Help Dialog
        val dialogView = inflater.inflate(R.layout.help_screen_checklist, null)

        // Close button of the help dialog
        val closeDialogButton = dialogView.findViewById<Button>(R.id.closeButton)

        // Create the dialog
        val dialogBuilder = context?.let { AlertDialog.Builder(it) }

        dialogBuilder?.setView(dialogView)
        dialogBuilder?.setCancelable(false)
        helpDialog = dialogBuilder?.create()
        helpDialog?.show()

        // Assign onClick listeners for the dialog
        closeDialogButton?.setOnClickListener { helpDialog?.dismiss() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The result is forwarded to the requester before the superclass handles it, so the
        // location permission callback above can fire.
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Notifies the host, hides both of the host's checklist buttons, and drops every listener and
     * helper reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener?.onPreviousPressed()
        taskMainFragment = null
        locationListener?.hideChecklistEditModeButton(true)
        locationListener?.hideChecklistPerEmployeeButton(true)
        taskMainFragment?.dialog2?.hide()
        taskMainFragment?.filterListener = null
        locationListener = null
        listener = null
        sessionListener = null
        permissionHelper = null
    }

    /**
     * Mirrors onDestroy but also shows the checklist on the host. It keeps permissionHelper, which
     * only onCreate sets, and the listeners are restored by onAttach.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listener?.onPreviousPressed()
        taskMainFragment = null
        locationListener?.hideChecklistEditModeButton(true)
        locationListener?.hideChecklistPerEmployeeButton(true)
        locationListener?.showChecklist()
        taskMainFragment?.dialog2?.hide()
        taskMainFragment?.filterListener = null
        locationListener = null
        listener = null
        sessionListener = null
    }

    /**
     * Before the first run the host shows loading and resets; afterwards it shows the checklist
     * title, icon and note. Both paths then ask the host to print and show details.
     */
    override fun onResume() {
        super.onResume()
        if (!SubWayApplication.firstRunDone) {
            listener?.onLoadStarted()
            locationListener?.hideChecklistPerEmployeeButton()
            setLoading(true)
            listener?.onResetPressed()
            listener?.onFlagChanged(true)
        } else {
            listener?.onTitleChanged()
            listener?.onCodeEntered(getString(R.string.opening_closing_checklist))
            context?.let { listener?.onIconChanged(ContextCompat.getDrawable(it, R.drawable.ic_checklist_toolbar)) }
            listener?.onNoteAdded()
        }
        listener?.onPrintStarted()
        listener?.onShowDetails()
        if ("subops".equals("subops", ignoreCase = true)) {
            listener?.onClearPressed()
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; all of its state is set up by the lifecycle
         * callbacks.
         */
        fun create(): ChecklistParentFragment {
            return ChecklistParentFragment()
        }
    }
}
