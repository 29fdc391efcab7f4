package io.realm;

/**
 * Accessors of TaxRate's stored fields, which TaxRate implements (the realm proxy interface of the model).
 */
public interface m0_2 {
    double B2();
    void M4(double value);
    String R6();
    int Z();
    String Z1();
    int a();
    void d7(String text);
    void g2(String text);
    void i0(int value);
    double l3();
    void n6(double value);
}
