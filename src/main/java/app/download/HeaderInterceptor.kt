/*
 * Adds device, app and authentication headers to every request passing through an OkHttp client.
 * intercept builds a fresh header map on each call from Utilities, preferences and the constructor
 * values. It then merges in the request's own headers and rebuilds the request with the same
 * method and body.
 */
package app.download

import android.content.Context
import android.text.TextUtils
import app.util2.AppMode
import app.util2.AppPreferences
import app.util2.Utilities
import app.util4.BrandConfig as AppIdentity
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    private val context: Context,
    private val acceptHeader: String,
    private val authToken: String?,
    private val tenantID: String?,
    private val appInstanceId: String?,
    private val headerType: AppMode,
) : Interceptor {

    /**
     * Values are recomputed per request, so developer-mode and version changes show up without
     * rebuilding the client.
     */
    fun buildHeaders(
        ctx: Context,
        acceptHeader: String,
        authToken: String?,
        tenantID: String?,
        headerType: AppMode,
        appInstanceId: String?,
    ): Map<String, String> = HashMap<String, String>().apply {
        val appType = if (AppPreferences.getInstance(ctx).isDeveloperMode(ctx)) "Debug" else "Release"

        // Non-printable-ASCII characters are not allowed in header values
        put("deviceName", Utilities.getInstance().getDeviceName(false).replace("[^ -~]".toRegex(), "?"))
        // The class [^ -~] keeps space through tilde, so for example "Café" becomes "Caf?".
        put("deviceSystemName", Utilities.getInstance().getOsName().replace("[^ -~]".toRegex(), "?"))
        put("deviceSystemVersion", Utilities.getInstance().getAndroidVersion().replace("[^ -~]".toRegex(), "?"))
        put("deviceModel", Utilities.getInstance().deviceModel().replace("[^ -~]".toRegex(), "?"))
        put("deviceLocalizedModel", Utilities.getInstance().deviceLocalizedModel().replace("[^ -~]".toRegex(), "?"))
        put("devicePlatform", Build.MODEL.replace("[^ -~]".toRegex(), "?"))

        // Any mode other than the three listed falls back to "SubVentory".
        when (headerType) {
            AppMode.DEFAULT -> put("appName", AppIdentity.getDefaultAppName())
            AppMode.GOVENTORY -> put("appName", "GoVentory")
            AppMode.MOCKPOSAGENT -> {
                put("appName", "POS Utility")
                put("appVersion", "5.0.3.0")
            }
            else -> put("appName", "SubVentory")
        }

        put("appVersion", Utilities.getInstance().getVersionName(ctx))
        put("appBuild", Utilities.getInstance().getVersionCode(ctx))
        put("appType", appType)
        // A missing instance id is sent as "myinstance", a null tenant omits tenantId entirely,
        // and a null token sends an empty BasicAuthentication.
        put("appInstanceId", appInstanceId ?: "myinstance")
        tenantID?.let { put("tenantId", it) }
        put("BasicAuthentication", authToken ?: "")
        // An empty accept value leaves both accept and Content-Type unset.
        if (!TextUtils.isEmpty(acceptHeader)) {
            put("accept", acceptHeader)
            put("Content-Type", acceptHeader)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        val originalHeaders = original.headers

        // Map plus lets the right side win, so a request header whose key equals a built one keeps
        // the request's values.
        val params = buildHeaders(context, acceptHeader, authToken, tenantID, headerType, appInstanceId) +
            originalHeaders.toMultimap()

        // Request headers arrive as lists and replace earlier values entry by entry; built headers
        // are single strings set with header, which also replaces.
        params.forEach { (key, value) ->
            if (value is List<*>) {
                builder.removeHeader(key)
                value.forEach { builder.addHeader(key, it as String) }
            } else {
                builder.header(key, value as String)
            }
        }

        return chain.proceed(
            builder.method(original.method, original.body).build()
        )
    }
}
