/*
 * Keeps a store's dist center records (StoreEntry) in the Realm database in step with JSON sent by
 * the server, and builds JSON back from them. syncDistCenters walks the server array and matches
 * objects to stored records by key through mapDistCentersByKey. It creates missing records, copies
 * name, primary flag, ordering support and customer fields, and passes any discounts contract to
 * updateContract and updateDiscounts, which attach a Supplier and its Reading tiers.
 * applyServerOverrides and applyDistCenterOverrides later lay per-center Assignment settings or
 * imported warehouse JSON over the stored fields, each write running through
 * RealmService.runTransaction.
 */
package app.accounts;

import android.content.Context;
import android.text.TextUtils;

import app.database.RealmService;
import app.util2.AppLogger;

import app.model.Assignment;
import app.model.Reading;
import app.model.Store2;
import app.model.StoreEntry;
import app.model.Supplier;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class DistCenterSync {

    /**
     * Queries Assignment rows whose storeDistCenter.id equals the center's fetchRank() value, with
     * further query steps on "key" and title; callers pass "server" or "custom" and treat null as
     * no setting.
     */
    private static Assignment findDistCenterSetting(StoreEntry center, String title){
        Assignment setting = (Assignment) RealmService.getInstance().findAllByInt("storeDistCenter.id", center.fetchRank(), Assignment.class).j().w("key").m("key", title).s();
        if(setting == null)
            return null;
        else {
            return setting;
        }
    }

    /**
     * For each StoreEntry of the store, the first info object whose code matches the entry's key
     * gets its code, customer id and customer name overwritten from the entry; when none matches,
     * a new object is appended to distCenterInfo itself, so the caller's array grows. Example:
     * entries A and B with info [{code:"a"}] refreshes that object to code "A", appends one for B,
     * and returns both.
     */
    public static JSONArray buildDistCenterArray(Store2 store, JSONArray distCenterInfo){
        JSONArray ret = new JSONArray();
        for(StoreEntry distCenter : store.queryItems()){
            // matches are collected per dist center
            ret = new JSONArray();
            for(int k=0; k< distCenterInfo.length(); k++){
                JSONObject info = distCenterInfo.optJSONObject(k);
                if(info == null)
                    continue;
                // The "" default means objects without a code never match a non-empty key; case is
                // ignored, so "dc1" matches key "DC1".
                if(info.optString(JsonKeys.KEY_CODE, "").equalsIgnoreCase(distCenter.getKey())){
                    ret.put(info);
                }
            }
            // Element 0 is absent exactly when no info object matched this entry's key.
            if (ret.optJSONObject(0) == null ){
                JSONObject jb = new JSONObject();
                try {
                    jb.put(JsonKeys.KEY_CODE, distCenter.getKey());
                    jb.put(JsonKeys.KEY_CUSTOMER_ID, distCenter.fetchDescription());
                    jb.put(JsonKeys.KEY_CUSTOMER_NAME, distCenter.fetchSummary());
                    // Appending to the input array lets the filtering pass below pick this new
                    // object up; a failed put is swallowed and the object may be incomplete.
                    distCenterInfo.put(jb);
                }catch (Exception e){}
            }else{
                // Only the first matching object is refreshed; later objects with the same code
                // keep their old values.
                JSONObject jb = ret.optJSONObject(0);
                try {
                    jb.put(JsonKeys.KEY_CODE, distCenter.getKey());
                    jb.put(JsonKeys.KEY_CUSTOMER_ID, distCenter.fetchDescription());
                    jb.put(JsonKeys.KEY_CUSTOMER_NAME, distCenter.fetchSummary());
                }catch (Exception e){}
            }
        }

        // Result is rebuilt from the whole merged input, not from the per-center matches.
        ret =new JSONArray();
        // keep only entries that carry a code
        for(int k=0; k< distCenterInfo.length(); k++){
            JSONObject info = distCenterInfo.optJSONObject(k);
            if(info == null)
                continue;
            String code = info.optString(JsonKeys.KEY_CODE);
            // optString yields "" for a missing code, so the empty check drops code-less objects.
            if(code == null || code.equals(""))
                continue;
            ret.put(info);
        }


        return ret;
    }

    /**
     * Runs over every stored StoreEntry inside one transaction: placeholders are cleared, then
     * non-empty title and code of the "server" setting go to code and note, and those of the
     * "custom" setting go to description and summary.
     */
    public static void applyServerOverrides(){
        RealmResults<StoreEntry> distCenters = RealmService.getInstance().findAll(StoreEntry.class);
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                for(final StoreEntry c : distCenters){
                    // Clearing first means a center with no override ends up with an empty field
                    // rather than "-".
                    clearDashPlaceholders(c);
                    Assignment bd = findDistCenterSetting(c, "server");
                    if(bd != null){
                        // An empty title or code leaves the stored value as it was.
                        if(!TextUtils.isEmpty(bd.getTitle()))
                            c.updateCode(bd.getTitle());
                        if(!TextUtils.isEmpty(bd.getCode()))
                            c.updateNote(bd.getCode());
                        // The setting reaches prepareObject only after its values have been copied
                        // onto the center.
                        RealmService.getInstance().prepareObject(bd);
                    }
                    bd = findDistCenterSetting(c, "custom");
                    if(bd != null){
                        if(!TextUtils.isEmpty(bd.getTitle()))
                            c.updateDescription(bd.getTitle());
                        if(!TextUtils.isEmpty(bd.getCode()))
                            c.updateSummary(bd.getCode());
                        RealmService.getInstance().prepareObject(bd);
                    }
                }
            }
        });
    }

    /**
     * Each of the four text fields that equals exactly "-" becomes ""; null and any other text
     * stay unchanged.
     */
    private static void clearDashPlaceholders(final StoreEntry c) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                if(c.fetchCode() != null && c.fetchCode().equals("-"))
                    c.updateCode("");
                if(c.fetchNote() != null && c.fetchNote().equals("-"))
                    c.updateNote("");
                if(c.fetchDescription() != null && c.fetchDescription().equals("-"))
                    c.updateDescription("");
                if(c.fetchSummary() != null && c.fetchSummary().equals("-"))
                    c.updateSummary("");
            }
        });
    }

    /**
     * syncDistCenters stores the server's primary flag in the hidden flag, so this returns the
     * first primary entry, or null when there is none.
     */
    public static StoreEntry findDefaultDistCenter(Store2 store){
        ArrayList<StoreEntry> centers = new ArrayList<>(store.queryItems());
        for(StoreEntry center : centers){
            if(center.checkHidden())
                return center;
        }
        return null;
    }

    /**
     * Complement of findDefaultDistCenter: entries whose hidden flag is false, kept in queryItems
     * order; empty when every entry is primary.
     */
    public static List<StoreEntry> getNonDefaultDistCenters(Store2 store){
        List<StoreEntry> centers = new ArrayList<>(store.queryItems());
        List<StoreEntry> results = new ArrayList<>();
        for(StoreEntry center : centers){
            if(!center.checkHidden())
                results.add(center);
        }
        return results;
    }

    /**
     * Queries StoreEntry rows whose store.id equals store.fetchStoreId(), with further query steps
     * on "key" and title; null when the query yields nothing.
     */
    public static StoreEntry findStoreDistCenterByKey(Store2 store, String title){
        StoreEntry retCenter = (StoreEntry) RealmService.getInstance().findAllByInt("store.id", store.fetchStoreId(), StoreEntry.class).j().m("key", title).s();
        if(retCenter == null)
            return null;
        else {
            return retCenter;
        }
    }

    /**
     * Keys the store's entries by getKey(); when two entries share a key, the one iterated later
     * replaces the earlier.
     */
    public static Map<String, StoreEntry> mapDistCentersByKey(Context mCtx, Store2 store){
        Map<String, StoreEntry> ret = new HashMap<String, StoreEntry>();
        Iterable<StoreEntry> items = RealmService.getInstance().findAllByInt("store.id", store.fetchStoreId(), StoreEntry.class).j().w("key").r();
        for(StoreEntry ec : items){
            ret.put(ec.getKey(), ec);
        }
        return ret;
    }

    /**
     * When display is false nothing is written; otherwise each warehouse whose code finds a stored
     * entry has its description and summary replaced by customer id and name, "" when absent.
     */
    public static void applyDistCenterOverrides(final Store2 store, final JSONArray warehouses, boolean display){
        for(int k=0; k< warehouses.length(); k++){
            final JSONObject wh = warehouses.optJSONObject(k);
            // optString returns "" for a missing code, and "" is then looked up as a key.
            String code = wh.optString(JsonKeys.KEY_CODE);
            if(code == null)
                continue;
            final StoreEntry w = findStoreDistCenterByKey(store, code);
            // apply imported warehouse info to StoreEntry
            if(w != null && display) {
                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                    @Override
                    public void execute(Realm realm) {
                        w.updateDescription(wh.optString(JsonKeys.KEY_CUSTOMER_ID, ""));
                        w.updateSummary(wh.optString(JsonKeys.KEY_CUSTOMER_NAME, ""));
                    }
                });
            }
        }
    }

    /**
     * Keeps the current badge when its name equals the contract's identifier, otherwise creates a
     * new Supplier with that name; the supplier and warehouse are then linked both ways and the
     * discounts rebuilt. No identifier means no change.
     */
    private static void updateContract(final Store2 store, final StoreEntry warehouse, JSONObject contract){
        final String identifier = contract.optString("identifier", null);
        if(identifier == null)
            return;
        Supplier badge = warehouse.fetchBadge();
        if(badge == null || badge.getName() == null || !badge.getName().equals(identifier)){
            // The new id is the hash of a random UUID string; getOrCreate makes the row under that
            // id.
            int newId = UUID.randomUUID().toString().hashCode();
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    RealmService.getInstance().getOrCreate(Supplier.class, newId).setName(identifier);
                }
            });
            // Re-read by id after the transaction so the badge is the committed row.
            badge = RealmService.getInstance().findFirstByInt("id", newId, Supplier.class);
        }
        final Supplier b = badge;
        if(b != null){
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    b.setCategory(warehouse);
                    warehouse.updateBadge(b);
                }
            });


            // Runs after linking, so the discount tiers are built on the supplier already bound to
            // the warehouse.
            updateDiscounts(b, contract);
        }
    }
    /**
     * Rebuilds the supplier's discount tiers: one Reading per "discounts" object, then the
     * supplier's contracts are sorted and each gets its rank written to count.
     */
    private static void updateDiscounts(final Supplier b, JSONObject contract){
        if(!b.getContracts().isEmpty()) {
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    // Operates on the Reading rows whose contract.id equals b.getId7(), in its own
                    // transaction, before new tiers are written.
                    RealmService.getInstance().findAllByInt("contract.id", b.getId7(), Reading.class).b();
                }
            });
        }
        final JSONArray discounts = contract.optJSONArray("discounts");
        if(discounts != null && discounts.length() > 0){
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
            for(int i=0; i< discounts.length(); i++){
                JSONObject discount = discounts.optJSONObject(i);
                int newId = UUID.randomUUID().toString().hashCode();
                Reading reading = RealmService.getInstance().getOrCreate(Reading.class, newId);
                // has() plus the NaN default means a key holding a non-number leaves that field at
                // its default.
                if(discount.has("minimumCaseCount")) {
                    double minCaseCnt = discount.optDouble("minimumCaseCount", Double.NaN);
                    if (!Double.isNaN(minCaseCnt))
                        reading.setValue(minCaseCnt);
                }
                if(discount.has("maximumCaseCount")) {
                    double maxCaseCnt = discount.optDouble("maximumCaseCount", Double.NaN);
                    if (!Double.isNaN(maxCaseCnt))
                        reading.setPeakValue(maxCaseCnt);
                }
                if(discount.has("discountPerCase")) {
                    double discountPerCase = discount.optDouble("discountPerCase", Double.NaN);
                    if (!Double.isNaN(discountPerCase))
                        reading.setRatio(discountPerCase);
                }
                if(discount.has("orderingFrequency")) {
                    double orderingFrequency = discount.optDouble("orderingFrequency", Double.NaN);
                    if(!Double.isNaN(orderingFrequency))
                        reading.setOffset2(orderingFrequency);
                }
                if(discount.has("isMaximum")) {
                    // Only the text "1" counts as true: a number 1 becomes "1" and is true, while
                    // the boolean true becomes "true" and is false.
                    String isMaximum = discount.optString("isMaximum", "0");
                    reading.setActive3(isMaximum.equals("1"));
                }

                reading.setZone(b);
            }
                }
            });
        }
        if(!b.getContracts().isEmpty()) {
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
            List<Reading> priority = b.getContracts();
            // order by frequency,value
            Collections.sort(priority, new Comparator<Reading>() {
                @Override
                public int compare(Reading contract, Reading contract1) {
                    // Ties on ordering frequency fall back to minimum case count. Example:
                    // (frequency 7, min 5) and (frequency 7, min 2) order min 2 first; any
                    // frequency 1 tier precedes both.
                    double o1 = contract.getOffset2();
                    double o2  = contract1.getOffset2();
                    if(o1 == o2){
                        Double s1 = contract.getValue();
                        Double s2 = contract1.getValue();
                        return s1.compareTo(s2);
                    }else{
                        return ((Double)o1).compareTo(o2);
                    }
                }
            });
            // count holds the 0-based rank, so the first tier after sorting gets 0.
            for(int i=0; i<priority.size(); i++){
                Reading d = priority.get(i);
                d.setCount(i);
            }
                }
            });
        }
    }

    /**
     * Returns true when a record was created, a primary flag changed, or stored records were not
     * in the payload; callers use it to decide on a tile refresh.
     */
    public static boolean syncDistCenters(Context mCtx, final Store2 store, final JSONArray distCenters){
        final Map<String, StoreEntry> map = mapDistCentersByKey(mCtx, store);
        AppLogger.logFormatted("updateDistCenterInfoWithStore(from server) store=%s, distCenters=%s", store.fetchName(), distCenters.toString());
        boolean needsTileUpdate = false;
        for(int i=0; i< distCenters.length(); i++){
            final JSONObject jwarehouse = distCenters.optJSONObject(i);
            // With a null default, objects without a code are skipped instead of matching key "".
            final String code = jwarehouse.optString(JsonKeys.KEY_CODE, null);
            if(code == null){
                continue;
            }
            // Removing matched keys leaves the map holding only records absent from the payload; a
            // second object with the same code finds no entry and creates another record.
            StoreEntry w = map.remove(code);
            if(w == null){
                final int newId = UUID.randomUUID().toString().hashCode();
                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                    @Override
                    public void execute(Realm realm) {
                        StoreEntry w = RealmService.getInstance().getOrCreate(StoreEntry.class, newId);
                        w.updateStore(store);
                        w.setKey(code);
                    }
                });
                // Re-read by id after the transaction so later writes go to the committed row.
                w = RealmService.getInstance().findFirstByInt("id", newId, StoreEntry.class);
                // update occured
                needsTileUpdate = true;
            }
            clearDashPlaceholders(w);
            final StoreEntry finalW = w;
            // The primary flag is stored through updateHidden, which is what findDefaultDistCenter
            // reads.
            final boolean primary = jwarehouse.optBoolean(JsonKeys.KEY_PRIMARY, false);
            if(primary != finalW.checkHidden())
                needsTileUpdate = true;

            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    finalW.setName(jwarehouse.optString(JsonKeys.KEY_NAME));
                    finalW.updateHidden(primary);
                }
            });
            // The primary center's code and name are copied to the store's notes text and
            // subtitle; if several objects are primary, the last one processed wins.
            if(primary) {
                // update code to be whs code
                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                    @Override
                    public void execute(Realm realm) {
                        store.updateNotesText(code);
                        store.updateSubtitle(finalW.getName());
                    }
                });
            }
            JSONObject contract = jwarehouse.optJSONObject(JsonKeys.KEY_DISCOUNTS_CONTRACT);
            if(contract != null){
                updateContract(store, finalW, contract);
            }
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    // Customer id and name go to code and note; a later applyServerOverrides can
                    // replace them from the "server" setting.
                    finalW.updateActive(jwarehouse.optBoolean(JsonKeys.KEY_SUPPORT_ORDERING, false));

                    finalW.updateCode(jwarehouse.optString(JsonKeys.KEY_CUSTOMER_ID, ""));
                    finalW.updateNote(jwarehouse.optString(JsonKeys.KEY_CUSTOMER_NAME, ""));
                }
            });
        }

        if(map.size() > 0){
            // dist centers no longer sent by the server
            for(StoreEntry leftOver : map.values()){
                // Each stale record is passed to prepareObject.
                RealmService.getInstance().prepareObject(leftOver);
            }
            needsTileUpdate = true;
        }

        return needsTileUpdate;
    }
}
