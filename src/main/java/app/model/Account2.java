package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.a3_2;
import io.realm.internal.RealmObjectProxy;

/**
 * Account linked to one tenant and one warehouse. Its identity and hash code come from the integer
 * id only.
 */
public class Account2 extends RealmObject implements CompletionCallback, a3_2 {

    private int id;

    private String label;

    private Store2 store;

    private Warehouse distCenter;

    private boolean active;

    public Account2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Warehouse getWarehouse() {
        return v();
    }

    public int getId() {
        return a();
    }

    // Stores the warehouse together with a copy of its name.
    public void setWarehouse(Warehouse warehouse) {
        N(warehouse != null ? warehouse : null);
        // The label is a copy of the name taken at this call, so a later rename of the warehouse
        // does not reach it. A null warehouse sets both fields to null.
        A0(warehouse != null ? warehouse.getName() : null);
    }

    public void setTenant(Store2 tenant) {
        b(tenant);
    }

    @Override
    public boolean equals(Object other) {
        // Null and non-Account2 arguments use the superclass equality; otherwise equal ids mean
        // equal accounts.
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Account2)) {
            return super.equals(other);
        }

        Account2 otherAccount = (Account2) other;
        return otherAccount.a() == this.a();
    }

    @Override
    public int hashCode() {
        return this.a();
    }

    @Override
    public int a() {

        return this.id;
    }

    @Override
    public void N(Warehouse warehouse) {

        this.distCenter = warehouse;
    }

    @Override
    public Warehouse v() {

        return distCenter;
    }

    @Override
    public Store2 c() {
        return store;
    }

    @Override
    public void b(Store2 tenant) {
        this.store = tenant;
    }

    @Override
    public String B() {
        return label;
    }

    @Override
    public void A0(String label) {
        this.label = label;
    }

    @Override
    public boolean S8() {
        return active;
    }

    @Override
    public void E6(boolean active) {
        this.active = active;
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }
}
