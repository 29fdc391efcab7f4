package io.realm;

import app.model.Zone;

/**
 * Accessors of Tag2's stored fields, which Tag2 implements (the realm proxy interface of the model).
 */
public interface Tag2RealmProxyInterface {
    int getCount();
    void setCount(int i);
    void setOrder(int i);
    void setZone(Zone zone);
    Zone getZone();
    int getOrder();
    int getId();
    String realmGet$name();
    void realmSet$name(String str);
}
