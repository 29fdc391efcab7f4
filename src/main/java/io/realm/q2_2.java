package io.realm;

import app.model.Store2;

import java.util.Date;

/**
 * Unlike p3_2, this interface declares realmSet$key, so the key can be written through it. Apart
 * from the name pattern of realmGet$key and realmSet$key, getters and setters here pair only
 * through the implementing class.
 */
public interface q2_2 {
    public void B3(java.lang.String value);
    public void C7(int value);
    public void H8(java.lang.String value);
    public void I8(java.lang.String value);
    public void J6(int value);
    public int L7();
    public void M0(int value);
    public int R0();
    public void R7(int value);
    public void X5(java.util.Date value);
    public java.lang.String Y3();
    public int a();
    public void b(Store2 value);
    public void b0(java.lang.String value);
    public boolean b9();
    public Store2 c();
    public java.lang.String d();
    public int d9();
    public void da(java.lang.String value);
    public void e(java.lang.String value);
    public java.lang.String e6();
    public int h8();
    public java.util.Date i4();
    public java.util.Date ia();
    public java.lang.String k3();
    public void m2(java.util.Date value);
    public void m7(boolean value);
    public int n();
    public void o4(int value);
    public void p(java.lang.String value);
    public java.lang.String q();
    public java.lang.String realmGet$key();
    public void realmSet$key(java.lang.String value);
    public java.lang.String t();
    public void tb(java.lang.String value);
    public java.lang.String y2();
    public java.lang.String z0();
}
