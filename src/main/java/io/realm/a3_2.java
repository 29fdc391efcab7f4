package io.realm;

import app.model.Store2;
import app.model.Warehouse;

/**
 * Accessors of Account2's stored fields, which Account2 implements (the realm proxy interface of the model).
 */
public interface a3_2 {
    int a();
    void N(Warehouse warehouse);
    Warehouse v();
    Store2 c();
    void b(Store2 tenant);
    String B();
    void A0(String label);
    boolean S8();
    void E6(boolean active);
}
