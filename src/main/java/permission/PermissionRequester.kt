/*
 * Runs Android runtime permission requests for a RuntimePermission and reports the result to a
 * PermissionCallback. requestPermission records the request under its request code. It answers at
 * once when every permission is already held; otherwise it may show a one-time explanation dialog
 * and then asks the system through the fragment, or through the activity if there is no fragment.
 * The host must pass the system result to onRequestPermissionsResult, which finds the pending
 * request, stores granted or denied in the AppPreferences history map, and on a denial picks a
 * retry, settings or kiosk dialog. The companion functions read that history and the live grant
 * state without needing an instance.
 */
package permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import app.preferences.AppPreferences
import com.bridabex.subops.R
import java.util.HashMap

/**
 * With a null context, requestPermission returns without calling the callback, and the dialogs are
 * built from it. The fragment is used before the activity for both asking and rationale checks.
 */
class PermissionRequester(
    private val context: Context?,
    private val fragment: Fragment?,
    private val activity: Activity?,
    private val isKioskMode : Boolean

) {

    /**
     * Only onPermissionGranted is abstract, so a lambda can serve as the callback; the denied and
     * ignored results default to doing nothing.
     */
    fun interface PermissionCallback {
        fun onPermissionGranted()
        fun onPermissionDenied() {}
        fun onPermissionIgnored() {}
    }

    /**
     * Gives no-op bodies for all three results, including granted, so a subclass overrides only
     * the ones it needs.
     */
    open class PermissionCallbackAdapter : PermissionCallback {
        override fun onPermissionGranted() {}
        override fun onPermissionDenied() {}
        override fun onPermissionIgnored() {}
    }

    /**
     * Keyed by request code, so a new request with the same code replaces the earlier callback.
     * Entries are removed only by the dialog buttons that end a flow.
     */
    private val pendingRequests = HashMap<Int, Pair<RuntimePermission, PermissionCallback>>()

    /**
     * Held in memory for this instance, so a new PermissionRequester shows the explanation again.
     */
    private val rationaleShown = HashMap<Int, Boolean>()

    private fun wasRationaleShown(permission: RuntimePermission): Boolean =
        rationaleShown[permission.requestCode] ?: false



    fun requestPermission(
        permission: RuntimePermission,
        callback: PermissionCallback
    ) {
        val ctx = context ?: return

        val permissions = permission.androidPermissions
        val requestCode = permission.requestCode
        val preRationale = permission.preExplanationRationale
        val requireExplanation = permission.requireExplanation
        // Stored before any check so that onRequestPermissionsResult and the dialog buttons can
        // find the callback later.
        pendingRequests[requestCode] = Pair(permission, callback)

        // Counts the permissions that are not granted, and zero means all are granted. For
        // example, two permissions with one denied gives a count of 1, so the result is false; an
        // empty array gives true.
        val allGranted = permissions.count { p -> ContextCompat.checkSelfPermission(ctx, p) != PackageManager.PERMISSION_GRANTED } == 0

        if (allGranted) {
            callback.onPermissionGranted()
        } else if (requireExplanation && !wasRationaleShown(permission)) {
            // Show the pre-request explanation only once per request code
            rationaleShown[requestCode] = true
            // The dialog cannot be cancelled, and its only button goes on to the system request.
            AlertDialog.Builder(ctx)
                .setTitle(permission.permissionTitle)
                .setMessage(preRationale)
                .setCancelable(false)
                .setPositiveButton(R.string.okLabel) { _, _ ->
                    launchPermissionRequest(permission)
                }
                .show()
        } else {
            // No explanation needed or already shown: request directly
            launchPermissionRequest(permission)
        }
    }


    /**
     * Returns null when there is no fragment and the activity is missing or the API level is below
     * 23. Callers treat null the same as false.
     */
    private fun shouldShowRationale(permission: String): Boolean? {
        return fragment?.shouldShowRequestPermissionRationale(permission)
            ?: if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.shouldShowRequestPermissionRationale(permission)
            } else null
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        pendingRequests[requestCode]?.let { (permission, callback) ->
            val androidPermissions = permissions
            // Copied into a mutable list so a placeholder result can be added below.
            val grantResultsList = mutableListOf(*grantResults.toTypedArray())
            // An empty result is treated as a denial: denied is written to the history at once,
            // and a DENIED entry is added because reduce throws on an empty list. Since this write
            // comes before the history read below, an empty result always counts as permanently
            // denied.
            if (grantResultsList.isEmpty()){
                context?.let { AppPreferences.get(it).setIntMapEntry(permission.requestCode ,PackageManager.PERMISSION_DENIED)}
                grantResultsList.add(PackageManager.PERMISSION_DENIED) }

            val anyDenied = grantResultsList.map { g ->
                g != PackageManager.PERMISSION_GRANTED
            }.reduce { acc, b ->  acc || b }


            if (anyDenied) {
                val showRationales = androidPermissions.map { shouldShowRationale(it) }
                val shouldShowRationale = showRationales.any { it == true }
                // An earlier request with this code was already denied
                var permanentlyDenied = false
                context?.let {
                    // A missing entry defaults to 0, which is PERMISSION_GRANTED, so a code never
                    // recorded is not permanently denied. This runs before the write further down,
                    // so it reflects the previous result. For example, a first denial finds no
                    // entry and gets the retry dialog; a second denial with no rationale gets the
                    // denied or kiosk dialog.
                    permanentlyDenied = (AppPreferences.get(it).permissionsHistoryMap?.get(requestCode) ?: 0) == PackageManager.PERMISSION_DENIED
                }
                // An optional permission without insist gets no dialog and no callback here; only
                // its history is updated.
                if (permission.insist || !permission.isOptional) {
                    if (!shouldShowRationale && permanentlyDenied) {
                        if (isKioskMode) {
                            showRationaleDialog(permission, callback, requestCode, permission.isOptional)
                        } else {
                            showDeniedDialog(permission, callback, requestCode, permission.isOptional)
                        }
                    } else {

                        // Reached when the system would still show a rationale or there is no
                        // earlier denial; this path offers a retry.
                        showSettingsDialog(permission, callback, requestCode, permission.isOptional)
                    }

                }
                // Written after the checks above, so the next result for this code sees this
                // denial.
                context?.let { AppPreferences.get(it).setIntMapEntry(permission.requestCode, PackageManager.PERMISSION_DENIED) }
            } else {
                context?.let { AppPreferences.get(it).setIntMapEntry(permission.requestCode, PackageManager.PERMISSION_GRANTED) }
                callback.onPermissionGranted()
            }


        }
    }


    private fun showRationaleDialog(
        permission: RuntimePermission,
        callback: PermissionCallback,
        requestCode: Int,
        isOptional: Boolean
    ) {
        // Cannot be cancelled, and only an optional permission gets a button, which drops the
        // pending request and reports ignored.
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(permission.permissionTitle)
            .setMessage(R.string.kioskDeniedMessage)
            .setCancelable(false)

        if (isOptional) {
            alertDialog
                .setPositiveButton(R.string.okLabel) { _, _ ->
                    pendingRequests.remove(requestCode)
                    callback.onPermissionIgnored()
                }
        }

        alertDialog.show()
    }

    private fun showDeniedDialog(
        permission: RuntimePermission,
        callback: PermissionCallback,
        requestCode: Int,
        isOptional: Boolean
    ) {
        // The settings button reports denied and then opens the app details screen. That screen's
        // result comes back under the permission's request code.
        val alertDialog = AlertDialog.Builder(context)
            .setTitle(permission.permissionTitle)
            .setMessage(permission.postExplanationRationalePermanentlyDenied)
            .setCancelable(false)
            .setNegativeButton(R.string.settingsLabel) { _, _ ->
                pendingRequests.remove(requestCode)
                callback.onPermissionDenied()
                openAppSettings(fragment, activity, permission)
            }

        if (isOptional) {
            alertDialog
                .setPositiveButton(R.string.okLabel) { _, _ ->
                    pendingRequests.remove(requestCode)
                    callback.onPermissionIgnored()
                }
        }

        alertDialog.show()
    }

     private fun showSettingsDialog(
        permission: RuntimePermission,
        callback: PermissionCallback,
        requestCode: Int,
       isOptional: Boolean
    ) {
         // Retry calls requestPermission again, which stores the pending request once more.
         // Because the explanation was already shown by this instance, it goes straight to the
         // system prompt.
         val alertDialog = AlertDialog.Builder(context)
           .setTitle(permission.permissionTitle)
            .setMessage(permission.postExplanationRationalePartiallyDenied)
            .setCancelable(false)

           .setPositiveButton(R.string.retryLabel) { _, _ -> requestPermission(permission, callback) }
        if (isOptional) {
            alertDialog
                .setNegativeButton(R.string.cancelLabel) { _, _ ->
                    pendingRequests.remove(requestCode)
                    callback.onPermissionIgnored()
                }
        }

        alertDialog.show()
    }

    /**
     * Sends the request through the fragment if set, otherwise through the activity.
     */
    private fun launchPermissionRequest(permission: RuntimePermission) {
        fragment?.requestPermissions(permission.androidPermissions, permission.requestCode)
        if (fragment == null) activity?.let { ActivityCompat.requestPermissions(activity, permission.androidPermissions, permission.requestCode) }
    }




    companion object {

        /**
         * A missing history entry means NOT_REQUESTED, a stored PERMISSION_GRANTED means GRANTED,
         * and any other stored value means DENIED.
         */
        fun getPermissionState(context: Context, permission: RuntimePermission): PermissionState {
            val permissionState = AppPreferences.get(context).permissionsHistoryMap?.get(permission.requestCode)
            return when {
                (permissionState != null) -> {
                     if (permissionState == PackageManager.PERMISSION_GRANTED) PermissionState.GRANTED else PermissionState.DENIED
                }
                else -> { PermissionState.NOT_REQUESTED }
            }
        }

        fun areAllGranted(context: Context, permission: RuntimePermission): Boolean {
            val permissions = permission.androidPermissions


            // PermissionChecker also reports a permission blocked by app-ops as not granted, so
            // that case makes the result false. An empty permission array returns true.
            val permissionCheck = permissions
                .map { PermissionChecker.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            return permissionCheck.none { it }

        }

        fun canDrawOverlays(context:Context):Boolean {
            // Below API 23 there is no runtime overlay check, so the result is true. From 23 on,
            // it defers to Settings.canDrawOverlays.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context))) {
                return true
            }

            return false
        }

        // Works only when exactly one of fragment and activity is given
        fun openAppSettings(fragment: Fragment?, activity: Activity?, permission: RuntimePermission) {
            if ((fragment == null) != (activity == null)) {
                // Builds a "package:<name>" URI from the fragment's context, whose package name is
                // null if the fragment is not attached, or else from the activity.
                val uri = fragment?.let { Uri.fromParts("package", fragment.context?.packageName, null) } ?: if (activity !=null) Uri.fromParts("package", activity.packageName, null) else null
                val intent = Intent().apply{ this.action =  Settings.ACTION_APPLICATION_DETAILS_SETTINGS ; this.data = uri }

                // The check above ensures that only one of these two calls has a receiver, so the
                // screen is started once.
                fragment?.startActivityForResult(intent, permission.requestCode)
                activity?.startActivityForResult(intent, permission.requestCode)
            }
        }


    }

}
