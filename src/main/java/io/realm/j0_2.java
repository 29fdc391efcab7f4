package io.realm;

import app.model.Account2;
import java.util.Date;

/**
 * name and key keep realmGet$/realmSet$ accessor names, while the other properties use short
 * names.
 */
public interface j0_2 {
    int a();

    String realmGet$name();

    void realmSet$name(String value);

    String c0();

    void p(String value);

    String g0();

    void k0(String value);

    String U8();

    void U2(String value);

    String r1();

    void L(String value);

    String t();

    void d8(String value);

    Date p3();

    Account2 u();

    void realmSet$key(String value);

    String realmGet$key();

    void g3(Date value);

    void u6(Account2 value);

}
