package io.realm;

import app.model.StoreEntry;

/**
 * Accessors of Supplier's stored fields, which Supplier implements (the realm proxy interface of the model).
 */
public interface d0_2 {
    int a();
    String aa();
    void x3(String key);
    StoreEntry u();
    void T(StoreEntry account);
}
