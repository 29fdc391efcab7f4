// Stand-in for the push-notification SDK's entry class (Pushy), named as this tree's callers name
// it: isSelected = isRegistered, getSelectedNumber = register, getSavedSelection =
// getDeviceCredentials, clearSelection = listen. The push service can't be reached here, so
// registration always fails with PermissionException and no device token is ever issued.
package selection;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import errors.PermissionException;

public class StoreSelection {

    private static final String TOKEN = "pushyToken";
    private static final String AUTH = "pushyTokenAuth";
    private static final String LISTENING = "pushyListening";

    /** The device token and its secret, as saved after a registration. */
    public static class Credentials {
        public String number;
        public String tenant;

        public Credentials(String number, String tenant) {
            this.number = number;
            this.tenant = tenant;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isSelected(Context context) {
        return prefs(context).getString(TOKEN, null) != null && prefs(context).getString(AUTH, null) != null;
    }

    public static String getSelectedNumber(Context context) throws PermissionException {
        throw new PermissionException("The push service can't be reached: registration failed");
    }

    public static Credentials getSavedSelection(Context context) {
        if (!isSelected(context)) {
            return null;
        }
        return new Credentials(prefs(context).getString(TOKEN, null), prefs(context).getString(AUTH, null));
    }

    /** Marks the device as listening for pushes; it needs a registration first. */
    public static void clearSelection(Context context) throws PermissionException {
        if (!isSelected(context)) {
            throw new PermissionException("The device is not registered for pushes");
        }
        prefs(context).edit().putBoolean(LISTENING, true).apply();
    }
}
