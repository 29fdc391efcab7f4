/*
 * Holds one product record as a Realm object. Most getters and setters go through
 * realmGet$/realmSet$ accessor pairs, which read and write the private fields directly. The
 * exceptions are getKeywords, which reads its field directly, and setId, which writes through nc.
 * buildKey builds a composite string key from a code, markup, target stock, size label and
 * optional suffix, and getFullKey applies it to this record's own values. equals and hashCode both
 * depend only on the integer id, so two instances with the same id compare equal and hash alike.
 * accept passes the object to the given EventVisitor's visit.
 */
package app.model;

import android.text.TextUtils;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import app.util2.Utilities;
import io.realm.RealmObject;
import io.realm.Product2RealmProxyInterface;

import java.util.Date;
import java.util.Locale;

public class Product2 extends RealmObject implements
        CompletionCallback, Product2RealmProxyInterface {
    /**
     * Sole identity of the record. It is read by equals and hashCode, and nc is the only code here
     * that writes it.
     */
    private int id;
    /**
     * Stored key, separate from the string getFullKey computes. Nothing in this class keeps the
     * two in sync, so a caller that wants them to match must call setKey itself.
     */
    private String key;
    private String shortDescription;
    private String color;
    private String category;
    private String department;
    private String manufacturer;
    private String brand;
    private int stockLevel;
    private int minStock;
    private int maxStock;
    private Date createdDate;
    private String sku;
    private String ean;
    private int sequence;
    private boolean active;
    private String vendorCode;
    private String serialNumber;
    private String sectionName;
    /**
     * Prices and volume are boxed Doubles, so each can hold null. The primitive double fields
     * below default to 0.0 instead.
     */
    private Double volume;
    private Double minPrice;
    private Double maxPrice;
    private Double salePrice;
    private Double costPrice;
    private Double listPrice;
    private String thumbnail;
    private double discount;
    /**
     * Together with targetStock below, this feeds both numeric segments of buildKey and
     * getFullKey. Changing either value changes the computed key.
     */
    private double markup;
    private double targetStock;
    private String location;
    private String notesLong;
    private double margin;
    private String notes;
    private String sizeLabel;
    private String longDescription;
    private double width;
    /**
     * Has no realmGet$/realmSet$ pair and no setter in this class. getKeywords returns the field
     * as it stands.
     */
    private String keywords;

    /**
     * The result has the form "<sku>@<markup>_<targetStock>_<sizeLabel>", with "/<suffix>"
     * appended when a suffix is given. For example, sku "A1", sizeLabel "L" and suffix "x" give
     * "A1@<m>_<t>_L/x". Both numbers pass through Utilities.formatNumberWithPrecision with
     * arguments 0 and 5 and a fixed en-US POSIX locale rather than the device default.
     * String.format writes a null sku or sizeLabel as the text "null".
     */
    public static String buildKey(String sku, double markup, double targetStock, final String sizeLabel, String suffix) {
        String output = String.format("%s@%s_%s_%s", sku, Utilities.getInstance().formatNumberWithPrecision(markup, 0, 5, new Locale("en", "US", "POSIX"), false),
                Utilities.getInstance().formatNumberWithPrecision(targetStock, 0, 5, new Locale("en", "US", "POSIX"), false), sizeLabel);

        // TextUtils.isEmpty is true for both null and "", so either kind of suffix leaves the key
        // without a trailing slash.
        if (!TextUtils.isEmpty(suffix)) {
            output += "/" + suffix;
        }

        return output;
    }

    public void setMargin(double margin) {
        realmSet$margin(margin);
    }

    public String getVendorCode() {
        return realmGet$vendorCode();
    }

    public void setVendorCode(String vendorCode) {
        realmSet$vendorCode(vendorCode);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Delegates to nc instead of a realmSet$ accessor.
     */
    public void setId(int id) {
        nc(id);
    }

    public Double getMaxPrice() {
        return realmGet$maxPrice();
    }

    public void setMaxPrice(Double maxPrice) {
        realmSet$maxPrice(maxPrice);
    }

    public boolean isActive() {
        return realmGet$active();
    }

    public void setActive(boolean active) {
        realmSet$active(active);
    }

    public void setWidth(double width) {
        realmSet$width(width);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public void setCostPrice(Double costPrice) {
        realmSet$costPrice(costPrice);
    }

    public double getMarkup() {
        return realmGet$markup();
    }

    public void setMarkup(double markup) {
        realmSet$markup(markup);
    }

    public double getTargetStock() {
        return realmGet$targetStock();
    }

    public void setTargetStock(double targetStock) {
        realmSet$targetStock(targetStock);
    }

    /**
     * Keywords separated by ";", as ExcludeAreaHelper.splitKeywords reads them.
     */
    public String getKeywords() {
        return keywords;
    }

    public String getSizeLabel() {
        return realmGet$sizeLabel();
    }

    public void setSizeLabel(String sizeLabel) {
        realmSet$sizeLabel(sizeLabel);
    }

    public String getSectionName() {
        return realmGet$sectionName();
    }

    public void setSectionName(String sectionName) {
        realmSet$sectionName(sectionName);
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public void setStockLevel(int stockLevel) {
        realmSet$stockLevel(stockLevel);
    }

    public String getManufacturer() {
        return realmGet$manufacturer();
    }

    public void setManufacturer(String manufacturer) {
        realmSet$manufacturer(manufacturer);
    }

    public String getSku() {
        return realmGet$sku();
    }

    public void setSku(String sku) {
        realmSet$sku(sku);
    }

    public Double getVolume() {
        return realmGet$volume();
    }

    public void setVolume(Double volume) {
        realmSet$volume(volume);
    }

    public void setMaxStock(int maxStock) {
        realmSet$maxStock(maxStock);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public double getDiscount() {
        return realmGet$discount();
    }

    public void setDiscount(double discount) {
        realmSet$discount(discount);
    }

    public void setNotesLong(String notesLong) {
        realmSet$notesLong(notesLong);
    }

    public String getShortDescription() {
        return realmGet$shortDescription();
    }

    public void setShortDescription(String shortDescription) {
        realmSet$shortDescription(shortDescription);
    }

    public void setMinStock(int minStock) {
        realmSet$minStock(minStock);
    }

    public Double getMinPrice() {
        return realmGet$minPrice();
    }

    public void setMinPrice(Double minPrice) {
        realmSet$minPrice(minPrice);
    }

    public void setBrand(String brand) {
        realmSet$brand(brand);
    }

    public void setListPrice(Double listPrice) {
        realmSet$listPrice(listPrice);
    }

    public void setCreatedDate(Date createdDate) {
        realmSet$createdDate(createdDate);
    }

    public void setSalePrice(Double salePrice) {
        realmSet$salePrice(salePrice);
    }

    public String getSerialNumber() {
        return realmGet$serialNumber();
    }

    public void setSerialNumber(String serialNumber) {
        realmSet$serialNumber(serialNumber);
    }

    public int getSequence() {
        return realmGet$sequence();
    }

    public void setSequence(int sequence) {
        realmSet$sequence(sequence);
    }

    public String getEan() {
        return realmGet$ean();
    }

    public void setEan(String ean) {
        realmSet$ean(ean);
    }

    public String getLongDescription() {
        return realmGet$longDescription();
    }

    public void setLongDescription(String longDescription) {
        realmSet$longDescription(longDescription);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public Product2 findProduct() {
        return RealmService.getInstance().findFirstByInt("id", realmGet$stockLevel(), Product2.class);
    }

    /**
     * Two Product2 objects are equal when their ids match, whatever their other fields hold. For
     * example, two unsaved instances both left at id 0 compare equal. Null and non-Product2
     * arguments fall through to the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Product2) {
            return ((Product2)obj).realmGet$id() == realmGet$id();
        }

        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Returns the raw id, which keeps hashCode consistent with equals. Every instance with the
     * same id lands in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return realmGet$id();
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Builds from longDescription (realmGet$longDescription), markup, targetStock and sizeLabel with no suffix, so this
     * key never ends in "/...".
     */
    public String getFullKey() {
        // When longDescription is null the key begins with "null@", because buildKey formats the
        // value with %s.
        return buildKey(realmGet$longDescription(), realmGet$markup(), realmGet$targetStock(), realmGet$sizeLabel(), null);
    }

    //<editor-fold desc="Properties">
    @Override
    public String realmGet$department() {
        // Like every accessor in this region, this assigns or returns the backing field with no
        // validation, so any value given, including null for object types, is stored as is.
        return department;
    }

    @Override
    public void realmSet$department(String value) {
        department = value;
    }

    @Override
    public double realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$width(double value) {
        width = value;
    }

    @Override
    public double realmGet$discount() {
        return discount;
    }

    @Override
    public void realmSet$discount(double value) {
        discount = value;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public void realmSet$color(String value) {
        color = value;
    }

    @Override
    public Double realmGet$salePrice() {
        return salePrice;
    }

    @Override
    public void realmSet$salePrice(Double price) {
        salePrice = price;
    }

    @Override
    public Double realmGet$listPrice() {
        return listPrice;
    }

    @Override
    public void realmSet$listPrice(Double price) {
        listPrice = price;
    }

    @Override
    public double realmGet$markup() {
        return markup;
    }

    @Override
    public void realmSet$markup(double value) {
        markup = value;
    }

    @Override
    public double realmGet$targetStock() {
        return targetStock;
    }

    @Override
    public void realmSet$targetStock(double value) {
        targetStock = value;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String value) {
        location = value;
    }

    @Override
    public String realmGet$notesLong() {
        return notesLong;
    }

    @Override
    public void realmSet$notesLong(String text) {
        notesLong = text;
    }

    @Override
    public double realmGet$margin() {
        return margin;
    }

    @Override
    public void realmSet$margin(double value) {
        margin = value;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public void realmSet$notes(String text) {
        notes = text;
    }

    @Override
    public String realmGet$sizeLabel() {
        return sizeLabel;
    }

    @Override
    public void realmSet$sizeLabel(String label) {
        sizeLabel = label;
    }

    @Override
    public String realmGet$longDescription() {
        return longDescription;
    }

    @Override
    public void realmSet$longDescription(String label) {
        longDescription = label;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    /**
     * Assigns the id directly. setId is its only caller in this class.
     */
    public void nc(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public void realmSet$thumbnail(String url) {
        thumbnail = url;
    }

    @Override
    public String realmGet$vendorCode() {
        return vendorCode;
    }

    @Override
    public void realmSet$vendorCode(String value) {
        vendorCode = value;
    }

    @Override
    public Double realmGet$maxPrice() {
        return maxPrice;
    }

    @Override
    public void realmSet$maxPrice(Double price) {
        maxPrice = price;
    }

    @Override
    public Double realmGet$minPrice() {
        return minPrice;
    }

    @Override
    public void realmSet$minPrice(Double price) {
        minPrice = price;
    }

    @Override
    public String realmGet$sectionName() {
        return sectionName;
    }

    @Override
    public void realmSet$sectionName(String value) {
        sectionName = value;
    }

    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    @Override
    public void realmSet$serialNumber(String value) {
        serialNumber = value;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean enabled) {
        active = enabled;
    }

    @Override
    public String realmGet$ean() {
        return ean;
    }

    @Override
    public void realmSet$ean(String code) {
        ean = code;
    }

    @Override
    public int realmGet$sequence() {
        return sequence;
    }

    @Override
    public void realmSet$sequence(int sort) {
        sequence = sort;
    }

    @Override
    public Double realmGet$costPrice() {
        return costPrice;
    }

    @Override
    public void realmSet$costPrice(Double price) {
        costPrice = price;
    }

    @Override
    public String realmGet$sku() {
        return sku;
    }

    @Override
    public void realmSet$sku(String code) {
        sku = code;
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public void realmSet$brand(String value) {
        brand = value;
    }

    @Override
    public Date realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$createdDate(Date date) {
        createdDate = date;
    }

    @Override
    public String realmGet$manufacturer() {
        return manufacturer;
    }

    @Override
    public void realmSet$manufacturer(String value) {
        manufacturer = value;
    }

    @Override
    public int realmGet$stockLevel() {
        return stockLevel;
    }

    @Override
    public void realmSet$stockLevel(int value) {
        stockLevel = value;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String value) {
        category = value;
    }

    @Override
    public Double realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$volume(Double number) {
        volume = number;
    }

    @Override
    public String realmGet$shortDescription() {
        return shortDescription;
    }

    @Override
    public void realmSet$shortDescription(String label) {
        shortDescription = label;
    }

    @Override
    public int realmGet$maxStock() {
        return maxStock;
    }

    @Override
    public void realmSet$maxStock(int value) {
        maxStock = value;
    }

    @Override
    public int realmGet$minStock() {
        return minStock;
    }

    @Override
    public void realmSet$minStock(int value) {
        minStock = value;
    }
    //</editor-fold>

    //<editor-fold desc="Realm Properties">
    @Override
    public String realmGet$key() {
        // Backs getKey and setKey. Like the other accessors, it does no checks.
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
    //</editor-fold>
}
