/*
 * Links a Store2 to a contact Document for Realm, with accessors for both and the updateStore,
 * updateContact and fetchContact wrappers. rank is the identity: a() returns it, and hashCode and
 * equals compare it. Links with the same rank are therefore equal regardless of store or contact.
 * Store2.queryStoreLinks finds these links by "store.id".
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.StoreLinkRealmProxyInterface;

/**
 * Store contact object.
 */
public class StoreLink extends RealmObject implements CompletionCallback, StoreLinkRealmProxyInterface {

    public void updateContact(Document d) {
        this.realmSet$contact(d);
    }

    public Document fetchContact() {
        return this.realmGet$contact();
    }

    public void updateStore(Store2 s) {
        realmSet$store(s);
    }

    public StoreLink()
    {
        // Proxy subclasses get their Realm context here. A StoreLink made with new keeps its
        // values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    private int rank;
    private Store2 store;
    private Document contact;


    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return a();
    }

    @Override
    public boolean equals(Object other) {
        if ((other != null) && (other instanceof StoreLink)) {
            // Two links with rank 4 are equal even when they join different stores and contacts.
            return ((StoreLink) other).a() == this.a();
        }
        return super.equals(other);
    }

    @Override
    public void realmSet$contact(Document contact) {
        this.contact = contact;
    }

    @Override
    public int a() {
        return rank;
    }

    @Override
    public void realmSet$store(Store2 store) {
        this.store = store;
    }

    @Override
    public Store2 realmGet$store() {
        return store;
    }

    @Override
    public Document realmGet$contact() {
        return contact;
    }



}
