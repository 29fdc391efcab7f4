package io.realm;

import app.model.Warehouse;

/**
 * Accessors of UnitCategory's stored fields, which UnitCategory implements (the realm proxy interface of the model).
 */
public interface UnitCategoryRealmProxyInterface {
    String realmGet$name();
    void realmSet$name(String value);
    Warehouse realmGet$distCenter();
    void realmSet$distCenter(Warehouse value);
    int realmGet$id();
    String realmGet$description();
    void realmSet$description(String value);
}
