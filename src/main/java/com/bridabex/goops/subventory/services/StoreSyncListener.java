/*
 * Realm transaction block that copies one store's server JSON into its Store2 record and decides
 * when to flag the store as needing an update. It first writes plain fields, then compares POS
 * software, measurement system, UoM region and the dcFlags list with the stored values. A POS
 * change also clears the store's data. Next it runs a nested DistCenterSyncListener transaction
 * and reads the resulting default and non-default centers into the notes text, subtitle and
 * contact phone fields. isNew suppresses the POS, measurement and region warnings for stores
 * created in the same sync.
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;
import android.text.TextUtils;

import com.bridabex.subops.R;

import app.model.Store2;
import app.model.StoreEntry;
import app.accounts.DistCenterSync;
import app.accounts.StoreManager;
import app.backup.ConfigurationHelper;
import app.backup.NeedsUpdateChecker;
import app.database.RealmService;
import app.util2.Utilities;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StoreSyncListener
        implements RealmService.TransactionBlock {

    final SignInService service;
    final Store2 store;
    final JSONObject storeJson;
    final Boolean isNew;
    final Context context;

    StoreSyncListener(
            SignInService service,
            Store2 store,
            JSONObject storeJson,
            Boolean isNew,
            Context context) {
        this.service = service;
        this.store = store;
        this.storeJson = storeJson;
        this.isNew = isNew;
        this.context = context;
    }

    @Override
    public void execute(Realm realm) {
        // optDouble gives NaN and optString gives an empty string for absent keys, so missing
        // fields are written as those values, not skipped.
        store.updateLatitude(storeJson.optDouble("latitude"));
        store.updateLongitude(storeJson.optDouble("longitude"));
        store.updateStreet(storeJson.optString("timeZone"));
        store.updateCityName(storeJson.optString("FAFMarket"));
        store.updatePostcode(storeJson.optString("DAContract"));
        store.updateEnabled(storeJson.optBoolean("allowEditStoreSettings"));
        store.updateVisible(storeJson.optBoolean("devStore"));
        store.updateImageUrl(storeJson.optString("firstName"));
        store.updateLogo(storeJson.optString("lastName"));
        store.updateWebsite(storeJson.optString("email"));
        store.updatePhoneNumber(storeJson.optString("phone"));
        store.updateHours(storeJson.optString("address1"));
        store.updateTimezone(storeJson.optString("address2"));
        store.updateCurrency(storeJson.optString("city"));
        store.updateDisplayName(storeJson.optString("state"));
        store.updateLegalName(storeJson.optString("country"));
        store.updateFax(storeJson.optString("postalCode"));

        // A missing posSoftware falls back to the string Unknown before it is mapped to a PosType.
        String posSoftwareString = storeJson.optString("posSoftware", "Unknown");
        StoreManager.PosType posType = StoreManager.PosType.fromName(posSoftwareString);

        // On an existing store, a POS type that differs from the stored one flags the store and
        // clears both its creation time and its store data.
        if (!isNew && posType != store.fetchPermission()) {

            NeedsUpdateChecker.markNeedsUpdate(store, context.getString(R.string.the_location_pos_software_has_changed_));
            store.updateCreatedAt(null);
            ConfigurationHelper.clearStoreData(store);
        }

        store.updateRegion(posSoftwareString);

        // A null default tells an absent key, which leaves the stored summary untouched, apart
        // from a present one. A null stored summary compares as empty, and the comparison ignores
        // case.
        String summary = storeJson.optString("systemOfMeasurements", null);
        if (summary != null) {
            String oldSummary = store.fetchSummary() != null ? store.fetchSummary() : "";
            if (!isNew && !summary.equalsIgnoreCase(oldSummary)) {
                NeedsUpdateChecker.markNeedsUpdate(store, context.getString(R.string.the_location_uom_system_of_measurements_has_changed_));
            }
            store.updateSummary(summary);
        }

        String rules = storeJson.optString("uoMRegion", null);
        if (rules != null) {
            String oldRules = store.fetchRules() != null ? store.fetchRules() : "";
            // Unlike the measurement system check, the UoM region comparison is case-sensitive.
            if (!isNew && !rules.equals(oldRules)) {
                NeedsUpdateChecker.markNeedsUpdate(store, context.getString(R.string.the_location_uom_region_has_changed_));
            }
            store.updateRules(rules);
        }

        // Stored attributes are a comma-joined list. For example, dcFlags [A,B] on a store named S
        // is kept as A,B,S.
        List<String> productAttributes = new ArrayList<>();
        String previousAttributes = Utilities.getInstance().isNotEmpty(store.fetchEmail()) ? store.fetchEmail() : "";
        if (!TextUtils.isEmpty(previousAttributes)) {
            productAttributes = Arrays.asList(previousAttributes.split(","));
        }

        List<String> productAttributesFromNode = new ArrayList<>();
        String strArray = storeJson.optString("dcFlags");
        // dcFlags arrives as a JSON array encoded inside a string. An unparseable string leaves
        // the list without any flags.
        try {
            if (!TextUtils.isEmpty(strArray)) {
                JSONArray jsonArray = new JSONArray(strArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    productAttributesFromNode.add(jsonArray.getString(i));
                }
            }
        } catch (JSONException e) {
            // Stop silently
        }
        // The store name is always appended, so a store with no flags still compares as a
        // one-element list holding its name.
        productAttributesFromNode.add(store.fetchName());
        // When haveSameElements reports a difference, the list is rewritten and the store flagged;
        // this happens for new stores as well as existing ones.
        if (!Utilities.getInstance().haveSameElements(productAttributes, productAttributesFromNode)) {
            store.updateEmail(TextUtils.join(",", productAttributesFromNode));
            NeedsUpdateChecker.markNeedsUpdate(store, context.getString(R.string.the_location_product_attributes_have_changed_that_may_affect_the_configuration_));
        }

        service.collectStoreKeys(store);

        // A missing distCenters key is replaced by an empty array, so the nested sync always runs,
        // with zero centers in that case.
        JSONArray distCentersArray = storeJson.optJSONArray("distCenters");
        if (distCentersArray == null) {
            distCentersArray = new JSONArray();
        }
        distCentersArray.length();

        // Must run before the lookups below, which read the distribution centers this sync has
        // just written.
        RealmService.getInstance().runTransaction(new DistCenterSyncListener(this, distCentersArray));

        StoreEntry defaultDistCenter = DistCenterSync.findDefaultDistCenter(store);
        if (defaultDistCenter != null) {
            store.updateNotesText(defaultDistCenter.getKey());
            store.updateSubtitle(defaultDistCenter.getName());
        } else {
            // With no default center, fixed placeholder values are stored instead of null.
            store.updateNotesText("DISTNone");
            store.updateSubtitle("None");
        }

        List<StoreEntry> nonDefaultDistCenters = DistCenterSync.getNonDefaultDistCenters(store);
        Set<String> clearTheseKeys = new HashSet<>();
        for (StoreEntry entry : nonDefaultDistCenters) {
            clearTheseKeys.add(entry.getKey());
        }
        // Non-default center keys are joined with newlines, the same separator collectStoreKeys
        // splits on. An empty set stores null.
        String contactPhone = clearTheseKeys.size() != 0 ? service.joinStrings(clearTheseKeys, "\n") : null;
        store.updateContactPhone(contactPhone);
    }

}
