package io.realm;

import app.model.Document;
import app.model.Store2;

/**
 * Accessors of StoreLink's stored fields, which StoreLink implements (the realm proxy interface of the model).
 */
public interface w2_2 {
    void F7(Document contact);
    int a();
    void b(Store2 store);
    Store2 c();
    Document j3();
}
