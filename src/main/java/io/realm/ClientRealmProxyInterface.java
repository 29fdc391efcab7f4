package io.realm;

/**
 * Accessors of Client's stored fields, which Client implements (the realm proxy interface of the model).
 */
public interface ClientRealmProxyInterface {
    void realmSet$contact(String value);
    String realmGet$contact();
    int realmGet$id();
    String realmGet$key();
    String realmGet$name();
    void realmSet$key(String key);
    void realmSet$name(String name);
}
