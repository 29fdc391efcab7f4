package io.realm;

import app.model.Store2;
import java.util.Date;

/**
 * Accessors of Invoice's stored fields, which Invoice implements (the realm proxy interface of the model).
 */
public interface g3_2 {
    int a();
    String E();
    String v9();
    String ra();
    void h2(String reference);
    void Q0(String title);
    void K(String code);
    Store2 c();
    void b(Store2 tenant);
    String Q();
    void v0(String note);
    void X9(Date createdDate);
    void U7(Date paidDate);
    void V3(Date sentDate);
    void A(Date dueDate);
    void W4(Date closedDate);
    Date H1();
    Date w0();
    Date L2();
    Date o1();
    Date t4();
    void I(boolean enabled);
    boolean S();
    void u5(boolean archived);
    boolean C3();
    void ab(Boolean flagged);
    Boolean d6();
    void z3(Boolean paid);
    Boolean w9();
    void gb(Double tax);
    Double V6();
    void l7(Double discountRate);
    Double Z9();
    void u7(Double amount);
    Double P7();
}
