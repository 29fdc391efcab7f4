/*
 * Sets the User-Agent header of each request to a string built from the app label, version name,
 * package name, version code and Android SDK level.
 */
package api.update

import android.content.Context
import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Request customization: add request headers
        val requestBuilder = originalRequest.newBuilder()
            .header("User-Agent", getUserAgent(context))

        val request = requestBuilder.build()
        return chain.proceed(request)
    }

    /**
     * Uses the label resource when the app declares one, and otherwise the literal label text.
     */
    private fun getAppName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
            stringId
        )
    }

    private fun getUserAgent(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        // Plus signs separate the parts. For example, label Tasks, version 2.1, package
        // com.example.tasks, build 40 on SDK 33 gives
        // Tasks/2.1+(com.example.tasks;+Build:40;+Android+33)+OkHttp.
        return StringBuilder().apply {
            append(getAppName(context))
            append("/")
            append(packageInfo.versionName)
            append("+(")
            append(context.packageName)
            append(";+Build:")
            append(packageInfo.versionCode)
            append(";+Android+")
            append(Build.VERSION.SDK_INT)
            append(")+")
            append("OkHttp")
        }.toString()
    }

}
