/*
 * Copies a store's per-product custom settings to JSON and writes them back. For a backup,
 * backupStoreConfiguration wraps the store's name and coordinates around
 * fillStoreConfigurationJson, which builds or updates a "products" array through
 * productConfigurationJson and adds store-level fields. The flags of an AccountSettingsEvent
 * choose which sections are written, and an empty input object forces the full event built with 5.
 * For a restore, restoreStoreConfiguration picks a configuration, and restoreStoreSettings applies
 * store-level values and hands the "products" array to restoreProductConfigurations, which matches
 * each entry to a product and runs restoreProductSettings. Both paths read and write the key names
 * gathered in CUSTOM_CONFIG_KEYS, and Realm writes go through RealmService.runTransaction.
 */
package app.backup;

import android.content.Context;
import android.text.TextUtils;

import app.accounts.DistCenterSync;
import app.accounts.ExcludeAreaHelper;
import app.accounts.ProductMeasureStore;
import app.accounts.RecordSaver;
import app.accounts.StoreItemUtils;
import app.accounts.StoreManager;
import app.accounts.StoreSettingsSync;
import app.database.RealmService;
import app.events.AccountSettingsEvent;
import app.model.Device;
import app.model.Invoice;
import app.model.Product3;
import app.model.Reading2;
import app.model.Site;
import app.model.Store2;
import app.model.TaxRate;
import app.util2.AppLogger;
import app.util2.AppPreferences;
import app.util2.Logger;
import app.util2.Logger2;

import io.realm.Realm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs up and restores store and product custom configurations as JSON.
 */
public class StoreConfigurationBackup {
    /**
     * Set only by the constructor that takes a Logger; the no-argument constructor leaves it null,
     * and the unmatched-product message in restoreProductConfigurations checks for null before
     * logging.
     */
    private Logger logger;
    private static final String KEY_PRODUCTS = "products";
    /**
     * Filled by restoreProductConfigurations from mapProductsByKey, so it holds the lookup built
     * by the most recent restore only.
     */
    private Map<String, Product3> productsByKey;

    /**
     * Default empty constructor
     */
    public StoreConfigurationBackup() {
    }

    /**
     * Uses the stock list from ExcludeAreaHelper.getStocks and, only when that list is empty,
     * falls back to querying every Reading2 whose product.id equals this product's id. The backup
     * builders and resetLocationStates all read locations through here, so each of them sees the
     * same source.
     */
    private List<Reading2> getProductLocations(Product3 product) {
        List<Reading2> productLocations = ExcludeAreaHelper.getStocks(product);
        if (productLocations.size() == 0) {
            productLocations = RealmService.getInstance().findAllByInt("product.id", Integer.valueOf(product.loadId()), Reading2.class);
        }
        return productLocations;
    }

    /**
     * Rebuilds the product's substituted measure from a backed-up otherMeasure object and attaches
     * it to the product's item keyed "other"; without such an item only a log line is written. A
     * new TaxRate is created from the two names and counts, and applySubstitution checks it before
     * anything is replaced.
     */
    private void restoreOtherMeasure(JSONObject otherMeasure, final Product3 product) {
        final Device orderItem = ExcludeAreaHelper.findItemByKey(product, "other");
        if (orderItem != null) {
            // optDouble yields NaN for a missing or non-numeric count, and optString with a null
            // default yields null for a missing name; these values go to createSubstitution
            // unchanged, and applySubstitution decides whether they are acceptable. Counts written
            // by productConfigurationJson are strings such as "2.0", which optDouble parses to
            // 2.0.
            double sourceMeasureCount = otherMeasure.optDouble("sourceMeasureCount");
            double targetMeasureCount = otherMeasure.optDouble("targetMeasureCount");
            String sourceMeasureName = otherMeasure.optString("sourceMeasureName", null);
            String targetMeasureName = otherMeasure.optString("targetMeasureName", null);
            JSONObject fullMeasure = new JSONObject();
            try {
                fullMeasure.put("sourceMeasureName", sourceMeasureName);
                fullMeasure.put("sourceMeasureCount", sourceMeasureCount);
                fullMeasure.put("targetMeasureName", targetMeasureName);
                fullMeasure.put("targetMeasureCount", targetMeasureCount);
            } catch (Exception e) {
                // do nothing
            }
            final TaxRate productMeasure = ExcludeAreaHelper.createSubstitution(
                        sourceMeasureCount, sourceMeasureName, targetMeasureCount, targetMeasureName);
            boolean success = ExcludeAreaHelper.applySubstitution(orderItem, productMeasure);
            // A rejected substitution returns here, so the item keeps its previous measure.
            if (success == false) {
                logger.info("Invalid measures when restoring custom measure. store: %s, product: %s",
                        product.loadTaxClass().fetchName(), product.getKey());
                // Clean up temporary data
                ProductMeasureStore.deleteProductMeasure(productMeasure);
                return;
            }
            // The old measure is deleted only once the new one has been accepted, and the
            // transaction below then points the item at the new one.
            if (orderItem.getLocation() != null) {
                ProductMeasureStore.deleteProductMeasure(orderItem.getLocation());
            }

            // The assignment is a Realm write, so it runs inside runTransaction.
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    orderItem.setLocation(productMeasure);
                }
            });
        } else {
            logger.info("Other product measure not found restoring custom measure. store: %s, product: %s",
                    product.loadTaxClass().fetchName(), product.getKey());
        }
    }

    /**
     * Replaces the product's location stock records with those listed in the backup. All current
     * records are deleted first, and the entries are reduced to one per "location" key. Each
     * remaining entry whose key names a store item and whose position is numeric then gets a new
     * stock record at that position, and the product is marked active.
     */
    private void restoreCustomLocations(final Context context, final Product3 product,
            final JSONArray desiredLocationStates) {

        Store2 store = product.loadTaxClass();
        // Reset the state for all locations of the product before restoring.
        resetLocationStates(product);

        // Filter out any duplicate locations in the backup.
        Map<String, JSONObject> desiredLocationsUnique = new HashMap<String, JSONObject>();
        // Keeps the first entry for each key and drops entries without a "location" value; for
        // [{location:"A", position:"1.0"}, {location:"A", position:"2.0"}, {location:"B"}] the map
        // holds the "1.0" entry for A and the entry for B. The rebuilt array follows HashMap
        // order, not the backup's order.
        for (int i = 0; i < desiredLocationStates.length(); i++) {
            JSONObject customLocationJson = desiredLocationStates.optJSONObject(i);
            String key = customLocationJson.optString("location", null);
            if (key != null && desiredLocationsUnique.get(key) == null) {
                desiredLocationsUnique.put(key, customLocationJson);
            }
        }
        JSONArray desiredLocationStatesUnique = new JSONArray();
        for (JSONObject json : desiredLocationsUnique.values()) {
            desiredLocationStatesUnique.put(json);
        }
        // end duplicate filter
        for (int i = 0; i < desiredLocationStatesUnique.length(); i++) {
            try {
                JSONObject locationInfo = desiredLocationStatesUnique.getJSONObject(i);
                String key = locationInfo.optString("location");
                // Entries whose location is an empty string pass the null check above and are
                // caught here.
                if (TextUtils.isEmpty(key)) {
                    AppLogger.logFormatted("Error: Custom location missing key!");
                    continue;
                }

                Site location = StoreItemUtils.findStoreItemByKey(store, key);
                if (location == null) {
                    AppLogger.logFormatted(String.format("Error: Unable to find custom location with key: %s", key));
                    continue;
                }

                // A missing or non-numeric position reads as NaN and the entry is skipped; string
                // positions such as "3.5", as the backup builders write them, parse as numbers.
                double position = locationInfo.optDouble("position");
                if (Double.isNaN(position)) {
                    AppLogger.logFormatted(String.format("Error: Invalid position value with custom location key: %s",
                            key));
                    continue;
                }
                // Whether the location was store-configured when the backup was made
                boolean isStoreConfigured = locationInfo.optBoolean("isStoreConfigured", false);

                // Set whether hidden for the location
                boolean isHidden = locationInfo.optBoolean("isHidden", false);

                // A record is created only when findStockByLocation finds none for this location.
                // buildCustomLocationsJson stores isHidden as the string "true" or "false", which
                // optBoolean reads as the matching boolean.
                Reading2 stock = ExcludeAreaHelper.findStockByLocation(product, location);
                if(stock == null)
                	ExcludeAreaHelper.createStockItem(product, location, position, 0.0d, isStoreConfigured, isHidden);
            } catch (JSONException e) {
                Logger2.info("Unable to parse JSON data");
            }
        }
        // Marking the product active matters to buildCustomLocationsJson, which writes a locations
        // array only for active products.
        product.saveActive(true);
    }

    /**
     * Applies backed-up positions to existing stock records found by location key; entries with a
     * missing or empty location or position are skipped, and so are keys with no stock record.
     * restoreProductSettings calls it after restoreCustomLocations, so the records it looks up are
     * the ones just recreated.
     */
    private void restoreLocationPositions(Product3 product, JSONArray desiredLocationPositions) {
        for (int i = 0; i < desiredLocationPositions.length(); i++) {
            JSONObject json = desiredLocationPositions.optJSONObject(i);
            final String locationStr = json.optString("location", null);
            final String posStr = json.optString("position", null);
            if (locationStr == null || locationStr.length() <= 0 || posStr == null || posStr.length() <= 0) {
                // Error of some type, skip it.
                continue;
            }
            // Invalid state if locationRecord comes back null.
            final Reading2 locationRecord = ExcludeAreaHelper.findStockByKey(product, locationStr);
            if (locationRecord != null) {
                // The current ratio is read before the transaction and written to price, while the
                // backed-up position string is parsed into score; a position of "4.0" gives a
                // score of 4.0.
                final double value = locationRecord.getRatio();
                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                    @Override
                    public void execute(Realm realm) {
                        locationRecord.setScore(Double.parseDouble(posStr));
                        locationRecord.setPrice(value);
                        
                    }
                });
            }
        }

    }

    /**
     * Builds the JSONArray representation of currently configured counting
     * positions for the given product.
     */
    private JSONArray buildLocationPositionsJson(Product3 product) {
        // Collects only records with a non-null weight of at least zero; the negated comparison
        // also drops NaN, so weights of -1 and NaN are skipped while 0 is kept. Each entry pairs
        // the location key with the record's ratio as a string. When nothing qualifies the result
        // is an empty array, never null.
        JSONArray desiredLocationPositionStates = new JSONArray();
        for (Reading2 locationPosition : getProductLocations(product)) {
            if (locationPosition.getWeight() == null || !(locationPosition.getWeight() >= 0.0))
                continue;
            JSONObject json = new JSONObject();
            try {
                json.put("location", locationPosition.getCategory().getKey());
                json.put("position", String.valueOf(locationPosition.getRatio()));

                desiredLocationPositionStates.put(json);
            } catch (JSONException e) {
                Logger2.info("Unable to store JSON data");
            }
        }
        return desiredLocationPositionStates;
    }

    /**
     * Builds the JSONArray representation of currently configured custom
     * locations for the given product.
     */
    private JSONArray buildCustomLocationsJson(final Context context, Product3 product) {
        // Stays null for an inactive product, which productConfigurationJson reads as nothing to
        // write.
        JSONArray desiredLocationStates = null;
        if (product.loadActive()) {
            // Map used to protect against duplicate locations.
            Map<String, JSONObject> locationData = new HashMap<String, JSONObject>();
            for (Reading2 locationRecord : getProductLocations(product)) {
                try {
                    // Each entry holds the location key, the ratio as the position string, whether
                    // ExcludeAreaHelper reports the product as stocked at that key, and the
                    // record's deleted state as the string "true" or "false";
                    // restoreCustomLocations reads the last two with optBoolean.
                    String key = locationRecord.getCategory().getKey();
                    JSONObject json = new JSONObject();
                    json.put("location", key);
                    json.put("position", String.valueOf(locationRecord.getRatio()));
                    json.put("isStoreConfigured", ExcludeAreaHelper.isStockedAt(product, key));
                    json.put("isHidden", String.valueOf(locationRecord.isDeleted()));

                    // The first record seen for a key wins; later duplicates are only logged.
                    if (locationData.get(key) == null) {
                        locationData.put(key, json);
                    }
                    AppLogger.logFormatted("Product: %s, Location: %s, isHidden: %s",
                    		TextUtils.isEmpty(product.getName()) ? "" : product.getName(),
                            (locationRecord.getCategory() != null && !TextUtils.isEmpty(locationRecord.getCategory().getName()))
                                    ? locationRecord.getCategory().getName() : "",
                            String.valueOf(locationRecord.isDeleted())
                            );

                } catch (JSONException e) {
                    Logger2.info("Unable to store JSON data");
                }
            }
            desiredLocationStates = new JSONArray();
            // Add the 'deduplicated' custom locations data to the desiredLocationStates.
            for (JSONObject json : locationData.values()) {
                desiredLocationStates.put(json);
            }
        }

        return desiredLocationStates;
    }

    /**
     * Keys of each product entry in the "products" array, shared by productConfigurationJson when
     * writing and restoreProductSettings when reading.
     */
    private interface CUSTOM_CONFIG_KEYS
    {
    	String EXCLUDE_AREA_KEY = "userExcludeAreas";
    	String LOCATION_POSITIONS_KEY = "positions";
    	String CUSTOM_LOCATION_KEY = "locations";
    	String INCREASE_PERCENT_KEY = "orderIncreasePercent";
    	String PAR_LEVEL_KEY = "orderParLevel";
    	String NO_ORDER_SUGGEST_KEY = "userNoOrderSuggestion";
    	String CRITICAL_ORDER_KEY = "userCriticalForOrdering";
    	String OTHER_MEASURE_KEY = "otherMeasure";
    }

    /**
     * Returns a JSONObject representing the provided store's product-specific
     * custom configured values.
     */
    private JSONObject storeConfigurationJson(final Context context, Store2 store, final AccountSettingsEvent settingsEvent, final JSONObject jsonObject) {
    	
    	// Always passes false for isRestoring, so results from this path never include the
    	// store-level fields that fillStoreConfigurationJson adds only when restoring.
    	return fillStoreConfigurationJson(context, store, false, settingsEvent, jsonObject);
    }

    /**
     * Indexes each product under every identifier it has: its key, its position as a decimal
     * string when non-zero, its caption, and its type's EAN. A product with key "K1", position 12
     * and caption "Milk" is reachable as "K1", "12" and "Milk". When two products share an
     * identifier, the later one in queryFeatures replaces the earlier, so a backed-up key may
     * match any of these forms.
     */
    private Map<String, Product3> mapProductsByKey(Store2 store) {
        Map<String, Product3> result = new HashMap<String, Product3>();
        for (Product3 p : store.queryFeatures()) {
            if (p.getKey() != null) {
                result.put(p.getKey(), p);
            }
            if (p.loadPosition() != 0) {
                result.put(String.valueOf(p.loadPosition()), p);
            }
            if (p.loadCaption() != null) {
                result.put(p.loadCaption(), p);
            }
            if (p.loadType() != null && p.loadType().getEan() != null) {
                result.put(p.loadType().getEan(), p);
            }
        }
        return result;
    }

    /**
     * Deletes every record that getProductLocations returns, including those from its database
     * fallback when ExcludeAreaHelper has none.
     */
    private void resetLocationStates(Product3 product) {
        for (Reading2 ibl : getProductLocations(product)) {
        	 RecordSaver.deleteRecord(ibl);
        }
    }

    /**
     * Does nothing when the configuration has no "products" array. Each entry is matched through
     * productsByKey, and entries without a "key", or whose key matches no product, are skipped
     * with at most a log line.
     */
    private void restoreProductConfigurations(final Context context, final Store2 store, JSONObject jsonObject) {
    	
        JSONArray configurations = jsonObject.optJSONArray(KEY_PRODUCTS);
    	if(configurations != null){
    		
	        productsByKey = mapProductsByKey(store);
	        for (int i = 0; i < configurations.length(); i++) {
	            JSONObject config = configurations.optJSONObject(i);
	            final String key = config.optString("key", null);
	            if (key == null) {
	                continue;
	            }
	            Product3 product = productsByKey.get(key);
	            if (product == null) {
	                if (logger != null)
	                logger.info("Product not found restoring custom values. store: %s, product: %s",
	                        store.fetchName(), key);
	                continue;
	            }
	            restoreProductSettings(context, product, config);
	        }
	        
	        // Clearing the preference after a restore lets the next productConfigurationJson call
	        // write the locations array again, since it skips locations while the preference is
	        // set.
	        if(AppPreferences.getInstance(context).isShouldSkipSyncLocations())     	
	        	AppPreferences.getInstance(context).setShouldSkipSyncLocations(false);
    	}
    }

    /**
     * Applies a configuration object to a store. isSameStore becomes true when the metadata's
     * "store" name matches the store name ignoring case, and it is handed on only to the
     * distribution-center overrides. Product settings are restored in every case, while the
     * store-level fields below are applied only when isRestoring is true.
     */
    private void restoreStoreSettings(final Context context, final JSONObject jsonObject, Store2 store, final AccountSettingsEvent settingsEvent, final Boolean isRestoring) {

    	JSONObject metadataObj = jsonObject.optJSONObject("metadata");
    	boolean isSameStore = false;
    	if(metadataObj != null){
        	String storeName = metadataObj.optString("store");
        	if(!TextUtils.isEmpty(storeName) && storeName.equalsIgnoreCase(store.fetchName()))
        		isSameStore = true;
    	}

    	if(jsonObject.optJSONArray("inventoryTemplates") != null){
	        Map<String, Product3> productsByKey = new HashMap<>();
	        for (Product3 p : store.queryFeatures()) {
	            productsByKey.put(p.getKey(), p);
	        }
    	}
    	jsonObject.optJSONArray("otherTemplates");
        
        AppLogger.logFormatted("Restoring product custom configurations");
        restoreProductConfigurations(context, store, jsonObject);
        
        // isRestoring is a Boolean and is unboxed here; restoreStoreConfiguration always passes a
        // non-null value.
        if(isRestoring){
            final Invoice settings = StoreManager.getOrCreateSettings(store);
            
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
				
				@Override
				public void execute(Realm realm) {
		        	settings.setTitle2(jsonObject.optString("locationsAllowedFlags", ""));
		        	// The -1 fallback marks a missing key, so an absent threshold or pastWeeks
		        	// leaves the stored value unchanged; a stored value of exactly -1 is treated
		        	// the same way.
		        	Double threshValue = jsonObject.optDouble("itemAbnormalQuantityThreshold", -1D);
		        	if(threshValue != -1D)
		        		settings.setTax(threshValue);
		            Double pastWeeks = jsonObject.optDouble("pastWeeks", -1D);
		            if(pastWeeks != -1D)
		            	settings.setAmount(pastWeeks);
		
		            // has() is checked first because optBoolean would turn a missing key into
		            // false and overwrite the stored setting.
		            if(jsonObject.has("acceptAllInvoiceQuantities")){
			            boolean acceptAllQuantities = jsonObject.optBoolean("acceptAllInvoiceQuantities");
			            settings.setPaid(acceptAllQuantities);
		            }
		            
		            if(jsonObject.has("useSpeechInventoryEntry")){
			            boolean useVoiceToText = jsonObject.optBoolean("useSpeechInventoryEntry");
			            settings.setArchived2(useVoiceToText);
		            }
		        	
				}
			});
        	
        	jsonObject.optJSONObject("orderSettings");
            
        	JSONArray storeDistCenters = jsonObject.optJSONArray("storeDistCenters");
        	
            // Distribution-center overrides run only when the array is present, while
            // updateStoreSettings runs for the settings object in either case.
            if(storeDistCenters != null)
            	DistCenterSync.applyDistCenterOverrides(store, storeDistCenters, isSameStore);
            StoreSettingsSync.updateStoreSettings(context, settings, "Restored/updated store settings", settingsEvent, false, false, null);
        }
    }

    /**
     * Restores one backup entry onto a product inside a single transaction. The exclude-area text
     * is merged with the product group name and parsed into flags. The other measure, custom
     * locations and location positions are then restored in that order, positions last because
     * they look up the stock records that restoreCustomLocations recreates.
     */
    private void restoreProductSettings(final Context context, final Product3 product, final JSONObject config) {
    	RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
			@Override
			public void execute(Realm realm) {
		        // A missing key reads as an empty string, which is stored as the title and
		        // replaces any previous text.
		        String userExcludeArea = config.optString(CUSTOM_CONFIG_KEYS.EXCLUDE_AREA_KEY);
		        String currentGroup = !TextUtils.isEmpty(product.loadGroupName()) ?
		        		product.loadGroupName() : "";
		        String currentCategoriesStr = ExcludeAreaHelper.mergeExcludeAreas(currentGroup, userExcludeArea);
		        List<?> currentCategories = ExcludeAreaHelper.parseExcludeFlags(context, currentCategoriesStr);
		        // The first element of the parsed list is cast to Integer and then narrowed to
		        // short, which keeps only its low 16 bits: 70000 would be stored as 4464.
		        int flags = (Integer) currentCategories.get(0);
		        product.saveTitle(userExcludeArea);
		        product.saveRating((short)flags);
		        
		        JSONObject otherMeasure = config.optJSONObject(CUSTOM_CONFIG_KEYS.OTHER_MEASURE_KEY);
		        if (otherMeasure != null){
		        	restoreOtherMeasure(otherMeasure, product);
		        }//end if
		        
		        JSONArray desiredLocationStates = config.optJSONArray(CUSTOM_CONFIG_KEYS.CUSTOM_LOCATION_KEY);
		        if (desiredLocationStates != null) {
		        	restoreCustomLocations(context, product, desiredLocationStates);
		        }//end if
		
		        JSONArray desiredLocationPositions = config.optJSONArray(CUSTOM_CONFIG_KEYS.LOCATION_POSITIONS_KEY);
		        if (desiredLocationPositions != null) {
		        	restoreLocationPositions(product, desiredLocationPositions);
		        }//end if
		        
		        //restore other custom configurations
		        String strPercent = config.optString(CUSTOM_CONFIG_KEYS.INCREASE_PERCENT_KEY);
		        if (!TextUtils.isEmpty(strPercent)) {
		        	product.saveWidth(Double.valueOf(strPercent));
		        } else {
		        	product.saveWidth(0d);
		        }
		        String strParLevel = config.optString(CUSTOM_CONFIG_KEYS.PAR_LEVEL_KEY);
		        if (!TextUtils.isEmpty(strParLevel)) {
		        	product.saveHeight(Double.valueOf(strParLevel));
		        } else {
		        	product.saveHeight(0d);
		        }
		        
		        
		        // "true" sets enabled to true, and any other non-empty text sets it to false; a
		        // missing or empty value stores null. Backups written by productConfigurationJson
		        // remove this key, so a round trip stores null.
		        String userNoOrderSuggestion = config.optString(CUSTOM_CONFIG_KEYS.NO_ORDER_SUGGEST_KEY, null);
		        
		        if (userNoOrderSuggestion != null && userNoOrderSuggestion.length() > 0) {
		            product.saveEnabled(userNoOrderSuggestion.equals("true"));
		        }
		        else product.saveEnabled(null);
		        
		        
		        
		        String userCriticalForOrdering = config.optString(CUSTOM_CONFIG_KEYS.CRITICAL_ORDER_KEY, null);
		        // Unlike the key above, a missing value leaves the hidden flag unchanged.
		        if (userCriticalForOrdering != null && userCriticalForOrdering.length() > 0) {
		        	product.saveHidden(userCriticalForOrdering.equals("true"));
		        }
			}
    	});
    }

    /**
     * Produces the outer backup object: the store's name and coordinates, plus its configuration
     * under "config", the key restoreStoreConfiguration reads back. The configuration starts from
     * an empty object, so fillStoreConfigurationJson treats it as a full backup.
     */
    public JSONObject backupStoreConfiguration(Context context, Store2 store) {
        JSONObject object = new JSONObject();
        try {
            object.put("store", store.fetchName());
            object.put("latitude", store.fetchLatitude());
            object.put("longitude", store.fetchLongitude());
            object.put("config", storeConfigurationJson(context, store, new AccountSettingsEvent(5), new JSONObject()));
        } catch (JSONException e) {
            Logger2.error("JSONException: unable to put property in jsonObject");
        }
        return object;
    }

    /**
     * Writes or updates a store configuration in the given object and returns that same object.
     * The products section is rebuilt when the requested flags include 0, 1 or 2, and flag 0 also
     * adds an empty inventoryTemplates array. Store-level fields and distribution centers are
     * added when isRestoring is true, and metadata and timestamps are written on every call.
     * isRestoring must be non-null, since it is unboxed.
     */
    public JSONObject fillStoreConfigurationJson(final Context context, final Store2 store, final Boolean isRestoring, final AccountSettingsEvent settingsEvent, final JSONObject jsonObject) {
        JSONArray desiredProductStates = new JSONArray();
        Map<String, JSONObject> desiredProductStatesCache = new HashMap<String, JSONObject>();
        // An empty object means a full backup is requested
        AccountSettingsEvent requestedEvent = jsonObject.length() == 0 ? new AccountSettingsEvent(5) : settingsEvent;
        try {
        	if(requestedEvent.getFlags().contains(1) || requestedEvent.getFlags().contains(0) ||
        			requestedEvent.getFlags().contains(2)){
	        	desiredProductStates = new JSONArray();
	        	JSONArray previousProductStates = new JSONArray();
	        	Set<String> currentProductKeys = new HashSet<String>();
	            // Earlier product entries are indexed by lower-cased key, so each current product
	            // updates its own entry instead of starting from nothing.
	            JSONArray existingProducts = jsonObject.optJSONArray("products");
	            if(existingProducts != null && existingProducts.length() != 0){
		            for(int i = 0; i < existingProducts.length(); i++){
		            	JSONObject tmpObject = existingProducts.optJSONObject(i);
		            	if(tmpObject != null)
		            		desiredProductStatesCache.put(tmpObject.optString("key", "").toLowerCase(), tmpObject);
		            }
		            previousProductStates = existingProducts;
	            }
            
	            long tstart = System.currentTimeMillis();
	            
	            // Each product's previous entry, or a new object, is passed to
	            // productConfigurationJson, which edits it in place. With earlier entries for keys
	            // "A" and "B" and store products keyed "a" and "C", the result is [updated A, new
	            // C, unchanged B]: matching ignores case, and the loop below appends the entries
	            // of products no longer in the store.
	            for (Product3 product : store.queryFeatures()) {
	            	JSONObject previousJson = new JSONObject();
	            	
	            	String key = product.getKey() == null ? "".toLowerCase() : product.getKey().toLowerCase();
	            	
	            	previousJson = desiredProductStatesCache.get(key);
	            	if(previousJson == null)
	            		previousJson = new JSONObject();
	            	
	            	JSONObject productJson = productConfigurationJson(context, product, requestedEvent, previousJson);
	            	
	                desiredProductStatesCache.put(key, productJson);
	                currentProductKeys.add(key);
	                desiredProductStates.put(productJson);
	            }
	                       
	            // Prints the loop's elapsed milliseconds to standard error.
	            System.err.println("products loop: " + (System.currentTimeMillis() - tstart));
	            
	            for(int i = 0; i < previousProductStates.length(); i++){
	            	JSONObject tmpObject = previousProductStates.optJSONObject(i);
	            	if(tmpObject != null){
	                	
		            	if(!currentProductKeys.contains(tmpObject.optString("key", "").toLowerCase()))
		            		desiredProductStates.put(tmpObject);
	            	}
	            }
	            
	        	
        		jsonObject.put(KEY_PRODUCTS, desiredProductStates);
        	}
        	
        	if(requestedEvent.getFlags().contains(0)){
        		jsonObject.put("inventoryTemplates", new JSONArray());
        	}

        	// These fields are read from the store's location record and depend on flag 3 of
        	// settingsEvent, not of requestedEvent, so forcing a full product backup for an empty
        	// object does not change whether they are written.
        	if(isRestoring){
        		
                if(store.fetchLocation() != null){
                	
                	if(settingsEvent.getFlags().contains(3)){
	                    jsonObject.put("acceptAllInvoiceQuantities", store.fetchLocation().isPaid());
	                    jsonObject.put("useSpeechInventoryEntry", store.fetchLocation().isArchived2());
	                    jsonObject.put("pastWeeks", store.fetchLocation().getAmount());
	                    jsonObject.put("locationsAllowedFlags", !TextUtils.isEmpty(store.fetchLocation().getTitle2()) ?
	                    		store.fetchLocation().getTitle2() : "");
	                    jsonObject.put("showDiscountAlert", store.fetchLocation().isFlagged());
	                    jsonObject.put("caseCountThreshold", String.valueOf(store.fetchLocation().getDiscountRate()));
                	}
                    

                    if(settingsEvent.getFlags().contains(2)){
	            		JSONObject tmpObject = jsonObject.optJSONObject("orderSettings") != null ? 
	            				jsonObject.optJSONObject("orderSettings") : new JSONObject();
                    }

                }
            	
            	// Any existing storeDistCenters array, or an empty array when there is none, is
            	// passed to DistCenterSync.buildDistCenterArray, and the result replaces it.
            	JSONArray tmpArray = jsonObject.optJSONArray("storeDistCenters") != null ?
            			jsonObject.optJSONArray("storeDistCenters") : new JSONArray();
            	if(tmpArray != null)
            		jsonObject.put("storeDistCenters", DistCenterSync.buildDistCenterArray(store, tmpArray));
	        }
        	
        	// Written on every call whatever the flags; buildTimestampJson also receives the
        	// object as filled so far.
        	jsonObject.put("metadata", StoreSettingsSync.buildSettingsPayload(context, store));
        	jsonObject.put("timestamps", StoreSettingsSync.buildTimestampJson(store, settingsEvent, jsonObject, isRestoring.booleanValue()));
        	
        } catch (JSONException e) {
            AppLogger.logFormatted("Error calling jsonObjectOfCustomConfigurationForStore");
        }
        return jsonObject;
    }



	/**
	 * Updates one product's entry in place and returns it, and an empty entry forces the full
	 * event built with 5. The "key" is always written; flag 1 covers the other measure, flag 0 the
	 * exclude-area text, locations and positions, and flag 2 the order values. hasChange only
	 * decides whether the entry is logged.
	 */
	public JSONObject productConfigurationJson(Context context, Product3 product, AccountSettingsEvent settingsEvent, JSONObject jsonObject){
    	//if json is empty set it to backup, otherwise check for what changes were made
    	try {
    			if(jsonObject.length() == 0)
    				settingsEvent = new AccountSettingsEvent(5);
                boolean hasChange = false;
                
                jsonObject.put("key", product.getKey());

                if(settingsEvent.getFlags().contains(1)){
                    Device order = ExcludeAreaHelper.findItemByKey(product, "other");
                    // Without an "other" item or a measure on it, the key is removed, since
                    // JSONObject.put with a null value deletes the key; when either measure name
                    // is empty, the earlier value is left as it was.
                    if (order != null && order.getLocation() != null) {
                    	TaxRate orderItem = order.getLocation();
                        String sourceMeasure = orderItem.getLabel();
                        String targetMeasure = orderItem.getCode();
                        if(!TextUtils.isEmpty(sourceMeasure) && !TextUtils.isEmpty(targetMeasure)){
                            JSONObject fullMeasure = new JSONObject();
                            fullMeasure.put("sourceMeasureName", orderItem.getLabel());
                            // Counts are written as strings, such as "2.0" for 2, and
                            // restoreOtherMeasure parses them back with optDouble.
                            fullMeasure.put("sourceMeasureCount", String.valueOf(orderItem.getAmount()));
                            fullMeasure.put("targetMeasureName", orderItem.getCode());
                            fullMeasure.put("targetMeasureCount", String.valueOf(orderItem.getRate()));
                            
                            jsonObject.put(CUSTOM_CONFIG_KEYS.OTHER_MEASURE_KEY, fullMeasure);
                	        hasChange = true;
                        }//end if
                    }else jsonObject.put(CUSTOM_CONFIG_KEYS.OTHER_MEASURE_KEY, null);

                }
                
                if(settingsEvent.getFlags().contains(0)){
	                if (product.loadTitle() != null) {
	                	jsonObject.put(CUSTOM_CONFIG_KEYS.EXCLUDE_AREA_KEY, product.loadTitle());
	                }else jsonObject.put(CUSTOM_CONFIG_KEYS.EXCLUDE_AREA_KEY, "");
	     
	                
	                // While the skip preference is set, any locations array already in the entry
	                // is kept untouched; otherwise it is removed first and rewritten only for an
	                // active product.
	                if(!AppPreferences.getInstance(context).isShouldSkipSyncLocations()){
	    				jsonObject.put(CUSTOM_CONFIG_KEYS.CUSTOM_LOCATION_KEY, null);
	    				JSONArray desiredLocationStates = buildCustomLocationsJson(context, product);
		                if (desiredLocationStates != null) {
		                	jsonObject.put(CUSTOM_CONFIG_KEYS.CUSTOM_LOCATION_KEY, desiredLocationStates);
		        	        hasChange = true;
		                }
	                }

	                JSONArray desiredLocationPositions = buildLocationPositionsJson(product);
	                // The positions key is removed and rewritten only when at least one position
	                // qualifies, so an entry reused from an earlier backup drops positions that no
	                // longer exist.
	                jsonObject.put(CUSTOM_CONFIG_KEYS.LOCATION_POSITIONS_KEY, null);
	                if (desiredLocationPositions != null && desiredLocationPositions.length() > 0) {
	                	jsonObject.put(CUSTOM_CONFIG_KEYS.LOCATION_POSITIONS_KEY, desiredLocationPositions);
	                    hasChange = true;
	                }//end if
                }
                
                if(settingsEvent.getFlags().contains(2)){
	                // Removing the order keys first means values from an earlier backup do not
	                // survive when the product no longer has them. The percentage is written
	                // whenever it is not NaN, including 0, while the par level must be above 0;
	                // the no-suggestion and critical keys stay removed.
	                jsonObject.put(CUSTOM_CONFIG_KEYS.INCREASE_PERCENT_KEY, null);
					jsonObject.put(CUSTOM_CONFIG_KEYS.PAR_LEVEL_KEY, null);
					jsonObject.put(CUSTOM_CONFIG_KEYS.NO_ORDER_SUGGEST_KEY, null);
					if(!Double.isNaN(product.loadWidth())){
						jsonObject.put(CUSTOM_CONFIG_KEYS.INCREASE_PERCENT_KEY, String.valueOf(product.loadWidth()));
		                hasChange = true;
					}
					if(!Double.isNaN(product.loadHeight()) && product.loadHeight() > 0){
						jsonObject.put(CUSTOM_CONFIG_KEYS.PAR_LEVEL_KEY, String.valueOf(product.loadHeight()));
		                hasChange = true;
					}
					jsonObject.put(CUSTOM_CONFIG_KEYS.NO_ORDER_SUGGEST_KEY, null);
					jsonObject.put(CUSTOM_CONFIG_KEYS.CRITICAL_ORDER_KEY, null);
                }

                if (hasChange) {
                    AppLogger.logFormatted("The product %s has changes: %s", product.getName(), jsonObject.toString());
                }
            } catch (JSONException e) {
                AppLogger.logFormatted("Error calling jsonObjectOfCustomConfigurationForStore");
            }
    	
    	return jsonObject;
		   		
    }

    /**
     * Restores the provided store's configuration, preferring a copied
     * configuration saved on the store over the backed-up one.
     * 
     * @param jsonObject
     *            the jsonObject representation of the backed-up store.
     */
    
    public void restoreStoreConfiguration(final Context context, final Store2 store, final AccountSettingsEvent settingsEvent, final JSONObject jsonObject) {
    	
        // The store is looked up again by its id, and restoreStoreSettings receives this saved
        // store, not the argument.
        final Store2 savedStore = StoreManager.getStoreById(store.fetchStoreId());
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
			
			@Override
			public void execute(Realm realm) {
		        JSONObject configurationModel = null;
		        Boolean isRestoring = false;
		        // A non-empty configuration copy kept in the code field of the saved store's
		        // location record takes priority and sets isRestoring, so store-level settings are
		        // applied too. The field is cleared whether or not the text parsed, so a copy is
		        // used at most once.
		        if (savedStore != null && savedStore.fetchLocation() != null && !TextUtils.isEmpty(savedStore.fetchLocation().getCode())) {
		            try {
		                configurationModel = new JSONObject(savedStore.fetchLocation().getCode());
		                AppLogger.logFormatted("Loading copied store configurationModel");
		                isRestoring = true;
		            } catch (Exception e) {
		                configurationModel = null;
		                AppLogger.logFormatted("Invalid format loading copied store configurationModel: %s", e.getMessage());
		            }
		            savedStore.fetchLocation().setCode(null);
		        }//end if

		        // Falls back to the backup's "config" object; isRestoring stays false, so only
		        // product settings are restored.
		        if (configurationModel == null) {
		            configurationModel = jsonObject.optJSONObject("config");
		            if (configurationModel != null) {
		                AppLogger.logFormatted("Loading backed-up store configurationModel");
		                AppLogger.logFormatted("backed-up store configurationModel: %s",
		                		configurationModel.toString());
		                isRestoring = false;
		            }
		        }//end if
		
		        if (configurationModel != null) {
		        	
		            AppLogger.logFormatted("Restoring store configurationModel");
		            restoreStoreSettings(context, configurationModel, savedStore, settingsEvent, isRestoring);
		        } else {
		            AppLogger.logFormatted("Unable to restore any store configurationModel");
		        }//end else
		
			}
        });
    }

    /**
     * @param logger
     *            logger used to report restore problems.
     */
    public StoreConfigurationBackup(Logger logger) {
        // Supplies the logger used for restore messages; the no-argument constructor leaves it
        // null.
        this.logger = logger;
    }

}
