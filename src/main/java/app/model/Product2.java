package app.model;

import android.text.TextUtils;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import app.util2.Utilities;
import io.realm.RealmObject;
import io.realm.h0_2;

import java.util.Date;
import java.util.Locale;

/**
 * Equality and hash use id only. The Double price fields and volume may be null, while the
 * primitive doubles default to 0.
 */
public class Product2 extends RealmObject implements
        CompletionCallback, h0_2 {
    private int id;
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
    private Double volume;
    private Double minPrice;
    private Double maxPrice;
    private Double salePrice;
    private Double costPrice;
    private Double listPrice;
    private String thumbnail;
    private double discount;
    private double markup;
    private double targetStock;
    private String location;
    private String notesLong;
    private double margin;
    private String notes;
    private String sizeLabel;
    private String longDescription;
    private double width;
    private String keywords;

    /**
     * Builds "sku@markup_targetStock_sizeLabel", for example "A1@<markup>_<targetStock>_L/x" for
     * sku "A1", size "L", suffix "x". Numbers are formatted with a fixed en_US_POSIX locale rather
     * than the device default. A null sku or sizeLabel prints as "null" through String.format.
     */
    public static String buildKey(String sku, double markup, double targetStock, final String sizeLabel, String suffix) {
        String output = String.format("%s@%s_%s_%s", sku, Utilities.getInstance().formatNumberWithPrecision(markup, 0, 5, new Locale("en", "US", "POSIX"), false),
                Utilities.getInstance().formatNumberWithPrecision(targetStock, 0, 5, new Locale("en", "US", "POSIX"), false), sizeLabel);

        // TextUtils.isEmpty treats null and "" alike, so both leave the key without a slash.
        if (!TextUtils.isEmpty(suffix)) {
            output += "/" + suffix;
        }

        return output;
    }

    public void setMargin(double margin) {
        P1(margin);
    }

    public String getVendorCode() {
        return u0();
    }

    public void setVendorCode(String vendorCode) {
        n0(vendorCode);
    }

    public String getThumbnail() {
        return k();
    }

    public void setThumbnail(String thumbnail) {
        h(thumbnail);
    }

    /**
     * Reads the same id that equals and hashCode use.
     */
    public int getId() {
        return a();
    }

    public void setId(int id) {
        nc(id);
    }

    public Double getMaxPrice() {
        return Y5();
    }

    public void setMaxPrice(Double maxPrice) {
        U6(maxPrice);
    }

    public boolean isActive() {
        return H5();
    }

    public void setActive(boolean active) {
        l2(active);
    }

    public void setWidth(double width) {
        X1(width);
    }

    public String getColor() {
        return D0();
    }

    public void setColor(String color) {
        o0(color);
    }

    public void setCostPrice(Double costPrice) {
        o8(costPrice);
    }

    public double getMarkup() {
        return w();
    }

    public void setMarkup(double markup) {
        t0(markup);
    }

    public double getTargetStock() {
        return H0();
    }

    public void setTargetStock(double targetStock) {
        H(targetStock);
    }

    /**
     * Keywords separated by ";", as ExcludeAreaHelper.splitKeywords reads them.
     */
    public String getKeywords() {
        return keywords;
    }

    public String getSizeLabel() {
        return W();
    }

    public void setSizeLabel(String sizeLabel) {
        F(sizeLabel);
    }

    public String getSectionName() {
        return f();
    }

    public void setSectionName(String sectionName) {
        j9(sectionName);
    }

    public String getNotes() {
        return K4();
    }

    public void setNotes(String notes) {
        k5(notes);
    }

    public void setStockLevel(int stockLevel) {
        U3(stockLevel);
    }

    public String getManufacturer() {
        return Db();
    }

    public void setManufacturer(String manufacturer) {
        P9(manufacturer);
    }

    public String getSku() {
        return S5();
    }

    public void setSku(String sku) {
        T6(sku);
    }

    public Double getVolume() {
        return m5();
    }

    public void setVolume(Double volume) {
        Mb(volume);
    }

    public void setMaxStock(int maxStock) {
        k6(maxStock);
    }

    public String getCategory() {
        return l8();
    }

    public void setCategory(String category) {
        P5(category);
    }

    public void setLocation(String location) {
        H7(location);
    }

    public double getDiscount() {
        return C2();
    }

    public void setDiscount(double discount) {
        x8(discount);
    }

    public void setNotesLong(String notesLong) {
        B4(notesLong);
    }

    public String getShortDescription() {
        return T7();
    }

    public void setShortDescription(String shortDescription) {
        v1(shortDescription);
    }

    public void setMinStock(int minStock) {
        L3(minStock);
    }

    public Double getMinPrice() {
        return ma();
    }

    public void setMinPrice(Double minPrice) {
        Z7(minPrice);
    }

    public void setBrand(String brand) {
        Z3(brand);
    }

    public void setListPrice(Double listPrice) {
        F3(listPrice);
    }

    public void setCreatedDate(Date createdDate) {
        G8(createdDate);
    }

    public void setSalePrice(Double salePrice) {
        q4(salePrice);
    }

    public String getSerialNumber() {
        return e0();
    }

    public void setSerialNumber(String serialNumber) {
        F0(serialNumber);
    }

    public int getSequence() {
        return r();
    }

    public void setSequence(int sequence) {
        o(sequence);
    }

    public String getEan() {
        return V4();
    }

    public void setEan(String ean) {
        V9(ean);
    }

    public String getLongDescription() {
        return v8();
    }

    public void setLongDescription(String longDescription) {
        Da(longDescription);
    }

    public String getDepartment() {
        return C1();
    }

    public void setDepartment(String department) {
        l5(department);
    }

    public Product2 findProduct() {
        return RealmService.getInstance().findFirstByInt("id", S9(), Product2.class);
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects that are not a Product2 fall back to the inherited equality.
        if (obj != null && obj instanceof Product2) {
            return ((Product2)obj).a() == a();
        }

        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return a();
    }

    /**
     * The key is read and written through realmGet$key/realmSet$key rather than the field.
     */
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Builds from longDescription (v8), markup, targetStock and sizeLabel with no suffix, so this
     * key never ends in "/...".
     */
    public String getFullKey() {
        return buildKey(v8(), w(), H0(), W(), null);
    }

    //<editor-fold desc="Properties">
    @Override
    public String C1() {
        return department;
    }

    @Override
    public void l5(String value) {
        department = value;
    }

    @Override
    public double t1() {
        return width;
    }

    @Override
    public void X1(double value) {
        width = value;
    }

    @Override
    public double C2() {
        return discount;
    }

    @Override
    public void x8(double value) {
        discount = value;
    }

    @Override
    public String D0() {
        return color;
    }

    @Override
    public void o0(String value) {
        color = value;
    }

    @Override
    public Double Z0() {
        return salePrice;
    }

    @Override
    public void q4(Double price) {
        salePrice = price;
    }

    @Override
    public Double V1() {
        return listPrice;
    }

    @Override
    public void F3(Double price) {
        listPrice = price;
    }

    @Override
    public double w() {
        return markup;
    }

    @Override
    public void t0(double value) {
        markup = value;
    }

    @Override
    public double H0() {
        return targetStock;
    }

    @Override
    public void H(double value) {
        targetStock = value;
    }

    @Override
    public String O5() {
        return location;
    }

    @Override
    public void H7(String value) {
        location = value;
    }

    @Override
    public String N9() {
        return notesLong;
    }

    @Override
    public void B4(String text) {
        notesLong = text;
    }

    @Override
    public double O7() {
        return margin;
    }

    @Override
    public void P1(double value) {
        margin = value;
    }

    @Override
    public String K4() {
        return notes;
    }

    @Override
    public void k5(String text) {
        notes = text;
    }

    @Override
    public String W() {
        return sizeLabel;
    }

    @Override
    public void F(String label) {
        sizeLabel = label;
    }

    @Override
    public String v8() {
        return longDescription;
    }

    @Override
    public void Da(String label) {
        longDescription = label;
    }

    @Override
    public int a() {
        return id;
    }

    public void nc(int id) {
        this.id = id;
    }

    @Override
    public String k() {
        return thumbnail;
    }

    @Override
    public void h(String url) {
        thumbnail = url;
    }

    @Override
    public String u0() {
        return vendorCode;
    }

    @Override
    public void n0(String value) {
        vendorCode = value;
    }

    @Override
    public Double Y5() {
        return maxPrice;
    }

    @Override
    public void U6(Double price) {
        maxPrice = price;
    }

    @Override
    public Double ma() {
        return minPrice;
    }

    @Override
    public void Z7(Double price) {
        minPrice = price;
    }

    @Override
    public String f() {
        return sectionName;
    }

    @Override
    public void j9(String value) {
        sectionName = value;
    }

    @Override
    public String e0() {
        return serialNumber;
    }

    @Override
    public void F0(String value) {
        serialNumber = value;
    }

    @Override
    public boolean H5() {
        return active;
    }

    @Override
    public void l2(boolean enabled) {
        active = enabled;
    }

    @Override
    public String V4() {
        return ean;
    }

    @Override
    public void V9(String code) {
        ean = code;
    }

    @Override
    public int r() {
        return sequence;
    }

    @Override
    public void o(int sort) {
        sequence = sort;
    }

    @Override
    public Double Pa() {
        return costPrice;
    }

    @Override
    public void o8(Double price) {
        costPrice = price;
    }

    @Override
    public String S5() {
        return sku;
    }

    @Override
    public void T6(String code) {
        sku = code;
    }

    @Override
    public String Z5() {
        return brand;
    }

    @Override
    public void Z3(String value) {
        brand = value;
    }

    @Override
    public Date X4() {
        return createdDate;
    }

    @Override
    public void G8(Date date) {
        createdDate = date;
    }

    @Override
    public String Db() {
        return manufacturer;
    }

    @Override
    public void P9(String value) {
        manufacturer = value;
    }

    @Override
    public int S9() {
        return stockLevel;
    }

    @Override
    public void U3(int value) {
        stockLevel = value;
    }

    @Override
    public String l8() {
        return category;
    }

    @Override
    public void P5(String value) {
        category = value;
    }

    @Override
    public Double m5() {
        return volume;
    }

    @Override
    public void Mb(Double number) {
        volume = number;
    }

    @Override
    public String T7() {
        return shortDescription;
    }

    @Override
    public void v1(String label) {
        shortDescription = label;
    }

    @Override
    public int ob() {
        return maxStock;
    }

    @Override
    public void k6(int value) {
        maxStock = value;
    }

    @Override
    public int i6() {
        return minStock;
    }

    @Override
    public void L3(int value) {
        minStock = value;
    }
    //</editor-fold>

    //<editor-fold desc="Realm Properties">
    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
    //</editor-fold>
}
