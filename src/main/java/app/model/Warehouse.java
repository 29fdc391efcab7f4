/*
 * Holds one warehouse row: id, key, name, a link to an Account2, an opening date, four address
 * fields and a code. It also looks up the Product2 rows tied to it. Public setters and getters
 * forward to realmGet$/realmSet$ methods so a managed proxy can reach the stored row. equals and
 * hashCode use the id alone, and accept hands the object to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;
import io.realm.WarehouseRealmProxyInterface;

import java.util.Date;

public class Warehouse extends RealmObject implements CompletionCallback, WarehouseRealmProxyInterface {

    private int id;

    private String key;

    /**
     * Account2.setWarehouse copies this name into the account's label at the time of the call, so
     * changing the name afterwards does not update that label.
     */
    private String name;

    /**
     * This link and Account2's warehouse link are written separately; setting one leaves the other
     * as it was.
     */
    private Account2 account;

    private Date openedAt;

    private String street;

    private String city;

    private String region;

    private String postcode;

    private String code;

    public Warehouse() {
        // Only a Realm-managed proxy subclass gets its object context injected; a warehouse built
        // with new skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId2() {
        return realmGet$id();
    }

    public RealmList<Product2> findDepots() {
        // Looks up Product2 rows whose distCenterId equals this warehouse's id. The field name
        // is a string, so renaming it in Product2 surfaces only at run time. Each call runs the
        // query again.
        return RealmService.getInstance().findAllCopyByInt("distCenterId", realmGet$id(), Product2.class);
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

    public Account2 getAccount() {
        return realmGet$account();
    }

    public void setAccount(Account2 account) {
        // Only this side of the link is written; the account's own warehouse field is left as it
        // was.
        realmSet$account(account);
    }

    public void setOpenedAt(Date openedAt) {
        realmSet$openedAt(openedAt);
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setRegion(String region) {
        realmSet$region(region);
    }

    public void setPostcode(String postcode) {
        realmSet$postcode(postcode);
    }

    public void setStreet(String street) {
        realmSet$street(street);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Warehouse)) {
            return super.equals(other);
        }

        Warehouse otherWarehouse = (Warehouse) other;
        // Equal ids give equal warehouses even when their names or addresses differ, and unsaved
        // instances still at id 0 all compare equal.
        return otherWarehouse.realmGet$id() == this.realmGet$id();
    }

    @Override
    public int hashCode() {
        // Returns the id so that the hash agrees with equals.
        return this.realmGet$id();
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$city() {
       return this.city;
    }

    @Override
    public String realmGet$postcode() {
        return this.postcode;
    }

    @Override
    public void realmSet$postcode(String postcode) {
        this.postcode = postcode;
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
    public String realmGet$region() {

        return this.region;
    }

    @Override
    public void realmSet$region(String region) {
        this.region = region;
    }

    @Override
    public String realmGet$street() {
        return this.street;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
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
    public Date realmGet$openedAt() {
        return this.openedAt;
    }

    @Override
    public void realmSet$openedAt(Date createdAt) {
        this.openedAt = createdAt;
    }

    @Override
    public void realmSet$account(Account2 link) {
        this.account = link;
    }

    @Override
    public Account2 realmGet$account() {
        return this.account;
    }

    @Override
    public void accept(EventVisitor visitor) {
       // Java picks the visit overload from this call's static type, Warehouse.
       visitor.visit(this);
    }
}
