/*
 * Stores a contact's nickname, address and a link to a Session2 kept in the distCenter field,
 * using the same identity scheme as the other model classes: a() returns number, and equals and
 * hashCode use it. setSession writes the distCenter link, and all setters pass through realmSet$
 * methods so a managed proxy can intercept them.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.ContactRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Contact extends RealmObject implements CompletionCallback, ContactRealmProxyInterface {

    /**
     * Identity value returned by a(); no method in this class writes it.
     */
    private int number;
    private String nickname;
    private String address;
    private Session2 distCenter;

    public Contact() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    /**
     * Stores the session under distCenter; reading it back goes through realmGet$distCenter.
     */
    public void setSession(Session2 session) {
        realmSet$distCenter(session);
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Contact) {
            // Equal when number matches; any other type falls through to RealmObject's equals.
            return ((Contact)obj).a() == this.a();
        }
        return super.equals(obj);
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
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public int a() {
        return this.number;
    }

    @Override
    public void realmSet$distCenter(Session2 session) {
        this.distCenter = session;
    }

    @Override
    public String realmGet$nickname() {
        return this.nickname;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public Session2 realmGet$distCenter() {
        return this.distCenter;
    }
}
