package io.realm;

import app.model.Store2;
import app.model.Warehouse;

/**
 * Accessors of Account2's stored fields, which Account2 implements (the realm proxy interface of the model).
 */
public interface Account2RealmProxyInterface {
    int realmGet$id();
    void realmSet$distCenter(Warehouse warehouse);
    Warehouse realmGet$distCenter();
    Store2 realmGet$store();
    void realmSet$store(Store2 tenant);
    String realmGet$label();
    void realmSet$label(String label);
    boolean realmGet$active();
    void realmSet$active(boolean active);
}
