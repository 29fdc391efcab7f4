/*
 * Imports a distribution center (Warehouse) and its order-guide items (Product2) from JSON into
 * Realm, and keeps the Account2 rows that join stores to warehouses. createWelreVio finds or
 * creates the warehouse by API key, sets it up and joins it to the store, then updates its items.
 * In that update an ItemUpdateBatch snapshots the existing items by key, parseGuideItems updates
 * or builds a Product2 for each JSON entry, items never matched are removed, and
 * linkProductReplacements cross-links items by their replaces value. joinStoresToDistCenters
 * separately reconciles a store's joins against a JSON list. The static currentDistCenter and the
 * lazily built formatters are shared state.
 */
package app.accounts;

import android.content.Context;
import android.text.TextUtils;

import com.bridabex.subops.R;

import app.database.RealmService;
import app.model.Account2;
import app.model.Product2;
import app.model.Store2;
import app.model.UnitCategory;
import app.model.Warehouse;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.DateFormats;
import app.util2.Logger;
import app.util2.ServiceError;
import app.util2.Utilities;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import placement.LocationLabel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelreVioImporter {

    //---------------------------------------------------- Import Method ----------------------------------------------------------

    public static Warehouse createWelreVio(Context context, Store2 store, String apiKey, JSONArray itemsJson, boolean removeExisting, String datacenterId, JSONArray sharedItemsJson, Logger logger) {
        // Lookup is by the warehouse "key" field. A new warehouse gets the API key as both key and
        // name, and setupDistCenter then sets the name to datacenterId.
        Warehouse warehouse = getOrCreateDistCenter(apiKey);
        setupDistCenter(warehouse, store, apiKey, datacenterId);
        // Items are parsed after setup, so each new Product2 is stamped with this warehouse's id2.
        updateWelreVio(context, warehouse, itemsJson, sharedItemsJson, removeExisting, logger);
        return warehouse;
    }

    //---------------------------------------------------- Store2-to-DC Join ----------------------------------------------------------

    /**
     * @return join was updated
     */
    public static boolean joinStoresToDistCenters(Context context, final Store2 store, JSONArray distCentersJson, final HashSet<String> updatedKeys) {

        // The first map holds every joined, named warehouse by key; the second holds only those
        // joined to this store. Keys are removed from the second as the JSON is walked, so
        // whatever is left afterwards is joined to the store but absent from the JSON.
        final HashMap<String,Warehouse> allDistCenters = loadDistCenterMap();
        HashMap<String,Warehouse> allStoreDistCenters = distCentersForStore(store);
        boolean isJoinChanged = false;

        for (int i = 0; i < distCentersJson.length(); i++) {
            JSONObject distCenterJson = distCentersJson.optJSONObject(i);
            if (distCenterJson != null) {

                final String distCenterKey = distCenterJson.optString(JsonKeys.KEY_CODE);
                if (TextUtils.isEmpty(distCenterKey)) {
                    continue;
                }

                // Cleared for each entry, and each branch below assigns it. The last branch
                // assigns it inside an anonymous TransactionBlock, which can assign a static field
                // but not a local variable.
                currentDistCenter = null;
                // A hit means the store is already joined to this warehouse, so the join is left
                // unchanged.
                Warehouse joinedDistCenter = allStoreDistCenters.remove(distCenterKey);
                if (joinedDistCenter != null) {
                    // joined with the current store
                    currentDistCenter = joinedDistCenter;

                } else {
                    final Warehouse thisDistCenter = allDistCenters.get(distCenterKey);
                    if (thisDistCenter != null) {
                        AppLogger.logFormatted("  Joining store to existing dist center.");
                        currentDistCenter = thisDistCenter;
                        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                            @Override
                            public void execute(Realm thisRealm) {
                                // The Account2 id is the hash of a random UUID string, so it can
                                // be any int, including a negative one, rather than a sequential
                                // key.
                                int id = UUID.randomUUID().toString().hashCode();
                                Account2 account = RealmService.getInstance().getOrCreate(Account2.class, id);
                                account.setWarehouse(thisDistCenter);
                                account.setTenant(store);
                                thisDistCenter.setAccount(account);
                            }
                        });

                    } else {

                        // new DistCenter to add
                        AppLogger.logFormatted("  Joining store to new dist center.");
                        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                            @Override
                            public void execute(Realm thisRealm) {
                                currentDistCenter = createDistCenter(distCenterKey, "");
                                int id = UUID.randomUUID().toString().hashCode();
                                Account2 account = RealmService.getInstance().getOrCreate(Account2.class, id);
                                account.setWarehouse(currentDistCenter);
                                account.setTenant(store);
                                currentDistCenter.setAccount(account);
                            }
                        });
                    }
                    // Only the two branches that add a join mark the result as changed.
                    isJoinChanged = true;
                }

                // The caller's set lets a warehouse listed for several stores be refreshed from
                // its JSON only once across calls.
                if (!updatedKeys.contains(distCenterKey)) {
                    AppLogger.logFormatted("  updating DistCenter: " + distCenterKey);
                    updateDistCenterFromJson(context, currentDistCenter, distCenterJson);
                    updatedKeys.add(distCenterKey);
                }
            }
        }

        // Each leftover join's Account2 is found by warehouse id and store id and passed to
        // prepareObject. Any leftover at all marks the join as changed.
        if (allStoreDistCenters.size() > 0) {
            for (final Warehouse distCenter : allStoreDistCenters.values()) {
                RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                    @Override
                    public void execute(Realm realm) {
                        Account2 account = RealmService.getThreadRealm().where(Account2.class).equalTo("distCenter.id", distCenter.getId2()).equalTo("store.id", store.fetchStoreId()).findFirst();
                        if (account != null) {
                            RealmService.getInstance().prepareObject(account);
                        }
                    }
                });
            }
            isJoinChanged = true;
        }
        return isJoinChanged;
    }

    //---------------------------------------------------- WelreVio Creation ----------------------------------------------------------

    private static void updateWelreVio(Context context, Warehouse distCenter, JSONArray guideJson, JSONArray sharedItemsJson, boolean removeExisting, Logger logger) {

        // Items
        logger.log("Preparing to update order guide: %s", distCenter.getKey());
        // The constructor snapshots the warehouse's current items by key; items that later stay
        // unmatched are the ones removed.
        ItemUpdateBatch batch = new ItemUpdateBatch(distCenter, removeExisting, logger);

        // Add local items to database
        parseGuideItems(context, batch, guideJson);

        // Add shared order guide items
        if (sharedItemsJson != null) {
            AppLogger.logFormatted("adding shared order guide items...");
            // Shared items go into the same batch, so a key matched in either array keeps its
            // stored item.
            parseGuideItems(context, batch, sharedItemsJson);
        }

        // This has to run after both arrays are parsed; otherwise items supplied only by the
        // shared array would be removed.
        batch.removeStaleItems();

        // Replacements
        linkProductReplacements(distCenter, logger);
    }

    //---------------------------------------------------- Item parsing ----------------------------------------------------------

    private static void parseGuideItems(Context context, ItemUpdateBatch batch, JSONArray jsonItems) {

        List<Product2> newItems;
        int nextId;

        newItems = new ArrayList<Product2>();

        // start item Ids at first available record
        nextId = RealmService.getInstance().nextPrimaryKey(Product2.class);

        // nextId is read once per array, and entry i is offered nextId + i. Ids therefore stay
        // distinct within an array even when entries are skipped or reuse an existing id, which
        // only leaves gaps.
        for (int i = 0; i < jsonItems.length(); i++) {
            JSONObject jsonItem = jsonItems.optJSONObject(i);
            // Reset for each entry, so batch.error reflects only the latest rejected entry; this
            // loop does not read it.
            batch.error = null;
            // Both updated existing items and new ones are returned, and all of them are passed to
            // insertAll.
            Product2 orderItem = parseWelreVioItem(context, batch, jsonItem, nextId + i);
            if (orderItem != null) {
                newItems.add(orderItem);
            }
        }

        // Add all new items to Realm database
        RealmService.getInstance().insertAll(newItems);
    }

    /**
     * Returns null to skip an entry whose active value is DELETE, or whose ZYInventoryItem,
     * packPerCase, packSize or packUOM is missing or unreadable. Otherwise it updates the stored
     * item with the same built key, or builds a new one with the offered id.
     */
    private static Product2 parseWelreVioItem(Context context, ItemUpdateBatch batch, JSONObject jsonItem, int nextId) {

        Product2 item = null;
        String activeValue;
        String itemKey, productKey;
        double margin;

        //create the zyKey from the item's zyinventoryitem, packpercase and packsize
        String brand;
        // Falls back to the localized none string; the value becomes the item's color and is used
        // in the error messages below.
        String color = (!TextUtils.isEmpty(jsonItem.optString("description")) ? jsonItem.optString("description") : context.getString(R.string._none_));

        productKey = jsonItem.optString("ZYDescription");

        activeValue = jsonItem.optString("active", "");

        //should not process deleted items
        if (activeValue.equalsIgnoreCase("DELETE")) {
            // The comparison ignores case, so "delete" is excluded as well.
            batch.error = new ServiceError(-1010, "Excluding deleted item");
            return null;
        }

        //check required fields
        String sizeLabel;
        String zyInventoryItem = jsonItem.optString("ZYInventoryItem");
        if (!Utilities.getInstance().isNotEmpty(zyInventoryItem)) {
            batch.error = new ApiException2(-1010, String.format(context.getString(R.string.invalid_zyinventoryitem_value_s_), color));
            return null;
        }

        double packPerCase = jsonItem.optDouble("packPerCase");
        // optDouble gives NaN for a missing or non-numeric value, so the NaN test is the
        // required-field check.
        if (Double.isNaN(packPerCase)) {
            batch.error = new ApiException2(-1010, String.format(context.getString(R.string.invalid_packpercase_value_s_s_), zyInventoryItem, color));
            return null;
        }

        double packSize = jsonItem.optDouble("packSize");
        if (Double.isNaN(packSize)) {
            batch.error = new ApiException2(-1010, String.format(context.getString(R.string.invalid_packsize_value_s_s_), zyInventoryItem, color));
            return null;
        }

        sizeLabel = jsonItem.optString("packUOM");
        if (!Utilities.getInstance().isNotEmpty(sizeLabel)) {
            batch.error = new ApiException2(-1010, String.format(context.getString(R.string.invalid_packuom_value_s_s_), zyInventoryItem, color));
            return null;
        }

        brand = jsonItem.optString("copyId", null);
        // The key combines the four required fields with the optional copyId, and it alone matches
        // an entry to a stored item. A change in any of these fields yields a new item and leaves
        // the old one to be removed as stale.
        itemKey = Product2.buildKey(zyInventoryItem, packPerCase, packSize, sizeLabel, brand);

        int id = nextId;
        // new or updated item?
        Product2 existingItem = batch.itemsByKey.get(itemKey);
        if (existingItem != null) {
            id = existingItem.getId();
            // Removing the key marks the stored item as kept, so removeStaleItems will not remove
            // it.
            batch.itemsByKey.remove(itemKey);
        } else { //new
            existingItem = new Product2();
            existingItem.setId(id);
            // New items record the warehouse's id2 through setMinStock.
            existingItem.setMinStock(batch.distCenter.getId2());
            existingItem.setKey(itemKey);
        }

        // general item data
        existingItem.setColor(color);
        // A blank ZYDescription leaves any EAN already stored in place.
        if (Utilities.getInstance().isNotEmpty(productKey)) {
            existingItem.setEan(productKey);
        }
        existingItem.setLongDescription(zyInventoryItem);

        existingItem.setMarkup(packPerCase);
        existingItem.setTargetStock(packSize);
        existingItem.setSizeLabel(sizeLabel);
        existingItem.setBrand(brand);

        //store the display values; both are cleared unless both are present
        existingItem.setDiscount(jsonItem.optDouble("displayPackSize", Double.NaN));
        existingItem.setShortDescription(jsonItem.optString("displayPackUOM", null));
        // For example, displayPackSize 12 with no displayPackUOM leaves discount NaN and
        // shortDescription null, so updateItemKey then sets the category to null.
        if (Double.isNaN(existingItem.getDiscount()) || (existingItem.getShortDescription() == null)) {
            existingItem.setDiscount(Double.NaN);
            existingItem.setShortDescription(null);
        }
        // create grouping value string
        updateItemKey(existingItem);

        //compare the stored cost price with the incoming value
        double incomingCostPrice = jsonItem.optDouble("netPrice", 0.0);

        // This reads the previously stored volume, so it must come before the volume is rewritten
        // below. With a stored volume of 10.0, netPrice 10.0 keeps maxPrice and netPrice 10.5
        // clears it; a maxPrice without a volume is always cleared.
        if ((existingItem.getMaxPrice() != null) && (existingItem.getVolume() != null)) {
            if (!existingItem.getVolume().equals(incomingCostPrice)) {
                existingItem.setMaxPrice(null);
            }
        } else if (existingItem.getMaxPrice()!= null) {
            existingItem.setMaxPrice(null);
        }

        double incomingSalePrice;
        incomingSalePrice = jsonItem.optDouble("discount", Double.NaN);
        // With a discount, netPrice 10.0 and discount 1.5 store sale 1.5, cost 10.0 and volume
        // 8.5. Without one, sale and cost become null and volume is netPrice, which is 0.0 when
        // missing.
        if (!Double.isNaN(incomingSalePrice)) {
            existingItem.setSalePrice(incomingSalePrice);
            existingItem.setCostPrice(incomingCostPrice);
            existingItem.setVolume(incomingCostPrice-incomingSalePrice);
        } else {
            existingItem.setSalePrice(null);
            existingItem.setCostPrice(null);
            existingItem.setVolume(incomingCostPrice);
        }

        // A missing tax is stored as NaN.
        existingItem.setWidth(jsonItem.optDouble("tax"));
        // When the caller asked to remove existing data, list price is cleared on every parsed
        // item.
        if (batch.replaceExisting) {
            existingItem.setListPrice(null);
        }
        // sequence
        existingItem.setSequence(jsonItem.optInt("InventoryItemId"));

        // serial number
        existingItem.setSerialNumber(jsonItem.optString("zyProductKey"));

        //location
        existingItem.setLocation(jsonItem.optString("SPC"));

        existingItem.setSectionName(jsonItem.optString("productId"));

        // A missing eachSize is stored as NaN.
        margin =  jsonItem.optDouble("eachSize");
        existingItem.setMargin(margin);

        existingItem.setDepartment(jsonItem.optString("eachUOM"));

        // item activity
        existingItem.setActive(false);
        String parentValue;
        parentValue = jsonItem.optString("isParent");
        // Active is true only when isParent matches the localized "y" string, ignoring case; a
        // missing value keeps it false.
        if (Utilities.getInstance().isNotEmpty(parentValue)) {
            existingItem.setActive(parentValue.equalsIgnoreCase(context.getString(R.string.y)));
        }

        // The storeFlags value is preferred, with flags read only when storeFlags is empty.
        String flagsKey = (TextUtils.isEmpty(jsonItem.optString("storeFlags")) ? "flags" : "storeFlags");
        existingItem.setThumbnail(jsonItem.optString(flagsKey));

        existingItem.setNotesLong(null);
        String splitInfo = jsonItem.optString("splitInfo").trim();
        // The value "case" leaves notesLong null. Otherwise each comma-separated label is passed
        // untrimmed to isValidSplitType, and notesLong is set only if at least one label survives.
        if ((splitInfo != null) && !splitInfo.equals("case")) {
            String[] splitLabels = splitInfo.split(",");
            if ((splitLabels != null) && (splitLabels.length > 0)) {
                List<String> validSplits = new ArrayList<>();
                for (String splitType : splitLabels) {
                    if (isValidSplitType(splitType)) {
                        validSplits.add(splitType);
                    }
                }
                if (!validSplits.isEmpty()) {
                    existingItem.setNotesLong(TextUtils.join(",", validSplits));
                }
            }
        }

        // The raw active value is stored; DELETE never reaches this line.
        existingItem.setNotes(activeValue);
        // This replaces value is read back through getSku by linkProductReplacements after the
        // import.
        existingItem.setSku(jsonItem.optString("replaces", null));
        existingItem.setManufacturer(jsonItem.optString("codes"));
        // Seeded from packSize only while unset, so later imports keep the first value.
        if (existingItem.getMinPrice() == null) {
            existingItem.setMinPrice(existingItem.getTargetStock());
        }

        existingItem.setVendorCode(jsonItem.optString("excludeAreas"));

        // order guide date
        existingItem.setCreatedDate(null);
        // createdDate was just cleared, so a missing or unparseable date leaves it null instead of
        // keeping a previous one.
        final String createdDate = jsonItem.optString("date");
        if (!TextUtils.isEmpty(createdDate)) {
            try {
                final Date formattedDate = DateFormats.createFormatter().parse(createdDate);
                if (formattedDate != null) {
                    existingItem.setCreatedDate(formattedDate);
                } else {
                    AppLogger.logFormatted("Invalid order guide date: %s", createdDate);
                }
            } catch (ParseException e) {
                AppLogger.logFormatted("Invalid order guide date: %s", createdDate);
                e.printStackTrace();
            }
        }

        item = existingItem;
        return item;
    }

    //---------------------------------------------------- Private Static Methods ----------------------------------------------------------

    private static void linkProductReplacements(Warehouse distCenter, final Logger logger) {

        logger.log("Detecting any order guide product replacements for %s ...", distCenter.getKey());
        // Both maps are built from the stored items before the transaction, so they include the
        // items just inserted and exclude the removed ones.
        final Map<String, Product2> itemsByKey = mapItemsByKey(distCenter, logger);
        final Map<String, Product2> itemsByProductId = mapItemsByProductId(distCenter, logger);

        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm thisRealm) {

                // Every link is reset to 0 first, so a replaces value dropped from the JSON leaves
                // no old link behind.
                for (Product2 item : itemsByKey.values()) {
                    item.setMaxStock(0);
                    item.setStockLevel(0);
                }

                for (Product2 item : itemsByKey.values()) {
                    String replaces = item.getSku();

                    if (!TextUtils.isEmpty(replaces)) {
                        logger.log(" Order guide item (%s) has replaces value of (%s)", item.getKey(), replaces);

                        // find replaced item (search productIds, then zyKeys)
                        Product2 replacedItem;
                        // Product ids are checked first and item keys second. With replaces "P7",
                        // an item with product id P7 wins over an item whose key is "P7".
                        Map<String, Product2> lookup = (itemsByProductId.get(replaces) != null ? itemsByProductId : itemsByKey);
                        replacedItem = lookup.get(replaces);

                        if (replacedItem != null) {
                            // An item that names itself is logged and left unlinked.
                            if (item.getId() == replacedItem.getId()) {
                                logger.error("  Same item!");
                            } else {
                                logger.log("   --> assigned replacesItem to item: %s", replacedItem.getKey());
                                // The link goes both ways: the replacing item stores the replaced
                                // item's id through setMaxStock, and the replaced item stores the
                                // replacing id through setStockLevel.
                                item.setMaxStock(replacedItem.getId());
                                replacedItem.setStockLevel(item.getId());
                            }
                        } else { // broken relationship
                            logger.error(String.format("  No item with productId or ZYKey for replaces value: %s", replaces));
                        }
                    }
                }
            }
        });
    }

    //---------------------------------------------------- Warehouse Creation ----------------------------------------------------------

    private static Warehouse createDistCenter(final String key, final String name) {
        // The id is reserved before the transaction, and the row is fetched again by that id
        // afterwards to be returned.
        final int id = RealmService.getInstance().nextPrimaryKey(Warehouse.class);
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm thisRealm) {
                AppLogger.logFormatted("Creating DistCenter: key = "+key+" name = "+name);
                Warehouse distCenter = RealmService.getInstance().getOrCreate(Warehouse.class, id);
                distCenter.setKey(key);
                distCenter.setName(name);
                distCenter.setCode(null);
                distCenter.setOpenedAt(new Date());
                distCenter.setCity("");
                distCenter.setPostcode("");
                distCenter.setStreet("");
            }
        });
        return RealmService.getInstance().findFirstByInt("id", id, Warehouse.class);
    }

    private static void replaceDistCenterLinks(Warehouse distCenter, JSONArray cutOffTimes) {
        // Existing cut-off entries are deleted first, so an empty array leaves the warehouse with
        // none.
        deleteLinks(distCenter);
        addLinksFromJson(distCenter, cutOffTimes);
    }

    /**
     * Builds the grouping value longDescription@packSize_displayPackSize_displayPackUOM; for
     * example "X1", 12.0, 6.0 and "oz" give "X1@12_6_oz". Without both display values the category
     * is set to null.
     */
    private static void updateItemKey(final Product2 existingItem) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm thisRealm) {
                Double displayPackSize = existingItem.getDiscount();
                if ((displayPackSize != null) && !Double.isNaN(displayPackSize)) {
                    String displayPackUOM = existingItem.getShortDescription();
                    if (!TextUtils.isEmpty(displayPackUOM)) {
                        // The formatters are created on first use, because formatNumber needs
                        // decimalFormat.
                        if ((numberFormat == null) || (decimalFormat == null)) {
                            WelreVioImporter.initFormatters();
                        }
                        decimalFormat.setMinimumFractionDigits(0);
                        decimalFormat.setMaximumFractionDigits(10);
                        decimalFormat.setGroupingUsed(false);
                        String packSizeString = formatNumber(existingItem.getTargetStock());
                        String displayPackSizeString = formatNumber(displayPackSize);
                        existingItem.setCategory(existingItem.getLongDescription() + "@" + packSizeString + "_" + displayPackSizeString + "_" + displayPackUOM);
                        // Returning here skips the null assignment below.
                        return;
                    }
                }
                existingItem.setCategory(null);
            }
        });
    }

    private static void updateDistCenterFromJson(Context context, Warehouse distCenter, JSONObject distCenterJson) {
        AppLogger.logFormatted("  updating DC from JSON...");
        // A warehouse without an account gets the Account2 whose distCenter.id matches its id2.
        if (distCenter.getAccount() == null) {
            distCenter.setAccount(RealmService.getInstance().findFirstByInt("distCenter.id", distCenter.getId2(), Account2.class));
        }
        // A missing name falls back to the localized Unknown string.
        String name = distCenterJson.optString(JsonKeys.KEY_NAME, context.getString(R.string.Unknown));
        String timeZoneName = distCenterJson.optString(JsonKeys.KEY_TIME_ZONE);
        String emails = "";
        String phoneNumbers = "";
        JSONArray emailsJson = distCenterJson.optJSONArray(JsonKeys.KEY_EMAILS);
        JSONArray phonesJson = distCenterJson.optJSONArray(JsonKeys.KEY_PHONE_NUMBERS);
        if (emailsJson != null) {
            // List entries are joined with newlines; an absent array leaves an empty string.
            emails = TextUtils.join("\n", Utilities.getInstance().jsonArrayToList(emailsJson));
        }
        if (phonesJson != null) {
            phoneNumbers = TextUtils.join("\n", Utilities.getInstance().jsonArrayToList(phonesJson));
        }

        distCenter.setName(name);
        // The time zone is stored through setStreet, the emails through setCity and the phone
        // numbers through setPostcode.
        distCenter.setStreet(timeZoneName);
        distCenter.setCity(emails);
        distCenter.setPostcode(phoneNumbers);

        // Cut Off Times
        JSONArray cutOfTimesJson = distCenterJson.optJSONArray(JsonKeys.KEY_CUT_OFF_TIMES);
        if (cutOfTimesJson == null) {
            // A missing array becomes empty, so the old cut-off entries are still deleted.
            cutOfTimesJson = new JSONArray();
        }
        replaceDistCenterLinks(distCenter, cutOfTimesJson);
    }

    private static void setupDistCenter(final Warehouse distCenter, final Store2 store, final String key, final String name) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm thisRealm) {
                distCenter.setKey(key);
                distCenter.setName(name);
                distCenter.setRegion("");
                distCenter.setCode(null);
                distCenter.setOpenedAt(new Date());
                // The join is made inside the same setup step, after the key and name are set.
                linkStoreToDistCenter(store, distCenter);
            }
        });
    }

    private static void linkStoreToDistCenter(final Store2 store, final Warehouse distCenter) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm thisRealm) {
                // An existing join is left as it is, so repeated setup creates no duplicate
                // Account2.
                if (StoreDistCenterFinder.find(store, distCenter) != null) {
                    return;
                }
                int id = UUID.randomUUID().toString().hashCode();
                Account2 account = RealmService.getInstance().getOrCreate(Account2.class, id);
                account.setWarehouse(distCenter);
                account.setTenant(store);
            }
        });
    }

    //---------------------------------------------------- Mapping and Grouping ----------------------------------------------------------

    private static HashMap<String,Warehouse> loadDistCenterMap() {
        // Built from Account2 rows, so only warehouses with at least one join appear in the map.
        List<Account2> allDistCenters = RealmService.getInstance().findAll(Account2.class);
        HashMap<String,Warehouse> distCenterMap = indexDistCentersByKey(allDistCenters);
        return distCenterMap;
    }

    /**
     * Holds the per-import state; itemsByKey shrinks as entries are matched, and what remains is
     * removed.
     */
    private static class ItemUpdateBatch {
        Map<String, Product2> itemsByKey;
        Logger log;
        Warehouse distCenter;
        boolean replaceExisting;
        ApiException2 error;
        public ItemUpdateBatch(Warehouse distCenter, boolean replaceExisting, Logger log) {
            itemsByKey = new HashMap<>();
            this.distCenter = distCenter;
            this.replaceExisting = replaceExisting;
            this.log = log;

            // stage existing items for removal
            itemsByKey = mapItemsByKeyChecked(distCenter, true, log);
        }
        public void removeStaleItems() {
            if (itemsByKey.size() == 0) {
                return;
            }
            // Each item no JSON entry matched is logged with its key and color, then handed to
            // RealmDeleter.
            for (Product2 staleItem : itemsByKey.values()) {
                log.warn("DC: %s: removing item: %s - %s", distCenter.getKey(), staleItem.getKey(), staleItem.getColor());
                RealmDeleter.deleteRecord(staleItem);
            }
        }
    }

    private static void addLinksFromJson(Warehouse distCenter, JSONArray cutOffTimesJson) {
        for (int i = 0; i < cutOffTimesJson.length(); i++) {
            JSONObject cutOffTimeJson = cutOffTimesJson.optJSONObject(i);
            if (cutOffTimeJson != null) {
                String dayOfWeek = cutOffTimeJson.optString(JsonKeys.KEY_DAY_OF_WEEK);
                String cutOffTime = cutOffTimeJson.optString(JsonKeys.KEY_CUT_OFF_TIME);
                // Entries missing either the day or the time are skipped.
                if (TextUtils.isEmpty(dayOfWeek) || TextUtils.isEmpty(cutOffTime)) {
                    continue;
                }
                addLink(distCenter, dayOfWeek, cutOffTime);
            }
        }
    }

    private static void addLink(final Warehouse warehouse, final String dayOfWeek, final String cutOffTime) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm thisRealm) {
                // Each cut-off entry is written in its own transaction with a random hash id.
                int id = UUID.randomUUID().toString().hashCode();
                UnitCategory category = RealmService.getInstance().getOrCreate(UnitCategory.class, id);
                category.setParent(warehouse);
                category.setName(dayOfWeek);
                category.setDescription(cutOffTime);
            }
        });
    }

    private static void deleteLinks(Warehouse distCenter) {
        // Removes every UnitCategory whose distCenter.id equals this warehouse's id2.
        RealmService.getInstance().deleteWhere("distCenter.id", distCenter.getId2(), UnitCategory.class);
    }

    private static Map<String, Product2> mapItemsByKey(Warehouse distCenter, Logger logger) {
        return mapItemsByKeyChecked(distCenter, false, logger);
    }

    private static Map<String, Product2> mapItemsByKeyChecked(Warehouse warehouse, boolean bDeleteDupes, Logger logger) {
        Map<String, Product2> itemsByKey = new HashMap<String, Product2>();
        for (Product2 item : getItems(warehouse)) {
            // The first item seen for a key wins; later duplicates are only logged unless
            // bDeleteDupes is set.
            Product2 existing = itemsByKey.get(item.getKey());
            if (existing != null) {
                logger.error(String.format("Duplicate Order Guide ZYKey (%s: %s]. Using [%s: %s]", item.getKey(), item.getColor(), existing.getKey(), existing.getColor()));
                if (bDeleteDupes) {
                    RealmDeleter.deleteRecord(item);
                    logger.error("  (removed)");
                }
            } else {
                itemsByKey.put(item.getKey(), item);
            }
        }
        return itemsByKey;
    }

    public static RealmList<Product2> getItems(Warehouse distribution) {
        return distribution.findDepots();
    }

    private static HashMap<String,Warehouse> indexDistCentersByKey(List<Account2> accounts) {
        HashMap<String,Warehouse> distCenterMap = new HashMap<>();
        for (Account2 account : accounts) {
            Warehouse distCenter = account.getWarehouse();
            // When two named warehouses share a key, the one from the later account replaces the
            // earlier one.
            if (!TextUtils.isEmpty(distCenter.getName())) { // skip dist centers without a name
                distCenterMap.put(distCenter.getKey(), distCenter);
            }
        }
        return distCenterMap;
    }

    private static Map<String, Product2> mapItemsByProductId(Warehouse warehouse, Logger logger) {
        Map<String, Product2> itemsByProductId = new HashMap<>();
        for (Product2 orderItem : getItems(warehouse)) {
            // One item can list several product ids, and the first item claiming an id keeps it.
            String[] IDs = ExcludeAreaHelper.splitKeywords(orderItem);
            if ((IDs != null) && (IDs.length>0)) {
                for (String productId : IDs) {
                    Product2 existing = itemsByProductId.get(productId);
                    if (existing != null) {
                        logger.error(
                                String.format("Duplicate Product Id (%s detected in [%s]. Using [%s]",
                                        productId, orderItem.getKey(), existing.getKey())
                        );
                    } else {
                        itemsByProductId.put(productId, orderItem);
                    }
                }
            }
        }
        return itemsByProductId;
    }

    private static HashMap<String,Warehouse> distCentersForStore(Store2 store) {
        // Only warehouses joined to this store through the Account2 rows from queryOwners are
        // indexed.
        RealmResults<Account2> accounts = store.queryOwners();
        HashMap<String,Warehouse> distCenterMap = indexDistCentersByKey(accounts);
        return distCenterMap;
    }

    //---------------------------------------------------- Dist Center Fetch ----------------------------------------------------------

    private static Warehouse findDistCenter(String keyValue, String value) {
        return RealmService.getInstance().findFirstByString(keyValue, value, Warehouse.class);
    }

    //---------------------------------------------------- Private Static Data ----------------------------------------------------------

    private static NumberFormat numberFormat;
    /**
     * This is the same object as numberFormat, cast so the fraction and grouping settings can be
     * set.
     */
    private static DecimalFormat decimalFormat;
    /**
     * Written by joinStoresToDistCenters and read there within one loop pass.
     */
    private static Warehouse currentDistCenter;

    private static Warehouse getOrCreateDistCenter(String key) {
        Warehouse distributionCenter = findDistCenter("key", key);
        if (distributionCenter == null) {
            distributionCenter = createDistCenter(key, key);
        }
        return distributionCenter;
    }

    static void initFormatters(){
        createFormatters();
    }

    /**
     * Needs initFormatters to have run first; it formats with up to 10 fraction digits, so 12.0
     * gives "12" and 2.50 gives "2.5".
     */
    public static synchronized String formatNumber(Double number) {
        return decimalFormat.format(number);
    }

    public static String getDistCenterLabel(Context context) {
        return context.getString(R.string.dc);
    }

    private static void createFormatters() {

        // Locale.US fixes "." as the decimal separator whatever the device locale, so the category
        // keys built with it match across locales.
        numberFormat = NumberFormat.getInstance(Locale.US);
        decimalFormat = (DecimalFormat) numberFormat;
        decimalFormat.setMinimumFractionDigits(0);
        decimalFormat.setMaximumFractionDigits(10);
        decimalFormat.setGroupingUsed(false);
    }

    static boolean isTrackedType(LocationLabel type) {
        // Only Case, Inner and Loose count as tracked.
        boolean isTrackedType = (type == LocationLabel.Case) || (type == LocationLabel.Inner) || (type == LocationLabel.Loose);
        return isTrackedType;
    }

    private static boolean isValidSplitType(String splitLabel) {
        LocationLabel locationLabel = LocationLabel.fromLabel(splitLabel);
        // Labels unknown to fromLabel yield null and are rejected.
        return ((locationLabel != null) && isTrackedType(locationLabel));
    }
}
