/*
 * Adds device, app and session headers to each outgoing request, skipping any header name the
 * request already carries so that per-call values win. getHeaders builds the whole map afresh on
 * every call from ChecklistHelper, Build.MODEL and the AppConfig. intercept removes the names
 * already present before copying the rest onto a rebuilt request.
 */
package app.checklist.upload

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.checklist.ChecklistHelper
import app.user.AppConfig
import okhttp3.Response
import okhttp3.Interceptor

/**
 * storeKey defaults to an empty string, which, like null, leaves out the storeKey header.
 */
class HeaderInterceptor(
        private val context: Context,
        private val acceptHeader: String,
        private val sessionProvider: AppConfig,
        private val storeKey: String? = ""
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Add the generated headers whose names the request doesn't already carry
        for ((key, value) in (getHeaders(context, acceptHeader, storeKey) - request.headers
                .names()).entries) {
            requestBuilder.header(key, value)
        }
        return chain.proceed(requestBuilder.method(request.method, request.body).build())
    }

    private fun getHeaders(
            context: Context,
            acceptHeader: String,
            storeKey: String?
    ): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap<String, String>()
        val helper = ChecklistHelper
        val appType: String = if (helper.isDebugBuild(context)) {
            "Debug"
        } else {
            "Release"
        }
        // In device strings, every character outside printable ASCII (space to tilde) becomes '?',
        // because OkHttp rejects other characters in header values; "Café" becomes "Caf?".
        headers["deviceName"] = helper.getDeviceName(false)
                .replace("[^ -~]".toRegex(), "?")
        headers["deviceSystemName"] = helper.getSystemName()
                .replace("[^ -~]".toRegex(), "?")
        headers["deviceSystemVersion"] = helper.getSystemVersion()
                .replace("[^ -~]".toRegex(), "?")
        headers["deviceModel"] = helper.getDeviceModel()
                .replace("[^ -~]".toRegex(), "?")
        headers["deviceLocalizedModel"] = helper.getLocalizedModel()
                .replace("[^ -~]".toRegex(), "?")
        headers["devicePlatform"] = Build.MODEL
                .replace("[^ -~]".toRegex(), "?")
        // Takes the subtype after the slash, so "application/json" gives "json" and "image/jpg"
        // gives "jpg"; acceptHeader must contain a slash or indexing [1] throws.
        headers["File-Extension"] = acceptHeader.split("/")[1]
        headers["appName"] = sessionProvider.deviceId
        headers["androidAppName"] = sessionProvider.languageTag
        headers["appVersion"] = helper.getAppVersion(context)
        headers["appBuild"] = helper.getAppBuild(context)
        headers["appType"] = appType
        headers["appInstanceId"] = sessionProvider.versionName
        headers["tenantId"] = sessionProvider.apiUrl
        headers["BasicAuthentication"] = sessionProvider.basicAuthentication
        if (!storeKey.isNullOrEmpty()) {
            headers["storeKey"] = storeKey
        }
        // Only the accept and Content-Type values turn jpg into jpeg: "image/jpg" becomes
        // "image/jpeg", while File-Extension above keeps "jpg".
        val contentType = acceptHeader.replace("jpg", "jpeg")
        if (!TextUtils.isEmpty(contentType)) {
            headers["accept"] = contentType
            headers["Content-Type"] = contentType
        }
        return headers
    }
}
