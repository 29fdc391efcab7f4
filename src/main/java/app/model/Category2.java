/*
 * Holds one category row with an id, key and name. setId reaches the id through setIdValue, which
 * writes the field directly rather than through a realmSet$ method. Name and key go through
 * realmSet$, so a managed proxy can store them. equals and hashCode rest on the id alone, and
 * accept passes the object to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.Category2RealmProxyInterface;

public class Category2 extends RealmObject implements CompletionCallback, Category2RealmProxyInterface {

    private int id;

    private String key;

    private String name;

    public Category2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(int id) {
        // The id is written without any check for a clash with another category's id.
        setIdValue(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Category2)) {
            return super.equals(other);
        }

        Category2 otherCategory = (Category2) other;
        // An id of 0 on both sides counts as a match, which covers any two categories whose id was
        // never set.
        return otherCategory.realmGet$id() == this.realmGet$id();
    }

    @Override
    public int hashCode() {
        // Returning the id keeps the hash in step with equals.
        return this.realmGet$id();
    }

    @Override
    public void accept(EventVisitor visitor) {
       visitor.visit(this);
    }

    public void setIdValue(int id) {
        this.id = id;
    }

    @Override
    public int realmGet$id() {
        return id;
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
}
