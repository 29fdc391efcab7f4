package io.realm;

/**
 * Accessors of Settings2's stored fields, which Settings2 implements (the realm proxy interface of the model).
 */
public interface j_2 {
    void C0(boolean enabled);
    void I1(int count);
    boolean X();
    int Z();
    int a();
    String h0();
    void i0(int level);
    void s0(String label);
    int s4();
}
