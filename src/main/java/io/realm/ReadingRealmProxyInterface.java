/*
 * Accessors for Reading's stored fields, each read-write except id, which has only a getter.
 */
package io.realm;

import app.model.Supplier;

public interface ReadingRealmProxyInterface {
    double realmGet$value();

    double realmGet$peakValue();

    void realmSet$value(double value);

    void realmSet$active(boolean active);

    void realmSet$contract(Supplier distCenter);

    boolean realmGet$active();

    int realmGet$id();

    int realmGet$count();

    /**
     * This setter takes a boxed Double, so null can be passed.
     */
    void realmSet$offset(Double weight);

    /**
     * Returns the boxed offset, which may be null; unboxing it without a check throws a
     * NullPointerException.
     */
    Double realmGet$offset();

    /**
     * contract links to a Supplier object.
     */
    Supplier realmGet$contract();

    double realmGet$ratio();

    void realmSet$peakValue(double value);

    void realmSet$count(int sequence);

    void realmSet$ratio(double value);
}
