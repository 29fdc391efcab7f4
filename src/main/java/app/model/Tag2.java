/*
 * Holds a Realm-persisted tag with an id, a count, an order, a name and a Zone link stored in
 * posInfo. The name is reached through realmGet$name and realmSet$name, which setName wraps, and
 * the zone through getZone and setZone. equals and hashCode use id alone, and accept passes the
 * instance to an EventVisitor.
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.Tag2RealmProxyInterface;

public class Tag2 extends RealmObject implements CompletionCallback, Tag2RealmProxyInterface {

    private int id;
    private int count;
    private String name;
    private int order;
    /**
     * Zone link reached through getZone, setZone and assignZone; the field name differs from these
     * accessor names.
     */
    private Zone posInfo;

    public Tag2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegates to realmSet$name so all name writes share one path.
     */
    public void setName(String str) {
        realmSet$name(str);
    }

    public void setId(int i) {
        id = i;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setCount(int i) {
        count = i;
    }

    @Override
    public void setOrder(int i) {
        order = i;
    }

    public void assignCount(int countValue) {
        setCount(countValue);
    }

    @Override
    public void setZone(Zone zone) {
        // posInfo is held as a direct reference, and null clears it.
        this.posInfo = zone;
    }

    @Override
    public Zone getZone() {
        return posInfo;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String str) {
        name = str;
    }

    public void assignId(int idValue) {
        setId(idValue);
    }

    public void assignZone(Zone zoneValue) {
        setZone(zoneValue);
    }

    public void assignOrder(int orderValue) {
        setOrder(orderValue);
    }

    /**
     * Two tags with the same id are equal even if their names or zones differ; null or other types
     * use the superclass equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Tag2)) {
            return super.equals(obj);
        }
        return ((Tag2) obj).getId() == getId();
    }

    @Override
    public void accept(EventVisitor eventVisitor) {
        eventVisitor.visit(this);
    }

    /**
     * Returns id, keeping the hash consistent with equals.
     */
    @Override
    public int hashCode() {
        return getId();
    }
}
