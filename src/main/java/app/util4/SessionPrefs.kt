package app.util4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.preferences.AppPreferences
import app.util2.Utilities

/** Facts about the current session that screens check before acting. */
object SessionPrefs {

    fun getSyncStatus(context: Context, status: Int): Int = Utilities.getSyncStatus(context, status)

    /** A support sign-in has every permission, so role checks are skipped for it. */
    fun isAllPermissionsGranted(context: Context): Boolean = AppPreferences.get(context).isSupportLogin

    /** The device has a network that reaches the internet. */
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
