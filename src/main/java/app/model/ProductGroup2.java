/*
 * Stores a product group as a Realm object with a sort order, key, description, name and owning
 * Store2. setId writes its argument into sortOrder and a() reads that value back. equals and
 * hashCode both use a(), so the number passed to setId serves as the group's identity. The other
 * setters assign fields through their realmSet$ accessors.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.ProductGroup2RealmProxyInterface;

public class ProductGroup2 extends RealmObject
    implements CompletionCallback, ProductGroup2RealmProxyInterface {

    private int sortOrder;
    private String key;
    private String description;
    private String name;
    private Store2 store;

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * There is no separate id field: the value lands in sortOrder, so calling setSortOrder later
     * also changes the identity used by equals and hashCode.
     */
    public void setId(int id) {
        setSortOrder(id);
    }

    /**
     * Writes the Store2 argument to the store field through realmSet$store.
     */
    public void setCategory(Store2 category) {
        realmSet$store(category);
    }

    /**
     * Groups with the same a() value, that is the same sortOrder, are equal. Null and other types
     * fall back to the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ProductGroup2) {
            return ((ProductGroup2)obj).a() == a();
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

    //<editor-fold desc="Properties">
    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * Returns sortOrder unchanged, which makes it the value equals and hashCode compare.
     */
    @Override
    public int a() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public Store2 realmGet$store() {
        return store;
    }

    @Override
    public void realmSet$store(Store2 owner) {
        store = owner;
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

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
    //</editor-fold>
}
