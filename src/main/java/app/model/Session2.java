/*
 * Links a key string to an Account; Account.querySessions looks these up through the account.id
 * path. Identity is number via a(), which getNumber, equals and hashCode use.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.Session2RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Session2 extends RealmObject implements CompletionCallback, Session2RealmProxyInterface {

    /**
     * Identity value returned by a(); no method in this class writes it.
     */
    private int number;
    private String key;
    private Account account;

    public Session2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getNumber() {
        return a();
    }

    /**
     * Sets the account whose id the account.id query path matches against.
     */
    public void setAccount(Account account) {
        realmSet$account(account);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Session2) {
            // Equal when number matches; anything else falls back to RealmObject's equals.
            return ((Session2)obj).a() == this.a();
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

    public void setKey(String key) {
        realmSet$key(key);
    }

    @Override
    public void realmSet$account(Account account) {
        this.account = account;
    }

    @Override
    public Account realmGet$account() {
        return account;
    }

    @Override
    public int a() {
        return number;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
}
