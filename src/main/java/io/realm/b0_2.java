package io.realm;

import app.model.Supplier;

public interface b0_2 {
    double A9();

    double Jb();

    void N3(double value);

    void V5(boolean active);

    void W0(Supplier distCenter);

    boolean W5();

    int a();

    int e8();

    /**
     * This setter takes a boxed Double, so null can be passed.
     */
    void i3(Double weight);

    Double j2();

    Supplier m8();

    double oa();

    void q1(double value);

    void v2(int sequence);

    void v6(double value);
}
