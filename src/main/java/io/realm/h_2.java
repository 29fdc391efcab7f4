package io.realm;

import app.model.Profile;
import app.model.Site;

/**
 * Accessors of Setting's stored fields, which Setting implements (the realm proxy interface of the model).
 */
public interface h_2 {
    void E0(Profile profile);
    void H9(boolean muted);
    void I5(boolean cached);
    boolean Ka();
    Profile U();
    void U5(boolean visible);
    void W1(boolean shared);
    int a();
    boolean c5();
    boolean ha();
    boolean i1();
    Site q();
    void q0(Site policy);
}
