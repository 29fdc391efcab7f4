/*
 * Holds a note record for Realm: a number, label, tag, flagged flag, date and name, kept in fields
 * behind realmGet$/realmSet$ accessors that the public update, fetch and check methods wrap.
 * Identity comes from number. a() returns it, hashCode returns a(), and equals compares a() of two
 * Notes, so two notes with the same number are equal. accept hands the note to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.NoteRealmProxyInterface;

import java.util.Date;

public class Note extends RealmObject implements CompletionCallback, NoteRealmProxyInterface {

    public void updateLabel(String label) {
        realmSet$label(label);
    }

    public String fetchLabel() {
        return realmGet$label();
    }

    public void updateNumber(int number) {
        // Goes through setNumber, which assigns number directly. a() reads that same field, so a
        // new number also changes hashCode and equals.
        setNumber(number);
    }

    public boolean checkFlagged() {
        return realmGet$flagged();
    }

    public void updateFlagged(boolean y) {
        realmSet$flagged(y);
    }

    public Note() {
        // Only a Realm proxy subclass passes this test. A Note built with new skips the injection
        // and keeps its values in the fields below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    private int number;
    private String label;
    private String tag;
    private boolean flagged;
    private Date date;
    private String name;

    @Override
    public void realmSet$flagged(boolean isFlagged) {
        flagged = isFlagged;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public boolean realmGet$flagged() {
        return flagged;
    }

    @Override
    public int a() {
        return number;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void accept(EventVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return a();
    }

    @Override
    public boolean equals(Object other) {
        // For two Notes only the numbers count: notes with number 5 are equal whatever their
        // labels. Anything else, null included, falls back to RealmObject.equals.
        if ((other != null) && (other instanceof Note)) {
            return ((Note) other).a() == this.a();
        }
        return super.equals(other);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }
}
