package io.realm;

import app.model.StoreEntry;

/**
 * Accessors of Supplier's stored fields, which Supplier implements (the realm proxy interface of the model).
 */
public interface SupplierRealmProxyInterface {
    int realmGet$id();
    String realmGet$name();
    void realmSet$name(String key);
    StoreEntry realmGet$category();
    void realmSet$category(StoreEntry account);
}
