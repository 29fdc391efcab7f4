/*
 * Adds a fixed set of device, app and tenant headers to each outgoing OkHttp request. intercept
 * rebuilds the header map from the storage object on every call and merges in the request's own
 * headers. It then rewrites the request with the merged set and passes it down the chain.
 */
package api.update

import android.content.Context
import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import storage.DeviceInfo as AppStorage

class HeaderInterceptor(private val context: Context, private val contentProvider: AppStorage) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = buildHeaders()
        val originalRequest = chain.request()

        // Request customization: add request headers
        val requestBuilder = originalRequest.newBuilder()

        // When both maps hold a key, Kotlin's map plus keeps the right-hand value. Values from the
        // original request are lists, and every entry of such a list is kept.
        val newHeaders = headers + originalRequest.headers.toMultimap()
        // Entries taken from the original request are lists: any earlier header of that name is
        // removed, then one header is added per item. Built entries are plain strings and go
        // through header(), which also replaces any existing value.
        newHeaders.entries.forEach { entry ->
            val value = entry.value
            if (value is List<*>) {
                requestBuilder.removeHeader(entry.key)
                value.forEach { requestBuilder.addHeader(entry.key, it as String) }
            } else {
                requestBuilder.header(entry.key, value as String)
            }
        }


        // Method and body are copied from the original request so that a request with a payload
        // keeps it after the rebuild.
        val request = requestBuilder.method(originalRequest.method, originalRequest.body).build()
        return chain.proceed(request)
    }

    /**
     * Runs on every request, so a value changed in storage is sent on the next call.
     */
    private fun buildHeaders(): Map<String, String> {
        val map = HashMap<String, String>()
        // Non-printable-ASCII characters are not allowed in header values
        val regex = Regex("[^ -~]")
        // For example, a device name of "Café" is sent as "Caf?", because each disallowed
        // character becomes one question mark.
        val deviceName = regex.replace(input = contentProvider.deviceName, "?")
        map["deviceName"] = deviceName
        val deviceSystemName = regex.replace(input = contentProvider.deviceSystemName, "?")
        map["deviceSystemName"] = deviceSystemName
        val deviceSystemVersion = regex.replace(input = contentProvider.deviceSystemVersion, "?")
        map["deviceSystemVersion"] = deviceSystemVersion
        val deviceModel = regex.replace(input = contentProvider.deviceModel, "?")
        map["deviceModel"] = deviceModel
        val deviceLocalizedModel = regex.replace(input = contentProvider.deviceLocalizedModel, "?")
        map["deviceLocalizedModel"] = deviceLocalizedModel
        val devicePlatform = regex.replace(input = Build.MODEL, "?")
        map["devicePlatform"] = devicePlatform

        // These values are sent as stored, without the character filter applied above.
        map["appName"] = contentProvider.appName
        map["androidAppName"] = contentProvider.androidAppName
        map["appVersion"] = contentProvider.appVersion
        map["appBuild"] = contentProvider.appBuild

        map["appType"] = "Release"
        map["appInstanceId"] = contentProvider.appInstanceId
        map["storeKey"] = contentProvider.storeKey
        // A missing serial number or tenant id is sent as an empty header value rather than being
        // left out.
        map["SerialNumber"] = contentProvider.serialNumber ?: ""
        map["AppVersion"] = contentProvider.appVersion
        map["Content-Type"] = "application/json"
        map["tenantId"] = contentProvider.tenantId ?: ""
        return map
    }
}
