package io.realm;

import java.util.Date;

/**
 * Accessors of Document's stored fields, which Document implements (the realm proxy interface of the model).
 */
public interface t_2 {
    String I7();
    void i9(String data);
    long S6();
    void K2(long dataLength);
    Date h1();
    void k8(Date lastLoaded);
    String a9();
    void e4(String loadedFrom);
    String d();
    void e(String type);
    String realmGet$key();
    String realmGet$name();
    int a();
    void realmSet$key(String key);
    void realmSet$name(String name);
    void k0(String code);
    String c0();
}
