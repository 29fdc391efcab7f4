package io.realm;

/**
 * Accessors of Ticket's stored fields, which Ticket implements (the realm proxy interface of the model).
 */
public interface x_2 {
    int a();
    int O3();
    void W6(int priority);
    String e3();
    void Q8(String label);
    String Hb();
    void g9(String description);
    String d();
    void e(String note);
    String realmGet$key();
    void realmSet$key(String key);
}
