/*
 * Declares 23 abstract accessors: five String, four double and three int getters, and five String,
 * four double and two int setters, including realmGet$name and realmSet$name.
 */
package io.realm;

public interface q1_2 {
    public void A4(java.lang.String value);
    public java.lang.String C6();
    public double D7();
    public void F(java.lang.String value);
    public java.lang.String Fb();
    public void Gb(double value);
    public void H(double value);
    public double H0();
    public double P6();
    public java.lang.String W();
    public void Y2(java.lang.String value);
    public int a();
    public void c7(double value);
    public void cb(java.lang.String value);
    public int f();
    public void j(int value);
    public java.lang.String j8();
    public void o(int value);
    public int r();
    public java.lang.String realmGet$name();
    public void realmSet$name(java.lang.String value);
    public void t0(double value);
    public double w();
}
