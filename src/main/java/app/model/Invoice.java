/*
 * Holds one invoice row: an id, a link to its Store2, text fields, on/off flags, money values and
 * five dates. The boxed Boolean and Double fields can be null, and some getters turn null into a
 * default, so a read can differ from what was stored. Every public accessor forwards to a
 * realmGet$/realmSet$ method, letting a managed proxy serve the stored row. equals and hashCode
 * depend on the id only.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.InvoiceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Invoice extends RealmObject implements CompletionCallback, InvoiceRealmProxyInterface {

    private int id;

    private Store2 store;

    private String reference;

    private String title;

    private String code;

    private String note;

    private boolean enabled;

    /**
     * paid and flagged are boxed, so a row can hold no value for them at all; isPaid and isFlagged
     * then report true.
     */
    private Boolean paid;

    private Boolean flagged;

    /**
     * tax, amount and discountRate are boxed and may be null. Only getDiscountRate replaces null
     * with a default; getAmount returns null as stored.
     */
    private Double tax;

    private Double amount;

    private Double discountRate;

    private Date dueDate;

    private Date sentDate;

    private Date closedDate;

    private Date paidDate;

    private Date createdDate;

    /**
     * archived and enabled are primitives, so a fresh instance starts with both false.
     */
    private boolean archived;

    public Invoice() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public String realmGet$reference() {
        return this.reference;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public Store2 realmGet$store() {
        return this.store;
    }

    @Override
    public void realmSet$store(Store2 tenant) {
        this.store = tenant;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$createdDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$paidDate(Date paidDate) {
        this.paidDate = paidDate;
    }

    @Override
    public void realmSet$sentDate(Date sentDate) {
        this.sentDate = sentDate;
    }

    @Override
    public void realmSet$dueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public void realmSet$closedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    @Override
    public Date realmGet$paidDate() {
        return this.paidDate;
    }

    @Override
    public Date realmGet$dueDate() {
        return this.dueDate;
    }

    @Override
    public Date realmGet$sentDate() {
        return this.sentDate;
    }

    @Override
    public Date realmGet$closedDate() {
        return this.closedDate;
    }

    @Override
    public Date realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean realmGet$enabled() {
        return this.enabled;
    }

    @Override
    public void realmSet$archived(boolean archived) {
        this.archived = archived;
    }

    @Override
    public boolean realmGet$archived() {
        return this.archived;
    }

    @Override
    public void realmSet$flagged(Boolean flagged) {
        this.flagged = flagged;
    }

    @Override
    public Boolean realmGet$paid() {
        return this.paid;
    }

    @Override
    public void realmSet$paid(Boolean paid) {
        this.paid = paid;
    }

    @Override
    public Boolean realmGet$flagged() {
        return this.flagged;
    }

    @Override
    public void realmSet$tax(Double tax) {
        this.tax = tax;
    }

    @Override
    public Double realmGet$tax() {
        return this.tax;
    }

    @Override
    public void realmSet$discountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    @Override
    public Double realmGet$discountRate() {
        return this.discountRate;
    }

    @Override
    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    @Override
    public Double realmGet$amount() {
        return this.amount;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Invoice)) {
            return super.equals(other);
        }

        Invoice otherInvoice = (Invoice) other;
        // Only the id decides equality; two invoices with the same id but different amounts or
        // dates are equal.
        return otherInvoice.realmGet$id() == this.realmGet$id();
    }

    public String getNote() {

        return realmGet$note();
    }

    public void setNote(String note) {

        realmSet$note(note);
    }

    // Unset flags count as true.
    public Boolean isPaid() {
        // Returns a Boolean but never null. A stored true or false passes through, and null
        // becomes true, so the result is false only when false was stored.
        return realmGet$paid() != null ? realmGet$paid().booleanValue() : true;
    }

    public boolean isFlagged() {
        return realmGet$flagged() != null ? realmGet$flagged().booleanValue() : true;
    }

    public Date getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(Date createdDate) {
        realmSet$createdDate(createdDate);
    }

    public Date getDueDate() {
        return realmGet$dueDate();
    }

    public void setDueDate(Date dueDate) {
        realmSet$dueDate(dueDate);
    }

    public Date getSentDate() {
        return realmGet$sentDate();
    }

    public void setSentDate(Date sentDate) {
        realmSet$sentDate(sentDate);
    }

    public Date getClosedDate() {
        return realmGet$closedDate();
    }

    public void setClosedDate(Date closedDate) {
        realmSet$closedDate(closedDate);
    }

    public Date getPaidDate() {
        return realmGet$paidDate();
    }

    public void setPaidDate(Date paidDate) {
        realmSet$paidDate(paidDate);
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    // An unset discount rate falls back to 2.
    public Double getDiscountRate() {
        // A stored rate is unboxed and boxed again. For example, a stored 0.5 reads back as 0.5,
        // and null reads back as 2.0.
        return realmGet$discountRate() != null ? realmGet$discountRate().doubleValue() : 2.;
    }

    public String getReference() {
        return realmGet$reference();
    }

    public Double getAmount() {
        return realmGet$amount();
    }

    public void setPaid(Boolean paid) {
        // Takes a boxed Boolean, so passing null brings back the unset state that isPaid reads as
        // true.
        realmSet$paid(paid);
    }

    public void setTax(Double tax) {
        realmSet$tax(tax);
    }

    /**
     * Takes a primitive, so this setter can never clear the rate back to null; only realmSet$discountRate(null) can.
     */
    public void setDiscountRate(double discountRate) {
        realmSet$discountRate(discountRate);
    }

    @Override
    public int hashCode() {
        // The id is the hash, matching equals.
        return this.realmGet$id();
    }

    public void setEnabled3(boolean enabled) {
        realmSet$enabled(enabled);
    }

    public void setArchived2(boolean archived) {
        realmSet$archived(archived);
    }

    public boolean isArchived2() {
        return realmGet$archived();
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public boolean isEnabled2() {
        return realmGet$enabled();
    }

    public void setAmount(Double amount) {
        // Takes a boxed Double, so passing null clears the amount, and getAmount then returns
        // null.
        realmSet$amount(amount);
    }

    public String getTitle2() {
        return realmGet$title();
    }

    public void setTitle2(String title) {
        realmSet$title(title);
    }

    public void setReference(String reference) {
        realmSet$reference(reference);
    }

    public void setTenantRef(Store2 tenant) {
        realmSet$store(tenant);
    }

    public void setFlagged(boolean flagged) {
        // The primitive argument is boxed on the way in, so this setter stores only true or false.
        // It cannot bring back the null that isFlagged reads as true.
        realmSet$flagged(flagged);
    }

}
