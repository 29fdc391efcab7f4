/*
 * Adds the header set for the sync API, including a bearer Authorization and a fixed JSON
 * Content-Type, to every request, again leaving alone names the request already has. Unlike
 * HeaderInterceptor it takes no accept type or store key parameter. The store key comes from the
 * AppConfig, and appType is always Release.
 */
package app.checklist.upload

import android.content.Context
import android.os.Build
import app.checklist.ChecklistHelper
import app.user.AppConfig
import okhttp3.Response
import okhttp3.Interceptor

class SyncHeaderInterceptor (
    private val context: Context,
    private val sessionProvider: AppConfig,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Add the generated headers whose names the request doesn't already carry
        for ((key, value) in (getHeaders(context) - request.headers
            .names()).entries) {
            requestBuilder.header(key, value)
        }
        return chain.proceed(requestBuilder.method(request.method, request.body).build())
    }

    private fun getHeaders(context: Context): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap<String, String>()
        val helper = ChecklistHelper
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
        headers["appName"] = sessionProvider.deviceId
        headers["androidAppName"] = sessionProvider.languageTag
        headers["appVersion"] = helper.getAppVersion(context)
        headers["appBuild"] = helper.getAppBuild(context)
        headers["appType"] = "Release"
        headers["appInstanceId"] = sessionProvider.versionName
        headers["storeKey"] = sessionProvider.appName
        // A null session token still produces the header, with an empty value.
        headers["SerialNumber"] = sessionProvider.sessionToken ?: ""
        headers["AppVersion"] = helper.getAppVersion(context)
        headers["Content-Type"] = "application/json"
        // accessToken is read from the AppConfig on every request, not captured when the client is
        // built.
        headers["Authorization"] = "Bearer ${sessionProvider.accessToken}"
        headers["tenantId"] = sessionProvider.apiUrl

        return headers
    }
}
