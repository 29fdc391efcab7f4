/*
 * Holds one assignment row with an id, key, code, title and a link to a StoreEntry. getTitle and
 * getCode read through the realmGet$ accessors, so a managed proxy can serve the values from the
 * stored row. equals and hashCode use only the id, and accept passes the object to an
 * EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.AssignmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Assignment extends RealmObject implements CompletionCallback, AssignmentRealmProxyInterface {
    
    private int id;

    private String key;

    private String code;

    private String title;

    private StoreEntry storeDistCenter;

    public Assignment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {

        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return super.equals(other);
        }

        if (!(other instanceof Assignment)) {
            return super.equals(other);
        }

        Assignment otherAssignment = (Assignment) other;
        // Matches on the id alone; a null or non-Assignment argument falls back to RealmObject's
        // equals instead.
        return otherAssignment.realmGet$id() == this.realmGet$id();
    }

    @Override
    public String realmGet$title() {

        return this.title;
    }

    @Override
    public void realmSet$title(String title) {

        this.title = title;
    }

    @Override
    public StoreEntry realmGet$storeDistCenter() {

        return storeDistCenter;
    }

    @Override
    public String realmGet$code() {

        return this.code;
    }

    @Override
    public void realmSet$code(String code) {

        this.code = code;
    }

    @Override
    public void realmSet$storeDistCenter(StoreEntry team) {

        this.storeDistCenter = team;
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
    public int hashCode() {
        // The id doubles as the hash, so any two assignments that are equal under equals share a
        // hash code.
        return this.realmGet$id();
    }

    @Override
    public void accept(EventVisitor visitor) {
      // Java picks the visit overload from this call's static type, Assignment.
      visitor.visit(this);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getCode() {
        return realmGet$code();
    }
}
