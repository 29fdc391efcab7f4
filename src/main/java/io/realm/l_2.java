package io.realm;

import java.util.Date;

/**
 * Accessors of Note's stored fields, which Note implements (the realm proxy interface of the model).
 */
public interface l_2 {
    void C0(boolean isFlagged);
    boolean X();
    int a();
    String d();
    void e(String tag);
    String h0();
    Date q2();
    void s0(String label);
    void y3(Date date);
    String realmGet$name();
    void realmSet$name(String value);
}
