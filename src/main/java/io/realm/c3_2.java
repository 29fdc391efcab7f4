package io.realm;

import app.model.StoreEntry;

/**
 * Accessors of Assignment's stored fields, which Assignment implements (the realm proxy interface of the model).
 */
public interface c3_2 {
    int a();
    String G0();
    void O(String title);
    StoreEntry u();
    String m0();
    void y(String code);
    void T(StoreEntry team);
    String realmGet$key();
    void realmSet$key(String key);
}
