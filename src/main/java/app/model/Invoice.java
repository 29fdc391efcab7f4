package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.g3_2;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Invoice tied to one tenant. Paid, flagged, tax, amount and discount rate are boxed and may be
 * null, meaning unset. Enabled and archived are primitives that start as false.
 */
public class Invoice extends RealmObject implements CompletionCallback, g3_2 {

    private int id;

    private Store2 store;

    private String reference;

    private String title;

    private String code;

    private String note;

    private boolean enabled;

    private Boolean paid;

    private Boolean flagged;

    private Double tax;

    private Double amount;

    private Double discountRate;

    private Date dueDate;

    private Date sentDate;

    private Date closedDate;

    private Date paidDate;

    private Date createdDate;

    private boolean archived;

    public Invoice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int a() {
        return this.id;
    }

    @Override
    public String E() {
        return this.code;
    }

    @Override
    public String v9() {
        return this.reference;
    }

    @Override
    public String ra() {
        return this.title;
    }

    @Override
    public void h2(String reference) {
        this.reference = reference;
    }

    @Override
    public void Q0(String title) {
        this.title = title;
    }

    @Override
    public void K(String code) {
        this.code = code;
    }

    @Override
    public Store2 c() {
        return this.store;
    }

    @Override
    public void b(Store2 tenant) {
        this.store = tenant;
    }

    @Override
    public String Q() {
        return this.note;
    }

    @Override
    public void v0(String note) {
        this.note = note;
    }

    @Override
    public void X9(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void U7(Date paidDate) {
        this.paidDate = paidDate;
    }

    @Override
    public void V3(Date sentDate) {
        this.sentDate = sentDate;
    }

    @Override
    public void A(Date dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public void W4(Date closedDate) {
        this.closedDate = closedDate;
    }

    @Override
    public Date H1() {
        return this.paidDate;
    }

    @Override
    public Date w0() {
        return this.dueDate;
    }

    @Override
    public Date L2() {
        return this.sentDate;
    }

    @Override
    public Date o1() {
        return this.closedDate;
    }

    @Override
    public Date t4() {
        return createdDate;
    }

    @Override
    public void I(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean S() {
        return this.enabled;
    }

    @Override
    public void u5(boolean archived) {
        this.archived = archived;
    }

    @Override
    public boolean C3() {
        return this.archived;
    }

    @Override
    public void ab(Boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public Boolean d6() {
        return this.paid;
    }

    @Override
    public void z3(Boolean paid) {
        this.paid = paid;
    }

    @Override
    public Boolean w9() {
        return this.flagged;
    }

    @Override
    public void gb(Double tax) {
        this.tax = tax;
    }

    @Override
    public Double V6() {
        return this.tax;
    }

    @Override
    public void l7(Double discountRate) {
        this.discountRate = discountRate;
    }

    @Override
    public Double Z9() {
        return this.discountRate;
    }

    @Override
    public void u7(Double amount) {
        this.amount = amount;
    }

    @Override
    public Double P7() {
        return this.amount;
    }

    @Override
    public boolean equals(Object other) {
        // Null and non-Invoice arguments use the superclass equality; otherwise only ids are
        // compared.
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Invoice)) {
            return super.equals(other);
        }

        Invoice otherInvoice = (Invoice) other;
        return otherInvoice.a() == this.a();
    }

    public String getNote() {

        return Q();
    }

    public void setNote(String note) {

        v0(note);
    }

    // Unset flags count as true.
    public Boolean isPaid() {
        // Never returns null. An unset value becomes TRUE, and a stored value is unboxed and boxed
        // again.
        return d6() != null ? d6().booleanValue() : true;
    }

    public boolean isFlagged() {
        // Uses the same fallback as isPaid but returns a primitive, so only a stored false yields
        // false.
        return w9() != null ? w9().booleanValue() : true;
    }

    public Date getCreatedDate() {
        return t4();
    }

    public void setCreatedDate(Date createdDate) {
        X9(createdDate);
    }

    public Date getDueDate() {
        return w0();
    }

    public void setDueDate(Date dueDate) {
        A(dueDate);
    }

    public Date getSentDate() {
        return L2();
    }

    public void setSentDate(Date sentDate) {
        V3(sentDate);
    }

    public Date getClosedDate() {
        return o1();
    }

    public void setClosedDate(Date closedDate) {
        W4(closedDate);
    }

    public Date getPaidDate() {
        return H1();
    }

    public void setPaidDate(Date paidDate) {
        U7(paidDate);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    // An unset discount rate falls back to 2.
    public Double getDiscountRate() {
        // The result is never null, so callers cannot tell an unset rate from a stored 2.0.
        return Z9() != null ? Z9().doubleValue() : 2.;
    }

    public String getReference() {
        return v9();
    }

    /**
     * Unlike getDiscountRate, this returns null when the amount is unset.
     */
    public Double getAmount() {
        return P7();
    }

    /**
     * Accepts null, which puts isPaid back on its true fallback.
     */
    public void setPaid(Boolean paid) {
        z3(paid);
    }

    public void setTax(Double tax) {
        gb(tax);
    }

    /**
     * Takes a primitive, so this setter can never clear the rate back to null; only l7(null) can.
     */
    public void setDiscountRate(double discountRate) {
        l7(discountRate);
    }

    @Override
    public int hashCode() {
        return this.a();
    }

    public void setEnabled3(boolean enabled) {
        I(enabled);
    }

    public void setArchived2(boolean archived) {
        u5(archived);
    }

    public boolean isArchived2() {
        return C3();
    }

    public String getCode() {
        return E();
    }

    public void setCode(String code) {
        K(code);
    }

    public boolean isEnabled2() {
        return S();
    }

    public void setAmount(Double amount) {
        u7(amount);
    }

    public String getTitle2() {
        return ra();
    }

    public void setTitle2(String title) {
        Q0(title);
    }

    public void setReference(String reference) {
        h2(reference);
    }

    public void setTenantRef(Store2 tenant) {
        b(tenant);
    }

    /**
     * The primitive is boxed on the way in, so after this call flagged is never null and the true
     * fallback in isFlagged stops applying.
     */
    public void setFlagged(boolean flagged) {
        ab(flagged);
    }

}
