package pushy.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A set of network utilities.
 */
public class NetworkUtils {
    /**
     * Determine the active network type.
     *
     * @param connMgr ConnectivityManager to check
     * @return Network type (ConnectivityManager.TYPE_WIFI/TYPE_MOBILE/-1)
     */
    public static int getActiveNetworkType(ConnectivityManager connMgr) {
        // Get Wi-fi & mobile networks
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo can return null when the device lacks that network type, hence the null
        // checks below.
        NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Wi-fi defined and connected?
        if (wifi != null && wifi.isConnected()) {
            // Wi-Fi is checked first, so it wins when both report connected.
            return ConnectivityManager.TYPE_WIFI;
        }

        // Mobile defined and connected?
        if (mobile != null && mobile.isConnected()) {
            return ConnectivityManager.TYPE_MOBILE;
        }

        // Neither Wi-Fi nor mobile is connected; other network types also end here.
        return -1;
    }

    /**
     * Determine whether the network is available.
     *
     * @param connMgr ConnectivityManager to check
     * @return True if network is available, else false
     */
    public static boolean isNetworkAvailable(ConnectivityManager connMgr) {
        // Get active network
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // Return true if not null
        return networkInfo != null;
    }
}
