package io.realm;

/**
 * Accessors of Client's stored fields, which Client implements (the realm proxy interface of the model).
 */
public interface j3_2 {
    void l(String value);
    String m();
    int a();
    String realmGet$key();
    String realmGet$name();
    void realmSet$key(String key);
    void realmSet$name(String name);
}
