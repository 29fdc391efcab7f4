package io.realm;

import app.model.Session2;

/**
 * Accessors of Contact's stored fields, which Contact implements (the realm proxy interface of the model).
 */
public interface b_2 {
    String R();
    void Y(String nickname);
    int a();
    void c4(Session2 session);
    String n();
    void r0(String address);
    Session2 v();
}
