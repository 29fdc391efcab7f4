/*
 * Holds one product row: id, code, price, key, category, name and a base key. Most accessors
 * forward to realmGet$/realmSet$ methods so a managed proxy reaches the stored row. setId,
 * setIdValue and getBaseKey touch their fields directly. equals and hashCode rest on the id alone,
 * and accept hands the object to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ProductRealmProxyInterface;

public class Product extends RealmObject implements CompletionCallback, ProductRealmProxyInterface {
    private int id;

    private String code;

    /**
     * price is a primitive double, so a product whose price was never set reads 0.0 rather than
     * null.
     */
    private double price;

    private String key;

    private String category;

    private String name;
    /**
     * baseKey has no realmGet$/realmSet$ pair here, so getBaseKey reads the plain field.
     */
    private String baseKey;

    public Product() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return this.id;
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
    public double realmGet$price() {
        return this.price;
    }

    @Override
    public void realmSet$price(double price) {
        this.price = price;
    }

    @Override
    public String realmGet$code() {

        return this.code;
    }

    @Override
    public void realmSet$code(String code) {

        this.code = code;
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * The key of the unit this one is based on, which ExcludeAreaHelper.findUnitOfMeasure follows
     * when this unit has no price.
     */
    public String getBaseKey() {
        return baseKey;
    }

    public String getCode() {
        return realmGet$code();
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public double getPrice() {
        return realmGet$price();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setPrice(double price) {
        realmSet$price(price);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setIdValue(int id) {
        this.id = id;
    }

    public void setId(int id) {
        // Delegates to setIdValue, which writes the field with no check for an id that is already
        // taken.
        setIdValue(id);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Product)) {
            return super.equals(other);
        }

        Product otherProduct = (Product) other;
        // Equal ids mean equal products, whatever their price or name.
        return otherProduct.realmGet$id() == this.realmGet$id();
    }

    @Override
    public int hashCode() {
        // The hash is the id, so it agrees with equals.
        return this.realmGet$id();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

}
