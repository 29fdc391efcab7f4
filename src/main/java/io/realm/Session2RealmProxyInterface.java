package io.realm;

import app.model.Account;

/**
 * Accessors of Session2's stored fields, which Session2 implements (the realm proxy interface of the model).
 */
public interface Session2RealmProxyInterface {
    void realmSet$account(Account account);
    Account realmGet$account();
    int a();
    String realmGet$key();
    void realmSet$key(String key);
}
