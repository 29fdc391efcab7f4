package io.realm;

/**
 * Accessors of Profile's stored fields, which Profile implements (the realm proxy interface of the model).
 */
public interface r_2 {
    int a();
    void s(int level);
    boolean U9();
    void E1(boolean active);
    String V();
    void x(long timestamp);
    void p0(String token);
    int i();
    long g();
    String m();
    void l(String summary);
    String C();
    void P(String code);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$key();
    void realmSet$key(String key);
}
