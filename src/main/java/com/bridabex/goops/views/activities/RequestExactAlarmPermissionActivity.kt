package com.bridabex.goops.views.activities

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bridabex.subops.R

import app.prepping.UserDefaultManager
import app.util4.isSameDay

import java.util.Date

/**
 * An activity that requests the EXACT alarm permission and reports whether it was granted or denied.
 * Provide the Application context when attempting to request the permission for the first time.
 */
class RequestExactAlarmPermissionActivity : AppCompatActivity() {
    companion object {
        /**
         * Must match the check in onActivityResult.
         */
        private const val REQUEST_CODE = 5
        private const val EXTRA_PROMPT_TEXT = "EXTRA_PROMPT_TEXT"
        private const val ACTION_EXACT_ALARM_ENABLED =
            "RequestExactAlarmPermissionActivity.exact_alarm_enabled"
        private const val ACTION_EXACT_ALARM_NOT_ENABLED =
            "RequestExactAlarmPermissionActivity.exact_alarm_not_enabled"

        /**
         * Request the EXACT alarms permission, when running SDK version is at least [Build.VERSION_CODES.S],
         * and report if it was granted or denied.
         * @param appContext The application context, used to start the activity and query the ALARM Manager.
         * @param promptText The text to prompt the user to allow the permission.
         * It should have one %s formatter.
         * @param onGranted A lambda function that will be called after the permission is granted by the user.
         * @param onDenied A lambda function that will be called after the permission is rejected by the user.
         */
        fun requestExactAlarmPermission(
            appContext: Context,
            promptText: String,
            onGranted: (() -> Unit)?,
            onDenied: (() -> Unit)?
        ) {
            // Before Android 12 exact alarms need no user grant, so this reports granted without
            // prompting.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                onGranted?.invoke()
                return
            }
            val am: AlarmManager? = ContextCompat.getSystemService(appContext, AlarmManager::class.java)
            // A missing AlarmManager is treated as granted.
            val hasPermission: Boolean = am?.canScheduleExactAlarms() ?: true
            if (hasPermission) {
                onGranted?.invoke()
                return
            } else {
                // Only prompt once per day
                if (UserDefaultManager.lastSyncDate.isSameDay(Date())) {
                    // Within the same day as lastSyncDate, this reports denied without prompting.
                    // onActivityResult writes that date after each return from settings.
                    onDenied?.invoke()
                    return
                }
            }
            // The receiver unregisters on its first broadcast, so each request fires at most one
            // callback. Any action other than ENABLED counts as denied.
            val r = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context?, intent: Intent?) {
                    ctx?.unregisterReceiver(this)
                    when (intent?.action) {
                        ACTION_EXACT_ALARM_ENABLED -> {
                            onGranted?.invoke()
                        }

                        else -> {
                            onDenied?.invoke()
                        }
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_EXACT_ALARM_ENABLED)
            intentFilter.addAction(ACTION_EXACT_ALARM_NOT_ENABLED)

            Intent(appContext, RequestExactAlarmPermissionActivity::class.java).also {
                it.putExtra(EXTRA_PROMPT_TEXT, promptText)
                // Required to start an activity from a non-Activity context such as the
                // application context.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Registered on the application context before starting, so it outlives the
                // activity and is ready when the result is broadcast.
                // Only this app's own activity reports back, so the receiver is not exported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) appContext.registerReceiver(r, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                else appContext.registerReceiver(r, intentFilter)
                appContext.startActivity(it)
            }
        }
    }

    /**
     * The grant is read back from AlarmManager, not from resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            val am: AlarmManager? = getSystemService(AlarmManager::class.java)
            val hasPermission: Boolean = am?.canScheduleExactAlarms() ?: true
            val action =
                if (hasPermission) ACTION_EXACT_ALARM_ENABLED else ACTION_EXACT_ALARM_NOT_ENABLED
            UserDefaultManager.setLastSyncDate(Date())
            sendBroadcast(Intent(action))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent)
        // The prompt's single %s is filled with app_name_database. A missing extra leaves the
        // message empty.
        val promptText = intent.getStringExtra(EXTRA_PROMPT_TEXT) ?: ""
        AlertDialog.Builder(this)
            .setTitle(R.string.exact_alarm_permission_title)
            .setMessage(String.format(promptText, getString(R.string.app_name_database)))
            .setCancelable(false)
            .setPositiveButton(R.string.settings) { _, _ ->
                ActivityCompat.startActivityForResult(
                    this,
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM),
                    REQUEST_CODE,
                    null
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                sendBroadcast(Intent(ACTION_EXACT_ALARM_NOT_ENABLED))
                finish()
            }
            .show()
    }
}
