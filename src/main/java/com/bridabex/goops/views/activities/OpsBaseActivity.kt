/*
 * Base screen that tracks an operator session, gates printer and scale screens behind permissions,
 * and handles forced logout and lock task mode on one device model. onCreate builds the
 * PermissionRequester and SessionTimeout. onUserSwitched saves the chosen user into the session
 * and then, through dismissSessionDialog, restarts a one-second CountDownTimer that posts the
 * formatted remaining time on the EventBus until onFinish calls endSession. endSession expires the
 * session, posts "00:00", clears the stored operator name and may reopen the SwitchUsersDialog.
 * The companion helpers take the activity as a parameter, so permission callbacks can show the
 * printer dialog or start ScaleActivity for it.
 */
package com.bridabex.goops.views.activities

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import app.locale.LocaleManager
import app.nome.ui.Reloadable
import app.nome.ui.SwitchUsersDialog
import app.nome.ui.UserSwitchListener
import app.callback2.SessionDialogHandler
import app.events.EventBus
import app.prepping.RolePermissionChecker
import app.prepping.UserDefaultManager
import app.preferences.AppPreferences
import app.printer.PrinterDeviceCallback
import track.BreadFlavorSource
import app.track.TrackInfo
import track.TrackSessionEnded
import app.ui.PermissionRequest
import app.util2.AppLogger
import app.util4.BrandFlags
import app.util4.CrashlyticsLogger
import app.util4.DeviceManagerClient
import app.util4.TerminalPrefs
import app.util2.Utilities
import util.truncateWithEllipsis
import com.bridabex.appupdate.receivers.AppUpdateBroadcastReceiver
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.scale.ScaleActivity
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.signinviews.LaunchViewActivity
import com.bridabex.subops.R
import permission.PermissionRequester
import permission.SessionTimeout
import java.util.concurrent.TimeUnit

/**
 * Base Activity for the app's screens.
 */
open class OpsBaseActivity : AppCompatActivity(), SessionDialogHandler, UserSwitchListener, SessionTimeout.TimeoutProvider, SwitchUsersDialog.SwitchUserDialogListener, Reloadable {

    // App Update
    private val appUpdateReceiver = AppUpdateBroadcastReceiver()

    /**
     * Each dismissSessionDialog cancels and replaces it, and onDestroy cancels it so the countdown
     * and its endSession call stop with the screen.
     */
    var sessionTimer: CountDownTimer? = null

    /** Time at which this session will expire */
    var expiryTime: Long? = null

    /**
     * Set in onCreate and nulled in onDestroy; every use goes through ?., so a permission request
     * outside that span does nothing.
     */
    private var permissionManager: PermissionRequester? = null

    /**
     * Read in onCreate, so an override must already hold its value when the screen is created.
     * Tablets get landscape whatever it says; false forces landscape on phones too.
     */
    open var portraitAllowed: Boolean = true

    /**
     * When Utilities.ensureLocationEnabled returns false, no request is made and callback never
     * runs; otherwise callback runs only once the permission is granted.
     */
    private fun requestLocationPermission(callback: (() -> Unit)) {
        if (Utilities.ensureLocationEnabled(this)) {
            permissionManager?.requestPermission(PermissionRequest.LOCATION_PRINTING.permissionInfo,
                object : PermissionRequester.PermissionCallbackAdapter() {
                    override fun onPermissionGranted() {
                        callback()
                    }
                })
        }
    }

    // TRACK Session
    var nomeSession: SessionTimeout? = null

    /**
     * A request from the session tracker opens the dialog without the expired flag.
     */
    override fun showSessionDialog(callback: (() -> Unit)?) {
        showSessionExpiredDialog(false, callback)
    }

    /**
     * Any SwitchUsersDialog already under this tag is popped and dismissed first, so a second call
     * replaces the dialog rather than stacking a new one. The activity is passed as the dialog's
     * listener, so its results come back through onUserSwitched, onCancelled and
     * onDismissRequested. create can return null, and then nothing is shown.
     */
    fun showSessionExpiredDialog(expired: Boolean, callback: (() -> Unit)? = null) {
        supportFragmentManager.findFragmentByTag(SwitchUsersDialog::class.simpleName)?.let { frag ->
            supportFragmentManager.popBackStack()
            val dialog = frag as? SwitchUsersDialog
            dialog?.dismiss()
        }
        val dialog = SwitchUsersDialog.create(
                SwitchUsersDialog.DialogMode.NORMAL,
                callback = this,
                nextAction = callback,
                isSessionExpired = expired)
        dialog?.show(supportFragmentManager, SwitchUsersDialog::class.simpleName)
    }

    override fun isModuleEnabled(module: String): Boolean {
        return RolePermissionChecker.isModuleEnabled(this, module)
    }

    /**
     * A missing session or operator name posts an empty name. Subclasses can override this to
     * change how the time reaches the screen.
     */
    open fun postSessionTime(time: String, epoch: Long) {
        val currentUsername = nomeSession?.getOperatorName()?.let { username ->
            truncateWithEllipsis(username)
        }
        EventBus.getInstance()?.post(TrackInfo(currentUsername ?: "", time, epoch))
    }

    /**
     * True while the screens must ask for an operator: the session has run out or none was
     * started. No session tracker counts as active, so onUserSwitched then skips restarting the
     * countdown.
     */
    override fun isSessionActive(): Boolean = nomeSession?.isExpired() ?: true

    /**
     * Restarts the countdown from the tracker's remaining time. For example, 90000 ms remaining
     * sets expiryTime to now plus 90000 and starts a 90-second timer. With no tracker,
     * remainingTime is null, so expiryTime becomes null and the timer runs for 0 ms.
     */
    override fun dismissSessionDialog() {
        sessionTimer?.cancel()

        val remainingTime = nomeSession?.getRemainingMillis()

        // check if remaining time is greater 0
        remainingTime?.let {
            // Zero or negative remaining time means the session has already run out. endSession
            // shows the dialog, only to users with access.
            if (it <= 0) {
                endSession()
                EventBus.getInstance()?.post(BreadFlavorSource())
                return
            }
        }
        // An absolute wall-clock deadline, kept beside the relative countdown.
        expiryTime = remainingTime?.let { System.currentTimeMillis() + it }

        // start a new timer that posts the remaining session time
        sessionTimer = object : CountDownTimer(remainingTime ?: 0, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows HH:MM, except under one minute, where it shows MM:SS. Traces: 3725000 ms
                // gives 1 h, 62-60=2 min, 5 s, so "01:02". 3605000 ms gives 1 h, 0 min, 5 s; the
                // else branch rounds that up to "01:01". 45000 ms gives 0 h, 0 min, 45 s; the
                // first branch takes it, so "00:45" and not "00:01".
                val formattedTime = TimeUnit.MILLISECONDS.let { timeUnit ->
                    val minutes = timeUnit.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(millisUntilFinished))
                    val displayTime = if ((timeUnit.toHours(millisUntilFinished) == 0L) && minutes == 0L && timeUnit.toSeconds(millisUntilFinished) % 60 > 0) {
                        // Prevents 0 minutes and x seconds displaying as 01 minute, but instead 0 minutes and x seconds
                        Pair<Long,Long>(
                            minutes,
                            timeUnit.toSeconds(millisUntilFinished) % 60
                        )
                    } else {
                        Pair<Long,Long>(timeUnit.toHours(millisUntilFinished),
                            if (minutes == 0L && timeUnit.toSeconds(millisUntilFinished) % 60 > 0) {
                                // adds one for any time greater than 0 seconds that stopwatch might show as 0 minutes and x seconds
                                minutes + 1
                            } else minutes
                        )
                    }
                    // The locale comes from LocaleManager, the same source attachBaseContext uses.
                    String.format(LocaleManager.getLocale(), "%02d:%02d", displayTime.first, displayTime.second)
                }
                // The epoch argument receives the remaining milliseconds, not a clock time.
                postSessionTime(formattedTime, millisUntilFinished)
            }

            // This path ends the session without the BreadFlavorSource post that the early-expiry
            // branch sends.
            override fun onFinish() {
                endSession()
            }
        }.apply { start() }

        // Posted only after the new timer has started.
        EventBus.getInstance()?.post(BreadFlavorSource())
    }

    /**
     * Resources for every screen then resolve in the LocaleManager locale; a null context is
     * passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            super.attachBaseContext(LocaleManager(it).createLocalizedContext())
        } ?: super.attachBaseContext(newBase)
    }

    /**
     * A logged-in user gets the timeout from Utilities; otherwise the ops default from
     * UserDefaultManager applies.
     */
    override fun getTimeoutSeconds() = if (BrandFlags.isUserLoggedIn()) {
        Utilities.getSessionTimeoutSeconds()
    } else {
        UserDefaultManager.sessionTimeoutOps
    }

    /**
     * Only a user with a non-null id is saved, with the display name "first last".
     */
    override fun onUserSwitched(message: String?, user: NomeUser?, employeeId: String?, autoLogin: Boolean) {
        user?.id?.let {
            val displayName = StringBuilder().apply {
                append(user.firstName)
                append(" ")
                append(user.lastName)
            }.toString()
            nomeSession?.saveSession(displayName, it, user.role, user.employeeId)
            AppLogger.logScreenEvent("Starting nomeSession $displayName", SubOpsMainActivity::class.java.simpleName, "ID = ${user.id} | Employee ID = ${user.employeeId}")
        }

        // A running session after a switch restarts the countdown through dismissSessionDialog.
        if (!isSessionActive()) {
            dismissSessionDialog()
        }
    }

    /**
     * Failures while setting the orientation are only logged, and creation continues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            requestedOrientation = if (!isTablet() && portraitAllowed) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        } catch (e: Exception) {
            AppLogger.logScreenEvent("Something went wrong when setting the device orientation",
                    OpsBaseActivity::class.java.simpleName, "requestedOrientation = $requestedOrientation, isTablet = ${isTablet()}")
        }

        // Passes the kiosk-mode flag through to the requester.
        permissionManager = PermissionRequester(this, null, this, Utilities.isKioskMode())

        // The activity is both the context and the TimeoutProvider, so the tracker reads its
        // length from getTimeoutSeconds.
        nomeSession = SessionTimeout(this, this)

        // Registered only on this model; onDestroy unregisters it under the same check.
        if (Utilities.isModel9418()) {
            val filter = IntentFilter("com.ad.iot.agent.goops.newapk")
            // The device agent, another app, sends it; from API 33 the receiver must say so.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(appUpdateReceiver, filter, Context.RECEIVER_EXPORTED)
            else registerReceiver(appUpdateReceiver, filter)
        }

        // Recomputed on every creation from the screen size.
        SubWayApplication.firstRunDone = isTablet()
        super.onCreate(savedInstanceState)
        LocaleManager(this).createLocalizedContext()
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionManager = null

        if (Utilities.isModel9418()) {
            try {
                unregisterReceiver(appUpdateReceiver)
            } catch (n : IllegalArgumentException){
                n.printStackTrace()
            }

        }

        sessionTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Sync status is off while paused and switched back on in onResume.
        SubWayApplication.disableSyncStatus()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The requester sees the result before the framework's default handling.
        permissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        CrashlyticsLogger.setActivityName(this::class.java.simpleName)
        CrashlyticsLogger.setTablet(isTablet())
        SubWayApplication.enableSyncStatus()

        /* Logout on all screens except LaunchViewActivity */
        TerminalPrefs.run {
            // When the logout flag is set, both flags are cleared. Only a screen other than
            // LaunchViewActivity is then replaced by LaunchViewActivity in a fresh task; on the
            // launch screen itself the flags are just cleared.
            if (get2(this@OpsBaseActivity).getBoolean(logoutPrefKey(), false)) {
                val intent = if (this@OpsBaseActivity !is LaunchViewActivity) {
                    Intent(this@OpsBaseActivity, LaunchViewActivity::class.java).apply {
                        // Read before the flag is cleared below, so the launch screen still gets
                        // the value.
                        putExtra("SHOW_LICENSE_MESSAGE", get2(this@OpsBaseActivity).getBoolean(licenseMessagePrefKey(), false))
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                } else {
                    null
                }

                TerminalPrefs.get2(this@OpsBaseActivity).setBoolean(logoutPrefKey(), false)
                get2(this@OpsBaseActivity).setBoolean(licenseMessagePrefKey(), false)

                if (intent != null) {
                    startActivity(intent)
                }
            }
        }

        // These steps run on every resume of this model, not only the first.
        if (Utilities.isModel9418()) {
            val devicePolicyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager

            // Asks for the other package to be permitted in lock task mode too, when it is not
            // yet.
            if (!devicePolicyManager.isLockTaskPermitted("com.ad.ota")) {
                DeviceManagerClient(this).addLockTaskPackage("com.ad.ota")
            }

            if (!devicePolicyManager.isLockTaskPermitted(this.packageName)) {
                DeviceManagerClient(this).addLockTaskPackage(this.packageName)
                // Blocks the main thread for one second before the permission is checked again
                // below.
                Thread.sleep(1000)
            }

            // Check if lock task mode is permitted for this package.
            if (devicePolicyManager.isLockTaskPermitted(this.packageName)) {
                // The launch screen's HOME alias (manifest), so the terminal starts the app as its home.
                val component = ComponentName(this, "com.bridabex.goops.views.activities.HomeActivity")
                packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0)

                val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Lock task is started only when none is running, so later resumes leave it alone.
                // Failures are printed only.
                if (activityManager.lockTaskModeState == ActivityManager.LOCK_TASK_MODE_NONE) {
                    try {
                        startLockTask()
                        DeviceManagerClient(this).startLockTaskMode(this.packageName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Subclasses can override this; onFinish, onSessionTimeout and the early-expiry path all end
     * up here. The EventBus post happens whether or not the dialog is shown.
     */
    open fun endSession() {
        nomeSession?.expire()
        postSessionTime("00:00", 0)
        AppPreferences.get(this).setOperatorName("")
        if (RolePermissionChecker.isSessionActive(this)) {
            showSessionDialog()
        }
        EventBus.getInstance()?.post(TrackSessionEnded())
    }

    /**
     * 4 is the xlarge screen size value, so large and xlarge screens count as tablets and every
     * smaller size does not.
     */
    fun isTablet(): Boolean {
        val xlarge: Boolean = (resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) == 4
        val large: Boolean = (resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE
        return xlarge || large
    }

    /**
     * Test builds and BrandFlags.isAccuopsEnabled skip permissions. Below Android S the location
     * permission is asked (if location is on); from S the Bluetooth permission is asked. The
     * dialog opens only after the grant.
     */
    fun popupConnectToBluetoothPrinter(printerSettingsMode: PrinterDialogParentFragment.Mode, deviceCallback: PrinterDeviceCallback? = null, listener: ConnectionSettingsFragment.PrinterSettingDialogListener? = null) {
        if (Utilities.isTestBuild() || BrandFlags.isAccuopsEnabled()) {
            showPrinterDialog(this, printerSettingsMode, listener, deviceCallback)
        } else {
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> requestLocationPermission { showPrinterDialogAfterPermission(this, printerSettingsMode, listener, deviceCallback) }
                else -> permissionManager?.requestPermission(PermissionRequest.BLUETOOTH.permissionInfo,
                        object : PermissionRequester.PermissionCallbackAdapter() {
                            override fun onPermissionGranted() {
                                showPrinterDialogAfterPermission(this@OpsBaseActivity, printerSettingsMode, listener, deviceCallback)
                            }
                        })
            }
        }
    }

    /**
     * Filtering the user list has no effect on this screen.
     */
    override fun onUsersFiltered(userID: String, newUserIDList: List<String>) { }

    // The user dialog asks this once it deleted the signed-in operator: that operator's session ends.
    override fun onDismissRequested() { onSessionTimeout() }

    // A cancelled user switch leaves the current session as it is.
    override fun onCancelled() { }

    /**
     * Called when the session has expired.
     */
    open fun onSessionTimeout() {
        endSession()
    }

    /**
     * Removing a user changes nothing here.
     */
    override fun onUserRemoved(userID: String?) { }

    /**
     * Test builds and Android S or later start the scale screen at once. Earlier versions need
     * Utilities.ensureBluetoothEnabled to return true and the location permission to be granted.
     */
    fun popupConnectToBluetoothScale(scale: String? = null) {
        if (Utilities.isTestBuild() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // TODO: What about scale activity permissions ?
            startScaleEditActivity(this, scale)
        } else if (Utilities.ensureBluetoothEnabled(this, 4)) {
            permissionManager?.requestPermission(PermissionRequest.LOCATION_PRINTING.permissionInfo,
                    object : PermissionRequester.PermissionCallbackAdapter() {
                        override fun onPermissionGranted() {
                            startScaleEditAfterPermission(this@OpsBaseActivity, scale)
                        }
                    })
        }
    }

    /**
     * Nothing to reload in the base screen; subclasses override it.
     */
    override fun reload() { }

    companion object {

        fun showPrinterDialogAfterPermission(activity: OpsBaseActivity, printerSettingsMode: PrinterDialogParentFragment.Mode, listener: ConnectionSettingsFragment.PrinterSettingDialogListener?, deviceCallback: PrinterDeviceCallback?) {
            showPrinterDialog(activity, printerSettingsMode, listener, deviceCallback)

        }

        fun startScaleEditAfterPermission(activity: OpsBaseActivity, scale: String?) {
            startScaleEditActivity(activity, scale)
        }

        /**
         * Any fragment tagged "bluetoothdialog" is removed in the same transaction. Because the
         * transaction goes on the back stack, Back removes the dialog. The listener and completion
         * callback are set before it is shown.
         */
        private fun showPrinterDialog(activity: OpsBaseActivity, printerSettingsMode: PrinterDialogParentFragment.Mode, listener: ConnectionSettingsFragment.PrinterSettingDialogListener?, deviceCallback: PrinterDeviceCallback?) {
            val ft = activity.supportFragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager.findFragmentByTag("bluetoothdialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val newFragment = PrinterDialogParentFragment.newInstance(printerSettingsMode).apply {
                printerSettingDialogListener = listener
                setCompletionListener(deviceCallback)
            }
            newFragment.show(ft, PrinterDialogParentFragment::class.java.simpleName)
        }

        /**
         * The scale name, possibly null, goes in the SCALE_EDIT extra, and the screen opens with
         * fade animations.
         */
        private fun startScaleEditActivity(activity: OpsBaseActivity, scale: String?) {
            val intent = Intent(activity, ScaleActivity::class.java).apply {
                putExtra("SCALE_EDIT", scale)
            }
            activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.fade_in, R.anim.fade_out).toBundle())
        }
    }
}
