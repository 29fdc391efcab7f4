package io.realm;

import app.model.Store2;

/**
 * Accessors of Token's stored fields, which Token implements (the realm proxy interface of the model).
 */
public interface TokenRealmProxyInterface {
    Store2 realmGet$holder();
    int a();
    void realmSet$holder(Store2 holder);
    String realmGet$key();
    void realmSet$key(String key);
}
