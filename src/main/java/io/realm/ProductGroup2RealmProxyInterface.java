/*
 * Stored fields of a product group: description, key, name and a Store2 reference, each with a
 * getter and a setter.
 */
package io.realm;

import app.model.Store2;

public interface ProductGroup2RealmProxyInterface {
    String realmGet$description();
    void realmSet$description(String description);
    int a();
    Store2 realmGet$store();
    void realmSet$store(Store2 owner);
    String realmGet$key();
    void realmSet$key(String key);
    String realmGet$name();
    void realmSet$name(String name);
}
