package io.realm;

/**
 * Accessors of Product's stored fields, which Product implements (the realm proxy interface of the model).
 */
public interface ProductRealmProxyInterface {
    int realmGet$id();
    String realmGet$key();
    String realmGet$name();
    void realmSet$key(String key);
    void realmSet$name(String name);
    double realmGet$price();
    void realmSet$price(double price);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$category();
    void realmSet$category(String category);
}
