package io.realm;

/**
 * Accessors of TaxRate's stored fields, which TaxRate implements (the realm proxy interface of the model).
 */
public interface TaxRateRealmProxyInterface {
    double realmGet$rate();
    void realmSet$rate(double value);
    String realmGet$code();
    int realmGet$productMeasureId();
    String realmGet$label();
    int realmGet$id();
    void realmSet$label(String text);
    void realmSet$code(String text);
    void realmSet$productMeasureId(int value);
    double realmGet$amount();
    void realmSet$amount(double value);
}
