package io.realm;

/**
 * Accessors of Tag's stored fields, which Tag implements (the realm proxy interface of the model).
 */
public interface o2_2 {
    String G1();
    void H2(String title);
    void J4(String label);
    int a();
    String k1();
}
