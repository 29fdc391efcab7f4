package io.realm;

import app.model.Warehouse;

/**
 * Accessors of UnitCategory's stored fields, which UnitCategory implements (the realm proxy interface of the model).
 */
public interface f0_2 {
    String n();
    void Y(String value);
    Warehouse v();
    void N(Warehouse value);
    int a();
    String R();
    void r0(String value);
}
