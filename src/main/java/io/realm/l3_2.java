package io.realm;

/**
 * Accessors of Product's stored fields, which Product implements (the realm proxy interface of the model).
 */
public interface l3_2 {
    int a();
    String realmGet$key();
    String realmGet$name();
    void realmSet$key(String key);
    void realmSet$name(String name);
    double r3();
    void D6(double price);
    String V8();
    void Wa(String code);
    String d();
    void e(String category);
}
