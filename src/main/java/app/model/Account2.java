/*
 * Holds one account row for Realm: an id, a label, links to a Store2 and a Warehouse, and an
 * active flag. The public getters and setters go through the realmGet$/realmSet$ pairs. A
 * Realm-managed proxy subclass can override those pairs to reach the stored row, while a plain
 * instance keeps the values in its own fields. Equality and the hash code both rest on the id
 * alone, and accept hands the object to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.Account2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Account2 extends RealmObject implements CompletionCallback, Account2RealmProxyInterface {

    private int id;

    private String label;

    private Store2 store;

    private Warehouse distCenter;

    private boolean active;

    public Account2() {
        // Only a Realm-managed proxy subclass passes this check and gets its object context
        // injected; an instance built with new skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Warehouse getWarehouse() {
        return realmGet$distCenter();
    }

    public int getId() {
        return realmGet$id();
    }

    // Stores the warehouse together with a copy of its name.
    public void setWarehouse(Warehouse warehouse) {
        realmSet$distCenter(warehouse != null ? warehouse : null);
        // The label is a copy of the name taken now, so renaming the warehouse later leaves it
        // unchanged. A null warehouse clears both fields, and this setter does not touch the
        // warehouse's own account link.
        realmSet$label(warehouse != null ? warehouse.getName() : null);
    }

    public void setTenant(Store2 tenant) {
        realmSet$store(tenant);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Account2)) {
            return super.equals(other);
        }

        Account2 otherAccount = (Account2) other;
        // Accounts match when their ids match, so two unsaved instances still at the default id of
        // 0 compare equal.
        return otherAccount.realmGet$id() == this.realmGet$id();
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which gives equal accounts equal hash codes.
        return this.realmGet$id();
    }

    @Override
    public int realmGet$id() {

        return this.id;
    }

    @Override
    public void realmSet$distCenter(Warehouse warehouse) {

        this.distCenter = warehouse;
    }

    @Override
    public Warehouse realmGet$distCenter() {

        return distCenter;
    }

    @Override
    public Store2 realmGet$store() {
        return store;
    }

    @Override
    public void realmSet$store(Store2 tenant) {
        this.store = tenant;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
    }

    @Override
    public void accept(EventVisitor visitor) {
        // Java picks the visit overload from this call's static type, Account2.
        visitor.visit(this);
    }
}
