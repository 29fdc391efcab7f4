package io.realm;

/**
 * Accessors of ProductRange's stored fields, which ProductRange implements (the realm proxy interface of the model).
 */
public interface ProductRangeRealmProxyInterface {
    int realmGet$upper();
    int realmGet$lower();
    int realmGet$step();
    void realmSet$step(int step);
    void realmSet$upper(int upper);
}
