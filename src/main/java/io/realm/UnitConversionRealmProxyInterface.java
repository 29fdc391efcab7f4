/*
 * Declares getter and setter accessors for a stored model's fields: key, sortOrder, label, offset,
 * code, active, unitOfMeasure, factor and description each have both, and id has only a getter.
 */
package io.realm;

import app.model.Product;

/**
 * Accessors for one model's fields.
 */
public interface UnitConversionRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String key);

    public int realmGet$sortOrder();

    public String realmGet$label();

    public double realmGet$offset();

    public String realmGet$code();

    public boolean realmGet$active();

    /**
     * unitOfMeasure holds a Product object rather than a plain value, and its setter takes a
     * Product.
     */
    public Product realmGet$unitOfMeasure();

    public double realmGet$factor();

    public String realmGet$description();

    public void realmSet$active(boolean value);

    public void realmSet$factor(double value);

    public void realmSet$offset(double value);

    public void realmSet$code(String value);

    public void realmSet$description(String value);

    public void realmSet$label(String value);

    public void realmSet$sortOrder(int value);

    public void realmSet$unitOfMeasure(Product value);

    /**
     * No realmSet$id is declared, so id is only read through this interface.
     */
    public int realmGet$id();
}
