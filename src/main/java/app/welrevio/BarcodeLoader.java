/*
 * Reads barcode entries from the master payload, saves each one that has a non-empty code as a
 * Note, and groups the saved Notes under every inventory key they resolve to. load first indexes
 * ZY_InventoryItems by ZYInvKey, so resolveParentKeys can check each semicolon-separated key, and
 * that key's parent, against the index. The resulting key-to-barcodes map is then put into the
 * shared ListCache, where loaders that run after this one can reach it.
 */
package app.welrevio;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.database.RealmService;
import app.model.Note;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class BarcodeLoader extends ConfigLoader {

    /**
     * Replaced at the start of each load, so resolveParentKeys only sees inventory items from the
     * current payload.
     */
    private Map<String, JSONObject> inventoryItemsByKey = new HashMap<>();

    private ArrayMap<String, List<Note>> barcodesByInvKey = new ArrayMap<>();

    BarcodeLoader(Logger logger, ListCache cfg) {
        super.init(logger, cfg);
    }

    /**
     * Spaces are stripped before splitting, so "A; B" gives keys A and B. Each known key is added,
     * followed by its parent when that parent is also known. Unknown keys and parents are logged
     * and left out. Example: if A has parent P and B is unknown, the result is [A, P].
     */
    private List<String> resolveParentKeys(Note barcode, String zyInvKeys) {
        List<String> parentKeys = new ArrayList<>();
        String[] invKeys = zyInvKeys.replace(" ", "").split(";");
        for (String invKey : invKeys) {
            JSONObject invItem = inventoryItemsByKey.get(invKey);
            if (invItem != null) {
                parentKeys.add(invKey);
                String parent = invItem.optString("parent", null);
                if (parent != null) {
                    JSONObject parentItem = inventoryItemsByKey.get(parent);
                    if (parentItem != null) {
                        parentKeys.add(parent);
                    } else {
                        logger.logError("Invalid parentKey %s for barcode: %s", parent, barcode.fetchLabel());
                    }
                }
            } else {
                logger.logError("Invalid key %s for barcode: %s", invKey, barcode.fetchLabel());
            }
        }
        return (parentKeys);
    }


    /**
     * Loads the barcodes from the configuration JSON and links them to their inventory keys.
     * @param context for this store
     * @param sc the sync context
     */
    @Override
    public void load(Context context, SyncContext sc) {

        JSONArray inventoryJsonArray = sc.payload.optJSONArray("ZY_InventoryItems");
        // A missing inventory array becomes an empty one, so every key lookup in resolveParentKeys
        // fails and is logged.
        inventoryItemsByKey = buildItemMap(inventoryJsonArray != null ? inventoryJsonArray : new JSONArray(), "ZYInvKey", "zyInventoryItemsById");

        JSONArray barcodeJsonArray = sc.payload.optJSONArray("ZY_Barcodes");
        if (barcodeJsonArray != null) {
            List<Note> barcodes = new ArrayList<>();
            // Ids come from the array index, not a running counter, so skipped entries leave gaps:
            // with a next key of 100 and entry 1 lacking a code, the ids are 100 and 102.
            int primaryKey = RealmService.getInstance().nextPrimaryKey(Note.class);
            for (int n = 0; n < barcodeJsonArray.length(); n++) {
                JSONObject jsonBarcode = barcodeJsonArray.optJSONObject(n);
                String barcodeCode = jsonBarcode.optString("barcode");
                if (!TextUtils.isEmpty(barcodeCode)) {
                    Note barcode = new Note();

                    barcode.updateNumber(primaryKey + n);
                    barcode.updateLabel(barcodeCode);

                    barcode.setName(jsonBarcode.optString("Description", "Unknown"));
                    // Any isCustom value marks the barcode flagged; only an absent field leaves it
                    // unflagged.
                    barcode.updateFlagged(jsonBarcode.optString("isCustom", null) != null);

                    String invKeyParentKey = jsonBarcode.optString("ZYInvKey", null);
                    if (invKeyParentKey != null) {
                        List<String> parentKeys = resolveParentKeys(barcode, invKeyParentKey);
                        if (!parentKeys.isEmpty()) {
                            for (String parentKey : parentKeys) {
                                // A barcode is listed under every resolved key, so one Note can
                                // sit in several lists. It is saved once either way, even when no
                                // key resolves.
                                addBarcodeToMap(barcodesByInvKey, parentKey, barcode);
                            }
                        }
                    }

                    barcodes.add(barcode);
                }
            }
            RealmService.getInstance().saveAll(barcodes);
            // Only set when the barcode array exists.
            cache.listCache = barcodesByInvKey;
        }
    }
}
