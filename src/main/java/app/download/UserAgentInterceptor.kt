/*
 * OkHttp interceptor that rebuilds each outgoing request with its own User-Agent. The value
 * combines app label, version name, package, version code and SDK level, shaped like
 * "Label/1.2+(pkg;+Build:12;+Android+30)+OkHttp".
 */
package app.download

import android.content.Context
import android.os.Build
import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException

class UserAgentInterceptor(private val context: Context) : Interceptor {

    private fun getAppName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // A `labelRes` of 0 means the label has no string resource, so the non-localized label is
        // used instead.
        return if (stringId == 0)
            applicationInfo.nonLocalizedLabel.toString()
        else
            context.getString(stringId)
    }

    private fun getUserAgent(context: Context): String {
        val packageManager = context.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)

        return getAppName(context) + "/" + packageInfo.versionName + "+(" +
                context.packageName + ";+Build:" +
                packageInfo.versionCode + ";+Android+" +
                Build.VERSION.SDK_INT + ")" + "+OkHttp"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // `header` replaces any existing User-Agent, and the string is rebuilt for every request.
        val builder = chain.request().newBuilder().header("User-Agent", getUserAgent(context))

        return chain.proceed(builder.build())
    }
}
