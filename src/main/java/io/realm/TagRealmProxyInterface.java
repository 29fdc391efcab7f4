package io.realm;

/**
 * Accessors of Tag's stored fields, which Tag implements (the realm proxy interface of the model).
 */
public interface TagRealmProxyInterface {
    String realmGet$title();
    void realmSet$title(String title);
    void realmSet$label(String label);
    int a();
    String realmGet$label();
}
