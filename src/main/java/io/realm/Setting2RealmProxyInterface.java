package io.realm;

/**
 * Accessors of Setting2's stored fields, which Setting2 implements (the realm proxy interface of the model).
 */
public interface Setting2RealmProxyInterface {
    int getId();
    String getSummary();
    void setSummary(String str);
    String realmGet$key();
    void realmSet$key(String str);
}
