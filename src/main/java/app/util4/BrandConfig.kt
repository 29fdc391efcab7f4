package app.util4

import com.bridabex.subops.R
import holder.ContextHolder

/**
 * The app name sent to the servers in the appName header (ApiRequests, HeaderInterceptor): the
 * installed app's name, for the licence requests as for the others.
 */
object BrandConfig {
    fun getDefaultAppName(): String = ContextHolder.instance.getContext().getString(R.string.app_name)

    fun getLicenseAppName(): String = getDefaultAppName()
}
