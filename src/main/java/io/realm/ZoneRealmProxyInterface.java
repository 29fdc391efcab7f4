package io.realm;

import app.model.Store2;

/**
 * Accessors of Zone's stored fields, which Zone implements (the realm proxy interface of the model).
 */
public interface ZoneRealmProxyInterface {
    int getId();
    void setStore(Store2 adminStore);
    Store2 getStore();
}
