/*
 * Holds a Realm-persisted zone identified by id and linked to one Store2, with fetchId and
 * assignStore passing through to the plain accessors. equals and hashCode use id alone, so zones
 * with the same id are interchangeable in sets and maps, and accept passes the instance to an
 * EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ZoneRealmProxyInterface;

public class Zone extends RealmObject implements CompletionCallback, ZoneRealmProxyInterface {
    private int id;
    private Store2 store;

    public Zone() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setStore(Store2 adminStore) {
        store = adminStore;
    }

    @Override
    public Store2 getStore() {
        return store;
    }

    public int fetchId() {
        return getId();
    }

    public void assignStore(Store2 storeValue) {
        setStore(storeValue);
    }

    /**
     * Null or non-Zone arguments go to the superclass equals; otherwise only the ids are compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Zone)) {
            return super.equals(obj);
        }
        return ((Zone) obj).getId() == getId();
    }

    @Override
    public void accept(EventVisitor eventVisitor) {
        eventVisitor.visit(this);
    }

    @Override
    public int hashCode() {
        return getId();
    }
}
