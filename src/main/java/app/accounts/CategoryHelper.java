/*
 * Finds a Profile by key and builds its localized display name.
 */
package app.accounts;

import android.content.Context;

import java.util.Collection;

import app.model.Profile;
import localization.LocalizableStrings;

public class CategoryHelper {

    /**
     * Linear scan that returns the first category whose key equals the argument, or null if none
     * does. A category with a null key throws.
     */
    public static Profile findCategoryByKey(Collection<Profile> categories, String key) {
        for (Profile category : categories)
            if (category.getKey().equals(key))
                return category;
        return null;
    }

    public static String getCategoryDisplayName(Context context, Profile category) {
        // The string id is "Category_" followed by the key, and the profile's own name is passed
        // alongside it.
        return LocalizableStrings.getInstance(context).getString("Category_" + category.getKey(), category.getName());
    }

}
