package pushy.core;

import android.content.Context;

public class EnterpriseChecker {
    /**
     * Determine whether enterprise is in use, based on the presence of the pushyEnterpriseAPIEndpoint preference.
     *
     * @param context The application context
     * @return True if we're running in (an enterprise scenario) false if not (configured to standard mode)
     */
    public static boolean isEnterprise(Context context) {
        // Only presence matters: any stored value turns enterprise mode on, whatever its contents.
        String endpoint = PreferenceStore.getString("pushyEnterpriseAPIEndpoint", null, context);

        // Enterprise mode?
        return endpoint != null;
    }
}
