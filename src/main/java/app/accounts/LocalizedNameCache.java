/*
 * Pluralizes words through a static map from entry keys to name templates. The map is filled from
 * the current store's entries the first time a lookup finds it empty, and clearCache makes the
 * next call reload it.
 */
package app.accounts;

import android.content.Context;
import android.text.TextUtils;

import app.model.StoreEntry;
import app.model.Store2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocalizedNameCache {
    private static Map<String, String> cache = new HashMap<>();

    private static void loadCache(Store2 store) {
        cache = buildCache(store);
    }

    public static String pluralize(Context context, String word) {
        // With no current store the map stays empty, so every later call retries the load and
        // falls back to appending "s".
        if(cache.isEmpty()) {

            Store2 store = StoreManager.getCurrentStore(context);
            if(store != null) {
                loadCache(store);
            }
        }
        if(!TextUtils.isEmpty(cache.get(word))){
            // The stored name is a format template: "%@es" becomes "%s" and gives "boxes" for
            // "box". The lowercase key is tried only when the exact word has no non-empty
            // template.
            return String.format(Locale.getDefault(), cache.get(word).replace("%@", "%s"), word);
        }
        else if(!TextUtils.isEmpty(cache.get(word.toLowerCase()))){
            return String.format(Locale.getDefault(), cache.get(word.toLowerCase()).replace("%@", "%s"), word);
        }
        else return word + "s";
    }

    public static Map<String, String> buildCache(Store2 store) {

        Map<String, String> key_name = new HashMap<>();
        for(StoreEntry setting :  store.queryEntries()) {
            String key = setting.getKey();
            if(key != null)
                key_name.put(key, setting.getName());
        }
        return key_name;
    }

    public static void clearCache() {
        cache.clear();
    }
}
