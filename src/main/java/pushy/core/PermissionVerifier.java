package pushy.core;

import android.content.Context;
import android.content.pm.PackageManager;

import exceptions.MissingPermissionException;
import exceptions.PermissionException;

/**
 * Ensure the app's AndroidManifest has all of the required permissions.
 */
public class PermissionVerifier {
    /**
     * Verify permissions of the calling application.
     *
     * @param context The application context
     * @throws PermissionException A permission of {@link config.RequiredPermissions#permissions} was not granted
     */
    public static void verifyPermissions(Context context) throws PermissionException {
        // Verification is enabled by default
        boolean enabled = PreferenceStore.getBoolean("pushyPermissionVerification", true, context);

        // If disabled (bad idea!) show a nag message!
        if (!enabled) {
            // Disabling only downgrades the outcome. Every required permission is still checked,
            // and a missing one is logged as an error instead of being thrown as
            // MissingPermissionException. checkCallingOrSelfPermission reports what is actually
            // granted, so a permission that is declared but not granted still counts as missing.
            Logger.debug("Warning: AndroidManifest permission verification disabled by developer");
        }

        // Loop through all of the required permissions
        for (String permission : config.RequiredPermissions.permissions) {
            // Permission not granted?
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Format the exception into a helpful message
                String message = "Error: " + permission + " is missing from your AndroidManifest.xml.";

                // If enabled, a missing permission is fatal
                if (enabled) {
                    // Throw
                    throw new MissingPermissionException(message);
                }
                else {
                    // Log an error in the console which provides some guidance
                    Logger.error(message);
                }
            }
        }
    }
}
