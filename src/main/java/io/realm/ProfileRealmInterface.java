/*
 * Declares the accessor contract for a product-style record: scalar getters and setters for
 * dimensions, pricing, tax, order limits, text fields and identifiers, links to Product3, Store2,
 * Profile, Device and ProductDetails objects, and two RealmList collections. Getters that return
 * Boolean or Double can yield null, while the primitive ones cannot. The realmGet$/realmSet$ pair
 * for key and name has the same signatures as in KeyNameRealmInterface.
 */
package io.realm;

import app.model.Device;
import app.model.Note;
import app.model.Product3;
import app.model.ProductDetails;
import app.model.Profile;
import app.model.Store2;
import app.model.WorkflowConfig;

import java.util.Date;

public interface ProfileRealmInterface {

    double getWidth();

    double getHeight();

    String getKeywords();

    void setMinOrder(int minOrder);

    String getLabel();

    void setWarranty(String name);

    String getTaxClass();

    /**
     * Boxed Double, so a missing length reads as null, unlike the primitive width and height.
     */
    Double getLength();

    int getSequence();

    String getShortDescription();

    void setNote(String note);

    void setWidth(double width);

    int getMaxOrder();

    Product3 getComboProduct();

    int getPosition();

    void setOriginal(Product3 original);

    String getESN();

    void setUnit(String name);

    void setWeight(Double weight);

    Double getWeight();

    String getCaption();

    String getVariant();

    void setDiscount(double discount);

    String getTag();

    /**
     * Boxed Boolean, so this has three states: true, false or null.
     */
    Boolean getWowExclusive();

    void setLegalNote(String legalNote);

    Product3 getOriginal();

    void setTaxable(boolean taxable);

    String getNote();

    String getColor();

    void setTitle(String title);

    void setManufacturer(String manufacturer);

    short getRating();

    void setType(int type);

    void setBarcode(String barcode);

    String getAltText();

    String getTitle();

    void setImage(String image);

    double getDiscount();

    /**
     * getVisible, getEnabled and getFeatured return Boolean, so callers must handle null before
     * unboxing into a boolean.
     */
    Boolean getVisible();

    void setSequence(int sequence);

    void setComboProduct(Product3 comboProduct);

    String getKind();

    void setPosition(int position);

    void setColor(String color);

    void setSlug(String slug);

    String getSummary();

    Boolean getEnabled();

    String getSku();

    void setRating(short rating);

    String getLegalNote();

    Date getReleaseDate();

    Store2 getVendor();

    int getId();

    String getImage();

    String getColorCode();

    void setTaxClass(String name);

    void setWowExclusive(Boolean wowExclusive);

    boolean isActive();

    String getManufacturer();

    void setDetails(ProductDetails details);

    String getShippingNote();

    Profile getCategory();

    String getEan();

    void setReleaseDate(Date releaseDate);

    String getTagline();

    void setShippingNote(String shippingNote);

    void setFeatured(Boolean featured);

    int getMinOrder();

    String getSize();

    String getRFC();

    boolean isTaxable();

    void setCaption(String caption);

    void setLength(Double length);

    void setKeywords(String keywords);

    String getGroupName();

    String getThumbnail();

    int getQuantity();

    void setVisible(Boolean visible);

    Device getInventory();

    void setCategory(Profile category);

    void setSubtitle(String subtitle);

    void setInventory(Device inventory);

    void setVariant(String variant);

    void setTag(String tag);

    void setDescription(String description);

    void setEnabled(Boolean enabled);

    void setTagline(String tagline);

    void setNotes(String comment);

    void setThumbnail(String thumbnail);

    void setComment(String comment);

    String getBarcode();

    String getBrand();

    String getShortName();

    void setRFC(String rfc);

    void setGroupName(String name);

    String getReference();

    void setParentProduct(Product3 parentProduct);

    Product3 getParentProduct();

    void setAltText(String altText);

    void setQuantity(int quantity);

    void setKind(String string);

    void setSummary(String summary);

    void setSizeGuide(String url);

    void setColorCode(String colorCode);

    void setSize(String size);

    String getColorName();

    /**
     * These key and name accessors have exactly the signatures in KeyNameRealmInterface, so one
     * class can satisfy both contracts.
     */
    String realmGet$key();

    void realmSet$key(String key);

    String realmGet$name();

    void realmSet$name(String name);

    void setEan(String ean);

    void setMaxOrder(int maxOrder);

    void setHeight(double height);

    void setSku(String sku);

    void setLabel(String label);

    void setVendor(Store2 vendor);

    int getType();

    Boolean getFeatured();

    String getUnit();

    void setReference(String reference);

    void setTaxRate(double taxRate);

    void setESN(String esn);

    String getNotes();

    String getWarranty();

    /**
     * Returns a RealmList of WorkflowConfig, and the contract has no matching setter. Callers
     * therefore change the list's contents rather than replace the list.
     */
    RealmList<WorkflowConfig> getSic1();

    ProductDetails getDetails();

    double getTaxRate();

    String getSizeGuide();

    String getSubtitle();

    void setBrand(String brand);

    void setActive(boolean active);

    /**
     * Like getSic1, a list with no setter, here of Note items.
     */
    RealmList<Note> getImages();

}
