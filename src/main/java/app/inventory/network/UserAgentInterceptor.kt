/*
 * Stamps every request with a User-Agent built from the app label, version and device SDK level,
 * recomputed on each request.
 */
package app.inventory.network

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", buildUserAgent(context))
            .build()
        return chain.proceed(request)
    }

    private fun resolveAppLabel(context: Context): String =
        context.applicationInfo.run {
            // Without a label resource, the non-localized label is used.
            if (labelRes == 0) nonLocalizedLabel.toString()
            else context.getString(labelRes)
        }

    private fun buildUserAgent(context: Context): String {
        val pi = context.packageManager.getPackageInfo(context.packageName, 0)
        // Label Inv, versionName 2.1, package a.b, versionCode 21 and SDK 33 give
        // Inv/2.1+(a.b;+Build:21;+Android+33)+OkHttp.
        return "${resolveAppLabel(context)}/${pi.versionName}" +
                "+(${context.packageName};+Build:${pi.versionCode};+Android+${Build.VERSION.SDK_INT})+OkHttp"
    }
}
