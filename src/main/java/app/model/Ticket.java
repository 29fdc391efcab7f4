/*
 * Holds one ticket row: id, key, label, description, comment and an integer priority. setId writes
 * the id, and if a RealmPrimaryKeyConstraintException escapes that write, it tries again with
 * random ids. The other setters forward to realmSet$ methods. equals and hashCode rest on the id
 * alone, and accept hands the object to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import app.database.RealmService;
import io.realm.RealmObject;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.RealmObjectProxy;
import io.realm.TicketRealmProxyInterface;

import java.util.UUID;

public class Ticket extends RealmObject implements CompletionCallback, TicketRealmProxyInterface {

    private int id;

    private String key;

    private String label;

    private String description;

    private String comment;

    private int priority;

    public Ticket() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {

        return this.id;
    }

    public void setIdValue(int id) {
        this.id = id;
    }

    // On a primary key clash, retries with random ids a limited number of times.
    public void setId(int id) {

        try {
            setIdValue(id);
        } catch (RealmPrimaryKeyConstraintException e) {
            Boolean success = false;
            int count = 0;
            // Runs at most RealmService.maxRetries times, and not at all if that value is 0 or
            // less. If every attempt throws, the method returns without an exception and the id
            // keeps its earlier value.
            while (!success && count < RealmService.maxRetries) {
                try{
                    // Each candidate is the hashCode of a fresh random UUID string, which can be
                    // any int, negative values included.
                    setIdValue(UUID.randomUUID().toString().hashCode());
                    success = true;

                } catch (RealmPrimaryKeyConstraintException ex) {
                    success = false;
                    count++;
                }
            }
        }

    }

    @Override
    public int realmGet$priority() {

        return this.priority;
    }

    @Override
    public void realmSet$priority(int priority) {

        this.priority = priority;
    }

    @Override
    public String realmGet$label() {

        return this.label;
    }

    @Override
    public void realmSet$label(String label) {

        this.label = label;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {

        this.description = description;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$comment(String note) {
        this.comment = note;
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public void setDescription(String description) {

        realmSet$description(description);
    }

    public void setComment(String comment) {

        realmSet$comment(comment);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Ticket)) {
            return super.equals(other);
        }

        Ticket otherTicket = (Ticket) other;
        // Ids alone decide equality, so label, description, comment and priority play no part.
        return otherTicket.realmGet$id() == this.realmGet$id();
    }

    @Override
    public int hashCode() {
        // The id serves as the hash, in step with equals.
        return this.realmGet$id();
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void accept(EventVisitor visitor) {
       visitor.visit(this);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

}
