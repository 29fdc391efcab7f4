package io.realm;

import app.model.Store2;
import app.model.Supplier;

/**
 * Accessors of StoreEntry's stored fields, which StoreEntry implements (the realm proxy interface of the model).
 */
public interface y2_2 {
    void A7(boolean active);
    String xa();
    void a2(String description);
    void nb(String summary);
    String x1();
    Supplier k4();
    void O1(Supplier badge);
    int a();
    String G0();
    void O(String code);
    String m0();
    void y(String note);
    Store2 c();
    void b(Store2 store);
    boolean Q1();
    void v4(boolean hidden);
    String Z8();
    void f3(String tag);
    boolean mb();
    String realmGet$key();
    String realmGet$name();
    void realmSet$key(String value);
    void realmSet$name(String value);
}
