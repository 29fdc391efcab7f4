/*
 * Turns the result of an unregister-device Retrofit call into a listener callback. Only a body
 * with status code 202 counts as success; everything else, including a null response or body,
 * reaches onSyncFailed with a localized message, the tenant-specific one only for error code 222.
 * Every path logs a screen event tagged with KioskDataManager's simple name.
 */
package app.prepping

import android.content.Context
import app.prepping2.UnregisterDeviceDialogFragment
import app.util2.AppLogger
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.subops.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnregisterDeviceCallback (
    private val listener: UnregisterDeviceDialogFragment.SyncResultListener,
    private val context: Context
) : Callback<PortalResponse<*>> {

    override fun onResponse(call: Call<PortalResponse<*>>?, response: Response<PortalResponse<*>>?) {
        val portalResponse = response?.body()
        // With a null response or body the ?. chain yields null, so the check fails and the error
        // branch runs.
        if (portalResponse?.statusCode == 202) {

            AppLogger.logScreenEvent("unregistering device successful", KioskDataManager::class.java.simpleName, "")
            listener.onSuccess()

        } else {
            // error code 222: the tenant does not allow devices to be unregistered
            if (portalResponse?.errorCode == 222) {
                AppLogger.logScreenEvent("unregistering device failure: Tenant is not allowing to unregister a device", KioskDataManager::class.java.simpleName, "")

                val errorMsg = this.context.getString(R.string.error_unregister_device_tenant);
                listener.onSyncFailed(errorMsg)

            } else {
                AppLogger.logScreenEvent("unregistering device failure: Invalid Token", KioskDataManager::class.java.simpleName, "")

                val errorMsg = this.context.getString(R.string.error_unregister_device);
                listener.onSyncFailed(errorMsg)

            }
        }

    }

    /**
     * Transport failures carry no body, so they always get the generic unregister error.
     */
    override fun onFailure(call: Call<PortalResponse<*>>?, t: Throwable?) {
        AppLogger.logScreenEvent("unregistering device failed", KioskDataManager::class.java.simpleName, "")

        val errorMsg = this.context.getString(R.string.error_unregister_device);
        listener.onSyncFailed(errorMsg)

    }
}
