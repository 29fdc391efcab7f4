/*
 * Gives Invoice a getter for every stored field and a setter for every one but id, which is
 * read-only here.
 */
package io.realm;

import app.model.Store2;
import java.util.Date;

/**
 * Accessors of Invoice's stored fields, which Invoice implements (the realm proxy interface of the model).
 */
public interface InvoiceRealmProxyInterface {
    int realmGet$id();
    String realmGet$code();
    String realmGet$reference();
    String realmGet$title();
    void realmSet$reference(String reference);
    void realmSet$title(String title);
    void realmSet$code(String code);
    Store2 realmGet$store();
    void realmSet$store(Store2 tenant);
    String realmGet$note();
    void realmSet$note(String note);
    /**
     * The five dates (created, paid, sent, due, closed) are java.util.Date references, each set
     * independently of the others.
     */
    void realmSet$createdDate(Date createdDate);
    void realmSet$paidDate(Date paidDate);
    void realmSet$sentDate(Date sentDate);
    void realmSet$dueDate(Date dueDate);
    void realmSet$closedDate(Date closedDate);
    Date realmGet$paidDate();
    Date realmGet$dueDate();
    Date realmGet$sentDate();
    Date realmGet$closedDate();
    Date realmGet$createdDate();
    /**
     * enabled and archived are primitive booleans, while flagged and paid below are boxed, so only
     * the latter two can hold null.
     */
    void realmSet$enabled(boolean enabled);
    boolean realmGet$enabled();
    void realmSet$archived(boolean archived);
    boolean realmGet$archived();
    void realmSet$flagged(Boolean flagged);
    Boolean realmGet$paid();
    void realmSet$paid(Boolean paid);
    Boolean realmGet$flagged();
    /**
     * tax, discountRate and amount are boxed Doubles, so an unset value can stay null rather than
     * 0.0.
     */
    void realmSet$tax(Double tax);
    Double realmGet$tax();
    void realmSet$discountRate(Double discountRate);
    Double realmGet$discountRate();
    void realmSet$amount(Double amount);
    Double realmGet$amount();
}
