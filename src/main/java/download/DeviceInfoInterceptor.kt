/*
 * OkHttp interceptor that adds device and app description headers to each request that passes
 * through it. getDeviceHeaders gathers the values anew on every request and replaces characters
 * outside printable ASCII in the device values, which OkHttp would reject in a header value.
 * intercept then copies each map entry onto the request as an added header.
 */
package download

import android.content.Context
import android.os.Build
import app.util2.Utilities
import app.util4.AppInfo
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException

class DeviceInfoInterceptor(private var context: Context) : Interceptor {
    fun getDeviceHeaders(): HashMap<String, String> {
        val deviceRegistrationInfo = HashMap<String, String>()
        var nameOfDevice = Utilities.getInstance().getDeviceName(false)
        // The class [^ -~] covers everything outside space to tilde, the printable ASCII range, so
        // "Café" becomes "Caf?".
        nameOfDevice = Regex("[^ -~]").replace(nameOfDevice, "?")
        deviceRegistrationInfo["deviceName"] = nameOfDevice
        val deviceOS = Utilities.getInstance().getOsName()
        deviceRegistrationInfo["deviceSystemName"] =
            Regex("[^ -~]").replace(deviceOS, "?")
        val osVersion = Utilities.getInstance().getAndroidVersion()
        deviceRegistrationInfo["deviceSystemVersion"] =
            Regex("[^ -~]").replace(osVersion, "?")
        val deviceProduct = Utilities.getInstance().deviceModel()
        deviceRegistrationInfo["deviceModel"] =
            Regex("[^ -~]").replace(deviceProduct, "?")
        val deviceModel = Utilities.getInstance().deviceLocalizedModel()
        deviceRegistrationInfo["deviceLocalizedModel"] =
            Regex("[^ -~]").replace(deviceModel, "?")
        val deviceType = Build.MODEL
        deviceRegistrationInfo["devicePlatform"] =
            Regex("[^ -~]").replace(deviceType, "?")
        // App name, version and build are added without that replacement, so they must already be
        // printable ASCII for OkHttp to accept them.
        val appName = AppInfo.getAppName()
        deviceRegistrationInfo["appName"] = appName
        val appVersion = Utilities.getInstance().getVersionName(context)
        deviceRegistrationInfo["appVersion"] = appVersion
        val appBuild = Utilities.getInstance().getVersionCode(context)
        deviceRegistrationInfo["appBuild"] = appBuild
        return deviceRegistrationInfo
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequestBuilder: Request.Builder = chain.request().newBuilder()
        val deviceInfo = getDeviceHeaders()
        // addHeader keeps any header of the same name already on the request, so an existing value
        // is joined by a second one rather than replaced.
        for ((key, value1) in deviceInfo) {
            newRequestBuilder.addHeader(key, value1)
        }
        return chain.proceed(newRequestBuilder.build())
    }
}
