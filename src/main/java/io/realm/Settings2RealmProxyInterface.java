package io.realm;

/**
 * Accessors of Settings2's stored fields, which Settings2 implements (the realm proxy interface of the model).
 */
public interface Settings2RealmProxyInterface {
    void realmSet$enabled(boolean enabled);
    void realmSet$limit(int count);
    boolean realmGet$enabled();
    int realmGet$timeout();
    int a();
    String realmGet$host();
    void realmSet$timeout(int level);
    void realmSet$host(String label);
    int realmGet$limit();
}
