/*
 * Pairs a key string with a Store2 holder; the setters route through realmSet$ methods so a
 * managed proxy can persist them. Identity is number via a(), which getNumber, equals and hashCode
 * use.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.TokenRealmProxyInterface;

public class Token extends RealmObject implements CompletionCallback, TokenRealmProxyInterface {

    /**
     * Identity value returned by a(); no method in this class writes it.
     */
    private int number;
    private String key;
    private Store2 holder;

    public Token() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getNumber() {
        return a();
    }

    /**
     * Stores the link in holder; reading it back goes through realmGet$holder.
     */
    public void setHolder(Store2 holder) {
        realmSet$holder(holder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Token) {
            // Equal when number matches; any other type falls back to RealmObject's equals.
            return ((Token)obj).a() == this.a();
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
    public Store2 realmGet$holder() {
        return this.holder;
    }

    @Override
    public int a() {
        return this.number;
    }

    @Override
    public void realmSet$holder(Store2 holder) {
        this.holder = holder;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
}
