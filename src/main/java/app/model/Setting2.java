/*
 * Holds a Realm-persisted setting with an int id, a key and a summary. The key is read and written
 * only through realmGet$key and realmSet$key, which getKey and setKey wrap. equals and hashCode
 * use id alone, and accept passes the instance to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.Setting2RealmProxyInterface;

public class Setting2 extends RealmObject implements CompletionCallback, Setting2RealmProxyInterface {

    private int id;
    private String key;
    private String summary;

    public Setting2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Routes through realmSet$key, so every key write, direct or via setKey, goes through the same
     * method.
     */
    public void setKey(String str) {
        realmSet$key(str);
    }

    public void setId(int i) {
        id = i;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public void setSummary(String str) {
        summary = str;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String str) {
        key = str;
    }

    public String fetchSummary() {
        return getSummary();
    }

    public void assignId(int idValue) {
        setId(idValue);
    }

    public void assignSummary(String summaryValue) {
        setSummary(summaryValue);
    }

    /**
     * Equal ids mean equal settings regardless of key or summary; null and other types go to the
     * superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Setting2)) {
            return super.equals(obj);
        }
        return ((Setting2) obj).getId() == getId();
    }

    @Override
    public void accept(EventVisitor eventVisitor) {
        eventVisitor.visit(this);
    }

    public String getKey() {
        return realmGet$key();
    }

    /**
     * Returns id, matching equals.
     */
    @Override
    public int hashCode() {
        return getId();
    }
}
