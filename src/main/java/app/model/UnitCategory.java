/*
 * Stores a unit category as a Realm object with an id, name, description and a Warehouse
 * reference, which setParent writes into distCenter. equals and hashCode both use the id, and
 * nothing in this class writes it. As a result, categories created in code all carry id 0 and
 * compare equal to one another.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.UnitCategoryRealmProxyInterface;

public class UnitCategory extends RealmObject
    implements CompletionCallback, UnitCategoryRealmProxyInterface {

    private int id;
    private String name;
    private String description;
    private Warehouse distCenter;

    public void setName(String value) {
        realmSet$name(value);
    }

    /**
     * Writes the Warehouse argument to distCenter through realmSet$distCenter.
     */
    public void setParent(Warehouse value) {
        realmSet$distCenter(value);
    }

    public void setDescription(String value) {
        realmSet$description(value);
    }

    /**
     * Equality depends only on the id. Name, description and warehouse are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof UnitCategory) {
            return ((UnitCategory)obj).realmGet$id() == realmGet$id();
        }

        return super.equals(obj);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public Warehouse realmGet$distCenter() {
        return distCenter;
    }

    @Override
    public void realmSet$distCenter(Warehouse value) {
        distCenter = value;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    /**
     * Returns the id, consistent with equals.
     */
    @Override
    public int hashCode() {
        return realmGet$id();
    }
}
