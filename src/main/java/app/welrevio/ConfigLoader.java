/*
 * Base class for the loaders that each turn one section of a synced configuration payload into
 * Realm records. Subclasses call init with a shared Logger and ListCache and override load, which
 * runLoaders in ConfigUpdater calls once per loader on each update; the default load does nothing.
 * The other methods are helpers for subclasses: keyed maps of JSON items or models, number
 * conversion, appending to list-valued maps, and a reusable store filter that decides whether an
 * item applies to a given store.
 */
package app.welrevio;

import android.content.Context;
import android.util.SparseArray;

import app.model.Note;
import app.model.Product;
import app.model.Profile;
import app.util2.AppLogger;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {

    protected Logger logger;
    /**
     * One instance is shared by every loader created for an update run, so a value one loader
     * stores here is visible to the loaders that run after it.
     */
    protected ListCache cache;

    /**
     * Reconfigured on every isStoreAllowed call, so each check depends only on the item passed in.
     */
    private StoreFilter storeFilter = new StoreFilter();

    /**
     * Maps the given items by their key, skipping null entries.
     */
    protected Map<String, Profile> mapByKey(List<Profile> list) {
        Map<String, Profile> map = new HashMap<>();
        for (Profile o : list) {
            if (o != null) {
                // Items with the same key overwrite one another, so the last one in the list wins.
                map.put(o.getKey(), o);
            }
        }
        return map;
    }

    /**
     * Converts a String or Integer value to double; any other value gives 0.0.
     */
    protected double toDouble(Object value) {
        return toDoubleWithDefault(value, 0.0);
    }

    /**
     * Null, a blank string, or any value that is neither a String nor an Integer (a Double, for
     * instance) yields the default. A non-numeric string makes Double.parseDouble throw
     * NumberFormatException. Examples: " 3.5 " gives 3.5 and Integer 4 gives 4.0.
     */
    protected double toDoubleWithDefault(Object value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof String) {
            String s = value.toString().trim();
            if (!s.isEmpty()) {
                return Double.parseDouble(s);
            }
            return defaultValue;
        }
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return defaultValue;
    }


    protected void init(Logger logger, ListCache cache) {
        this.logger = logger;
        this.cache = cache;
    }

    /**
     * Keys are kept exactly as they appear, with no lower-casing.
     */
    protected Map<String, JSONObject> buildItemMap(JSONArray itemsJsonArray, String keyName, String mapName) {
        return buildItemMapFlexible(itemsJsonArray, keyName, mapName, false);
    }

    /**
     * General-purpose helper to build a keyed dictionary of JSON objects.
     * Can optionally lower-case keys.
     */
    protected Map<String, JSONObject> buildItemMapFlexible(JSONArray itemsJsonArray, String keyName, String mapName, boolean toLowerCase) {
        AppLogger.logFormatted("Building item dictionary %s for key: %s", mapName, keyName);
        Map<String, JSONObject> map = new HashMap<>();
        for (int e = 0; e < itemsJsonArray.length(); e++) {
            JSONObject item = itemsJsonArray.optJSONObject(e);
            String key = item.optString(keyName);

            if (key != null) {
                if (toLowerCase) {
                    key = key.toLowerCase();
                }
                // On a duplicate the first item stays and later ones are only logged. With
                // lower-casing on, "AB" and "ab" count as duplicates.
                if (map.containsKey(key)) {
                    AppLogger.logFormatted("  Duplicate key: %s", key);
                } else {
                    map.put(key, item);
                }
            }
        }
        AppLogger.logFormatted("Total items: %d", map.size());
        return (map);
    }

    /**
     * Builds a dictionary of JSON objects keyed by an integer field.
     */
    protected SparseArray<JSONObject> buildSparseItemMap(JSONArray itemsJsonArray, String keyName, String mapName) {
        AppLogger.logFormatted("Building item dictionary %s for key: %s", mapName, keyName);
        SparseArray<JSONObject> map = new SparseArray<>();
        for (int e = 0; e < itemsJsonArray.length(); e++) {
            JSONObject item = itemsJsonArray.optJSONObject(e);
            // An item with no usable integer key, or whose key really is -1, is left out.
            int key = item.optInt(keyName, -1);
            if (key != -1) { // optInt returns -1 if keyName not found
                // The first item with a given key wins; later ones are only logged.
                if (map.get(key, null) == null) {
                    map.put(key, item);
                } else {
                    AppLogger.logFormatted("  Duplicate key: %d", key);
                }
            }
        }
        AppLogger.logFormatted("Total items: %d", map.size());

        return (map);
    }


    /**
     * The result is never null: it is empty when the Subventory object or its named array is
     * absent.
     */
    protected JSONArray getSubventoryArray(JSONObject subventoryJson, String key) {

        JSONObject jsonObject = subventoryJson.optJSONObject("Subventory");
        if (jsonObject != null) {
            JSONArray array = jsonObject.optJSONArray(key);
            if (array == null) {
                array = new JSONArray();
            }
            return array;
        }
        return new JSONArray();
    }

    /**
     * Converts a String or Integer value to double; any other value gives 0.
     */
    protected double toDoubleOrZero(Object value) {
        return toDoubleWithIntDefault(value, 0);
    }


    protected double toDoubleWithIntDefault(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof String) {
            String s = value.toString().trim();
            if (!s.isEmpty()) {
                return Double.parseDouble(s);
            }
            return defaultValue;
        }

        if (value instanceof Integer) {
            return (Integer) value;
        }
        return defaultValue;
    }


    protected Map<String, Product> mapByLowerKey(List<Product> list) {
        Map<String, Product> map = new HashMap<>();
        for (Product o : list) {
            if (o != null) {
                map.put(o.getKey().toLowerCase(), o);
            }
        }
        return map;
    }

    /**
     * This helper and addToListMap create the list on the first use of a key and append after
     * that, so calling again with the same key and value adds the value again.
     */
    protected void addBarcodeToMap(Map<String, List<Note>> map, String productKey, Note barcode) {
        List<Note> barcodeList = map.get(productKey);
        if (barcodeList != null) {
            barcodeList.add(barcode);
        } else {
            List<Note> barcodes = new ArrayList<>();
            barcodes.add(barcode);
            map.put(productKey, barcodes);
        }
    }

    protected void addToListMap(Map<String, List<Object>> map, String key, Object value) {
        List<Object> list = map.get(key);
        if (list != null) {
            list.add(value);
        } else {
            List<Object> newList = new ArrayList<>();
            newList.add(value);
            map.put(key, newList);
        }
    }

    /**
     * Checks the item's include/exclude store lists against the given store.
     */
    protected boolean isStoreAllowed(String store, String key, JSONObject o) {
        // A missing field arrives as null, so an item with neither field is allowed for every
        // store.
        String exclude = o.optString("exclude_stores", null);
        String include = o.optString("include_stores", null);

        storeFilter.configure(exclude, include);
        return storeFilter.isAllowed(store);
    }

    /**
     * Holds the parsed form of one item's store lists between configure and isAllowed, so
     * configure must run before each check.
     */
    protected static class StoreFilter {
        boolean noFilter = false;
        boolean usesIncludeList = false;
        private List<String> excludedStores;
        private List<String> includedStores;

        /**
         * There are three modes. An absent or empty exclude allows every store. Exclude "all"
         * allows only the comma-separated include stores, or no store when include is absent. Any
         * other exclude names the stores to reject. Spaces are removed before splitting, so "S1,
         * S2" becomes [S1, S2]. Example: exclude "all" with include "S1, S2" admits S2 and rejects
         * S3.
         */
        public void configure(String exclude, String include) {
            noFilter = false;
            usesIncludeList = false;
            excludedStores = null;
            includedStores = null;
            if (exclude == null || exclude.length() == 0) {
                noFilter = true;
            } else if (exclude.equals("all")) {
                usesIncludeList = true;
                if (include != null) {
                    String[] stores = include.replace(" ", "").split(",");
                    includedStores = Arrays.asList(stores);
                } else {
                    includedStores = new ArrayList<>();
                }
            } else {
                String[] stores = exclude.replace(" ", "").split(",");
                excludedStores = Arrays.asList(stores);
            }
        }

        public boolean isAllowed(String store) {
            if (noFilter) {
                return true;
            }
            if (usesIncludeList) {
                // Matching is exact and case-sensitive.
                return includedStores.contains(store);
            }
            return !excludedStores.contains(store);
        }
    }

    protected void load(Context context, SyncContext payload) {

    }
}
