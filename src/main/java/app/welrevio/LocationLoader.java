/*
 * Builds Site locations for a store from the ZY_Locations array. For each location it makes one
 * Setting slot per store category, recording the case, inner, loose and other flags. load resets
 * the per-run state, reads the store's location options and indexes categories by key. It then
 * calls addLocation for each keyed entry that isStoreAllowed accepts. addLocation fills the Site
 * and runs assignCategories four times, and those calls share one slot per category through
 * slotsByCategoryId. Every touched slot is gathered in changedSlots and saved once at the end.
 */
package app.welrevio;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.accounts.CategoryHelper;
import app.database.RealmService;
import app.model.Profile;
import app.model.Setting;
import app.model.Site;
import app.model.Store2;
import app.util2.AppPreferences;
import app.util2.Logger;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationLoader extends ConfigLoader {

	private Store2 store;
	private ArrayList<Site> locations;
	/**
	 * Slots for the location being built, keyed by category id2; cleared after each location so
	 * the next one gets new slots.
	 */
	private SparseArray<Setting> slotsByCategoryId;
	/**
	 * Every slot touched in this run, saved together at the end of load.
	 */
	private HashSet<Setting> changedSlots;
	/**
	 * Filled in load; a later category with the same key replaces an earlier one, and entries are
	 * not removed between loads.
	 */
	private Map<String, Profile> categoriesByKey = new HashMap<>();
	/**
	 * Seeded from nextPrimaryKey in load and incremented per location and per new slot.
	 */
	private int nextLocationId;
	private int nextSlotId;
	/**
	 * Store options set in load that force a list to all: the first two act on the front location,
	 * looseOtherInFreezer on the freezer.
	 */
	private Boolean casesInFront = false;
	private Boolean innerInFront = false;
	private Boolean looseOtherInFreezer = false;

	public LocationLoader(Logger logger, ListCache importContext) {
		super.init(logger, importContext);
	}

	private boolean isCooler(Site site) {
		return site.getKey().equalsIgnoreCase("cooler");
	}

	/**
	 * A type outside the four known names changes no flag, but the slot is still recorded and
	 * cached.
	 */
	private void applySlotFlag(boolean allowed, String type, Site site, Profile category) {
		Setting slot = getOrCreateSlot(site, category);

		switch (type) {
		case "case":
			slot.setCached(allowed);
			break;

		case "inner":
			slot.setVisible(allowed);
			break;

		case "loose":
			slot.setShared(allowed);
			break;

		case "other":
			slot.setMuted(allowed);
			break;
		}

		changedSlots.add(slot);
		slotsByCategoryId.put(category.getId2(), slot);
	}

	private void addLocation(JSONObject posLocation) {

		Site location = new Site();
		location.setId(nextLocationId);
		location.setRegion(store);
		location.setKey(posLocation.optString("key", null));
		location.setName(posLocation.optString("name", null));
		location.setCode(posLocation.optString("flags", null));
		location.setTitle(posLocation.optString("imageName"));

		// A missing posKey or exportPOSKey stores null rather than optInt's default of 0.
		if (posLocation.has("posKey")) {
			location.setParentId( posLocation.optInt("posKey"));
		}
		else {
			location.setParentId( null);
		}

		if (posLocation.has("exportPOSKey")) {
			location.setCount( posLocation.optInt("exportPOSKey"));
		}
		else {
			location.setCount( null);
		}

		// The parsed position is truncated, so "12.7" gives 12.
		location.setOrder( (int) toDoubleOrZero(posLocation.optString("position")));
		assignVirtualCategory(location, posLocation.optString("useVirtualCategory", null));

		String cases = posLocation.optString("case", null);
		String inner = posLocation.optString("inner", null);
		String loose = posLocation.optString("loose", null);
		String other = posLocation.optString("other", null);
		// Key matching ignores case; an override replaces whatever list the entry gave, including
		// none.
		if (!TextUtils.isEmpty(location.getKey())) {
			if (location.getKey().equalsIgnoreCase("front")) {
				if (casesInFront) cases = "all";
				if (innerInFront) inner = "all";
			}
			else
			if (location.getKey().equalsIgnoreCase("freezer")) {
				if (looseOtherInFreezer) {
					loose = "all";
					other = "all";
				}
			}
		}

		// Each call flags every store category true or false for its type, so each category ends
		// with one slot for this location.
		RealmList<Profile> categories = store.queryGroups();

		assignCategories(location, categories, cases, "case");
		assignCategories(location, categories, inner, "inner");
		assignCategories(location, categories, loose, "loose");
		assignCategories(location, categories, other, "other");

		slotsByCategoryId.clear();
		nextLocationId++;
		locations.add(location);
	}

	private void addUnknownLocation(Context context) {

		// Only in developer mode; it is given position 9999.
		if (AppPreferences.getInstance(context).isDeveloperMode(context)) {
			JSONObject posLocation = new JSONObject();

			try {
				posLocation.put("key", "unknown");
				posLocation.put("name", "Unknown");
				posLocation.put("position", "9999");
			}
			catch (JSONException ignored) {
			}

			addLocation(posLocation);
		}
	}

	private void assignVirtualCategory(Site location, String key) {

		// Cooler locations get no virtual category; for others the key must name a known category
		// whose isActive2 is true, otherwise only a log line is written.
		if (isCooler(location)) {
			return;
		}

		if (key != null && key.length() > 0) {
			Profile category = categoriesByKey.get(key);

			if (category != null) {
				if (category.isActive2()) {
					location.setOwner( category);
				}
				else {
					logger.log("Virtual category %s assigned to location %s is not virtual!", key, location.getKey());
				}
			}
			else {
				logger.log("Virtual category %s assigned to location %s is missing!", key, location.getKey());
			}
		}
	}

	/**
	 * For keys "a,b" over categories a, b, c: a and b get true, c gets false. Null or empty keys
	 * give every category false; all or x give every category true.
	 */
	private void assignCategories(Site location, List<Profile> categories, String keys, String type) {

		List<Profile> allowedCategories = filterCategories(categories, keys);

		for (Profile category : allowedCategories) {
			applySlotFlag(true, type, location, category);
		}

		// Disallow non-allowed
		List<Profile> disallowedCategories = new ArrayList<>(categories);
		disallowedCategories.removeAll(allowedCategories);

		for (Profile category : disallowedCategories) {
			applySlotFlag(false, type, location, category);
		}
	}

	/**
	 * The new slot is not cached here; applySlotFlag puts it in slotsByCategoryId so the other
	 * three types reuse it.
	 */
	private Setting getOrCreateSlot(Site location, Profile category) {

		Setting slot = slotsByCategoryId.get(category.getId2());

		if (slot != null) {
			return slot;
		}

		slot = new Setting();
		slot.setLevel( nextSlotId);
		slot.setPolicy( location);
		slot.setProfile( category);
		nextSlotId += 1;
		return slot;
	}

	private List<Profile> filterCategories(List<Profile> categories, String keys) {

		if (keys == null || keys.length() <= 0) {
			return new ArrayList<>();
		}

		// All, x
		if (keys.equals("x") || keys.equals("all")) {
			// Returns the caller's list itself, so nothing is left to disallow.
			return categories;
		}

		// Keys are split on commas without trimming, so "a, b" looks up " b"; unknown keys are
		// logged and skipped.
		String[] categoryKeys = keys.split(",");
		List<Profile> filteredCategories = new ArrayList<>();

		for (String key : categoryKeys) {
			Profile category = CategoryHelper.findCategoryByKey(categories, key);

			if (category != null) {
				filteredCategories.add(category);
			}
			else {
				logger.log("Location: Allowed category for key not found: " + key);
			}
		}

		return filteredCategories;
	}

	@Override
	public void load(Context context, SyncContext syncContext) {

		store = RealmService.getInstance().findFirstByInt("id", syncContext.storeId, Store2.class);
		locations = new ArrayList<>();
		slotsByCategoryId = new SparseArray<>();
		changedSlots = new HashSet<>();
		nextLocationId = RealmService.getInstance().nextPrimaryKey(Site.class);
		nextSlotId = RealmService.getInstance().nextPrimaryKey(Setting.class);

		// Options are a comma list such as "casesInFront,looseOtherInFreezer" with exact names;
		// when absent, the flags keep their current values.
		if (store.fetchLocation() != null && !TextUtils.isEmpty(store.fetchLocation().getTitle2())) {
			String locationOptions = store.fetchLocation().getTitle2();
			String[] options = locationOptions.split(",");
			ArrayList<String> arr = new ArrayList<>(Arrays.asList(options));
			casesInFront = arr.contains("casesInFront");
			innerInFront = arr.contains("innerInFront");
			looseOtherInFreezer = arr.contains("looseOtherInFreezer");
		}

		for (Profile category : store.queryGroups()) {
			categoriesByKey.put(category.getKey(), category);
		}

		JSONArray posLocations = syncContext.payload.optJSONArray("ZY_Locations");

		if (posLocations != null) {

			for (int x = 0; x < posLocations.length(); x++) {
				JSONObject posLocation = posLocations.optJSONObject(x);
				String key = posLocation.optString("key", null);
				if (key != null) {

					if (isStoreAllowed(store.fetchName(), key, posLocation)) {
						addLocation(posLocation);
					}
				}
			}

			// The unknown location and the slot save only happen when ZY_Locations is present.
			addUnknownLocation(context);
			RealmService.getInstance().saveAll(changedSlots);
		}
	}
}
