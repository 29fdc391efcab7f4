/*
 * Imports a store's order guide items into Realm as products, together with their units, unit
 * conversions, option rules, alternates and links. load seeds id counters from Realm, builds
 * lookup maps from the sync payload, then walks the store's order guide entries in sorted order.
 * Each guide item goes through buildProduct, which validates it and hands it to a SubEx, SubShop
 * or default builder; all three finish in populateProduct and createUnits. Built objects pile up
 * in instance lists, and per-item fields carry the current item between these calls, so items must
 * be processed one at a time. Once every guide is read, resolveAll writes everything and resolves
 * update rules, family alternates, parent/child links and combos.
 */
package app.welrevio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bridabex.subops.R;

import app.accounts.DistCenterSync;
import app.accounts.ExcludeAreaHelper;
import app.accounts.StoreManager;

import app.backup.ConfigurationHelper;

import app.database.RealmService;

import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.Logger;
import app.util2.ServiceError;
import app.util2.Utilities;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import placement.LocationLabel;

import app.model.Device;
import app.model.Note;
import app.model.Product;
import app.model.Product2;
import app.model.Product3;
import app.model.ProductDetails;
import app.model.ProductRange;
import app.model.Profile;
import app.model.Reading2;
import app.model.Site;
import app.model.Store2;
import app.model.StoreEntry;
import app.model.TaxRate;
import app.model.UnitConversion;
import app.model.UpdateRule;
import app.model.Warehouse;
import app.model.WorkflowConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the state of one import run. load resets the output lists and id counters before each run.
 * Maps created in the constructor are filled by loadLookups and by the build steps.
 */
@SuppressLint("UseSparseArrays")
public class WelreVioImporter extends ConfigLoader {

    /**
     * The DISTShared array from the payload; addGuideItems passes it only when it builds the
     * store's main guide. It stays null when the payload lacks that array.
     */
    private JSONArray sharedWelreVioArray;
    /**
     * Each accepted product paired with its ingredient JSON, in import order; assignRules later
     * turns these into option rules.
     */
    private List<ParsedItem> pendingItems;
    private ArrayList<Product3> products;
    private ArrayList<ProductDetails> alternateProducts;
    private ArrayList<Reading2> productRules;
    private ArrayList<UnitConversion> conversions;
    /**
     * Maps each product to its loose, inner and case units, plus any other-measure unit;
     * addOtherMeasure looks up its base unit here.
     */
    private Map<Product3, List<Device>> unitsByProduct;
    private ArrayList<Device> units;
    private ArrayList<TaxRate> measures;
    private ArrayList<ProductRange> productLinks;
    private Store2 store;
    /**
     * Seeded in load from nextPrimaryKey for the matching Realm class. Each object created takes
     * the current value and then increments it, so ids within one run are consecutive in creation
     * order.
     */
    private int nextProductId, nextConversionId, nextUnitId, nextMeasureId;
    private int nextItemId, nextRuleId, nextLinkId;
    private Map<String, StoreEntry> orderGuides;                   // key: welrevio key
    /**
     * Workflow configs grouped by type key, filled in loadLookups and read by populateProduct
     * through the ingredient's ztType.
     */
    private Map<String, List<WorkflowConfig>> goTempTypesByKey = new HashMap<>();
    /**
     * Comma-separated values from the store's fetchEmail, compared against item flags in
     * buildProduct; an empty list changes how include and exclude flags behave.
     */
    private List<String> storeFlags = new ArrayList<>();
    private SyncContext syncCtx;
    /**
     * Passed through to createWelreVio for each guide.
     */
    boolean isUpdate = false;

    private Map<String, JSONObject> inventoryItemsByKey;           // key: ZYInvKey
    private Map<String, JSONObject> ingredientsByKey;              // key: ZYIngKey
    private Map<String, Profile> categories;
    private Map<String, Product> uomConversions;          // lower case key
    private Map<String, String> subShopValues;
    /**
     * Filled by addProduct and read by buildProduct to reject a second item with the same full
     * key.
     */
    private Map<String, Product3> productsByKey;               // key: key, populated when building products
    /**
     * Per zyInvKey, the product keys recorded through addToListMap in populateProduct;
     * parseUpdateRules swaps a rule's target key for the first of these.
     */
    private Map<String, List<Object>> updateRuleValues;             // key: zyinvkey
    /**
     * Only products whose order guide item is active, keyed by its long description;
     * resolveParentChild finds a child's parent here.
     */
    private Map<String, Product3> parentProducts;              // key: zyinvkey, populated for product active in guide
    private Map<String, FamilyGroup> familiesByName;               // key: family name
    /**
     * Built from the POS ProductLocations pairs; a missing entry means the item has no stock
     * location, which hides its options and prefixes alternates with "***".
     */
    private Map<Integer, List<Integer>> stockLocationIdsByItem; // key: inventory item id, value: stock location ids
    /**
     * Cache used by getConversion so equal factor and size pairs share one UnitConversion and one
     * id.
     */
    private Map<String, UnitConversion> conversionsByKey;                 // key: conversion "fullKey"
    private Map<String, JSONObject> subShopProductsByKey;
    private Map<String, JSONObject> subShopUomsByKey;
    private SparseArray<JSONObject> subExInventoryItemsById;
    private SparseArray<JSONObject> subExIngredientsById;
    private SparseArray<JSONObject> subExDeliveryUnitsById;
    private SparseArray<JSONObject> packDescriptionsById;
    private SparseArray<JSONObject> packUomsById;
    private SparseArray<JSONObject> standardUomsById;
    private SparseArray<JSONObject> stockLocationsById;
    private SparseArray<JSONObject> storeInventoryItemsById;
    /**
     * Maps that the build steps write into are created here; the output lists and id counters wait
     * until load. familiesByName and the SubShop maps are replaced by loadLookups, while
     * stockLocationIdsByItem is only ever added to.
     */
    @SuppressLint("UseSparseArrays")
    public WelreVioImporter(Logger providedLogger, ListCache providedCache) {
        init(providedLogger, providedCache);
        pendingItems = new ArrayList<>();
        productsByKey = new HashMap<>();
        updateRuleValues = new HashMap<>();
        conversionsByKey = new HashMap<>();
        parentProducts = new HashMap<>();
        familiesByName = new HashMap<>();
        stockLocationIdsByItem = new HashMap<>();
        subShopProductsByKey = new HashMap<>();
        subShopUomsByKey = new HashMap<>();
    }

    /**
     * Uses the SubEx inventory id stored on the product by populateProduct. Family names come from
     * the item's comma-separated Family value and are tried in order. The first family that has
     * another member present in the store inventory wins, giving {member, store item}. Null comes
     * back when the item is unknown, has no Family, or no family yields a match.
     */
    private JSONObject[] findFamilyMatchFor(final Product3 pi) {
        int subExInvId = pi.loadPosition();
        JSONObject invItem = this.subExInventoryItemsById.get(subExInvId);
        if (invItem != null) {
            String familyStr = invItem.optString("Family");
            if (familyStr.isEmpty())
                return null;
            String[] familyNames = familyStr.split(",");
            for (String fname: familyNames) {
                FamilyGroup family = familiesByName.get(fname);
                if (family != null) {
                    JSONObject[] match = findFamilyMatch(invItem, family.familyItems);
                    if (match != null)
                        return match;
                    this.logger.logWarning("No family member lookup match for SubExId: %s, family: %s", subExInvId, fname);
                }
                else {
                    this.logger.error("Family lookup was not found for name: " + fname);
                }
            }
        }
        return null;
    }


    /**
     * Builds an alternate for a non-taxable child out of its parent's data. The details must be
     * attached to the child, and their material set, before computeAltFactor runs, because that
     * method reads the child's details. The resulting factor therefore converts into the parent's
     * size label.
     */
    private ProductDetails createAlternateItem(final Product3 child, final Product3 parent) {
        ProductDetails alt = new ProductDetails();
        alt.saveRank(nextItemId);
        alt.saveSortIndex(child.loadId());
        child.saveDetails(alt);

        alt.setName(Utilities.getInstance().isNotEmpty(parent.getName()) ? parent.getName() : "");
        // The count holds the parent's SubEx inventory id, which the stock location check below
        // reads back.
        alt.saveCount(parent.loadPosition());
        alt.saveFinish(parent.loadEan());
        // The parent's WISR value is copied onto the child through the alternate.
        child.saveEan(alt.loadFinish());            // ->WISR flag
        Product2 parentProduct = parent.loadType();
        if (parentProduct != null) {
            alt.saveWeightKg(parentProduct.getMarkup());
            alt.saveHeightCm(parentProduct.getTargetStock());
            alt.saveMaterial(parentProduct.getSizeLabel()); // size
            double conversionFactor = this.computeAltFactor(child);
            alt.saveVolume( conversionFactor );
        }

        /// Decorate alternate with prefix if not assigned to a valid stock location
        Integer subExInvId = alt.loadCount();
        // Zero means no SubEx id, so non-SubEx parents never get the prefix. A nonzero id with no
        // stock location entry marks the name with "*** ", which the log calls remove again
        // through stripPrefix.
        if (subExInvId != null && subExInvId != 0) {
            List<Integer> list = this.stockLocationIdsByItem.get(subExInvId);
            if (list == null) {
                alt.setName("*** " + alt.getName());
            }
        }
        nextItemId++;

        return alt;
    }

    /**
     * Builds an alternate from a family member found by findFamilyMatch, using the member's SubEx
     * pack data. The product gets its WISR value from the matching store inventory item, and the
     * alternate copies it. The id counter advances even when the member has no InventoryItemId,
     * and then only the name is set.
     */
    private ProductDetails createFamilyItem(final Product3 pi, final JSONObject subExInvItem, final JSONObject storeInvItem) {
        ProductDetails alt = new ProductDetails();
        alt.saveRank(nextItemId);
        alt.saveSortIndex(pi.loadId());
        pi.saveDetails(alt);

        String itemName = subExInvItem.optString("ItemName", "");
        alt.setName(itemName);
        int subExInvId = subExInvItem.optInt("InventoryItemId");
        if (subExInvId != 0) {
            alt.saveCount(subExInvId);
            PackConfig config = this.parsePackConfig(subExInvId, subExInvItem);
            alt.saveWeightKg(config.packPerCase);
            alt.saveHeightCm(config.packSize);
            alt.saveMaterial(config.packUom);
            alt.saveNote(config.standardUom);
            alt.saveDepth(config.standardConversionFactor);

            // Runs after saveDetails and saveMaterial above, so the factor converts the product's
            // base unit into the member's pack UOM.
            double conversionFactor = this.computeAltFactor(pi);
            alt.saveVolume( conversionFactor );

            /// Decorate alternate with prefix if not assigned to a valid stock location
            List<Integer> list = this.stockLocationIdsByItem.get(subExInvId);
            if (list == null)
                alt.setName("*** " + alt.getName());
        }
        nextItemId++;

        pi.saveEan(this.wisrFlag(storeInvItem));
        alt.saveFinish(pi.loadEan());                  // ->WISR flag

        return alt;
    }

    /**
     * Must run after the products exist, because it reads the store's records into evidenceItems,
     * which addRules iterates. A product with children gets its own rules plus its children's. A
     * product with neither children nor parent gets rules from its ingredient. Children are
     * skipped in this loop because their parent's pass already covers them.
     */
    private void assignRules(Store2 store) {
        this.evidenceItems = new ArrayList<>(store.queryRecords());
        for (final ParsedItem li : this.pendingItems) {
            if (li.item.loadChildProducts() != null && li.item.loadChildProducts().size() > 0) {
                this.resolveFamilyChildren(li);
            }
            else if (li.item.loadParent() == null) {
                // no children and no parent: rules come from the item's own ingredient
                this.addDefaultRules(li, 0);
            }
        }
    }

    /**
     * Resolves each ZYInvKey of a combo into an existing master product of the store. A single
     * missing key makes the whole result empty, so a combo is linked completely or not at all.
     * Keys whose product already belongs to another combo are logged and left out.
     */
    private List<Product3> findComponents(Store2 store, String[] zyInvKeys) {
        List<Product3> components = new ArrayList<>();
        RealmResults<Product3> masterProducts = RealmService.getInstance().findAllByInt("store.id", store.fetchStoreId(), Product3.class).j()
                .z("distCenterItemId", 0).w("distCenterItemZyInvKey").r();

        for (String zyInvKey : zyInvKeys) {
            Product3 comp = masterProducts.j().m("distCenterItemZyInvKey", zyInvKey).s();
            if (comp == null) {
                AppLogger.logFormatted("Component product not found with ZYInvKey: " + zyInvKey);
                return new ArrayList<>();
            }
            Product3 parent = comp.loadOriginal();
            if (parent != null) {
                AppLogger.logFormatted("Component product for ZYInvKey " + zyInvKey + " is already a component of product: " + parent.getKey());
                continue;
            }
            components.add(comp);
        }

        return components;
    }

	/**
	 * Both names are matched in lower case against uomConversions. A result comes back only when
	 * the two conversions share a category, ignoring case, and it is the ratio of their prices.
	 * For example, factors 12 and 3 give 4. A missing name or a category mismatch is logged and
	 * gives NaN.
	 */
	private double convertQuantity(final String fromUom, final String toUom) {
        String fKey = fromUom.toLowerCase(Locale.getDefault());
        String tKey = toUom.toLowerCase(Locale.getDefault());
		Product fromConv = this.uomConversions.get(fKey);
		if (fromConv != null) {
			Product toConv = this.uomConversions.get(tKey);
			if (toConv != null) {
                boolean compat = fromConv.getCategory().equalsIgnoreCase(toConv.getCategory());
                if (compat) {
					return fromConv.getPrice() / toConv.getPrice();
				}
				else {
					this.logger.error("Unable to convert UOM " +
                            fromUom + " of type " + fromConv.getCategory() + " to UOM " +
                            toUom + " of type " + toConv.getCategory() + ". They are different types!");
				}
			}
			else {
				this.logger.error("No UOM Conversion named:  " + toUom);
			}
		}
		else {
			this.logger.error("No UOM Conversion named:  " + fromUom);
		}
		return Double.NaN;
	}

	/**
	 * Per-item working state. buildProduct sets these, and the builders, populateProduct,
	 * createUnits and displayConversion read them. They describe only the item currently being
	 * built.
	 */
	private Product2 currentItem;
	private String guideName, zyInvKey, ingredientKey;
	private JSONObject zyInventoryItem, ingredient;
	private Product packConversion;
	private Integer subExInventoryItemId;
    private JSONObject subExInventoryItem;
    private JSONObject subShopProduct, storeInventoryItem;
	private String shopKey;
	/**
	 * Validates one order guide item and picks its builder, returning null to reject it. The item
	 * needs an inventory item, an ingredient and a pack UOM conversion. It must pass the flag
	 * filter and not repeat a full key already built. SubEx accounts use the SubEx inventory item
	 * when the sequence is nonzero and known; other accounts use the SubShop product named by the
	 * serial number. Anything else falls through to buildDefaultProduct.
	 */
	private Product3 buildProduct(final Context context, final Product2 welreVioItem) {
        currentItem = welreVioItem;
		zyInvKey = currentItem.getLongDescription();
		zyInventoryItem = this.inventoryItemsByKey.get(this.zyInvKey);
		if (zyInventoryItem == null) {
		    this.logger.logError("Invalid Order Guide Item. key: [%s: %s: %s], error: No ZY_InventoryItem", guideName, zyInvKey, currentItem.getColor());
			return null;
		}

		ingredientKey = zyInventoryItem.optString("ZYIngredientKey");
		if (ingredientKey == null) {
            this.logger.logError("Invalid Order Guide Item. key: [%s: %s: %s], error: No ZYIngredientKey for ZY_InventoryItem", guideName, zyInvKey, currentItem.getColor());
			return null;
		}

		this.ingredient = this.ingredientsByKey.get(this.ingredientKey);
		if (this.ingredient == null) {
            this.logger.logError("Invalid Order Guide Item. key: [%s: %s: %s], error: Invalid ZYIngredient for key %s", guideName, zyInvKey, currentItem.getColor(), this.ingredientKey);
			return null;
		}

        String uomKey = currentItem.getSizeLabel().toLowerCase(Locale.getDefault());
		this.packConversion = this.uomConversions.get(uomKey);
		if (this.packConversion == null) {
            this.logger.logError("Invalid Order Guide Item. key: [%s: %s: %s], error: No UOMConversion for packUOM value: %s", guideName, zyInvKey, currentItem.getColor(), currentItem.getSizeLabel());
			return null;
		}

        // From here on uomKey holds the item's full key, which becomes the product key and the
        // duplicate check key.
        uomKey = currentItem.getFullKey();
        AppLogger.logFormatted(">> [%s: %s: %s]", guideName, uomKey, currentItem.getColor());

        // Two modes. If text follows "X:", those flags exclude the item when any of them is a
        // store flag, and a store with no flags keeps the item. Otherwise the whole string is an
        // include list, and the item is kept only when it shares a flag with the store. For
        // example, with item "A,B" and store flags ["B"] it is kept; with ["C"] or no store flags
        // it is skipped.
        String itemFlags = currentItem.getThumbnail( );
        if (! TextUtils.isEmpty(itemFlags)) {
            String excludeFlags = Utilities.getInstance().substringAfter(itemFlags, "X:");
            if (! TextUtils.isEmpty(excludeFlags)) {
                if ( ! storeFlags.isEmpty()) {
                    List<String> itemExcludeFlags = splitFlags(excludeFlags);
                    List<String> matchedFlags = Utilities.getInstance().intersect(itemExcludeFlags, storeFlags);
                    if ( ! matchedFlags.isEmpty()) {
                        this.logger.log("Exclude store flag match. Skipping %s - %s", uomKey, currentItem.getColor());
                        return null;
                    }
                }
            }
            else {
                if (storeFlags.isEmpty()) {
                    this.logger.log("No item flag match (No store flags). Skipping %s - %s", uomKey, currentItem.getColor());
                    return null;
                }
                List<String> matchedFlags = splitFlags(itemFlags);
                matchedFlags = Utilities.getInstance().intersect(matchedFlags, storeFlags);
                if (matchedFlags.isEmpty()) {
                    this.logger.log("No item flag match with store flags. Skipping %s - %s", uomKey, currentItem.getColor());
                    return null;
                }
            }
        }

        // The duplicate still gets a ProductRange linking it to the first product with this key,
        // so its order guide id stays mapped.
        if (this.productsByKey.get(uomKey) != null) {
            this.logger.logError("DUPLICATE ZY Key! Skipping %s - %s", uomKey, currentItem.getColor());
            addDuplicate(productsByKey.get(uomKey), welreVioItem);
            return null;
        }

        this.subExInventoryItemId = this.currentItem.getSequence();
        this.shopKey = this.currentItem.getSerialNumber();

        // A SubEx account with sequence 0 takes neither branch and goes straight to the default
        // builder. So does a SubEx id with no inventory record, after the error is logged.
        if (this.syncCtx.isSubExAccount && this.subExInventoryItemId != 0) {
			this.subExInventoryItem = this.subExInventoryItemsById.get(this.subExInventoryItemId);
			if (this.subExInventoryItem != null) {
                this.storeInventoryItem = this.storeInventoryItemsById.get(this.subExInventoryItemId);
				return this.buildSubExProduct(context, this.store, uomKey);
			}
			this.logger.logError("No SubEx InventoryItem for Id: %d. Order Guide: [%s: %s: %s]", this.subExInventoryItemId, guideName, uomKey, currentItem.getColor());
		}
        else if ((! this.syncCtx.isSubExAccount)) {
            String pKey = this.currentItem.getSerialNumber();
            if (Utilities.getInstance().isNotEmpty(pKey)) {
                this.shopKey = pKey;
                this.subShopProduct = this.subShopProductsByKey.get(pKey);
                if (this.subShopProduct != null) {
                    // The SubShop product is built only when isStoreExcluded returns true; a false
                    // result is logged and the item is skipped. A serial number with no SubShop
                    // product is logged and falls through to the default builder.
                    if (! this.isStoreExcluded(this.subShopProduct, this.store)) {
                        this.logger.log("Product excluded store %s. Order Guide: [%s: %s: %s]",
                                this.store.fetchName(), guideName, uomKey, currentItem.getColor());
                        return null;
                    }
                    return this.buildSubShopProduct(context, this.store, uomKey);
                }
                else {
                    this.logger.logError("No SubShop Product for key: %s. Order Guide: [%s: %s: %s]", pKey, guideName, uomKey, currentItem.getColor());
                }
            }
        }

		return this.buildDefaultProduct(context, this.store, uomKey);
	}

    /**
     * Optional display unit for the inner unit: the item's discount is used as the factor and its
     * short description as both size and unit name. The result is null when either value is
     * missing or no UOM conversion has that name. The result goes through getConversion's cache.
     */
    private UnitConversion displayConversion(final Product3 pi) {
        Double publicPrice = currentItem.getDiscount();
        if (publicPrice != null) {
            String welreVioUnit = this.currentItem.getShortDescription();
            if (welreVioUnit != null) {
                String unitKey = welreVioUnit.toLowerCase();
                Product conv = this.uomConversions.get(unitKey);
                if (conv != null) {
                    UnitConversion uom = this.getConversion(pi.loadTaxClass(), welreVioUnit/*size*/, welreVioUnit/*=unitName*/,
                                publicPrice, conv);
                    AppLogger.logFormatted("displayConversionUOM: key: %s, convFactor: %f", uom.getKey(), uom.getFactor());
                    return uom;
                } else {
                    this.logger.error(String.format("key: [%s: %s: %s], No UOMConversion for displayPackUOM value: %s", guideName, zyInvKey,
                            currentItem.getColor(), welreVioUnit));
                }
            }
        }
        return null;
    }

    /**
     * Splits on commas with no trimming, so "A, B" yields "A" and " B". Null or empty input gives
     * an empty list. The Arrays.asList result has a fixed size.
     */
    private List<String> splitFlags(String itemFlags) {
        List<String> matchedFlags;
        if (Utilities.getInstance().isNotEmpty(itemFlags)) {
            matchedFlags = Arrays.asList(itemFlags.split(",") );
        }
        else {
            matchedFlags = new ArrayList<>();
        }
        return matchedFlags;
    }

    /**
     * Builds the warehouse for one store entry and adds every item it returns. A guide name equal
     * to the store's subject is replaced with its notes text. Only a guide named like the notes
     * text counts as the main guide and receives the shared array. Items whose notes equal "A" are
     * added with visibility false; all others, including items that findProduct matches, are added
     * with visibility true.
     */
    private void addGuideItems(final Context context, final StoreEntry dist, String guideName, final JSONArray guideItems) {
        Store2 entryStore = dist.fetchStore();
        String dispName = TextUtils.isEmpty(entryStore.fetchSubject()) ? "" : entryStore.fetchSubject();
        if (guideName.equals(dispName)) {
            dispName = TextUtils.isEmpty(entryStore.fetchNotesText()) ? "" : entryStore.fetchNotesText();
            guideName = dispName;
        }
        this.guideName = guideName;
        this.logger.log("Adding products to store from welreVio: %s", guideName);

        boolean isMainGuide = this.guideName.equals(entryStore.fetchNotesText());
        dispName = TextUtils.isEmpty(dist.getName()) ? "" : dist.getName();
        this.logger.log("Updating items from welreVio: %s", guideName);
        Warehouse dc = app.accounts.WelreVioImporter.createWelreVio(
            context, entryStore, guideName, guideItems, isUpdate, dispName,
            isMainGuide ? this.sharedWelreVioArray : null, this.logger);
        this.logger.log("Adding products to store from welreVio: %s", guideName);
        for (Product2 dcItem: app.accounts.WelreVioImporter.getItems(dc)) {
            String inactiveItem = dcItem.getNotes();
            if (inactiveItem != null && inactiveItem.equals("A")) {
                this.addProduct(context, dcItem, false);
            }
            else {
                if (dcItem.findProduct() != null) {
                    this.logger.log("Adding inactive/replaced order guide item: %s: %s", dcItem.getKey(), dcItem.getColor());
                }
                this.addProduct(context, dcItem, true);
            }
        }
    }

    /**
     * Ordering for load's sort: entries with checkHidden true come first, and entries with the
     * same hidden state are ordered by key, ascending. For example, a hidden entry "Z" precedes a
     * visible "A".
     */
    private boolean isBefore(final StoreEntry dist1, final StoreEntry dist2) {
        if (dist1.checkHidden() == dist2.checkHidden())
            return dist1.getKey().compareTo(dist2.getKey()) < 0;
        else
            return dist1.checkHidden();
    }

    /**
     * Resolves the SubEx pack data into names and numbers. Three lookups go through id tables and
     * log when an id or record is missing. PackSize keeps its default of 1 when absent or
     * unparseable, and PackPerCase 0 or absent becomes 1. The standard UOM is optional, so a
     * missing id is not logged. The conversion factor is parsed only when present and otherwise
     * stays at the field default.
     */
    private PackConfig parsePackConfig(int subExInvId, JSONObject subExInvItem) {
        PackConfig pc = new PackConfig();
        // DeliveryUnitTypeId -> SubEx_DeliveryUnits.DeliveryTypeDescription
        pc.deliveryUnit = lookupSubExField(subExInvId, subExInvItem, "DeliveryUnitTypeId",
                this.subExDeliveryUnitsById, "DeliveryTypeDescription", "SubEx_DeliveryUnits");
        // PackDescriptionTypeId -> SubEx_PackDescriptions.PackTypeDescription
        pc.packDescription = lookupSubExField(subExInvId, subExInvItem, "PackDescriptionTypeId",
                this.packDescriptionsById, "PackTypeDescription", "SubEx_PackDescriptions");
        // PackUOMTypeId -> SubEx_PackUOMs.PackUOMDescription
        pc.packUom = lookupSubExField(subExInvId, subExInvItem, "PackUOMTypeId",
                this.packUomsById, "PackUOMDescription", "SubEx_PackUOMs");
        // PackSize (decimal string)
        String packSizeStr = subExInvItem.optString("PackSize");
        if (! packSizeStr.isEmpty()) {
            try { pc.packSize = Double.parseDouble(packSizeStr); }
            catch (final NumberFormatException e) {
                this.logger.error("SubEx (" + subExInvId + "): Invalid PackSize decimal string " +
                        packSizeStr + ". Set to 1");
            }
        } else {
            this.logger.error("SubEx (" + subExInvId + "): PackSize missing. Set to 1");
        }
        // PackPerCase
        int pkPerCase = subExInvItem.optInt("PackPerCase");
        if (pkPerCase != 0) pc.packPerCase = pkPerCase;
        else {
            this.logger.error("SubEx (" + subExInvId + "): PackPerCase missing. Set to 1");
            pc.packPerCase = 1;
        }

        pc.standardUom = lookupSubExFieldOpt(subExInvId, subExInvItem, "StandardUOMOverrideId",
                this.standardUomsById, "StandardUOMDescription", "SubEx_StandardUOMs", false);
        String stdFactorStr = subExInvItem.optString("StandardConversionFactor", null);
        if (stdFactorStr != null) {
            try { pc.standardConversionFactor = Double.parseDouble(stdFactorStr); }
            catch (final NumberFormatException e) {
                this.logger.error("SubEx (" + subExInvId + "): Invalid StandardConversionFactor decimal string " +
                        stdFactorStr + ". Set as null");
            }
        }

        return pc;
    }

    /**
     * Derives pack data from the SubShop product's three UOM names through subShopConversion
     * factors. packPerCase is the case-to-inner ratio truncated to int, and packSize is the
     * inner-to-loose ratio. For example, factors 24, 6 and 1 give packPerCase 4 and packSize 6,
     * while 25 and 6 give 4. A missing factor leaves the field at its default of 1.
     */
    private PackConfig parseShopPackConfig() {
        Utilities.ensure(this.subShopProduct != null, "A non-nil subShopProduct config must be assigned");
        PackConfig pc = new PackConfig();
        String uom, key;
        double caseFactor = Double.NaN, innerFactor = Double.NaN, looseFactor = Double.NaN;

        // deliv_uom
        key = "deliv_uom";
        uom = this.subShopProduct.optString(key);
        if (Utilities.getInstance().isNotEmpty(uom)) {
            pc.deliveryUnit = uom;
            caseFactor = this.subShopConversion(uom);
        } else {
            this.logger.error("SubShop (" + this.shopKey + "): No value for id: " + key);
        }

        // brokenCase_uom
        key = "brokenCase_uom";
        uom = this.subShopProduct.optString(key);
        if (Utilities.getInstance().isNotEmpty(uom)) {
            pc.packDescription = uom;
            innerFactor = this.subShopConversion(uom);
        } else {
            this.logger.error("SubShop (" + this.shopKey + "): No value for id: " + key);
        }

        // std_uom
        key = "std_uom";
        uom = this.subShopProduct.optString(key);
        if (Utilities.getInstance().isNotEmpty(uom)) {
            pc.packUom = uom;
            looseFactor = this.subShopConversion(uom);
        } else {
            this.logger.error("SubShop (" + this.shopKey + "): No value for id: " + key);
        }

        if (! Double.isNaN(caseFactor) && ! Double.isNaN(innerFactor)) {
            pc.packPerCase = (int) (caseFactor / innerFactor);
        }
        else {
            this.logger.error("SubShop (" + this.shopKey + "): Missing case or inner convFactor. packPerCase set to 1");
        }

        if (! Double.isNaN(innerFactor) && ! Double.isNaN(looseFactor)) {
            pc.packSize = innerFactor / looseFactor;
        }
        else {
            this.logger.error("SubShop (" + this.shopKey + ": Missing inner or loose convFactor. packSize set to 1");
        }

        return pc;
    }

    private String lookupSubExField(int subExInvId, JSONObject subExInvItem, String idKey,
                                    SparseArray<JSONObject> lookup, String valueKey, String tableName) {
        return lookupSubExFieldOpt(subExInvId, subExInvItem, idKey, lookup, valueKey, tableName, true);
    }

    /**
     * An id of 0 means the key is absent. That returns null and logs only when isExpectedValue is
     * set. A nonzero id with no record, or a record with an empty value, is always logged as an
     * invalid lookup and also returns null.
     */
    private String lookupSubExFieldOpt(int subExInvId, JSONObject subExInvItem, String idKey,
                                       SparseArray<JSONObject> lookup, String valueKey, String tableName, boolean isExpectedValue) {
        int fieldId = subExInvItem.optInt(idKey);
        if (fieldId != 0) {
            JSONObject lookupRecord = lookup.get(fieldId);
            if (lookupRecord != null) {
                String result = lookupRecord.optString(valueKey);
                if (! result.isEmpty()) return result;
            }
            this.logger.error("SubEx (" + subExInvId + "): Invalid " + tableName + " lookup. No item for id: " + fieldId);
        } else {
            if (isExpectedValue)
                this.logger.error("SubEx (" + subExInvId + "): Invalid " + tableName + " lookup. No item id for key: " + idKey);
        }
        return null;
    }

    /**
     * Groups SubEx inventory items by each name in their comma-separated Family value, so an item
     * with "A,B" lands in both groups. Items without the key are skipped. Names are not trimmed.
     */
    private Map<String, FamilyGroup> groupFamilies(final JSONArray subExInvItems) {
        Map<String, FamilyGroup> resultMap = new HashMap<>();
        for (int i = 0; i < subExInvItems.length(); i++) {
            JSONObject obj = subExInvItems.optJSONObject(i);
            String familyStr = obj.optString("Family", null);
            if (familyStr == null)
                continue;
            String[] familyNames = familyStr.split(",");
            for (String fname: familyNames) {
                FamilyGroup family = resultMap.get(fname);
                if (family == null) {
                    family = new FamilyGroup(fname);
                    resultMap.put(fname, family);
                }
                family.familyItems.put(obj);
            }
        }
        return resultMap;
    }

    /**
     * A family name with the JSON objects of its members, kept in the order they appear in the
     * payload.
     */
    private class FamilyGroup {
	    private String familyName;
	    private JSONArray familyItems;
	    public FamilyGroup(String name) {
	        this.familyName = name;
	        this.familyItems = new JSONArray();
        }
    }

    /**
     * Each link takes the next link id and pairs a product id with an order guide item id.
     * addProduct calls this for every product it keeps, and buildProduct for every rejected
     * duplicate key.
     */
    private void addDuplicate(final Product3 original, final Product2 duplicate) {
        ProductRange link = new ProductRange();
        link.saveLower(nextLinkId);
        link.saveStep(original.loadId());
        link.saveUpper(duplicate.getId());
        productLinks.add(link);
        nextLinkId++;
    }

    /**
     * Gives the parent its rules, then each child rules in a fixed order. Children are sorted by
     * the integer part of their price and then by name, ignoring case; prices 2.7 and 2.1 both
     * count as 2, so the name decides. Each child gets the next time index, starting at 0.001, and
     * values keyed "P" are skipped for children.
     */
    private void resolveFamilyChildren(final ParsedItem li) {
        final Product3 parent = li.item;
        final JSONObject json = li.json;

        this.addRules(parent, json, 0, null);
        List<Product3> children = new ArrayList<>(parent.loadChildProducts());
        Collections.sort(children, new Comparator<Product3>() {
            @Override
            public int compare(Product3 o1, Product3 o2) {
                if ((int) o1.loadPrice() == (int) o2.loadPrice()) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
                return (int)o1.loadPrice() - (int)o2.loadPrice();
            }
        });

        float timeIndex = 0.001f;
        for (Product3 child: children) {
            boolean groupPurchase = parent.hasNoChildLocationOverride();
            boolean subtitle = ! TextUtils.isEmpty(child.loadSubtitle());
            JSONObject source = json;

            // When the parent has no child location override and the child names an ingredient,
            // the child's own ingredient supplies the values. Otherwise the parent's ingredient
            // JSON is used.
            if (groupPurchase && subtitle) {
                JSONObject childIngredient = this.ingredientsByKey.get(child.loadSubtitle());
                if (childIngredient != null)
                    source = childIngredient;
            }
            this.addRules(child, source, timeIndex, "P");
            timeIndex += 0.001f;
        }
    }

	/**
	 * Builds the loose, inner and case units of one product and registers them in units,
	 * unitsByProduct and conversions. Labels come from the inventory item or localized defaults,
	 * and "UoM" is replaced by the pack conversion's name or the size label. Factors are 1,
	 * targetStock, and targetStock times markup. For example, targetStock 6 and markup 4 give 1, 6
	 * and 24. A null config gives empty pack names.
	 */
	private ExcludeAreaHelper.ItemSet createUnits(final Context context, final Product3 pi, final PackConfig config) {
		ExcludeAreaHelper.ItemSet set = new ExcludeAreaHelper.ItemSet();
		double conversionFactor;
        String unitName, caseUOM, innerUOM, looseUOM;
		String sizeLabel = this.currentItem.getSizeLabel();
        if (this.packConversion.getName() != null) {
            unitName = this.packConversion.getName();
        } else {
            unitName = this.packConversion.getKey();
        }

        // get caseUOM name, default to the localized case label
        if (!this.zyInventoryItem.optString("caseLabel").isEmpty()) {
            caseUOM = this.zyInventoryItem.optString("caseLabel");
        } else {
            caseUOM = context.getString(R.string.str_case);
        }

        // get innerUOM name, default to the localized inner label
        if (!this.zyInventoryItem.optString("innerLabel").isEmpty()) {
            innerUOM = this.zyInventoryItem.optString("innerLabel");
        } else {
            innerUOM = context.getString(R.string.inner);
        }

        // get looseUOM name, default to the localized loose label
        if (!this.zyInventoryItem.optString("looseLabel").isEmpty()) {
            looseUOM = this.zyInventoryItem.optString("looseLabel");
        } else {
            looseUOM = context.getString(R.string.loose);
        }

        // for looseUOM, replace UoM with UOM Conversion name if it exists or UOM Conversion size
        if (looseUOM.equalsIgnoreCase("UoM")) {
            looseUOM = !TextUtils.isEmpty(unitName) ? unitName : sizeLabel;
        }

        // for innerUOM, replace UoM with UOM Conversion name if it exists or UOM Conversion size
        if (innerUOM.equalsIgnoreCase("UoM")) {
            innerUOM = TextUtils.isEmpty(unitName) ? sizeLabel : unitName;
        }

        /*** showLoose is true when caseUOM and innerUOM have the same label.
         *  Otherwise it is true only if the hideLoose attribute is absent and innerUOM and looseUOM differ.
        */
        boolean showLoose = true;
        // Equal case and inner labels keep loose shown. Otherwise any hideLoose value hides it,
        // and without one it is shown only when inner and loose labels differ. For example, with
        // case "Case", inner "Each" and loose "Each", loose is hidden.
        if (!caseUOM.equals(innerUOM)) {
            if (this.zyInventoryItem.optString("hideLoose").isEmpty()) {
                // the ZY_InventoryItems attribute hideLoose doesn't exist
                showLoose = !innerUOM.equals(looseUOM);
            } else {
                // the ZY_InventoryItems attribute hideLoose exists
                showLoose = false;
            }
        }

        // populate flags string
        String productFlags = this.zyInventoryItem.optString("flags");

        // catch weight flags: catchWeightInner, catchWeightCase, and catchWeightBoth for both units
        String catchWeightFlags = currentItem.getManufacturer();       // catchWeight flags
        // A flag string containing "catchWeightBoth" sets both flags; otherwise each one depends
        // on its own substring.
        boolean catchWeightInner = false; // flag for catch weight for inner unit
        boolean catchWeightCase = false; // flag for catch weight for case unit

        // check for catch weight flags
        if (catchWeightFlags != null && catchWeightFlags.length() > 0) {
            // if catch weight both then it also means catch weight inner and case
            if (catchWeightFlags.contains("catchWeightBoth")) {
                catchWeightInner = true;
                catchWeightCase = true;
            } else {
                catchWeightInner = catchWeightFlags.contains("catchWeightInner");
                catchWeightCase = catchWeightFlags.contains("catchWeightCase");
            }
        }

        // mark the item as a catch weight product
        pi.saveFeatured(catchWeightInner || catchWeightCase);

       /***
        * Units
        * LOOSE: conversion factor 1 (one packUOM)
        * INNER: conversion factor targetStock
        * CASE: conversion factor targetStock * markup
        ***/
        // Loose unit
        UnitConversion looseConversion = this.getConversion(pi.loadTaxClass(), sizeLabel, config != null && ! TextUtils.isEmpty(config.packUom) ? config.packUom : "", 1, this.packConversion);     // 1 packUOM
        Device altConversion = null;
        Device looseUnit = ExcludeAreaHelper.createItem(nextUnitId, pi, LocationLabel.Loose,
                looseUOM, looseConversion, altConversion, config != null && !TextUtils.isEmpty(config.packUom) ? config.packUom : "", false);
        nextUnitId++;
        looseUnit.setSynced(showLoose);
        set.otherItem = looseUnit;

        // Inner unit
        double innerQuantity = this.currentItem.getTargetStock();
        // The loose unit becomes the inner unit's parent unless the inner factor is exactly 1 and
        // loose is hidden. In that case the parent stays null, and caseParent may also pick up
        // that null below.
        if (innerQuantity != 1 || showLoose)                // the loose unit is the inner unit's parent
            altConversion = looseUnit;
        // packDescription is the inner unit of the case into which the loose unit fits
        UnitConversion innerConversion = this.getConversion(pi.loadTaxClass(), sizeLabel, config != null && Utilities.getInstance().isNotEmpty(config.packDescription) ? config.packDescription : "",
                innerQuantity, this.packConversion);
        Device innerUnit = ExcludeAreaHelper.createItem(nextUnitId, pi, LocationLabel.Inner,
                innerUOM, innerConversion, altConversion, config != null && Utilities.getInstance().isNotEmpty(config.packDescription) ? config.packDescription : "", catchWeightInner);
        nextUnitId++;
        // only show the Inner unit if caseUOM and innerUOM are different
        innerUnit.setSynced(!caseUOM.equals(innerUOM));

        // flag inner as disabled
        innerUnit.setEnabled(productFlags.contains("disableInner"));

        // Case unit
        conversionFactor = this.currentItem.getTargetStock() * this.currentItem.getMarkup();

        // the case unit takes the inner unit as its parent, unless case and inner have the same
        // factor and label, in which case it takes the inner unit's parent
        Device caseParent = innerUnit;
        // A case that equals the inner in both factor and label skips the inner unit and hangs
        // from the inner's parent. For example, markup 1 with labels "Each"/"Each" gives the loose
        // unit, or null.
        if (conversionFactor == innerQuantity) {
            if (caseUOM.equals(innerUOM)) {
                caseParent = altConversion;
            }
        }
        innerUnit.setBackupOwner(this.displayConversion(pi));

		set.innerItem = innerUnit;

        // populate caseUOM Device
        UnitConversion caseConversion = this.getConversion(pi.loadTaxClass(), sizeLabel, config != null && Utilities.getInstance().isNotEmpty(config.deliveryUnit) ? config.deliveryUnit : "",
                conversionFactor, this.packConversion);
		Device caseUnit = ExcludeAreaHelper.createItem(nextUnitId, pi, LocationLabel.Case,
                caseUOM, caseConversion, caseParent, config != null && Utilities.getInstance().isNotEmpty(config.deliveryUnit) ? config.deliveryUnit : "", catchWeightCase);
        // Both disable flags are plain substring checks on the inventory item's flags.
        caseUnit.setEnabled(productFlags.contains("disableCase"));

        nextUnitId++;
		set.item = caseUnit;

        // Add each conversion to the conversions list
        conversions.add(looseConversion);
        conversions.add(innerConversion);
        conversions.add(caseConversion);

        // add each device to the current units List<Device> inside the unitsByProduct Map
        // with product as key
		List<Device> mil = new ArrayList<>();
		mil.add(looseUnit);
		mil.add(innerUnit);
		mil.add(caseUnit);
		unitsByProduct.put(pi, mil);

		units.addAll(mil);

		return set;
	}

	/**
	 * Links combo products to their components. Each store product whose inventory item lists
	 * componentItems gets its components' original set to it inside one Realm transaction.
	 * Components are resolved by findComponents, so one unknown key leaves the combo without
	 * components. Afterwards, prepareObject is called on every product that componentOnlyQuery
	 * returns.
	 */
	private void resolveComboProducts(final Store2 store) {
        for (final Product3 p: store.queryFeatures()) {
        	Product2 dcItem = p.loadType();
        	if (dcItem != null) {
                String key = dcItem.getLongDescription();
                if (! TextUtils.isEmpty(key)) {
					JSONObject invItem = this.inventoryItemsByKey.get(key);
                    if (invItem != null) {
                        String comboItems = invItem.optString("componentItems");
                        if (!TextUtils.isEmpty(comboItems)) {
                            AppLogger.logFormatted("Resolving combo/component products for product: " + p.getKey() + " " + p.getName());
                            String[] zyInvKeys = comboItems.split(",");
                            final List<Product3> components = this.findComponents(store, zyInvKeys);
                            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                                @Override
                                public void execute(Realm realm) {
                                    for (Product3 component : components) {
                                        component.saveOriginal(p);
                                    }
                                }
                            });
                        }
                    }
				}
			}
		}

		// Remove any componentItems not assigned
        List<Product3> componentProducts = componentOnlyQuery(store);
        if (!componentProducts.isEmpty()) {
            AppLogger.logFormatted("Removing componentOnly product as it was not assigned to a combo");
            for (final Product3 prod : componentProducts) {
                RealmService.getInstance().prepareObject(prod);
            }
        }
	}

    /**
     * Attaches each product whose summary, the inventory "parent" key, names an active product. It
     * also gives it an alternate when it is not taxable and has none yet. A taxable parent
     * supplies the alternate directly; in SubEx accounts an untaxable parent falls back to a
     * family match. Summaries that name no active product are logged.
     */
    private void resolveParentChild(final List<Product3> products) {
        AppLogger.logFormatted("Resolving parent/child products...");
        for (final Product3 child: products) {
			String productKey = child.loadSummary();
			if ( ! TextUtils.isEmpty(productKey)) {
				Product3 parent = this.parentProducts.get(productKey);
				if (parent != null) {
					child.saveParent(parent);
					parent.loadChildProducts().add(child);
					AppLogger.logFormatted("Child product: %s assigned to parent: %s", child.getKey(), parent.getKey());
					if (child.loadDetails() == null && ! child.loadTaxable()) {
                        ProductDetails alt = null;
                        if (parent.loadTaxable()) {
                            alt = this.createAlternateItem(child, parent);
                            this.alternateProducts.add(alt);
                            this.logger.log("product: %s - alternate item assigned (parent): %s", child.getName(), ExcludeAreaHelper.stripPrefix(alt.getName()));
                        } else if (this.syncCtx.isSubExAccount) {
                            JSONObject[] match = this.findFamilyMatchFor(child);
                            if (match != null) {
                                alt = this.createFamilyItem(child, match[0], match[1]);
                                this.alternateProducts.add(alt);
                                this.logger.log("product: %s - alternate item assigned (parent's family): %s", child.getName(), ExcludeAreaHelper.stripPrefix(alt.getName()));
                            }
                        }
                    }
				}
				else {
					this.logger.error(String.format("No parent product found with key: %s, child product: %s", productKey, child.getKey()));
				}
			}
		}
        AppLogger.logFormatted("End resolving parent/child products.");
    }

    /**
     * The order of steps matters. Update rules are rewritten and alternates and parent links are
     * created before alternates, links and products are written. assignRules needs the
     * parent/child links, and it must run before productRules is inserted. Combos are linked last,
     * because findComponents queries products already stored.
     */
    private void resolveAll(final Store2 store) {
        // insert the device objects for each product
        RealmService.getInstance().insertAll(this.units);
        // resolve the update rules for products
        this.resolveUpdateRules(this.products);

        // SubEx accounts only
        if (this.syncCtx.isSubExAccount)
            this.resolveFamilyAlternates(this.products);

        // resolve the parent/child and family for products
        this.resolveParentChild(this.products);

        // Insert alternate products into Realm
        RealmService.getInstance().insertAll(this.alternateProducts);
        // Insert parent/child substitutions
        RealmService.getInstance().saveAll(this.productLinks);
        // Insert products into Realm
        RealmService.getInstance().insertAll(this.products);
        // Link stock items to features
        this.assignRules(store);              // get features from store
        RealmService.getInstance().insertAll(this.productRules);
        RealmService.getInstance().insertAll(this.conversions);
        // Insert store measurements IDs (MeasureID)
        RealmService.getInstance().insertAll(this.measures);
        // link combo products to their component products
        this.resolveComboProducts(store);
    }

    /**
     * Runs before resolveParentChild in SubEx accounts, so products that get a family alternate
     * here already have details and are skipped there. Products that are taxable or already have
     * details are left alone.
     */
    private void resolveFamilyAlternates(List<Product3> products) {
        AppLogger.logFormatted("Resolving alternate products using family...");
        for (Product3 rec: products) {
            ProductDetails alt = null;
            if (! rec.loadTaxable() && rec.loadDetails() == null) {            // not a current alternate
                JSONObject[] match = this.findFamilyMatchFor(rec);
                if (match != null) {
                    alt = this.createFamilyItem(rec, match[0], match[1]);
                    this.alternateProducts.add(alt);
                    this.logger.log("product: %s - alternate item assigned (family): %s", rec.getName(), ExcludeAreaHelper.stripPrefix(alt.getName()));
                }
            }
        }
    }

    /**
     * Builds every lookup the item builders read. It always covers inventory items, ingredients,
     * categories, UOM conversions, order guides, store flags and workflow configs. SubEx accounts
     * also get the SubEx tables, families, store inventory items and the item-to-location map;
     * other accounts get SubShop products, UOMs and unit names. Missing payload arrays become
     * empty arrays, so lookups simply find nothing.
     */
    private void loadLookups(final Context context, final SyncContext syncContext) {
		JSONArray items = syncContext.payload.optJSONArray("ZY_InventoryItems");
		if (items == null)
			items = new JSONArray();
		this.inventoryItemsByKey = this.buildItemMap(items, "ZYInvKey", "zyInventoryItemsById");

		items = syncContext.payload.optJSONArray("ZY_Ingredients");
		if (items == null)
            items = new JSONArray();
		this.ingredientsByKey = this.buildItemMap(items, "ZYIngKey", "zyIngredientsById");

        List<Profile> groups = new ArrayList<>( this.store.queryGroups() );
        this.categories = mapByKey(groups);

        List<Product> conversions = new ArrayList<>( this.store.queryLinkedRecords() );
        // Keys are lower-cased here; convertQuantity, buildProduct and displayConversion
        // lower-case their side before looking up.
        this.uomConversions = mapByLowerKey(conversions);

        this.orderGuides = DistCenterSync.mapDistCentersByKey(context, this.store);
        JSONArray vendorsArray = syncContext.payload.optJSONArray("ZY_Vendors");
        if (vendorsArray == null) {
            vendorsArray = new JSONArray();
        }

        this.storeFlags = splitFlags( this.store.fetchEmail() );

        List<WorkflowConfig> tempTypes = this.store.queryAttachments();
        // Groups workflow configs by type key; populateProduct attaches a whole group to a product
        // through the ingredient's ztType.
        for (WorkflowConfig goTempType: tempTypes) {
            List<WorkflowConfig> bucket = this.goTempTypesByKey.get(goTempType.getTypeKey());
            if (bucket != null) {
                bucket.add(goTempType);
            }
            else {
                bucket = new ArrayList<>();
                bucket.add(goTempType);
                this.goTempTypesByKey.put(goTempType.getTypeKey(), bucket);
            }
        }

        // Lookups for SubEx accounts only
        if (syncContext.isSubExAccount) {
            JSONArray subExInventoryItems = syncContext.payload.optJSONArray("SubEx_InventoryItems");
            if (subExInventoryItems == null) {
                subExInventoryItems = new JSONArray();
            }
            this.subExInventoryItemsById = this.buildSparseItemMap(subExInventoryItems, "InventoryItemId", "subExInventoryItemsById");

            JSONArray subExIngredients = syncContext.payload.optJSONArray("SubEx_Ingredients");
            if (subExIngredients == null)
                subExIngredients = new JSONArray();
            subExIngredientsById = this.buildSparseItemMap(subExIngredients, "IngredientId", "subExIngredientsById");

            JSONArray subExDeliveryUnits = syncContext.payload.optJSONArray("SubEx_DeliveryUnits");
            if (subExDeliveryUnits == null)
                subExDeliveryUnits = new JSONArray();
            subExDeliveryUnitsById = this.buildSparseItemMap(subExDeliveryUnits, "DeliveryUnitTypeId", "subExDeliveryUnitsById");

            JSONArray packDescriptions = syncContext.payload.optJSONArray("SubEx_PackDescriptions");
            if (packDescriptions == null)
                packDescriptions = new JSONArray();
            packDescriptionsById = this.buildSparseItemMap(packDescriptions, "PackDescriptionTypeId", "subExPackDescriptionsById");

            JSONArray packUoms = syncContext.payload.optJSONArray("SubEx_PackUOMs");
            if (packUoms == null)
                packUoms = new JSONArray();
            packUomsById = this.buildSparseItemMap(packUoms, "PackUOMTypeId", "subExPackUOMsById");

            JSONArray standardUoms = syncContext.payload.optJSONArray("SubEx_StandardUOMs");
            if (standardUoms == null)
                standardUoms = new JSONArray();
            standardUomsById = this.buildSparseItemMap(standardUoms, "StandardUOMTypeId", "subExStandardUOMsById");
            this.familiesByName = groupFamilies(subExInventoryItems);

            JSONArray stockLocations = syncContext.payload.optJSONArray("SubEx_StockLocations");
            if (stockLocations == null)
                stockLocations = new JSONArray();
            stockLocationsById = this.buildSparseItemMap(stockLocations, "StockLocationTypeId", "subExStockLocationsById");

            JSONArray subventoryItems = this.getSubventoryArray(syncContext.posConfig, "InventoryItems");
            if (subventoryItems == null)
                subventoryItems = new JSONArray();
            storeInventoryItemsById = this.buildSparseItemMap(subventoryItems, "InventoryItemId", "storePOSInventoryItems");

            JSONArray subventoryProductLocations = this.getSubventoryArray(syncContext.posConfig, "ProductLocations");
            // Each pair with both ids nonzero appends the location to the item's list. A pair
            // repeated in the payload is appended again, and pairs with a zero id are dropped.
            for (int i = 0; i < subventoryProductLocations.length(); i++) {
                JSONObject obj = subventoryProductLocations.optJSONObject(i);
                int subExInvId = obj.optInt("InventoryItemId");
                int stockLocationId = obj.optInt("StockLocationTypeId");
                if (subExInvId != 0 && stockLocationId != 0) {
                    List<Integer> list = this.stockLocationIdsByItem.get(subExInvId);
                    if (list != null)
                        list.add(stockLocationId);
                    else {
                        list = new ArrayList<>();
                        list.add(stockLocationId);
                    }
                    this.stockLocationIdsByItem.put(subExInvId, list);
                }
            }
        }
        else {
            // For SubShop accounts!
            JSONArray products = this.subShopConfig(syncContext);
            // SubShop product definitions come from the first array found in the settings payload;
            // see subShopConfig.
            this.subShopProductsByKey = this.buildItemMap(products, "key", "subshopProducts");

            // The key of the UOM table inside the mapping payload depends on the store, as built
            // by ConfigurationHelper.
            String mappingFieldId = ConfigurationHelper.buildSsUomKey(this.store); // lookup payload
            JSONArray rules = syncContext.mappingPayload.optJSONArray(mappingFieldId);
            if (rules == null)
                rules = new JSONArray();
            this.subShopUomsByKey = this.buildItemMap(rules, "key", "subShopUOMLookupByKey");

            this.subShopValues = StoreManager.getUnitNames(this.store);
        }
    }

    /**
     * The identity check skips the very object passed in, not another object with equal content.
     * Members without an InventoryItemId, or absent from the store inventory, are passed over.
     */
    private JSONObject[] findFamilyMatch(final JSONObject subExInvItem, final JSONArray subExFamilyMembers) {
        // Search family members for an item in the store inventory list
        for (int i = 0; i < subExFamilyMembers.length(); i++) {
            JSONObject siblingObj = subExFamilyMembers.optJSONObject(i);
            if (siblingObj != null && siblingObj != subExInvItem) {                 // dont match self!
                int siblingId = siblingObj.optInt("InventoryItemId");
                if (siblingId != 0) {
                    JSONObject storeInvItem = this.storeInventoryItemsById.get(siblingId);
                    if (storeInvItem != null) {
                        return new JSONObject[] {siblingObj, storeInvItem};            // (family member, store inventory item)
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives one name per stored location id, in stored order. Ids missing from the location table,
     * and blank descriptions, become "Unknown". An item with no locations gives an empty list.
     */
    private List<String> stockLocationNames(int subExInvId) {
        List<String> names = new ArrayList<>();
        List<Integer> list = this.stockLocationIdsByItem.get(subExInvId);
        if (list != null) {
            for (int id: list) {
                JSONObject stockLocation = this.stockLocationsById.get(id);
                if (stockLocation != null) {
                    String nm = stockLocation.optString("StockLocationDescription");
                    if (! TextUtils.isEmpty(nm))
                        names.add(nm);
                    else
                        names.add("Unknown");
                }
                else {
                    names.add("Unknown");
                }
            }
        }
        return names;
    }

	/**
	 * Returns the value of the first key, in the order keys() yields them, that holds a JSONArray.
	 * Anything else is logged and an empty array comes back.
	 */
	private JSONArray subShopConfig(final SyncContext syncContext) {
        Iterator<String> keys = syncContext.settingsPayload.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray ssConfig = syncContext.settingsPayload.optJSONArray(key);
            if (ssConfig != null) {
                return ssConfig;
            }
        }
        this.logger.error("Not SubShop product configuration found!");
		return new JSONArray();
	}

    /**
     * The lookup key is lower-cased to match the table. Thousands separators are removed before
     * parsing, so "1,000" gives 1000. Unknown names and empty factors give NaN.
     */
    private Double subShopConversion(String uom) {
        uom = uom.toLowerCase(Locale.getDefault());
        JSONObject invMeasure = this.subShopUomsByKey.get(uom);     // key = name.toLowerCase()
        if (invMeasure != null) {
            String convFactor = invMeasure.optString("convFactor");
            if (Utilities.getInstance().isNotEmpty(convFactor)) {
                convFactor = convFactor.replace(",", "");
                return Double.parseDouble(convFactor);
            }
        }
        return Double.NaN;
     }

    private RealmResults<Product3> componentOnlyQuery(final Store2 store) {
        return RealmService.getInstance().findAllByInt("store.id", store.fetchStoreId(), Product3.class).j().
                z("distCenterItemId", 0).
                w("distCenterItemCodes").a().
                c("distCenterItemCodes", "componentOnly").
                x("comboProduct").i().r();
    }

	/**
	 * A cached conversion is reused without consuming an id. A new one takes nextConversionId and
	 * is cached under the key that buildUomKey builds from the factor and size. The unit name and
	 * conversion only matter for the first caller with that key.
	 */
	private UnitConversion getConversion(final Store2 taxClass, final String size, final String unitName, final double convFactor, final Product cf) {
        // reuse the conversion cached under its full key, else build and cache a new one
		String fullKey = ExcludeAreaHelper.buildUomKey(convFactor, size);
		UnitConversion taxRate = this.conversionsByKey.get(fullKey);
		if (taxRate == null) {
            taxRate = ExcludeAreaHelper.buildUom(nextConversionId, fullKey, size, unitName, convFactor, cf);
			this.conversionsByKey.put(fullKey, taxRate);
			nextConversionId++;
		}
		return taxRate;
	}

    /**
     * Fills the shared product fields from the current inventory item, ingredient and order guide
     * item, then builds its units and attaches cached reviews. Missing current item state trips
     * the ensure checks. An ingredient without a category, or with an unknown category, throws
     * ServiceError -1023, which each builder turns into a null product after logging.
     */
    private void populateProduct(final Context context, final Product3 product, final PackConfig config) throws ServiceError {
        Utilities.ensure(this.zyInvKey != null && this.zyInventoryItem != null,
            "Required parameters missing for zyInvKey and/or zyInventoryItem");
        Utilities.ensure(this.ingredientKey != null && this.ingredient != null,
            "Required parameters missing for zyIngKey and/or zyIngredient");

        addToListMap(this.updateRuleValues, this.zyInvKey, product.getKey());

		product.savePosition( this.subExInventoryItemId );                    // alt: subExInventoryItem.optInt("InventoryItemId")
        product.saveUnit( this.shopKey );                               // shop key
        product.saveCaption( this.shopKey );                            // secondary shop key

		product.saveSubtitle(this.ingredientKey);
		product.saveShippingNote( zyInventoryItem.optString("subopsPreppingImage") );
		product.saveNote( zyInventoryItem.optString("subopsPreppingVideo") );
		product.saveTag( zyInventoryItem.optString("subopsPrintLabelPrepping") );
		product.saveLink( zyInventoryItem.optString("subopsPrintLabelThawing") );
		product.saveTagline( zyInventoryItem.optString("subOpsLabelPrintNameFR") );
		product.saveAltText( zyInventoryItem.optString("subOpsLabelPrintNameES") );
		product.saveKeywords( zyInventoryItem.optString("subopsPreppingDocument") );

		String itemName = zyInventoryItem.optString("description", null);
		if (itemName != null) {
            product.setName( itemName );
        }
        // The name always ends up as the order guide item's color value. A double space there is
        // only warned about when the ExtraSpaces bit is set in settingsFlags.
        product.setName( currentItem.getColor() );
        if (product.getName().contains("  ")) {
            if ((this.syncCtx.settingsFlags & SyncContext.ImportOption.ExtraSpaces.getValue()) != 0) {
                this.logger.logWarning("Multiple spaces in product name: \"%s\"", currentItem.getColor());
            }
        }

		String internalDescription = zyInventoryItem.optString("InternalDescription");
		internalDescription = internalDescription.isEmpty() ? null : internalDescription;
		if (internalDescription != null)
			product.saveNotes(internalDescription);

        String labelType = zyInventoryItem.optString("labelType");
		labelType = labelType.isEmpty() ? null : labelType;
        if (labelType != null)
            product.saveComment(labelType);

		// Units must exist before addOtherMeasure below, which finds its base unit among them in
		// unitsByProduct.
		ExcludeAreaHelper.ItemSet set = this.createUnits(context, product, config);
		this.attachRules(product);

		String categoryKey = this.ingredient.optString("category");
		if (TextUtils.isEmpty(categoryKey))
            throw new ServiceError(-1023, "No category key for product: " + product.getKey());

		Profile category = this.categories.get(categoryKey);
		if (category == null)
            throw new ServiceError(-1023, "Missing category for key. product: " + product.getKey() + ", category: " + categoryKey);
		product.saveCategory( category );

		product.saveReference( ingredient.optString("flags") );
        // A vendor code takes priority. Otherwise the ingredient's excludeAreas string is stored,
        // and that string is then parsed for the minimum age.
        if ( ! TextUtils.isEmpty(this.currentItem.getVendorCode())) {
            product.saveGroupName(this.currentItem.getVendorCode());         // Vendor Code
        }
        else {
            product.saveGroupName(! TextUtils.isEmpty(this.ingredient.optString("excludeAreas")) ?
                this.ingredient.optString("excludeAreas") : "");            // Exclude areas
        }

        List<Integer> idList = ExcludeAreaHelper.parseExcludeFlags(context, product.loadGroupName());
		// Only the first parsed value is used, narrowed to short for the rating.
		int minAge = idList.get(0);
		product.saveRating( (short)minAge );

        String iconName = zyInventoryItem.optString("imageName", null);
		product.saveLabel(iconName);
		if (product.loadLabel() == null) {
		    if (this.ingredient != null) {
                iconName = this.ingredient.optString("imageName", null);
			    product.saveLabel(iconName);
            }
		}

		int maxPurchase = 0;
		if (set.item != null) {
			// A nonzero deliv_limit becomes the case unit's weight; 0 or absent leaves the case
			// unit unchanged.
			maxPurchase = zyInventoryItem.optInt("deliv_limit");
			if (maxPurchase != 0)
				set.item.setWeight(maxPurchase);
		}
        addOtherMeasure(product, set, zyInventoryItem);

        String attachedVariant = zyInventoryItem.optString("updateRules");
        product.saveVariant( attachedVariant );

		String key = zyInventoryItem.optString("parent");
		product.saveSummary( key );

        // optDouble gives NaN for a missing or non-numeric value, which makes the ingredient's
        // value the fallback. That fallback can itself be NaN.
        double shelfLife = zyInventoryItem.optDouble("shelfLife");
        product.saveLength( shelfLife );
        if (Double.isNaN(product.loadLength()))
            product.saveLength( this.ingredient.optDouble("shelfLife") );

        double deliveryShelfLife = zyInventoryItem.optDouble("minDeliveryShelfLife");
        product.saveWeight( deliveryShelfLife );
        if (Double.isNaN(product.loadWeight()))
            product.saveWeight( this.ingredient.optDouble("minDeliveryShelfLife") );

        String ztTypeKey = this.ingredient.optString("ztType", null);
        if (!TextUtils.isEmpty(ztTypeKey)) {
            List<WorkflowConfig> options = this.goTempTypesByKey.get(ztTypeKey);
            if (options != null) {
                product.saveOptions(options);
                AppLogger.logFormatted("  Added goTempTypes for %s", ztTypeKey);
            }
            else {
                AppLogger.logFormatted("  ERROR: No goTempTypes with key: %s", ztTypeKey);
            }
        }
	}

	/**
	 * Empty or missing keys return false. Otherwise the result is isStoreAllowed for the store
	 * name and key.
	 */
	private boolean isStoreExcluded(JSONObject subShopProduct, Store2 store) {
	    String key = subShopProduct.optString("key");
		if (Utilities.getInstance().isNotEmpty(key)) {
			return this.isStoreAllowed(store.fetchName(), key, subShopProduct);
		}
		return false;
	}

	private void resolveUpdateRules(final List<Product3> products) {
		for (final Product3 pi: products) {
			String attached = pi.loadVariant();
			if ( ! TextUtils.isEmpty(attached) ) {
				this.parseUpdateRules(pi);
			}
		}
	}

	/**
	 * Rewrites a product's update rules in place. The text is split on newlines, blank lines are
	 * skipped, and each rule is parsed, logging and dropping parse errors. A target key that
	 * matches a zyInvKey is swapped for the first product key recorded under it, before the rule
	 * is resolved against the product. Rules that resolve are serialized again; if none remain the
	 * variant becomes null.
	 */
	private void parseUpdateRules(final Product3 pi) {
		String attached = pi.loadVariant();
		String[] linesArray = attached.split("\n");
		List<String> rules = new ArrayList<>();
		String val;
		for (String line: linesArray) {
			line = line.trim();
			if (TextUtils.isEmpty(line) )
				continue;
			ApiException2 error = new ApiException2();
			UpdateRule rule = new UpdateRule();
			rule.parseRule(line, error);
			if ( ! TextUtils.isEmpty(error.description) ) {
				this.logger.error("Update Rule: " + error.description);
				continue;
			}
            List<Object> value_list = this.updateRuleValues.get(rule.targetProductKey);
            if (value_list != null) {
                val = String.valueOf(value_list.get(0));
                if ( ! TextUtils.isEmpty(val)) {
                    rule.targetProductKey = val;
                }
            }
			if (rule.resolve(pi, error)) {
				rules.add(rule.serialize());
			}
			else if ( ! TextUtils.isEmpty(error.description) ) {
				this.logger.error("Update Rule: " + error.title);
			}
		}
		attached = rules.size() > 0 ? TextUtils.join("\n", rules) : null;
		pi.saveVariant( attached );
	}

	/**
	 * Reads IsWISR: Boolean true or Integer 1 gives "Y". Every other value, including false, 0, a
	 * string or a missing key, gives null.
	 */
	private String wisrFlag(final JSONObject storeInvItem) {
		Object jsonValue = storeInvItem.opt("IsWISR");
		String result = null;
		if (jsonValue != null) {
			if (jsonValue instanceof Boolean) {
				result = ((Boolean) jsonValue).booleanValue() ? "Y" : null;
			}
            else if (jsonValue instanceof Integer) {
                result = ((Integer) jsonValue).intValue() == 1 ? "Y" : null;
            }
		}
		return result;
	}

	private class ParsedRule {
		public String key;
		public double value;
		public ParsedRule(String K, double V) {
			this.key = K;
			this.value = V;
		}
	}

	private ParsedRule parseQuantity(final String rawValue) {
		String theKey = "";
		double theValue;
		int idx = rawValue.indexOf(":", 0);             // zyKey:number
		if (idx != -1) {
		    theKey = rawValue.substring(0, idx);
			theValue = this.toDoubleWithIntDefault(rawValue.substring(idx+1), 0);
		}
		else {
			theValue = rawValue.equalsIgnoreCase("x") ? 0 : this.toDoubleWithIntDefault(rawValue, 0);
		}
		return new ParsedRule(theKey, theValue);
	}

    /**
     * Filled from store.queryRecords by assignRules; addRules makes one rule per record whose key
     * is present in the options JSON.
     */
    List<Site> evidenceItems = new ArrayList<>();
    private void attachRules(final Product3 pi) {

        if (this.zyInvKey != null) {
            List<Note> ruleItems = this.cache.listCache.get(this.zyInvKey);
            if (ruleItems != null)
                pi.addReviews(ruleItems);
        }
	}

    /**
     * Creates one rule per evidence item whose key has a value in the JSON, and returns how many
     * were made. In SubEx accounts an option is shown only when it has a location id and the
     * product's SubEx item is assigned to that location. For example, location 7 with item
     * locations [3,7] is shown. A missing location or item hides it, while other accounts always
     * show it.
     */
    private int addRules(final Product3 product, final JSONObject optionsJsonObj, final double timeIndex, final String ignoreZYKey) {
        int count = 0;
        for (Site feature : this.evidenceItems) {
            String val = optionsJsonObj.optString(feature.getKey());
            if (!val.isEmpty()) {
                ParsedRule parsed = this.parseQuantity(val);
                if (ignoreZYKey != null && ignoreZYKey.equals(parsed.key))           // skip options keyed with the ignored prefix
                    continue;
                boolean showOption = true;
                if (this.syncCtx.isSubExAccount) {
                    Integer stockLocationId = null;
                    if (feature.getLocationId() != null) {          // stockLocation
                        stockLocationId = feature.getLocationId();
                    } else if (feature.getSubExLocationId() != null) {
                        stockLocationId = feature.getSubExLocationId();
                    }
                    // By default, all options are hidden when location is not known
                    if (stockLocationId != null) {
                        int subExInvItemId = product.loadPosition();
                        if (subExInvItemId != 0) {
                            List<Integer> list = this.stockLocationIdsByItem.get(subExInvItemId);
                            if (list != null)
                                // show only if the item is assigned to the option's stock location
                                showOption = list.contains(stockLocationId);
                            else
                                showOption = false;
                        } else {
                            showOption = false;
                        }
                    } else {
                        showOption = false;
                    }
                }

                Reading2 item = ExcludeAreaHelper.newStockItem(nextRuleId, product, feature, parsed.value, timeIndex, showOption);
                this.productRules.add(item);
                nextRuleId++;
                count++;
            }
        }
        return count;
    }

    private int addDefaultRules(final ParsedItem li, float timeIndex) {
        return this.addRules(li.item, li.json, timeIndex, null);
    }

	/**
	 * Adds an extra unit derived from one of the product's units when the inventory item sets
	 * otherMeasureCount. The base unit is found by otherMeasureName. The measure takes a measure
	 * id, and the derived unit takes one unit id and one conversion id. The new unit goes into
	 * units, unitsByProduct and conversions, and becomes the set's caseItem. An unknown base unit
	 * is logged and nothing is added.
	 */
	private void addOtherMeasure(final Product3 pi, final ExcludeAreaHelper.ItemSet itemSet, final JSONObject zyInventoryItem) {
		String fullKey = zyInventoryItem.optString("otherMeasureCount");
		if (TextUtils.isEmpty(fullKey))
			return;
		double unitCount = !fullKey.isEmpty() ? Double.parseDouble(fullKey) : 0;
		fullKey = zyInventoryItem.optString("otherCount");
		double otherCount = !fullKey.isEmpty() ? Double.parseDouble(fullKey) : 0;

		String other = zyInventoryItem.optString("otherMeasureName");
		String otherUnit = zyInventoryItem.optString("otherGroup");
		String label = zyInventoryItem.optString("otherName");
		Device otherDefinition = ExcludeAreaHelper.findItemInMap(this.unitsByProduct, pi, other);
		Device otherItem = null;
		TaxRate otherTax = null;

		if (otherDefinition != null) {
			String uomKey = otherDefinition.getVersion();
			otherTax = ExcludeAreaHelper.newSubstitution(nextMeasureId, unitCount, uomKey, otherCount, label);
			nextMeasureId++;

			otherItem = ExcludeAreaHelper.buildDerivedItem(this.nextUnitId, this.nextConversionId, pi, otherTax, otherDefinition, this.unitsByProduct, this.conversions);
			this.nextConversionId++;
			this.nextUnitId++;
		}

		if (otherItem != null && otherTax != null) {
			this.measures.add(otherTax);

            this.units.add(otherItem);
			List<Device> units = this.unitsByProduct.get(pi);
			if (units != null) {
				units.add(otherItem);
			}
			otherItem.setVersion( otherUnit );
			otherTax.setSortIndex( otherItem.getCode() );
			otherItem.setBackupLocation(otherTax);
            this.conversions.add(otherItem.getOwner());

			itemSet.caseItem = otherItem;
		}
		else {
			this.logger.error("Measure not found for otherMeasureName not found. product: " + pi.getKey() + ", otherMeasureName: " + other);
		}
	}

    /**
     * SubShop products are always taxable; their order positions default to 0 and their WISR value
     * comes from wisr_cat. Pack data is parsed before populateProduct, which needs subShopProduct
     * to be set.
     */
    private Product3 buildSubShopProduct(final Context context, final Store2 store, final String zyInvKey) {
		Product3 p = new Product3();
		p.saveId( nextProductId );
		p.setKey(zyInvKey);
        p.saveTaxClass( store );
		p.saveTaxable( true );
		p.saveShortDescription( this.subShopProduct.optString("description") );
		p.saveDiscount( this.subShopProduct.optDouble("wisr_position", 0) );
		p.savePrice( this.subShopProduct.optDouble("position", 0) );
		p.saveEan( this.subShopProduct.optString("wisr_cat", null) );
        PackConfig config = this.parseShopPackConfig();
		try {
            this.populateProduct(context, p, config);
        }
        catch (final ServiceError error) {
            this.logger.error(error.getLocalizedMessage());
            return null;
        }
		return p;
	}

	/**
	 * SubEx products are taxable only when the store inventory has the item. The WISR value is the
	 * inventory item's isWISR when that equals "force", ignoring case, or when no store item
	 * exists; otherwise it is the store item's IsWISR. Color holds the sorted location names, for
	 * example ["b","A"] gives "A, b", and size holds the ids as JSON, for example "[3,7]".
	 */
	private Product3 buildSubExProduct(final Context context, final Store2 store, final String zyInvKey) {
		Utilities.ensure(this.subExInventoryItemId != null && this.subExInventoryItem != null,
                "subExInventoryItemId and subExInventoryItem must not be null");

		Product3 p = new Product3();
		p.saveId( nextProductId );
		p.setKey(zyInvKey);
        p.saveTaxClass( store );
        p.saveTaxable( this.storeInventoryItem != null );                      // flag unavailable products
		p.saveShortDescription( this.subExInventoryItem.optString("ItemName") );
        p.saveSku( p.loadShortDescription() );
        int subExInvId = this.subExInventoryItem.optInt("IngredientId");
        if (subExInvId != 0) {
            p.saveQuantity(subExInvId);
            JSONObject subExIngredient = this.subExIngredientsById.get(subExInvId);
            if (subExIngredient != null) {
                p.saveBarcode(subExIngredient.optString("IngredientName"));
            }
        }
		p.saveDiscount( 0 );
		p.savePrice( 0 );

        String wisrFlag = zyInventoryItem.optString("isWISR");
        if (this.storeInventoryItem != null && ! wisrFlag.equalsIgnoreCase("force")) {
            p.saveEan( wisrFlag(this.storeInventoryItem) );           // WISR flag
        }
        else {
            p.saveEan( wisrFlag );                                         // "force"
        }

        List<String> names = this.stockLocationNames(this.subExInventoryItemId);
        if (names.size() > 0)
            Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        String display = names.isEmpty() ? "" : TextUtils.join(", ", names);
		p.saveColor(display);
        if (this.subExInventoryItemId != 0) {
            List<Integer> locationIds = this.stockLocationIdsByItem.get(this.subExInventoryItemId);
            if (locationIds != null) {
                JSONArray locationsArray = new JSONArray(locationIds);
                p.saveSize(locationsArray.toString());
            }
        }

        PackConfig config = this.parsePackConfig(this.subExInventoryItemId, this.subExInventoryItem);
		try {
            this.populateProduct(context, p, config);
        }
        catch (final ServiceError error) {
		    if (error.getLocalizedMessage() != null)
                this.logger.error(error.getLocalizedMessage());
            return null;
        }
		return p;
	}

	/**
	 * Default products are never taxable, take their WISR value straight from the inventory item
	 * and have no pack data. Their units therefore get empty pack names.
	 */
	private Product3 buildDefaultProduct(final Context context, final Store2 store, final String zyInvKey) {
        Product3 p = new Product3();
        p.saveId( this.nextProductId );
        p.setKey(zyInvKey);
        p.saveTaxClass( store );
        p.saveTaxable( false );
        p.saveShortDescription( currentItem.getColor() );
        p.saveDiscount( 0 );
        p.savePrice( 0 );
        p.saveEan( this.zyInventoryItem.optString("isWISR") );
        try {
            this.populateProduct(context, p, null);
        }
        catch (final ServiceError error) {
            String massage = error.getLocalizedMessage();
            if (massage != null && ! massage.isEmpty()) {
                this.logger.error(massage);
            }
            return null;
        }
		return p;
	}

    /**
     * The product id counter advances even when the item is rejected, so rejected items leave gaps
     * in product ids. An accepted product is recorded for duplicate checks, rule assignment and
     * the final insert. It becomes a parent candidate only when its order guide item is active.
     */
    private void addProduct(final Context context, final Product2 dc, Boolean visibility) {
        currentItem = dc;
        Product3 p = this.buildProduct(context, dc);
        nextProductId++;
        if (p != null) {
            p.saveVisible(visibility);
            p.saveTypeId(dc.getId());
            addDuplicate(p, dc);
            // save product to products list and productsByKey map
            productsByKey.put(p.getKey(), p);
            // adding products to pendingItems is to assign rules
            pendingItems.add(new ParsedItem(p, ingredient));
            if (dc.isActive() )
                parentProducts.put(dc.getLongDescription(), p);
            products.add(p);
        }
    }

	/**
	 * The base UOM is the type's department, or else its size label. The target is the material of
	 * the product's alternate details. If the department is set but cannot be converted, the size
	 * label is not tried. A missing alternate, a missing base, or a failed conversion gives 0.
	 */
	private double computeAltFactor(final Product3 product) {
	    double conversionFactor = 0;
        ProductDetails detail = product.loadDetails();              // one-level
	    String altPackUOM = detail != null ? product.loadDetails().loadMaterial() : null;

	    if ( ! TextUtils.isEmpty(altPackUOM) ) {
	        String baseUOM = null;
            if (product.loadType() != null)
                baseUOM = product.loadType().getDepartment();

            if ( ! TextUtils.isEmpty(baseUOM) ) {
                conversionFactor = this.convertQuantity(baseUOM, altPackUOM);
                if ( ! Double.isNaN(conversionFactor) ) {
                    return conversionFactor;
                }
                this.logger.error("Unable to compute altConversionFactor for eachUOM " + baseUOM + " to altPackUOM  " + altPackUOM);
            } else {
                baseUOM = null;
                if (product.loadType() != null)
                    baseUOM = product.loadType().getSizeLabel();
                if ( ! TextUtils.isEmpty(baseUOM) ) {
                    conversionFactor = this.convertQuantity(baseUOM, altPackUOM);
                    if ( ! Double.isNaN(conversionFactor) ) {
                        return conversionFactor;
                    }
                    this.logger.error("Unable to compute altConversionFactor for packUOM " + baseUOM + " to altPackUOM " + altPackUOM);
                }
            }
        }
	    return 0;
    }

    /**
     * Pack data shared by the SubEx and SubShop paths. packSize and packPerCase start at 1, so a
     * missing value keeps a neutral factor.
     */
    private class PackConfig {
        public String deliveryUnit;
        public String packDescription;
        public String packUom;
        public double packSize = 1;
        public int packPerCase = 1;
        public String standardUom;
        public double standardConversionFactor;
    }

    @Override
    public void load(final Context context, final SyncContext syncContext) {
        this.syncCtx = syncContext;
		this.store = StoreManager.getStoreById(syncContext.storeId);

        this.loadLookups(context, syncContext);

		this.products = new ArrayList<>();
		this.units = new ArrayList<>();
		this.unitsByProduct = new HashMap<>();
		this.measures = new ArrayList<>();
		this.conversions = new ArrayList<>();

        this.alternateProducts = new ArrayList<>();
        this.productRules = new ArrayList<>();
        this.productLinks = new ArrayList<>();

        this.nextProductId = RealmService.getInstance().nextPrimaryKey(Product3.class);
        this.nextConversionId = RealmService.getInstance().nextPrimaryKey(UnitConversion.class);
        this.nextUnitId = RealmService.getInstance().nextPrimaryKey(Device.class);
        this.nextMeasureId = RealmService.getInstance().nextPrimaryKey(TaxRate.class);

        this.nextItemId = RealmService.getInstance().nextPrimaryKey(ProductDetails.class);
        this.nextRuleId = RealmService.getInstance().nextPrimaryKey(Reading2.class);
        this.nextLinkId = RealmService.getInstance().nextPrimaryKey(ProductRange.class);

        this.sharedWelreVioArray = syncContext.payload.optJSONArray("DISTShared");
        if (this.sharedWelreVioArray == null) {
            AppLogger.logFormatted("Shared order guide items ZYSharedWelreVioName missing from master configuration.");
        }

		List<StoreEntry> items = new ArrayList<>(this.store.queryItems());
		Collections.sort(items, new Comparator<StoreEntry>() {
			@Override
			public int compare(StoreEntry o1, StoreEntry o2) {
				// Never returns 0; equal entries get -1 or 1 depending on isBefore alone.
				if (WelreVioImporter.this.isBefore(o1, o2))
                    return -1;
				else
                    return 1;
			}
		});

        List<String> productsArgument = new ArrayList<>();
        for (final StoreEntry item: items) {
            String guideId = item.getKey();
            productsArgument.add(guideId);
		}
        AppLogger.logFormatted("Loading order guide(s): %s", productsArgument.toString());

        JSONObject dcDocument = syncContext.lookupPayload;
        if (dcDocument != null) {
            List<String> itemsArgument = new ArrayList<>();
            Iterator<String> itemsKeys = dcDocument.keys();
            while (itemsKeys.hasNext()) {
                String itemId = itemsKeys.next();
                itemsArgument.add(itemId);
            }
            AppLogger.logFormatted("DistCenterConfig key(s): %s", itemsArgument.toString());

            for (final StoreEntry dist: items) {
                String distKey = dist.getKey();
                JSONArray distArray = dcDocument.optJSONArray(distKey);
                if (distArray != null) {
                    this.addGuideItems(context, dist, distKey, distArray);
                }
            }

            // Products are inserted once here so the counts below can query them. resolveAll later
            // inserts the same list again, after links, alternates and rule changes have been
            // added.
            RealmService.getInstance().insertAll(this.products);						// insert valid products
            int allItems = this.store.queryFeatures().size();
            int inactiveItems = RealmService.getInstance().findAllByInt("store.id", store.fetchStoreId(), Product3.class).j().k("inactive", true).r().size();
            AppLogger.logFormatted("Products assigned to store " + this.store.fetchName() + ": total=" + allItems + " active=" + (allItems - inactiveItems) + " inactive=" + inactiveItems);
            this.resolveAll(this.store);
        }
    }
}
