package io.realm;

import app.model.Session2;

/**
 * Accessors of Contact's stored fields, which Contact implements (the realm proxy interface of the model).
 */
public interface ContactRealmProxyInterface {
    String realmGet$address();
    void realmSet$nickname(String nickname);
    int a();
    void realmSet$distCenter(Session2 session);
    String realmGet$nickname();
    void realmSet$address(String address);
    Session2 realmGet$distCenter();
}
