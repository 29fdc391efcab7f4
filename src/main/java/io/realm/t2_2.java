package io.realm;

import app.model.Store2;

/**
 * Accessors of Token's stored fields, which Token implements (the realm proxy interface of the model).
 */
public interface t2_2 {
    Store2 F4();
    int a();
    void a5(Store2 holder);
    String realmGet$key();
    void realmSet$key(String key);
}
