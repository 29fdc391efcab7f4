/*
 * Pairs a getter and a setter for each stored field of Device, from scalars such as weight, slot
 * and timestamp to references to UnitConversion and TaxRate objects.
 */
package io.realm;

import app.model.TaxRate;
import app.model.UnitConversion;

/**
 * Accessors of Device's stored fields, which Device implements (the realm proxy interface of the model).
 */
public interface DeviceRealmProxyInterface {
    double realmGet$weight();
    /**
     * backupOwner and unitOfMeasure both hold UnitConversion objects, and location and
     * backupLocation both hold TaxRate objects, each through its own getter and setter.
     */
    UnitConversion realmGet$backupOwner();
    void realmSet$unitOfMeasure(UnitConversion owner);
    void realmSet$serial(String serial);
    void realmSet$enabled(boolean enabled);
    TaxRate realmGet$backupLocation();
    void realmSet$backupLocation(TaxRate backupLocation);
    void realmSet$model(String model);
    void realmSet$weight(double weight);
    void realmSet$backupOwner(UnitConversion backupOwner);
    UnitConversion realmGet$unitOfMeasure();
    boolean realmGet$synced();
    int a();
    String realmGet$serial();
    String realmGet$type();
    /**
     * active is a boxed Boolean, so it can hold null, unlike the primitive enabled and synced
     * flags.
     */
    Boolean realmGet$active();
    void realmSet$type(String version);
    int realmGet$productId();
    void realmSet$active(Boolean active);
    void realmSet$slot(int slot);
    long realmGet$timestamp();
    String realmGet$model();
    void realmSet$synced(boolean synced);
    void realmSet$location(TaxRate location);
    int realmGet$slot();
    void realmSet$productId(int revision);
    boolean realmGet$enabled();
    String realmGet$name();
    void realmSet$name(String name);
    TaxRate realmGet$location();
    void realmSet$timestamp(long timestamp);
}
