package app.model;

import android.text.TextUtils;

import app.accounts.ExcludeAreaHelper;
import com.google.gson.annotations.Expose;
import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.Product3RealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

public class Product3 extends RealmObject
		implements CompletionCallback, Product3RealmProxyInterface {
	
	/**
	 * Builds an empty product, attached to Realm when the runtime created it as a proxy. Unmanaged
	 * instances made with new also get their two list columns filled here.
	 */
	public Product3() {
		// Only Realm proxy subclasses implement RealmObjectProxy, so a plain new Product3() skips
		// this step and acts as an unmanaged object backed by the fields below.
		if(this instanceof RealmObjectProxy) ((RealmObjectProxy)this).realm$injectObjectContext();
		
		// Starting options and reviews as empty RealmLists lets addReviews and saveOptions call
		// addAll and clear at once without a null check. Without these two lines, the first call
		// on a new instance would throw NullPointerException.
		realmSet$options(new RealmList<WorkflowConfig>());
		realmSet$reviews(new RealmList<Note>());
	}
	
	public String loadLink() {
		return realmGet$link();
	}
	
	public void saveVariant(String variant) {
		realmSet$variant(variant);
	}
	
	public String loadVariant() {
		return realmGet$variant();
	}
	
	public void saveFeatured(Boolean b) {
		realmSet$featured(b);
	}
	
	public Boolean loadFeatured() {
		return realmGet$featured();
	}
	
	public void saveHidden(Boolean b) {
		realmSet$hidden(b);
	}
	
	public String loadTitle() {
		return realmGet$title();
	}
	
	public void saveTitle(String title) {
		realmSet$title(title);
	}
	
	public String loadEan() {
		return realmGet$ean();
	}
	
	public void saveEnabled(Boolean b) {
		realmSet$enabled(b);
	}
	
	public String loadSubtitle() {
		return realmGet$subtitle();
	}
	
	public void saveEan(String ean) {
		realmSet$ean(TextUtils.isEmpty(ean) ? null : "Y");
	}
	
	public boolean loadActive() {
		return realmGet$active();
	}
	
	public void saveSubtitle(String subtitle) {
		realmSet$subtitle(subtitle);
	}
	
	/**
	 * Hands this product and the fixed tag "noChildLocationOverride" to
	 * ExcludeAreaHelper.hasLocationTag. The answer depends entirely on that helper.
	 */
	public boolean hasNoChildLocationOverride() {
		return ExcludeAreaHelper.hasLocationTag(this, "noChildLocationOverride");
	}
	
	public boolean loadTaxable() {
		return realmGet$taxable();
	}
	
	public void saveDetails(ProductDetails g) {
		realmSet$details(g);
	}
	
	/**
	 * Appends to the existing reviews list without clearing it or checking for duplicates, so
	 * adding the same Note twice stores it twice. Compare saveOptions, which replaces the list's
	 * contents.
	 */
	public void addReviews(List<Note> r) {
		realmGet$reviews().addAll(r);
	}
	
	public void saveCategory(Profile g) {
		realmSet$category(g);
	}
	
	public ProductDetails loadDetails() {
		return realmGet$details();
	}
	
	public void saveOriginal(Product3 g) {
		realmSet$original(g);
	}
	
	public RealmList<Note> loadReviews() {
		return realmGet$reviews();
	}
	
	/**
	 * The parameter is final because the anonymous transaction block below captures it.
	 */
	public void saveRating(final short r) {
		realmSet$rating(r);
		/*
		 * Update our cart items to the new rating
		 */
		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
			@Override
			public void execute(Realm realm) {
				// loadCartItems queries Reading2 rows whose productId equals this product's id.
				// Each match gets the new rating through setRank, so with a rating of 4 and three
				// matching cart items, all three get rank 4. If no rows match, the loop does
				// nothing.
				for (Reading2 c : loadCartItems()) {
					c.setRank(r);
				}
			}
		});
	}
	
	public Profile loadCategory() {
		return realmGet$category();
	}
	
	/**
	 * Stores the type id, then looks up the Product2 whose id equals it and copies that type's
	 * manufacturer into brand and its long description into model.
	 */
	public void saveTypeId(int id) {
		realmSet$type(id);
		Product2 productType = RealmService.getInstance().findFirstByInt("id", id, Product2.class);
		// If no Product2 has that id, only the type column changes and brand and model keep their
		// earlier values.
		if (productType != null) {
			realmSet$brand(productType.getManufacturer());
			realmSet$model(productType.getLongDescription());
		}
	}
	
	/**
	 * Finds child products by querying Product3 rows whose parent's id equals this id. It does not
	 * read a stored list, so the result reflects the data at the moment of the call.
	 */
	public RealmList<Product3> loadChildProducts() {
		return RealmService.getInstance().findAllCopyByInt("parent.id", realmGet$id(), Product3.class);
	}
	
	public void saveGroupName(String gn) {
		realmSet$groupName(gn);
	}
	
	public Product3 loadOriginal() {
		return realmGet$original();
	}
	
	public void saveReference(String r) {
		realmSet$reference(r);
	}
	
	/**
	 * Uses the same pattern as loadChildProducts but matches on the comboProduct relation,
	 * returning products that point to this one as their combo.
	 */
	public RealmList<Product3> loadComboProducts() {
		return RealmService.getInstance().findAllCopyByInt("comboProduct.id", realmGet$id(), Product3.class);
	}
	
	/**
	 * Replaces the contents of the existing options list rather than swapping in a new list, so
	 * callers that already hold the list see the new contents. Passing an empty list leaves no
	 * options.
	 */
	public void saveOptions(List<WorkflowConfig> options) {
		realmGet$options().clear();
		realmGet$options().addAll(options);
	}
	
	public short loadRating() {
		return realmGet$rating();
	}
	
	public void saveActive(boolean b) {
		realmSet$active(b);
	}
	
	/**
	 * Runs the same Product2 lookup by stored type id that saveTypeId uses. It queries again on
	 * every call and returns whatever RealmService finds, including null when nothing matches.
	 */
	public Product2 loadType() {
		return RealmService.getInstance().findFirstByInt("id", realmGet$type(), Product2.class);
	}
	
	public void saveId(int id) {
		realmSet$id(id);
	}
	
	/**
	 * Returns a new, empty, unmanaged list each time. The list is not attached to this product or
	 * to any field.
	 */
	public RealmList<Product2> newOptionList() {
		return new RealmList<Product2>();
	}
	
	public void saveLabel(String l) {
		realmSet$label(l);
	}
	
	public String loadGroupName() {
		return realmGet$groupName();
	}
	
	/**
	 * Works the same way as saveRating: it writes the visible column, then, in a transaction, sets
	 * the active flag of each cart item for this product to the same value.
	 */
	public void saveVisible(final Boolean b) {
		realmSet$visible(b);
		/*
		 * Update our cart items to the new visibility
		 */
		RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
			@Override
			public void execute(Realm realm) {
				for (Reading2 c : loadCartItems()) {
					c.setActive(b);
				}
			}
		});
	}
	
	public String loadReference() {
		return realmGet$reference();
	}
	
	public void saveCaption(String c) {
		realmSet$caption(c);
	}
	
	public List<WorkflowConfig> loadOptions() {
		return realmGet$options();
	}
	
	public void saveNotes(String n) {
		realmSet$notes(n);
	}
	
	public int loadId() {
		return realmGet$id();
	}
	
	public void saveTaxable(boolean b) {
		realmSet$taxable(b);
	}
	
	public String loadLabel() {
		return realmGet$label();
	}
	
	public void saveShortDescription(String s) {
		realmSet$shortDescription(s);
	}
	
	/**
	 * A missing (null) visible value reads as false. For example, an object whose visible was
	 * never set returns false, and one set to TRUE returns true.
	 */
	public Boolean loadVisible() {
		return realmGet$visible() == null ? false : realmGet$visible().booleanValue();
	}
	
	public void saveComment(String c) {
		realmSet$comment(c);
	}
	
	public String loadCaption() {
		return realmGet$caption();
	}
	
	public void saveWeight(Double w) {
		realmSet$weight(w);
	}
	
	public String loadShortDescription() {
		return realmGet$shortDescription();
	}
	
	public void saveWidth(double width) {
		realmSet$width(width);
	}
	
	/**
	 * Two products are equal when their ids match, whatever their other columns hold. For example,
	 * two instances with id 12 but different names are equal.
	 */
	@Override
	public boolean equals(Object e) {
		// If the argument is null or not a Product3, the check falls back to RealmObject's equals
		// instead of comparing ids.
		if(e == null || !(e instanceof Product3)) return super.equals(e);
		return ((Product3)e).realmGet$id() == realmGet$id();
	}
	
	public String loadComment() {
		return realmGet$comment();
	}
	
	public void saveHeight(double height) {
		realmSet$height(height);
	}
	
	/**
	 * Double dispatch: the visitor's visit overload for Product3 is the one that runs.
	 */
	@Override
	public void accept(EventVisitor v) {
		v.visit(this);
	}	
	
	/**
	 * Queries Reading2 rows by their productId column against this product's id. saveRating and
	 * saveVisible both depend on this lookup to find the rows they update.
	 */
	public RealmList<Reading2> loadCartItems() {
		return RealmService.getInstance().findAllCopyByInt("productId", realmGet$id(), Reading2.class);
	}
	
	public void saveParent(Product3 p) {
		realmSet$parent(p);
	}
	
	public String getKey() {
		return realmGet$key();
	}

	public String getName() {
		return realmGet$name();
	}
	
	/**
	 * Returns the id, matching equals. Equal products therefore share a hash code, so HashSet and
	 * HashMap treat instances with the same id as one key.
	 */
	@Override
	public int hashCode() {
		return realmGet$id();
	}
	
	public String loadSlug() {
		return realmGet$slug();
	}
	
	public void saveSummary(String s) {
		realmSet$summary(s);
	}
	
	/**
	 * Uses the same query shape as loadCartItems but against Device rows that carry this product's
	 * id in productId.
	 */
	public RealmList<Device> loadStockEntries() {
		return RealmService.getInstance().findAllCopyByInt("productId", realmGet$id(), Device.class);
	}
	
	public void savePrice(double price) {
		realmSet$price(price);
	}
	
	public Double loadWeight() {
		return realmGet$weight();
	}
	
	public void saveDiscount(double discount) {
		realmSet$discount(discount);
	}
	
	public double loadWidth() {
		return realmGet$width();
	}
	
	public void saveLength(Double length) {
		realmSet$length(length);
	}
	
	public double loadHeight() {
		return realmGet$height();
	}
	
	public void saveTaxClass(Store2 tax) {
		realmSet$taxClass(tax);
	}
	
	public Product3 loadParent() {
		return realmGet$parent();
	}
	
	public void saveQuantity(int q) {
		realmSet$quantity(q);
	}
	
	public String loadSummary() {
		return realmGet$summary();
	}
	
	public void saveBarcode(String b) {
		realmSet$barcode(b);
	}

	/**
	 * Returns the barcode column; no separate code column exists.
	 */
	public String loadCode() {
		return realmGet$barcode();
	}
	
	public double loadPrice() {
		return realmGet$price();
	}
	
	public void savePosition(int p) {
		realmSet$position(p);
	}
	
	public Double loadLength() {
		return realmGet$length();
	}
	
	public void saveSku(String s) {
		realmSet$sku(s);
	}
	
	public Store2 loadTaxClass() {
		return realmGet$taxClass();
	}
	
	public void saveSize(String s) {
		realmSet$size(s);
	}
	
	public int loadPosition() {
		return realmGet$position();
	}
	
	public void saveColor(String c) {
		realmSet$color(c);
	}
	
	public String loadSize() {
		return realmGet$size();
	}
	
	public void saveAltText(String alt) {
		realmSet$altText(alt);
	}
	
	public void setKey(String key) {
		realmSet$key(key);
	}

	/**
	 * Keeps slug in step with name: every call rewrites both, and a null name clears the slug too.
	 */
	public void setName(String name) {
		realmSet$name(name);
		// For example, "Blue Mug" gives the slug "blue mug". toLowerCase() with no argument uses
		// the device's default locale.
		realmSet$slug(name == null ? null : name.toLowerCase());
	}
	
	public String loadColor() {
		return realmGet$color();
	}
	
	public void saveTagline(String t) {
		realmSet$tagline(t);
	}
	
	public String loadAltText() {
		return realmGet$altText();
	}
	
	public void saveUnit(String u) {
		realmSet$unit(u);
	}
	
	public String loadTagline() {
		return realmGet$tagline();
	}
	
	public void saveKeywords(String k) {
		realmSet$keywords(k);
	}
	
	/**
	 * A JSON array of the SubEx location ids where the product is stocked.
	 */
	public String loadStockLocationIds() {
		return stockLocationIds;
	}
	
	public int loadSubExId() {
		return subExId;
	}
	
	public String loadKeywords() {
		return realmGet$keywords();
	}
	
	public void saveShippingNote(String n) {
		realmSet$shippingNote(n);
	}
	
	public String loadShippingNote() {
		return realmGet$shippingNote();
	}
	
	public void saveNote(String n) {
		realmSet$note(n);
	}
	
	public String loadNote() {
		return realmGet$note();
	}
	
	public void saveTag(String t) {
		realmSet$tag(t);
	}
	
	public String loadTag() {
		return realmGet$tag();
	}
	
	public void saveLink(String l) {
		realmSet$link(l);
	}

	@Expose private int quantity;
	@Expose private String sku;
	@Expose private String barcode;
	@Expose private String unit;
	@Expose private short rating;
	@Expose private String color;
	@Expose private boolean active;
	@Expose private String size;
	@Expose private Boolean featured;
	@Expose private Boolean visible;
	/**
	 * References to other Realm objects are stored as links. brand and model are filled by
	 * saveTypeId, not by a public setter of their own.
	 */
	private Profile category;
	private ProductDetails details;
	private int type;
	private String brand;
	private String model;
	private Store2 store;
	private Product3 parent;
	private Product3 comboProduct;
	private Double weight;
	private String title;
	private Product3 original;
	private Boolean enabled;
	private Boolean hidden;
	@Expose private String warranty;
	@Expose private String group;
	@Expose private String legalNote;
	@Expose private int id;
	@Expose private int sequence;
	@Expose private String label;
	@Expose private String description;
	@Expose private String key;
	@Expose private String image;
	@Expose private String name;
	@Expose private Device inventory;
	@Expose private String slug;
	private String shippingNote;
	@Expose private String summary;
	private String note;
	@Expose private double price;
	private String tag;
	@Expose private double discount;
	private String link;
	@Expose private String ean;
	private String tagline;
	@Expose private String subtitle;
	private String altText;
	@Expose private String groupName;
	private String keywords;
	@Expose private String reference;
	private Date releaseDate;
	@Expose private double width;
	private String notes;
	@Expose private double height;
	private String comment;
	@Expose private Double length;
	/**
	 * options and reviews start as empty lists from the constructor and are changed in place by
	 * saveOptions and addReviews.
	 */
	private RealmList<WorkflowConfig> options;
	@Expose private String thumbnail;
	private RealmList<Note> reviews;
	/**
	 * stockLocationIds and subExId are read directly by their load methods, not through realmGet$
	 * accessors.
	 */
	private String stockLocationIds;
	private int subExId;
	@Expose private String kind;
	@Expose private String manufacturer;
	@Expose private String sizeGuide;
	@Expose private String caption;
	@Expose private String variant;
	@Expose private int minOrder;
	@Expose private int maxOrder;
	@Expose private boolean taxable;
	@Expose private String shortDescription;
	@Expose private int position;

	@Override
	public String realmGet$description() {
		return description;
	}

	@Override
	public String realmGet$group() {
		return group;
	}

	@Override
	public String realmGet$tag() {
		return tag;
	}

	@Override
	public void realmSet$model(String model) {
		this.model = model;
	}

	@Override
	public void realmSet$width(double width) {
		this.width = width;
	}

	@Override
	public int realmGet$type() {
		return type;
	}

	@Override
	public String realmGet$shortDescription() {
		return shortDescription;
	}

	@Override
	public double realmGet$width() {
		return width;
	}

	@Override
	public String realmGet$note() {
		return note;
	}

	@Override
	public void realmSet$tagline(String tagline) {
		this.tagline = tagline;
	}

	@Override
	public String realmGet$keywords() {
		return keywords;
	}

	@Override
	public void realmSet$category(Profile category) {
		this.category = category;
	}

	@Override
	public String realmGet$slug() {
		return slug;
	}

	@Override
	public void realmSet$discount(double discount) {
		this.discount = discount;
	}

	@Override
	public void realmSet$unit(String unit) {
		this.unit = unit;
	}

	@Override
	public Date realmGet$releaseDate() {
		return releaseDate;
	}

	@Override
	public short realmGet$rating() {
		return rating;
	}

	@Override
	public String realmGet$model() {
		return model;
	}

	@Override
	public void realmSet$title(String title) {
		this.title = title;
	}

	@Override
	public Device realmGet$inventory() {
		return inventory;
	}

	@Override
	public String realmGet$caption() {
		return caption;
	}

	@Override
	public String realmGet$altText() {
		return altText;
	}

	@Override
	public void realmSet$length(Double length) {
		this.length = length;
	}

	@Override
	public String realmGet$color() {
		return color;
	}

	@Override
	public void realmSet$altText(String altText) {
		this.altText = altText;
	}

	public void realmSet$reviews(RealmList<Note> reviews) {
		this.reviews = reviews;
	}

	@Override
	public void realmSet$keywords(String keywords) {
		this.keywords = keywords;
	}

	public void realmSet$options(RealmList<WorkflowConfig> options) {
		this.options = options;
	}

	public void realmSet$id(int id) {
		this.id = id;
	}

	@Override
	public double realmGet$height() {
		return height;
	}

	@Override
	public RealmList<Note> realmGet$reviews() {
		return reviews;
	}

	@Override
	public String realmGet$manufacturer() {
		return manufacturer;
	}

	@Override
	public void realmSet$note(String note) {
		this.note = note;
	}

	@Override
	public void realmSet$manufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	@Override
	public void realmSet$tag(String tag) {
		this.tag = tag;
	}

	@Override
	public void realmSet$details(ProductDetails details) {
		this.details = details;
	}

	@Override
	public String realmGet$notes() {
		return notes;
	}

	@Override
	public String realmGet$barcode() {
		return barcode;
	}

	@Override
	public void realmSet$quantity(int quantity) {
		this.quantity = quantity;
	}

	@Override
	public double realmGet$discount() {
		return discount;
	}

	@Override
	public Boolean realmGet$visible() {
		return visible;
	}

	@Override
	public int realmGet$sequence() {
		return sequence;
	}

	@Override
	public Boolean realmGet$enabled() {
		return enabled;
	}

	@Override
	public void realmSet$slug(String slug) {
		this.slug = slug;
	}

	@Override
	public void realmSet$weight(Double weight) {
		this.weight = weight;
	}

	@Override
	public void realmSet$sequence(int sequence) {
		this.sequence = sequence;
	}

	@Override
	public Boolean realmGet$hidden() {
		return hidden;
	}

	@Override
	public Profile realmGet$category() {
		return category;
	}

	@Override
	public String realmGet$thumbnail() {
		return thumbnail;
	}

	@Override
	public String realmGet$image() {
		return image;
	}

	@Override
	public String realmGet$ean() {
		return ean;
	}

	@Override
	public Product3 realmGet$original() {
		return original;
	}

	@Override
	public String realmGet$title() {
		return title;
	}

	@Override
	public void realmSet$warranty(String warranty) {
		this.warranty = warranty;
	}

	@Override
	public void realmSet$caption(String caption) {
		this.caption = caption;
	}

	@Override
	public void realmSet$description(String description) {
		this.description = description;
	}

	@Override
	public void realmSet$notes(String notes) {
		this.notes = notes;
	}

	@Override
	public String realmGet$sku() {
		return sku;
	}

	@Override
	public String realmGet$summary() {
		return summary;
	}

	@Override
	public int realmGet$id() {
		return id;
	}

	@Override
	public void realmSet$maxOrder(int maxOrder) {
		this.maxOrder = maxOrder;
	}

	@Override
	public void realmSet$shippingNote(String shippingNote) {
		this.shippingNote = shippingNote;
	}

	/**
	 * The tax class is kept in the field named store, so saveTaxClass, loadTaxClass and the store
	 * field all refer to the same Store2 reference.
	 */
	@Override
	public void realmSet$taxClass(Store2 taxClass) {
		this.store = taxClass;
	}

	@Override
	public void realmSet$inventory(Device inventory) {
		this.inventory = inventory;
	}

	@Override
	public Store2 realmGet$taxClass() {
		return store;
	}

	@Override
	public void realmSet$group(String group) {
		this.group = group;
	}

	@Override
	public Boolean realmGet$featured() {
		return featured;
	}

	@Override
	public void realmSet$comment(String comment) {
		this.comment = comment;
	}

	@Override
	public void realmSet$original(Product3 original) {
		this.original = original;
	}

	@Override
	public void realmSet$summary(String summary) {
		this.summary = summary;
	}

	@Override
	public String realmGet$unit() {
		return unit;
	}

	@Override
	public String realmGet$variant() {
		return variant;
	}

	@Override
	public void realmSet$kind(String kind) {
		this.kind = kind;
	}

	@Override
	public Product3 realmGet$parent() {
		return parent;
	}

	@Override
	public void realmSet$featured(Boolean featured) {
		this.featured = featured;
	}

	@Override
	public void realmSet$color(String color) {
		this.color = color;
	}

	@Override
	public String realmGet$subtitle() {
		return subtitle;
	}

	@Override
	public double realmGet$price() {
		return price;
	}

	@Override
	public void realmSet$subtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public void realmSet$reference(String reference) {
		this.reference = reference;
	}

	@Override
	public void realmSet$enabled(Boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public int realmGet$minOrder() {
		return minOrder;
	}

	@Override
	public String realmGet$kind() {
		return kind;
	}

	@Override
	public void realmSet$variant(String variant) {
		this.variant = variant;
	}

	@Override
	public void realmSet$hidden(Boolean hidden) {
		this.hidden = hidden;
	}

	@Override
	public String realmGet$reference() {
		return reference;
	}

	@Override
	public void realmSet$label(String label) {
		this.label = label;
	}

	@Override
	public void realmSet$taxable(boolean taxable) {
		this.taxable = taxable;
	}

	@Override
	public void realmSet$image(String image) {
		this.image = image;
	}

	@Override
	public String realmGet$label() {
		return label;
	}

	@Override
	public void realmSet$groupName(String groupName) {
		this.groupName = groupName;
	}

	@Override
	public void realmSet$link(String link) {
		this.link = link;
	}

	@Override
	public void realmSet$comboProduct(Product3 comboProduct) {
		this.comboProduct = comboProduct;
	}

	@Override
	public void realmSet$active(boolean active) {
		this.active = active;
	}

	@Override
	public String realmGet$legalNote() {
		return legalNote;
	}

	@Override
	public void realmSet$brand(String brand) {
		this.brand = brand;
	}

	@Override
	public String realmGet$warranty() {
		return warranty;
	}

	@Override
	public void realmSet$position(int position) {
		this.position = position;
	}

	@Override
	public void realmSet$shortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	@Override
	public void realmSet$parent(Product3 parent) {
		this.parent = parent;
	}

	@Override
	public void realmSet$thumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	@Override
	public void realmSet$ean(String ean) {
		this.ean = ean;
	}

	@Override
	public Double realmGet$length() {
		return length;
	}

	@Override
	public String realmGet$brand() {
		return brand;
	}

	@Override
	public boolean realmGet$active() {
		return active;
	}

	@Override
	public String realmGet$sizeGuide() {
		return sizeGuide;
	}

	@Override
	public void realmSet$visible(Boolean visible) {
		this.visible = visible;
	}

	@Override
	public int realmGet$position() {
		return position;
	}

	@Override
	public String realmGet$link() {
		return link;
	}

	@Override
	public void realmSet$height(double height) {
		this.height = height;
	}

	@Override
	public String realmGet$tagline() {
		return tagline;
	}

	@Override
	public String realmGet$key() {
		return key;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public void realmSet$key(String key) {
		this.key = key;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$minOrder(int minOrder) {
		this.minOrder = minOrder;
	}

	@Override
	public Product3 realmGet$comboProduct() {
		return comboProduct;
	}

	@Override
	public void realmSet$rating(short rating) {
		this.rating = rating;
	}

	@Override
	public void realmSet$sizeGuide(String sizeGuide) {
		this.sizeGuide = sizeGuide;
	}

	@Override
	public Double realmGet$weight() {
		return weight;
	}

	@Override
	public void realmSet$size(String size) {
		this.size = size;
	}

	@Override
	public String realmGet$groupName() {
		return groupName;
	}

	@Override
	public void realmSet$barcode(String barcode) {
		this.barcode = barcode;
	}

	@Override
	public void realmSet$releaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	@Override
	public RealmList<WorkflowConfig> realmGet$options() {
		return options;
	}

	@Override
	public void realmSet$sku(String sku) {
		this.sku = sku;
	}

	@Override
	public void realmSet$type(int type) {
		this.type = type;
	}

	@Override
	public String realmGet$size() {
		return size;
	}

	@Override
	public boolean realmGet$taxable() {
		return taxable;
	}

	@Override
	public String realmGet$shippingNote() {
		return shippingNote;
	}

	@Override
	public int realmGet$quantity() {
		return quantity;
	}

	@Override
	public int realmGet$maxOrder() {
		return maxOrder;
	}

	@Override
	public void realmSet$price(double price) {
		this.price = price;
	}

	@Override
	public String realmGet$comment() {
		return comment;
	}

	@Override
	public void realmSet$legalNote(String legalNote) {
		this.legalNote = legalNote;
	}

	@Override
	public ProductDetails realmGet$details() {
		return details;
	}
}
