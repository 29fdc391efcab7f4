/*
 * Holds five settings values for Realm: retries, timeout, limit, enabled and host. All of them
 * except retries have a realmGet$/realmSet$ pair. retries is the identity: a() returns it, and
 * hashCode and equals both use a(), so two Settings2 objects with 3 retries are equal even if
 * their hosts differ.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.Settings2RealmProxyInterface;

public class Settings2 extends RealmObject implements CompletionCallback, Settings2RealmProxyInterface {

    public Settings2()
    {
        // Proxy subclasses get their Realm context here. A Settings2 made with new skips this and
        // keeps its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    private int retries;
    private int timeout;
    private int limit;
    private boolean enabled;
    private String host;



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
        // Non-Settings2 arguments, null included, drop through to RealmObject.equals.
        if ((other != null) && (other instanceof Settings2)) {
            return ((Settings2) other).a() == this.a();
        }
        return super.equals(other);
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Parameter names do not match the fields they write. realmSet$limit sets limit, which realmGet$limit reads; realmSet$timeout sets
     * timeout, which realmGet$timeout reads; realmSet$host sets host, which realmGet$host reads.
     */
    @Override
    public void realmSet$limit(int count) {
        this.limit = count;
    }

    @Override
    public boolean realmGet$enabled() {
        return this.enabled;
    }

    @Override
    public int realmGet$timeout() {
        return timeout;
    }

    @Override
    public int a() {
        return retries;
    }

    @Override
    public String realmGet$host() {
        return host;
    }

    @Override
    public void realmSet$timeout(int level) {
        timeout = level;
    }

    @Override
    public void realmSet$host(String label) {
        host = label;
    }

    @Override
    public int realmGet$limit() {
        return limit;
    }


}
