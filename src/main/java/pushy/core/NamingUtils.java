package pushy.core;

import android.content.Context;

/**
 * Utility class for transforming names to include/exclude enterprise supporting.
 */
public class NamingUtils {
    public static String qualifyName(String name, Context context){
        // Prepend enterprise to name, if in enterprise
        if (EnterpriseChecker.isEnterprise(context)) {
            // Example: name "x" in enterprise mode becomes ScopePrefix.prefix +
            // "com.example.app/enterprise.x".
            name = "enterprise." + name;
        }

        // Return qualified name
        return config.ScopePrefix.prefix + context.getPackageName() + "/" + name;
    }

    /**
     * Unlike qualifyName, this adds a suffix with no separator: "token" becomes "tokenEnterprise".
     */
    public static String appendEnterpriseSuffix(String identifier, Context context){
        // Enterprise mode?
        if (EnterpriseChecker.isEnterprise(context)) {
            // Append suffix
            identifier = identifier + "Enterprise";
        }

        return identifier;
    }
}
