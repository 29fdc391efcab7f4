/*
 * Static helpers that tie Product3 records to their Device items, UnitConversion units, TaxRate
 * substitutions and Reading2 stock rows, and that store each product's exclusion from the
 * week-ending, delivery and ordering areas as a bit mask. Lookups either walk lists loaded from
 * the product or query the thread's Realm, and most writes run inside RealmService.runTransaction.
 * buildUom, newSubstitution, createItem, buildDerivedItem and newStockItem only fill unmanaged
 * objects with caller-supplied ids. createSubstitution and createUom pass their result out of the
 * transaction block through the static fields substitution and uom. Exclude areas travel as
 * comma-separated codes such as "WE*,D,O+": parseExcludeFlags turns them into masks,
 * buildExcludeString turns masks back into text, and mergeExcludeAreas combines user and default
 * lists.
 */
package app.accounts;

import android.content.Context;
import android.text.TextUtils;

import com.bridabex.subops.R;

import app.model.Device;
import app.model.Product;
import app.model.Product2;
import app.model.Product3;
import app.model.Reading2;
import app.model.Site;
import app.model.Store2;
import app.model.TaxRate;
import app.model.UnitConversion;

import app.database.RealmService;

import app.locale.LocaleManager;

import app.state.ListFiltersKt;

import app.util2.AppLogger;
import app.util2.CollectionUtils;
import app.util2.MessageBuilder;
import app.util2.Utilities;

import fi.DatePatterns;

import io.realm.Realm;
import io.realm.RealmResults;

import placement.LocationLabel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ExcludeAreaHelper
{
	/**
	 * Holds the object created by the latest createSubstitution call so it can be returned after
	 * the anonymous transaction block finishes; it is reset to null before each run.
	 */
	private static TaxRate substitution;
	/**
	 * Same role as substitution, but for createUom; it is cleared and then reassigned on every
	 * call.
	 */
	private static UnitConversion uom;

    @SuppressWarnings("unchecked")
    private static List<Product3> getAllProducts()
	{
		// Reads every stored Product3 through RealmService; the query result itself is returned
		// rather than a copied list.
		RealmResults<Product3> list = RealmService.getInstance().findAll(Product3.class);
		list.sort("name");
		return list;
	}

	public static boolean isEnabled(Product3 product)
	{
		// A null featured value counts as disabled, so callers get a plain boolean.
		return product.loadFeatured() != null ? product.loadFeatured() : false;
	}

	/**
	 * Bit values combined into an int mask: WE = 8, D = 4, O = 2, None = 0. Product masks come
	 * from the rating field, and the short codes from toString are the text form used in the
	 * exclude-area strings.
	 */
	public enum InventoryArea
	{
		None(0),
		WeekEndingInventory(8),
		DeliveryInventory(4),
		Ordering(2);

		private InventoryArea(int value)
		{
			this.value = value;
		}

		private int value;

		public boolean hasFlag(InventoryArea flag)
		{
			// The test is non-zero AND, so hasFlag(None) is always false because x & 0 is 0.
			return (value & flag.getValue()) != 0;
		}

		public static boolean isFlagSet(int intFlags, InventoryArea flag)
		{
			// Example: mask 12 (WE|D) with Ordering gives 12 & 2 = 0, so false; with
			// WeekEndingInventory it gives 12 & 8 = 8, so true.
			return (intFlags & flag.getValue()) != 0;
		}

		public int getValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			// Lists the codes of the set bits in WE, D, O order. A single constant yields one code
			// (Ordering gives "O"), and None yields an empty string; mergeExcludeAreas uses these
			// codes as prefixes.
			List<String> vec = new ArrayList<>();

			if (hasFlag(WeekEndingInventory))
				vec.add("WE");

			if (hasFlag(DeliveryInventory))
				vec.add("D");

			if (hasFlag(Ordering))
				vec.add("O");

			return TextUtils.join(",", vec);
		}
	}

	/**
	 * Plain holder of four Device references, each null until a caller assigns it.
	 */
	public static class ItemSet
	{
		public Device item = null;
		public Device caseItem = null;
		public Device innerItem = null;
		public Device otherItem = null;
	}

	public static String formatItemDescription(Context context, Product3 product, String filter, Double quantity, boolean includeOwner, boolean pluralize)
	{
		// Matches the filter against the product's items by version, name or unit key; when
		// nothing matches, the raw filter text becomes the description.
		Device item = findItem(product, filter);
		String description = item != null ? item.getName() : filter;
		MessageBuilder msgBuilder = new MessageBuilder();

		if (quantity != null)
		{
			// Any quantity other than exactly 1, including 0 and 1.5, pluralizes the word. This
			// happens even when pluralize is false, in which case only the number prefix is left
			// out.
			if (quantity != 1)
				description = LocalizedNameCache.pluralize(context, description);

			// Example: quantity 2.0, pluralize true and an item named "case" give
			// formatNumber(2.0) + " " + the pluralized name.
			if (pluralize)
				msgBuilder.appendFormatted("%s %s", Utilities.getInstance().formatNumber(quantity), description);
			else
				msgBuilder.append(description);
		}
		else
			msgBuilder.append(description);

		// describeItem may return null or an empty string; in either case no parenthesized owner
		// text is added.
		if (includeOwner && item != null)
		{
			String owner = describeItem(context, item);
			if (owner != null && !owner.isEmpty())
				msgBuilder.appendFormatted(" (%s)", owner);
		}

		return msgBuilder.toString();
	}

	public static String formatQuantity(Context context, String description, Double quantity)
	{
		// Always puts the number in front.
		return formatQuantityLabel(context, description, quantity, true);
	}

	public static String formatQuantityLabel(Context context, String description, Double quantity, boolean pluralize)
	{
		if (quantity != null)
		{
			// Same pluralizing rule as formatItemDescription, but the number is formatted with the
			// locale taken from LocaleManager for this context.
			if (quantity != 1)
				description = LocalizedNameCache.pluralize(context, description);

			if (pluralize)
				description = Utilities.getInstance().formatNumberWithLocale(quantity, LocaleManager.Companion.getLocale(context), true) + " " + description;
		}
		else
		{
			// An unknown quantity shows the question_mark string resource in place of the number,
			// and the word is left singular.
			description = context.getString(R.string.question_mark) + " " + description;
		}

		return description;
	}

	/**
	 * Snapshot of one product/item pair used by groupByKey, with the ids copied out of the Realm
	 * objects.
	 */
	public static final class ExcludeEntry
	{
		public Product3 product;
		public Device item;
		public int itemId;
		public int productId;
		public int conversionRate;
		public TaxRate substitution;

		ExcludeEntry(Product3 _product, Device _item)
		{
			product = _product;
			productId = product.loadId();
			item = _item;
			itemId = item.getCode();

			// The item's own location takes priority. Only when it is null is a measure looked up
			// by the item code, and only then is conversionRate set to that measure's id;
			// otherwise conversionRate stays 0.
			substitution = _item.getLocation();
			if (substitution == null)
			{
				substitution = ProductMeasureStore.findProductMeasure(_item.getCode());
				conversionRate = substitution.getId();
			}
		}
	}

	public static final class ExcludeGroup
	{
		public List<ExcludeEntry> entries = new ArrayList<>();
		public String key;

		public ExcludeGroup(String _key)
		{
			key = _key;
		}
	}

	/**
	 * Groups products by the serial of their "other" item. The HashMap key is case-sensitive, so
	 * serials "A" and "a" form two groups, which end up next to each other after the
	 * case-insensitive sort below. An empty input returns an empty list.
	 */
	public static List<ExcludeGroup> groupByKey(List<Product3> entries)
	{
		HashMap<String, ExcludeGroup> groupMap = new HashMap<>();

		for (Product3 product : entries)
		{
			String key = null;

			Device item = findItemByKey(product, "other");
			if (item != null)
				key = item.getSerial();

			// Products with no matching item or with a null serial are left out of every group.
			if (key == null || item == null)
				continue;

			ExcludeEntry entry = new ExcludeEntry(product, item);
			ExcludeGroup group = groupMap.get(key);

			if (group != null)
				group.entries.add(entry);
			else
			{
				group = new ExcludeGroup(key);
				groupMap.put(key, group);
				group.entries.add(entry);
			}
		}

		for(ExcludeGroup group : groupMap.values())
		{
			// Within a group, entries are sorted by product name ignoring case; the groups
			// themselves are sorted by key further down.
			Collections.sort(group.entries, new Comparator<ExcludeEntry>()
			{
				@Override
				public int compare(ExcludeEntry lhs, ExcludeEntry rhs)
				{
					return lhs.product.getName().compareToIgnoreCase(rhs.product.getName());
				}
			});
		}

		List<ExcludeGroup> list = new ArrayList<>(groupMap.values());

		Collections.sort(list, new Comparator<ExcludeGroup>()
		{
			@Override
			public int compare(ExcludeGroup lhs, ExcludeGroup rhs)
			{
				return lhs.key.compareToIgnoreCase(rhs.key);
			}
		});

		return list;
	}

	public static String getDisplayName(Device item)
	{
		// Falls back to "???" so callers never receive a null name.
		return item.getName() != null ? item.getName() : "???";
	}

	public static List<Device> filterAndSortItems(Collection<Device> items)
	{
		// Keeps only items whose isSynced is true, then sorts the survivors by ascending timestamp
		// into a new list.
		Collection<Device> collection = CollectionUtils.filter(items, new CollectionUtils.Predicate()
		{
			@Override
			public boolean test(Object item)
			{
				return ((Device)item).isSynced();
			}
		});

		ArrayList<Device> list = new ArrayList<>(collection);

		Collections.sort(list, new Comparator<Device>()
		{
			@Override
			public int compare(Device lhs, Device rhs)
			{
				// Items built by createItem store the location type ordinal as their timestamp, so
				// for those items this ordering follows the location type order.
				return Long.valueOf(lhs.getTimestamp()).compareTo(rhs.getTimestamp());
			}
		});

		return list;
	}

	public static List<Device> getSortedItems(Reading2 stock)
	{
		// Uses the stock entries of the stock's owner, not of the stock itself.
		return filterAndSortItems(stock.getOwner().loadStockEntries());
	}

	public static List<Reading2> getStocks(Product3 product)
	{
		return product.loadCartItems();
	}

	public static List<Reading2> getNonSubstituteStocks(Product3 product)
	{
		// Keeps only stocks whose isDeleted is false; the list returned by loadCartItems is left
		// untouched.
		List<Reading2> list = new ArrayList<>();

		for(Reading2 stock : getStocks(product))
		{
			if (!stock.isDeleted())
				list.add(stock);
		}

		return list;
	}

	public static Reading2 findStockByLocation(Product3 product, Site location)
	{
		return findStockByKey(product, location.getKey());
	}

	public static Reading2 findStockByKey(Product3 product, String key)
	{
		// Returns the first stock whose category key matches ignoring case, or null. Every stock
		// passed to this loop needs a non-null category.
		for(Reading2 stock : getStocks(product))
		{
			if (stock.getCategory().getKey().equalsIgnoreCase(key))
				return stock;
		}

		return null;
	}

	public static TaxRate createSubstitution(final double amount, final String label, final double rate, final String code)
	{
		// The primary key is reserved before the transaction starts, so the block only fills in
		// the row stored under that id.
		final int id = RealmService.getInstance().nextPrimaryKey(TaxRate.class);

		substitution = null;
		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock()
		{
			@Override
			public void execute(Realm realm)
			{
				substitution = RealmService.getInstance().getOrCreate(TaxRate.class, id);
				// A zero amount or rate is stored as 1. Example: amount 0 and rate 0 give amount 1
				// and rate 1, so the factor amount * unitFactor / rate computed later never
				// divides by zero.
				substitution.setAmount(amount != 0 ? amount : 1);
				substitution.setLabel(label);
				substitution.setRate(rate != 0 ? rate : 1);
				substitution.setCode(code);
			}
		});

		return substitution;
	}

	public static TaxRate newSubstitution(int id, double amount, String label, double rate, String code)
	{
		// Same defaults as createSubstitution, but the object is only built in memory; nothing is
		// stored in Realm.
		TaxRate substitution = new TaxRate();

		substitution.setIdValue(id);
		substitution.setAmount(amount != 0 ? amount : 1);
		substitution.setLabel(label);
		substitution.setRate(rate != 0 ? rate : 1);
		substitution.setCode(code);

		return substitution;
	}

	private static UnitConversion findOrCreateUomInList(int id, UnitConversion uom, double factor, List<UnitConversion> list)
	{
		// The key combines the label and the factor, so the same label with a different factor
		// gives a different unit. The list is searched ignoring case, and if nothing matches an
		// unmanaged unit is built with the given id; that new unit is not added to the list.
		String key = buildUomKey(factor, uom.getLabel());
		UnitConversion node = null;

		for(UnitConversion entry : list)
		{
			if (entry.getKey().equalsIgnoreCase(key))
			{
				node = entry;
				break;
			}
		}

		return node == null ? buildUom(id, key, uom.getLabel(), key, factor, uom.getUnitOfMeasure()) : node;
	}

	private static UnitConversion findOrCreateUom(Store2 account, UnitConversion uom, double factor)
	{
		String key = buildUomKey(factor, uom.getLabel());
		// Unlike the list variant, this Realm query compares the key exactly, so case matters. A
		// miss creates and stores a new unit.
		UnitConversion node = RealmService.getThreadRealm().where(UnitConversion.class).equalTo("key", key).findFirst();

		return node == null ? createUom(key, uom.getLabel(), key, factor, uom.getUnitOfMeasure()) : node;
	}

	/**
	 * The third argument is stored as the description; callers pass the key itself.
	 */
	private static UnitConversion createUom(final String key, final String label, final String colorName, final double factor, final Product unitOfMeasure)
	{
		uom = null;

		// As in createSubstitution, the id is taken before the transaction and the stored object
		// is handed out through the static uom field.
		final int id = RealmService.getInstance().nextPrimaryKey(UnitConversion.class);
		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock()
		{
			@Override
			public void execute(Realm realm)
			{
				uom = RealmService.getInstance().getOrCreate(UnitConversion.class, id);
				uom.setKey(key);

				uom.setLabel(label);
				uom.setDescription(colorName);
				uom.setFactor(factor);
				uom.setCode(unitOfMeasure.getCategory());
				// Offset scales the base unit's price by the factor. Example: factor 12 with a
				// unit price of 0.5 gives an offset of 6. unitOfMeasure must be non-null.
				uom.setOffset(factor * unitOfMeasure.getPrice());
				uom.setUnitOfMeasure(unitOfMeasure);
			}
		});

		return uom;
	}

	public static UnitConversion buildUom(int id, String key, String label, String colorName, double factor, Product unitOfMeasure)
	{
		// Same field assignments as createUom, but on an unmanaged object with a caller-chosen id.
		UnitConversion uom = new UnitConversion();

		uom.setId(id);
		uom.setKey(key);

		uom.setLabel(label);
		uom.setDescription(colorName);
		uom.setFactor(factor);
		uom.setCode(unitOfMeasure.getCategory());
		uom.setOffset(factor * unitOfMeasure.getPrice());
		uom.setUnitOfMeasure(unitOfMeasure);

		return uom;
	}

	// Follows a conversion with no price to the unit it is based on
	public static Product findUnitOfMeasure(Store2 store, String key)
	{
		// The store argument is only passed down the recursion. When a base key resolves to
		// nothing, the inner call logs its key and returns null, and the outer call then logs its
		// own key as well.
		Product unit = RealmService.getInstance().findAll(Product.class).where().equalTo("key", key).findFirst();

		if (unit != null && unit.getPrice() == 0.0 && unit.getBaseKey() != null)
			unit = findUnitOfMeasure(store, unit.getBaseKey());

		if (unit == null)
			AppLogger.logFormatted("Invalid UOM Conversion for key: %s", key);

		return unit;
	}

	public static String buildUomKey(double factor, String label)
	{
		// The label is lowercased with the default locale and joined to the formatted factor with
		// "_". Example: "Case" with 12 gives "case_" + formatNumber(12).
		return String.format("%s_%s", label.toLowerCase(Locale.getDefault()), Utilities.getInstance().formatNumber(factor));
	}

	private static Device findItem(Product3 product, String label)
	{
		// "pack" is treated as an alias for the Inner location label.
		if (label.equalsIgnoreCase("pack"))
			label = LocationLabel.Inner.label;

		// Each item is checked in list order against its version, then its name, then its unit
		// key, all ignoring case, and the first item matching any of them wins. The unit key is
		// read only after the first two fail, and that read needs a non-null owner.
		for (Device item : product.loadStockEntries())
		{
			if (label.equalsIgnoreCase(item.getVersion()))
				return item;

			if (label.equalsIgnoreCase(item.getName()))
				return item;

			if (label.equalsIgnoreCase(item.getOwner().getKey()))
				return item;
		}

		return null;
	}

	/**
	 * Same matching as findItem, but against a list prepared in the map; a product missing from
	 * the map gives null.
	 */
	public static Device findItemInMap(Map<Product3, List<Device>> itemMap, Product3 product, String label)
	{
		if (label.equalsIgnoreCase("pack"))
			label = LocationLabel.Inner.label;

		List<Device> items = itemMap.get(product);
		if (items != null)
		{
			for (Device item : items)
			{
				if (label.equalsIgnoreCase(item.getVersion()))
					return item;

				if (label.equalsIgnoreCase(item.getName()))
					return item;

				if (label.equalsIgnoreCase(item.getOwner().getKey()))
					return item;
			}
		}

		return null;
	}

	public static Device findItemByKey(Product3 product, String key)
	{
		// Realm query by product id for the first item whose name, unit key or type equals the key
		// exactly and case-sensitively, unlike the case-insensitive findItem.
		return RealmService.getThreadRealm().where(Device.class).equalTo("productId", product.loadId())
			.beginGroup()
			.equalTo("name", key).or()
			.equalTo("unitOfMeasure.key", key).or()
			.equalTo("type", key)
			.endGroup()
			.findFirst();
	}

	public static Device createItem(int id, Product3 product, LocationLabel label, String name, UnitConversion uom, Device sourceItem, String serial, boolean syncFlag)
	{
		// Builds an unmanaged item: the revision holds the product id, the serial holds the label
		// text, and the model holds the serial argument.
		Device item = new Device();

		item.setCodeValue(id);
		item.setRevision(product.loadId());
		item.setSerial(label.getLabel());

		item.setName(name);
		item.setModel(serial);
		item.setOwner(uom);

		if (sourceItem != null)
			item.setSlot(sourceItem.getCode());

		// Weight starts as NaN rather than 0.
		item.setWeight(Double.NaN);

		// The timestamp field receives the location type ordinal, which later drives the order in
		// filterAndSortItems.
		item.setTimestampValue(label.toLocationType().ordinal());
		item.setSynced(true);
		// Active mirrors syncFlag, while synced is always set to true here.
		item.setActive(syncFlag);

		return item;
	}

	public static Device buildDerivedItem(int newItemId, int newUomId, Product3 product, TaxRate substitution, Device template, Map<Product3, List<Device>> itemMap, List<UnitConversion> invertedUomList)
	{
		LocationLabel label = LocationLabel.Other;

		// The source item is looked up in the prepared map, not in Realm, so this works on unsaved
		// data.
		Device sourceItem = findItemInMap(itemMap, product, substitution.getLabel());
		Device newItem = null;
		boolean syncFlag = false;

		if (sourceItem != null)
		{
			// Example: amount 2, source unit factor 12 and rate 3 give a factor of 2 * 12 / 3 = 8.
			// The unit key built from this factor is searched in invertedUomList, and newUomId is
			// used only if no unit matches.
			double factor = (substitution.getAmount() * sourceItem.getOwner().getFactor()) / substitution.getRate();
			UnitConversion uom = findOrCreateUomInList(newUomId, sourceItem.getOwner(), factor, invertedUomList);

			// The new item is named after the substitution code, copies the source item's model,
			// and is inactive because syncFlag stays false. Without a source item the method
			// returns null.
			newItem = createItem(newItemId, product, label, substitution.getCode(), uom, template, sourceItem.getModel(), syncFlag);
		}

		return newItem;
	}

	// Renames the item after the substitution and points it at a unit of measure scaled from the matching item
	public static boolean applySubstitution(final Device item, final TaxRate substitution)
	{
		Product3 product = item.findInfo();
		// The source item is matched by the substitution label using findItem's rules. If none
		// matches, the method returns false and nothing changes.
		Device sourceItem = findItem(product, substitution.getLabel());
		boolean applied;

		if (sourceItem != null)
		{
			UnitConversion oldUom = item.getOwner();
			double factor = substitution.getAmount() * sourceItem.getOwner().getFactor() / substitution.getRate();
			// The target unit is resolved first, and this may store a new UnitConversion. Only
			// after that are the name and unit of the item changed, together in one transaction.
			final UnitConversion newUom = findOrCreateUom(product.loadTaxClass(), sourceItem.getOwner(), factor);

			RealmService.getInstance().runTransaction(new RealmService.TransactionBlock()
			{
				@Override
				public void execute(Realm realm)
				{
					item.setName(substitution.getCode());
					item.setOwner(newUom);
				}
			});

			// Drop the previous unit of measure once nothing refers to it anymore
			if (oldUom != null && oldUom.getId6() != newUom.getId6() && oldUom.queryMeasures().size() == 0)
				RealmService.getInstance().deleteObject(oldUom);

			applied = true;
		}
		else
			applied = false;

		return applied;
	}

	public static Double getConversionRate(Device item)
	{
		// Returns null when the item has no unit or its factor is NaN.
		UnitConversion uom = item.getOwner();
		if (uom != null)
			return toDoubleOrNull(uom);

		return null;
	}

	public static Double toDoubleOrNull(UnitConversion uom)
	{
		double factor = uom.getFactor();
		if (!Double.isNaN((factor)))
			return factor;

		return null;
	}

	private static Double getQuantity(Device item)
	{
		// Enabled products derive quantity from the product definition; the others fall back to
		// the item's own unit factor.
		Product3 product = item.findInfo();
		boolean enabled = isEnabled(product);

		if (enabled)
		{
			Double productAmount = getProductQuantity(product);
			LocationLabel type = getTypeOf(item);

			if (productAmount != null && type != null)
			{
				switch (type)
				{
					case Inner:
						return productAmount;

					// Example: a case factor of 24, an inner factor of 6 and a product quantity of
					// 10 give 24 / 6 * 10 = 40. A missing "inner" item, a null factor or a zero
					// inner factor ends at the break and returns null.
					case Case:
						Double conversionRate = getConversionRate(item);
						if (conversionRate != null)
						{
							Device pack = findItemByKey(product, "inner");
							if (pack != null)
							{
								Double packFactor = getConversionRate(pack);
								if (packFactor != null && packFactor != 0)
									return (conversionRate / packFactor) * productAmount;
							}
						}
						break;

					default:
						return getConversionRate(item);
				}
			}

			// Reached when the product quantity or the type is null, or after the case branch
			// fails.
			return null;
		}

		return getConversionRate(item);
	}

	public static LocationLabel getTypeOf(Device item)
	{
		// A null version is looked up as the empty string.
		return LocationLabel.fromLabel(item.getVersion() != null ? item.getVersion() : "");
	}

	public static String describeItem(Context context, Device item)
	{
		Store2 store = item.findInfo().loadTaxClass();
		Boolean permitted = store.checkPermitted();

		// When permitted, the text is the quantity plus the unit label, for example 40 and "pack"
		// give "40 " + the pluralized label. A null quantity gives the question-mark form. When
		// not permitted, the item's model is returned, or null.
		if (permitted)
		{
			Double quantity = getQuantity(item);
			String description = item.getOwner().getLabel();

			if (quantity == null)
				return formatQuantityLabel(context, description, null, true);

			if (quantity != 1)
				description = LocalizedNameCache.pluralize(context, description);
			// The number is formatted here without the context locale, unlike formatQuantityLabel.
			description = String.format("%s %s", Utilities.getInstance().formatNumber(quantity), description);

			return description;
		}
		else if (item.getModel() != null)
			return item.getModel();

		return null;
	}

	public static int getExcludeFlags(Product3 product)
	{
		// The product's rating field holds its exclude-area mask.
		return product.loadRating();
	}

	// True when the product is not excluded from the given area
	private static boolean isIncludedInArea(Product3 product, DatePatterns area, boolean ignoreVisibleFlag)
	{
		// A visible product is treated as excluded everywhere unless ignoreVisibleFlag is set.
		Boolean visible = product.loadVisible();
		if (visible != null && product.loadVisible() && !ignoreVisibleFlag)
			return false;

		int flags = getExcludeFlags(product);
		// Example with flags 12 (WE|D): ordering gives true because the O bit is clear,
		// deliveryInventory gives false, anyInventory gives false because both inventory bits are
		// set, and any gives true because ordering is still allowed. Other area values always give
		// true.
		switch (area)
		{
			case ordering:
				return (flags & InventoryArea.Ordering.getValue()) == 0;
			case deliveryInventory:
				return (flags & InventoryArea.DeliveryInventory.getValue()) == 0;
			case weekEndingInventory:
				return (flags & InventoryArea.WeekEndingInventory.getValue()) == 0;
			case anyInventory:
				return (InventoryArea.DeliveryInventory.getValue() & flags) == 0 || (flags & InventoryArea.WeekEndingInventory.getValue()) == 0;
			case any:
				return (InventoryArea.DeliveryInventory.getValue() & flags) == 0 || (InventoryArea.WeekEndingInventory.getValue() & flags) == 0
						|| (flags & InventoryArea.Ordering.getValue()) == 0;
			default:
				return true;
		}
	}

	public static ArrayList<Product3> filterProductsByArea(Store2 store, final DatePatterns area)
	{
		// Filters a copy of the store's product list with the visible flag honored.
		return (ArrayList) CollectionUtils.filter(new ArrayList<>(store.queryFeatures()), new CollectionUtils.Predicate()
		{
			@Override
			public boolean test(Object item)
			{
				return isIncludedInArea((Product3) item, area, false);
			}
		});
	}

	// Checks whether the site (or its parent) is one of the product's SubEx stock locations
	public static boolean isStockedAt(Product3 product, String siteKey)
	{
		// The site is swapped for its parent when it uses the parent. If the store is not
		// permitted, any site that is found counts as stocked.
		Site site = StoreItemUtils.findStoreItemByKey(product.loadTaxClass(), siteKey);

		if (site != null)
		{
			Site parent = site.getParent();
			if (site.usesParent() && parent != null)
				site = parent;

			if (!product.loadTaxClass().checkPermitted())
				return true;

			List<Integer> locationIds = new ArrayList<>();
			String json = product.loadStockLocationIds();
			if (!TextUtils.isEmpty(json))
			{
				try
				{
					// Expects a JSON array of ints such as "[3,7]". On a parse error, the ids read
					// before the error stay in the list.
					JSONArray array = new JSONArray(json);
					for (int i = 0; i < array.length(); i++)
						locationIds.add(Integer.valueOf(array.getInt(i)));
				}
				catch (JSONException e)
				{
					AppLogger.logFormatted(String.format("Error serializing product SubEx stock location ids: %s", e.getMessage()));
				}
			}

			Integer locationId;
			// The SubEx id is preferred over the plain location id. Example: with "[3,7]" and a
			// site SubEx id of 7, the result is true, but only if the product's SubEx id is
			// non-zero; otherwise the method returns false.
			if (site.getSubExLocationId() != null)
				locationId = site.getSubExLocationId();
			else
				locationId = site.getLocationId();

			if (locationId != null && product.loadSubExId() != 0)
				return locationIds.contains(locationId);
		}

		return false;
	}

	public static boolean hasLocationTag(Product3 product, String locationName)
	{
		if (product.loadReference() == null)
			return false;

		// Tags are not trimmed, so for "A, B" the second tag is " B" and does not match "B". A
		// null reference returns false before any split.
		String[] array = splitLocations(product);
		for (String tag : array)
		{
			if (tag.equalsIgnoreCase(locationName))
				return true;
		}

		return false;
	}

	private static String[] splitLocations(Product3 product)
	{
		return product.loadReference().split(",");
	}

	public static String[] splitKeywords(Product2 type)
	{
		if (type != null && !TextUtils.isEmpty(type.getKeywords()))
		{
			// Splits on ";" and drops empty parts, so "a;;b" gives ["a","b"]. The parts are not
			// trimmed. A null type or empty keywords return null rather than an empty array.
			List<String> parts = Arrays.asList(type.getKeywords().split(";"));
			ArrayList<String> keywords = new ArrayList<>();

			for (String part : parts)
			{
				if (!TextUtils.isEmpty(part))
					keywords.add(part);
			}

			Object[] array = keywords.toArray();
			return Arrays.copyOf(array, array.length, String[].class);
		}

		return null;
	}

	private static String flagToString(InventoryArea flag, int intFlags, int intSubflags)
	{
		// Compares one area's bit in two masks. Set only in intSubflags gives the bare code, such
		// as "D"; set only in intFlags gives the code plus "+", such as "D+"; set in both or
		// neither gives null.
		if (InventoryArea.isFlagSet(intSubflags, flag))
		{
			if (!InventoryArea.isFlagSet(intFlags, flag))
				return flag.toString();
		}
		else if (InventoryArea.isFlagSet(intFlags, flag))
			return flag.toString() + "+";

		return null;
	}

	private static void addFlag(InventoryArea flag, int intFlags, int intSubflags, List<String> entries)
	{
		String entry = flagToString(flag, intFlags, intSubflags);
		if (!TextUtils.isEmpty(entry))
			entries.add(entry);
	}

	// Returns [all excluded flags, flags marked with "*"]
	public static ArrayList<Integer> parseExcludeFlags(Context context, String excludeAreas)
	{
		// Any entry containing "+" is skipped. Matching uses prefixes, so "WE*" counts as WE.
		// Example: "WE*,D,O+" gives flags 12 and starred 8. Null or empty input gives [0, 0].
		InventoryArea none = InventoryArea.None;
		int flags = none.getValue();
		int starredFlags = none.getValue();
		ArrayList<Integer> result = new ArrayList<>();

		if (!TextUtils.isEmpty(excludeAreas))
		{
			for (String flag : excludeAreas.split(","))
			{
				if (!flag.contains("+"))
				{
					int value = InventoryArea.None.getValue();

					if (flag.startsWith("WE"))
						value = InventoryArea.WeekEndingInventory.getValue();
					else if (flag.startsWith("D"))
						value = InventoryArea.DeliveryInventory.getValue();
					else if (flag.startsWith("O"))
						value = InventoryArea.Ordering.getValue();
					else if (flag.startsWith("ALL"))
						value = InventoryArea.WeekEndingInventory.getValue() | InventoryArea.DeliveryInventory.getValue() | InventoryArea.Ordering.getValue();
					else
					{
						// NONE entries are skipped without logging. Any other prefix is logged and
						// ignored, including an entry with a leading space such as " D".
						if (!flag.startsWith("NONE"))
							AppLogger.logFormatted("Invalid flag in excludeAreas. flag: %s", flag);

						continue;
					}

					flags |= value;
					if (flag.endsWith("*"))
						starredFlags |= value;
				}
			}
		}

		result.add(Integer.valueOf(flags));
		result.add(Integer.valueOf(starredFlags));
		return result;
	}

	public static String buildExcludeString(Context context, String excludeAreas, short excludeFlags)
	{
		// Both variables come from the parsed mask, so the comparison below checks the parsed text
		// against the stored short mask.
		int intFlags = parseExcludeFlags(context, excludeAreas).get(0);
		int intTesting = parseExcludeFlags(context, excludeAreas).get(0);

        ArrayList<String> excludeEntries = new ArrayList<>();

		int intExcludeFlags = excludeFlags;
		// Example: text "WE" (mask 8) with stored flags 6 give "WE+,D,O". When the parsed mask
		// equals the stored flags, the result is empty.
		if (intTesting != intExcludeFlags)
		{
			addFlag(InventoryArea.WeekEndingInventory, intFlags, intExcludeFlags, excludeEntries);
			addFlag(InventoryArea.DeliveryInventory, intFlags, intExcludeFlags, excludeEntries);
			addFlag(InventoryArea.Ordering, intFlags, intExcludeFlags, excludeEntries);

			return TextUtils.join(",", excludeEntries);
		}

		return "";
	}

	// Merges the user's exclude areas with the default ones, expanding the ALL shortcuts
	public static String mergeExcludeAreas(String userAreas, String defaultAreas)
	{
		// Line separators are removed, the text is trimmed, and one leading and one trailing comma
		// are cut from each input. If one side ends up empty, the other side is returned as it is,
		// without expanding ALL.
		String lineSeparator = System.getProperty("line.separator");
		String expanded = "";
		String user = userAreas.replace(lineSeparator, "").trim();
		String defaults = defaultAreas.replace(System.getProperty("line.separator"), "").trim();

		if (user.startsWith(","))
			user = user.substring(1);

		if (defaults.startsWith(","))
			defaults = defaults.substring(1);

		if (user.endsWith(","))
			user = user.substring(0, user.length() - 1);

		if (defaults.endsWith(","))
			defaults = defaults.substring(0, defaults.length() - 1);

		if (user.isEmpty())
			return defaults;

		if (defaults.isEmpty())
			return user;

		// "NONE" leaves expanded empty, so only the default entries without "+" survive.
		if (user.equalsIgnoreCase("ALL"))
			expanded = "WE,O,D";
		else if (user.equalsIgnoreCase("ALL*"))
			expanded = "WE*,O*,D*";
		else if (user.equalsIgnoreCase("ALL+*"))
			expanded = "WE+*,O+*,D+*";
		else if (user.equalsIgnoreCase("ALL+"))
			expanded = "WE+,O+,D+";
		else if (!user.equalsIgnoreCase("NONE"))
			expanded = user;

		String[] userEntries = expanded.split(",");
		// The remaining defaults are split from the raw defaultAreas, not from the cleaned copy.
		List<String> remaining = new ArrayList<>(Arrays.asList(defaultAreas.split(",")));
		List<String> merged = new ArrayList<>();

		for (String entry : userEntries)
		{
			if (!TextUtils.isEmpty(entry))
			{
				String result;

				// Entries that start with none of WE, D or O are dropped. Example: user "WE*,D"
				// with defaults "WE+,O" gives "WE*,D,O".
				if (entry.startsWith(InventoryArea.WeekEndingInventory.toString()))
					result = mergeAreaEntry(InventoryArea.WeekEndingInventory.toString(), entry, remaining);
				else if (entry.startsWith(InventoryArea.DeliveryInventory.toString()))
					result = mergeAreaEntry(InventoryArea.DeliveryInventory.toString(), entry, remaining);
				else if (entry.startsWith(InventoryArea.Ordering.toString()))
					result = mergeAreaEntry(InventoryArea.Ordering.toString(), entry, remaining);
				else
					continue;

				if (!result.isEmpty())
					merged.add(result);
			}
		}

		// Defaults that no user entry consumed are appended, except those containing "+".
		for (String entry : remaining)
		{
			if (!TextUtils.isEmpty(entry) && !entry.contains("+"))
				merged.add(entry);
		}

		return TextUtils.join(",", merged);
	}

	private static String mergeAreaEntry(String prefix, String entry, List<String> entries)
	{
		// Returns empty for any prefix other than the three area codes.
		if (!prefix.startsWith(InventoryArea.WeekEndingInventory.toString()) && !prefix.startsWith(InventoryArea.DeliveryInventory.toString())
				&& !prefix.startsWith(InventoryArea.Ordering.toString()))
			return "";

		String match = null;
		for (String candidate : entries)
		{
			if (candidate.startsWith(prefix))
			{
				match = candidate;
				break;
			}
		}

		// When a default matches: a starred user entry is kept unless it also has "+", in which
		// case it is dropped. A plain user entry is replaced by the default, so "D" with the
		// default "D*" gives "D*", unless the default ends in "+", in which case it is dropped.
		if (!TextUtils.isEmpty(match))
		{
			if (entry.endsWith("*"))
			{
				if (entry.contains("+"))
					entry = "";
			}
			else if (!match.endsWith("+"))
				entry = match;
			else
				entry = "";

			// The matched default entry is consumed here
			entries.removeAll(Collections.singleton(match));

			return entry;
		}

		// With no matching default, the user entry survives only if it has no "+".
		if (!entry.contains("+"))
			return entry;

		return "";
	}

	private static void validateExcludeAreas(Context context, Product3 product)
	{
		// The group name is used as the exclude text and the rating as the stored mask, and the
		// rebuilt string is saved as the title. This runs from inside the transaction of
		// validateAllProductExcludeAreas.
		String excludeAreaList = TextUtils.isEmpty(product.loadGroupName()) ? "" : product.loadGroupName();

		product.saveTitle(buildExcludeString(context, excludeAreaList, product.loadRating()));
	}

	public static void validateAllProductExcludeAreas(final Context context)
	{
		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock()
		{
			@Override
			public void execute(Realm realm)
			{
				// Only products whose title is still null are processed, so titles set earlier are
				// kept. All products are handled in one transaction.
				for (Product3 product : getAllProducts())
				{
					if (product.loadTitle() == null)
						validateExcludeAreas(context, product);
				}

				AppLogger.logFormatted("exit: %s", "validateAllProductUserExcludeAreas");
			}
		});
	}

	private static void updateNames(List<Product3> products, boolean useCategory, final Realm realm)
	{
		for(Product3 product : products)
		{
			final Product2 type = product.loadType();
			if (type == null)
				continue;

			// The EAN is used only when useCategory is true and the EAN is non-null; otherwise the
			// color becomes the name.
			String name = useCategory && type.getEan() != null ? type.getEan() : type.getColor();
			product.setName(name);
		}
	}

	private static boolean hasProductDefinition(Product3 product)
	{
		return product.loadType() != null;
	}

	public static void updateAllNames(Store2 store, final boolean useCategory)
	{
		// Products are filtered outside the transaction, and only the renaming runs inside it.
		final List<Product3> products = ListFiltersKt.filterList(store.queryFeatures(), item -> hasProductDefinition(item));
		
		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock()
		{
			@Override
			public void execute(Realm realm)
			{
				updateNames(products, useCategory, realm);
			}
		});
	}

	public static String stripPrefix(String name)
	{
		// replace removes every occurrence, not just the leading one. Example: "*** A *** B"
		// becomes "A B".
		if (name.startsWith("*** "))
			name = name.replace("*** ", "");

		return name;
	}

	private static Double getProductQuantity(Product3 product)
	{
		Product2 type = product.loadType();
		if (type != null)
		{
			// The min price is preferred and the target stock is the fallback, which may itself be
			// null. A product without a type gives null.
			if (type.getMinPrice() != null)
				return type.getMinPrice();

			return type.getTargetStock();
		}

		return null;
	}

	public static String getCountryCode(Store2 retailer)
	{
		// A null or empty summary falls back to "US".
		if (retailer.fetchSummary() != null && retailer.fetchSummary().length() != 0)
			return retailer.fetchSummary();

		return "US";
	}

	private static Reading2 buildStockItem(int stockId, Product3 product, Site location, double target, double delta, boolean foreground, boolean isSubstitute)
	{
		Reading2 item = new Reading2();

		item.setId(stockId);
		item.setCategory(location);
		item.setLevel(product.loadId());
		item.setDescription(product.loadSlug());
		item.setPriority(product.loadCategory().getId2());
		item.setRank(product.loadRating());
		item.setActive(product.loadVisible());

		// The score is target plus delta. Example: 10 and -2 give 8. The rank copies the product's
		// exclude mask.
		item.setScore(target + delta);
		item.setLocked(foreground);
		item.setHidden(isSubstitute);

		return item;
	}

	public static Reading2 newStockItem(int stockId, Product3 product, Site location, double target, double delta, boolean foreground)
	{
		// Stock items built this way always have the hidden flag set to false.
		return buildStockItem(stockId, product, location, target, delta, foreground, false);
	}

	public static Reading2 createStockItem(Product3 product, Site location, double target, double delta, boolean foreground, boolean isSubstitute)
	{
		// The key is reserved first and the row is filled inside the transaction. The row is then
		// re-read by id, so the caller gets the stored object rather than the one used inside the
		// block.
		final int stockId = RealmService.getInstance().nextPrimaryKey(Reading2.class);
		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock()
		{
			@Override
			public void execute(Realm realm)
			{
				Reading2 item = RealmService.getInstance().getOrCreate(Reading2.class, stockId);
				item.setCategory(location);
				item.setScore(target + delta);
				item.setLevel(product.loadId());
				item.setDescription(product.loadSlug());
				item.setPriority(product.loadCategory().getId2());
				item.setRank(product.loadRating());
				item.setActive(product.loadVisible());
				item.setLocked(foreground);
				item.setHidden(isSubstitute);
			}
		});

		return RealmService.getInstance().findFirstByInt("id", stockId, Reading2.class);
	}
}
