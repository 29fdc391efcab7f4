/*
 * Holds one client row with an id, key, contact and name, and finds the Store2 rows that point
 * back at it. Getters and setters route through the realmGet$/realmSet$ accessors. It keeps
 * RealmObject's equals and hashCode, and its accept does nothing.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ClientRealmProxyInterface;
import io.realm.RealmResults;

public class Client extends RealmObject implements CompletionCallback, ClientRealmProxyInterface {

    private int id;

    private String key;

    private String contact;

    private String name;

    public Client() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId2() {
        return realmGet$id();
    }

    public RealmResults<Store2> findTenants() {
        // Asks the shared RealmService for every Store2 whose "tenant.id" path equals this
        // client's id. The path is a plain string, so a renamed field shows up only at run time.
        // Each call runs the query again.
        return RealmService.getInstance().findAllByInt("tenant.id", realmGet$id(), Store2.class);
    }

    @Override
    public void realmSet$contact(String value) {
        this.contact = value;
    }

    @Override
    public String realmGet$contact() {

        return this.contact;
    }

    @Override
    public int realmGet$id() {

        return this.id;
    }

    @Override
    public void accept(EventVisitor visitor) {
        // No visitor callback for this type.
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
}
