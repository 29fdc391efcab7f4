/*
 * Gives ProductDetails a getter and setter for every stored field except id, which has only a
 * getter.
 */
package io.realm;

/**
 * Accessors of ProductDetails's stored fields, which ProductDetails implements (the realm proxy interface of the model).
 */
public interface ProductDetailsRealmProxyInterface {
    /**
     * note, finish, material, code and name are Strings, the only fields here that can hold null.
     */
    void realmSet$note(String note);
    String realmGet$finish();
    /**
     * depth, heightCm, volume and weightKg are primitive doubles, and count and sortIndex
     * primitive ints, so none of them can be null.
     */
    double realmGet$depth();
    void realmSet$material(String material);
    String realmGet$code();
    void realmSet$depth(double depth);
    void realmSet$heightCm(double heightCm);
    double realmGet$heightCm();
    double realmGet$volume();
    String realmGet$material();
    void realmSet$code(String code);
    int realmGet$id();
    void realmSet$volume(double volume);
    void realmSet$finish(String finish);
    int realmGet$sortIndex();
    void realmSet$sortIndex(int sortIndex);
    String realmGet$note();
    void realmSet$count(int count);
    int realmGet$count();
    String realmGet$name();
    void realmSet$name(String name);
    void realmSet$weightKg(double weightKg);
    double realmGet$weightKg();
}
