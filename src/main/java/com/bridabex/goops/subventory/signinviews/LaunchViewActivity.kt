/*
 * Decides what the launch screen does before it opens MainActivity. onStart goes through
 * checkTroubleshootAndProceed and the environment check. Then, on some brands and API levels, a
 * phone-state permission request comes before launchApp. launchApp either waits for a touch or
 * looks at the stored Store2 records and the migration and first-aid flags in AppPreferences. From
 * those it runs an upgrade SyncTask, a first-aid SignOutTask or neither, and its branches lead to
 * launchAfterDelay, either directly, on a touch, or when a task calls its done callback.
 * launchAfterDelay starts MainActivity and finishes this activity. The done callbacks save the
 * flags so that later launches skip steps already finished, and onPause dismisses the dialog and
 * cancels the tasks.
 */
package com.bridabex.goops.subventory.signinviews

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.views.activities.OpsBaseActivity
import com.bridabex.subops.R
import app.util4.BrandFlags
import app.database.RealmCleaner
import app.database.RealmService
import app.database.SignOutTask
import app.database.SyncTask
import io.realm.Realm
import app.model.Store2
import permission.PermissionRequester
import app.prepping.EnvironmentMigrator
import app.ui.PermissionRequest
import app.util2.AppPreferences
import app.util2.Utilities
import java.util.Calendar

class LaunchViewActivity : OpsBaseActivity(), View.OnTouchListener {
    /**
     * Set to this activity in onCreate. The launch helpers use it for preferences and dialogs, and
     * they run only later, from onStart.
     */
    private lateinit var context: Context
    private var firstAidTask: SignOutTask? = null
    private var launchExtra: String? = null
    private var permissionHelper: PermissionRequester? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept so onPause can cancel a running upgrade; firstAidTask is kept for the same reason.
     */
    private var upgradeTask: SyncTask? = null

    interface DoneCallback {
        fun onDone()
    }

    /**
     * Passed to the SyncTask. When onDone runs, both flags are set, so the next launch skips the
     * upgrade and first aid; MainActivity then opens after one second.
     */
    inner class UpgradeDoneCallback(val prefs: AppPreferences) : DoneCallback {
        override fun onDone() {
            prefs.isMigration = true
            prefs.isFirstAidStatus = true
            launchAfterDelay(1000)
        }
    }

    /**
     * Passed to the SignOutTask. It sets only the first-aid flag, because migration is already
     * done on this path.
     */
    inner class FirstAidDoneCallback(val firstAidPrefs: AppPreferences) : DoneCallback {
        override fun onDone() {
            firstAidPrefs.isFirstAidStatus = true
            launchAfterDelay(1000)
        }
    }

    private fun checkTroubleshootAndProceed() {
        // The flag is read and then cleared before anything else, so a troubleshoot request
        // applies to a single launch. Only in a debuggable build does it end the activity;
        // otherwise launch goes on as usual.
        val troubleshootPrevious = AppPreferences.getInstance(context).getTroubleshootAtLaunch()
        AppPreferences.getInstance(context).setTroubleshootAtLaunch(false)
        if (troubleshootPrevious && SubWayApplication.isDebuggable) {
            finish()
        } else {
            checkEnvironment()
        }
    }

    private fun checkEnvironment() {
        // The first lambda moves on to the permission step. The second receives the saved and the
        // build environment and shows a dialog that cannot be cancelled. Its only button, Exit,
        // finishes the activity, so the app does not continue with mismatched environments.
        EnvironmentMigrator.migrateEnvironment({ checkPermissionsThenLaunch(this) }, { savedEnvironment, buildEnvironment ->
            val alertDialogBuilder = AlertDialog.Builder(context)
                .setTitle(R.string.environment_management_environment_check_failed)
            val message = getString(R.string.environment_management_environment_check_failed_message)
            // The message string takes three arguments: the build environment id, then the saved
            // id twice.
            val strMessage = String.format(message, buildEnvironment.id, savedEnvironment.id, savedEnvironment.id)
            alertDialogBuilder.setMessage(strMessage)
                .setNegativeButton(R.string.exit) { _, _ -> finish() }
                .setCancelable(false)
                .create().show()
        })
    }

    private fun checkPermissionsThenLaunch(activity: LaunchViewActivity) {
        // With the subops flag set, the phone permission step is skipped entirely.
        if (BrandFlags.isSubopsEnabled) {
            activity.launchApp()
        } else {
            requestPhonePermission(activity)
        }
    }

    // The phone state permission is requested only on API levels 26 to 28.
    private fun requestPhonePermission(activity: LaunchViewActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Within that API range, launch happens only from onPermissionGranted. With no helper,
            // the method returns without launching.
            if (activity.permissionHelper != null) {
                activity.permissionHelper!!.requestPermission(PermissionRequest.READ_PHONE_STATE_GENERIC.permissionInfo, object : PermissionRequester.PermissionCallbackAdapter() {
                    override fun onPermissionGranted() {
                        activity.launchApp()
                    }
                })
                return
            }
            return
        }
        // Below API 26 or from API 29 on, the app launches without asking.
        activity.launchApp()
    }

    private fun launchAfterDelay(delay: Int) {
        val activity = this
        // The Handler is bound to the calling thread's looper, here the main thread, so
        // MainActivity is started there after delay milliseconds. Finishing afterwards removes the
        // launch screen from the back stack.
        Handler().postDelayed({
            val intent = Intent(activity, MainActivity::class.java)
            // The license-message flag is copied from this activity's own intent, and is false
            // when the extra is absent.
            intent.putExtra(
                "SHOW_LICENSE_MESSAGE",
                activity.intent.getBooleanExtra("SHOW_LICENSE_MESSAGE", false)
            )
            activity.startActivity(intent)
            activity.finish()
        }, delay.toLong())
    }

    private fun initializeAppState(context: Context) {
        // Realm.init has to come before the Realm query in launchApp, and launchApp calls this
        // method before that query.
        Realm.init(this)
        AppPreferences.getInstance(context).getAppInstanceId(context)
        Utilities.getInstance().getDatabaseName(context)
        Utilities.getInstance().getVersionName(context)
        Utilities.getInstance().getVersionCode(context)
        Utilities.getInstance().getOsName()
        Utilities.getInstance().getAndroidVersion()
        Utilities.getInstance().getDeviceName()
        Utilities.getInstance().getProductName()
    }

    private fun onStartLaunch() {
        checkTroubleshootAndProceed()
    }

    @Suppress("DEPRECATION")
    private fun launchApp() {
        if (BrandFlags.isAccuopsEnabled) SubWayApplication.applyDisplayPreferences()
        initializeAppState(this)
        // With waitForTouch set, nothing opens now. A press on the parent view goes to onTouch,
        // which opens MainActivity directly and skips the store, migration and first-aid checks
        // below.
        val waitForTouch = AppPreferences.getInstance(this).isWaitForTouch()
        val launchPrefs = AppPreferences.getInstance(this)
        if (waitForTouch) {
            val mainLayout = findViewById<LinearLayout>(R.id.parentView)
            mainLayout.setOnTouchListener(this)
        } else {
            // Checks run in this order: no stored Store2 records, then migration, then first aid,
            // then a plain launch. Example: an install with zero stores marks both steps done and
            // opens MainActivity after one second, so later launches take the last branch.
            val stores: List<Store2> = RealmService.getInstance().findAll<Store2>(Store2::class.java)
            var migrationDone = launchPrefs.isMigration()
            var firstAidDone = launchPrefs.isFirstAidStatus()
            if (stores.size == 0) {
                migrationDone = true
                launchPrefs.isMigration = migrationDone
                firstAidDone = true
                launchPrefs.isFirstAidStatus = firstAidDone
                launchAfterDelay(1000)
            } else if (!migrationDone) {
                // The dialog is handed to SyncTask, and onPause dismisses it if the activity
                // leaves the screen.
                progressDialog = ProgressDialog(context)
                progressDialog!!.setMessage(context.resources.getString(R.string.upgrading_app))
                progressDialog!!.setTitle(context.resources.getString(R.string.wait))
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog!!.setCancelable(false)
                upgradeTask = SyncTask(this, progressDialog, UpgradeDoneCallback(launchPrefs))
                upgradeTask!!.execute()
            } else if (!firstAidDone) {
                // A true result starts SignOutTask before launch. A false result marks first aid
                // done at once and launches.
                val hasFixed = RealmCleaner.cleanStaleRealms(context)
                if (hasFixed) {
                    progressDialog = ProgressDialog(context)
                    progressDialog!!.setMessage(context.resources.getString(R.string.database_first_aid))
                    progressDialog!!.setTitle(context.resources.getString(R.string.wait))
                    progressDialog!!.setCancelable(false)
                    firstAidTask = SignOutTask(this, progressDialog, FirstAidDoneCallback(launchPrefs))
                    firstAidTask!!.execute()
                } else {
                    launchPrefs.isFirstAidStatus = true
                    launchAfterDelay(1000)
                }
            } else {
                launchAfterDelay(1000)
            }
        }
        // Runs on every branch, including wait-for-touch, right after the branch is chosen and
        // before any delayed launch fires.
        launchPrefs.setAppVersion(context, launchExtra)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch_view)
        context = this
        permissionHelper =
            PermissionRequester(context, null, this, Utilities.isKioskMode())
        val versionInfoLabel = findViewById<TextView>(R.id.versionInfoLabel)
        val versionName = Utilities.getInstance().getVersionName(this)
        val versionCode = Utilities.getInstance().getVersionCode(this)
        var versionText = String.format("v%s (%sBuild %s)", versionName, "", versionCode)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        versionText += " " + resources.getString(R.string.copyright_message, year)
        versionText = versionText.replace("%1\$d", year.toString())
        versionInfoLabel.text = versionText
        RealmService.registerMainThread()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        if (!BrandFlags.isSubopsEnabled && !BrandFlags.isGoopsEnabled) {
            versionInfoLabel.text = getString(R.string.copyright_message, currentYear)
        } else {
            val verNamePlusNum = getString(R.string.v_s_b_s)
            val versionNameAndCode = String.format(verNamePlusNum, versionName, versionCode)
            versionInfoLabel.text = versionNameAndCode + (if (SubWayApplication.firstRunDone) " " else "\n") + getString(R.string.copyright_message, currentYear)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionHelper = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen dismisses the dialog and asks both tasks to cancel. When the activity
        // comes back, onStart runs the whole launch check again.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        if (upgradeTask != null && !upgradeTask!!.isCancelled) {
            upgradeTask!!.cancel(false)
        }
        if (firstAidTask != null && !firstAidTask!!.isCancelled) {
            firstAidTask!!.cancel(false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results are forwarded only while the helper exists, between onCreate and onDestroy.
        if (permissionHelper != null) permissionHelper!!.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        onStartLaunch()
    }

    /**
     * Reached only when launchApp set this listener because waitForTouch is on. Each ACTION_DOWN
     * posts a launch with no delay, and returning true consumes every event of the gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            launchAfterDelay(0)
        }
        return true
    }

    companion object
}
