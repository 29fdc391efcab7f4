package io.realm;

import app.model.TaxRate;
import app.model.UnitConversion;

/**
 * Accessors of Device's stored fields, which Device implements (the realm proxy interface of the model).
 */
public interface u1_2 {
    double Ba();
    UnitConversion F9();
    void G4(UnitConversion owner);
    void J(String serial);
    void J8(boolean enabled);
    TaxRate K5();
    void K9(TaxRate backupLocation);
    void L(String model);
    void L5(double weight);
    void O0(UnitConversion backupOwner);
    UnitConversion Oa();
    boolean Q2();
    int a();
    String a0();
    String d();
    Boolean d0();
    void e(String version);
    int f();
    void f0(Boolean active);
    void f8(int slot);
    long g();
    String g0();
    void g1(boolean synced);
    void g4(TaxRate location);
    int ib();
    void j(int revision);
    boolean r4();
    String realmGet$name();
    void realmSet$name(String name);
    TaxRate t5();
    void x(long timestamp);
}
