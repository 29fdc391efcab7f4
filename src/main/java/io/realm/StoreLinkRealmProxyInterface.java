package io.realm;

import app.model.Document;
import app.model.Store2;

/**
 * Accessors of StoreLink's stored fields, which StoreLink implements (the realm proxy interface of the model).
 */
public interface StoreLinkRealmProxyInterface {
    void realmSet$contact(Document contact);
    int a();
    void realmSet$store(Store2 store);
    Store2 realmGet$store();
    Document realmGet$contact();
}
