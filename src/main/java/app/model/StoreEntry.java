/*
 * Represents a per-store entry for Realm. It holds a rank, key, name, code, note, tag, description
 * and summary, active and hidden flags, a Supplier badge, and a link to its Store2. Public fetch,
 * update and check methods, plus getKey, getName, setKey and setName, wrap realmGet$/realmSet$
 * accessors. rank is the identity: a() returns it, fetchRank exposes it, and hashCode and equals
 * use it. Store2.queryEntries and Store2.queryItems find entries through the store link with
 * "store.id".
 */
package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.StoreEntryRealmProxyInterface;

/**
 * * Store2 Setting model object.
 */
public class StoreEntry extends RealmObject implements CompletionCallback, StoreEntryRealmProxyInterface {

    private int rank;
    private String key;
    private String name;

    /**
     * The link back to a Store2. Store2 finds its entries by querying "store.id" through this
     * link.
     */
    private Store2 store;

    public void updateBadge(Supplier s) {
        realmSet$badge(s);
    }

    public String fetchCode() {return realmGet$code();}
    public void updateCode(String c) {realmSet$code(c);}

    public Store2 fetchStore() {return realmGet$store();}
    public void updateStore(Store2 s) {realmSet$store(s);}

    public String fetchNote() {return realmGet$note();}
    public void updateNote(String n) {realmSet$note(n);}

    public void updateDescription(String d) {realmSet$description(d);}
    public String fetchDescription() {return realmGet$description();}


    public String fetchSummary() {return realmGet$summary();}
    public void updateSummary(String s) {realmSet$summary(s);}

    public Supplier fetchBadge() {return realmGet$badge();}

    /**
     * active is written through realmSet$active and read back only through realmGet$active().
     */
    public void updateActive(boolean b) {realmSet$active(b);}
    public boolean checkHidden() {return realmGet$hidden();}
    public void updateHidden(boolean b) {realmSet$hidden(b);}
    /**
     * Returns rank through a(). Nothing in this class writes rank.
     */
    public int fetchRank() {return a();}


    private boolean active;
    private String description;
    private String summary;
    private boolean hidden;
    private Supplier badge;

    private String code;
    private String note;
    /**
     * tag has only its realmGet$/realmSet$ pair. No wrapper reaches it.
     */
    private String tag;



    public StoreEntry()
    {
        // Only proxy subclasses pass this test. A StoreEntry built with new stays unmanaged and
        // uses its fields directly.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    @Override
    public void realmSet$active(boolean active) {
        this.active = active;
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
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public Supplier realmGet$badge() {
        return badge;
    }

    @Override
    public void realmSet$badge(Supplier badge) {
        this.badge = badge;
    }

    @Override
    public int a() {
        return rank;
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
        if ((other != null) && (other instanceof StoreEntry)) {
            // Compares rank alone, so entries with rank 2 under different stores are equal. Since
            // hashCode is also the rank, a HashSet keeps just one of them.
            return ((StoreEntry) other).a() == this.a();
        }
        // Non-StoreEntry arguments, null included, go to RealmObject.equals.
        return super.equals(other);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public Store2 realmGet$store() {
        return store;
    }

    @Override
    public void realmSet$store(Store2 store) {
        // Sets the link that the "store.id" queries in Store2 follow.
        this.store = store;
    }

    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public void realmSet$hidden(boolean hidden) {
        this.hidden = hidden;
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
    public boolean realmGet$active() {
        return active;
    }

    /**
     * key and name read and write the fields of those names, which queries such as "key" find.
     * Renaming the fields means changing the realmGet$/realmSet$ bodies below as well.
     */
    public String getKey() {
        return realmGet$key();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }
}
