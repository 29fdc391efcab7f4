package io.realm;

import app.model.StoreEntry;

/**
 * Accessors of Assignment's stored fields, which Assignment implements (the realm proxy interface of the model).
 */
public interface AssignmentRealmProxyInterface {
    int realmGet$id();
    String realmGet$title();
    void realmSet$title(String title);
    StoreEntry realmGet$storeDistCenter();
    String realmGet$code();
    void realmSet$code(String code);
    void realmSet$storeDistCenter(StoreEntry team);
    String realmGet$key();
    void realmSet$key(String key);
}
