package io.realm;

/**
 * Accessors of Category2's stored fields, which Category2 implements (the realm proxy interface of the model).
 */
public interface Category2RealmProxyInterface {
    int realmGet$id();
    String realmGet$key();
    String realmGet$name();
    void realmSet$key(String key);
    void realmSet$name(String name);
}
