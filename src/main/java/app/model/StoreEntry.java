package app.model;

import app.database.CompletionCallback;
import app.database.EventVisitor;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.y2_2;

/**
 * * Store2 Setting model object.
 */
public class StoreEntry extends RealmObject implements CompletionCallback, y2_2 {

    /**
     * rank is the identity: a() and fetchRank return it, and equals and hashCode compare it.
     * Entries with equal rank are therefore equal regardless of store or key.
     */
    private int rank;
    private String key;
    private String name;

    /**
     * Store2.queryEntries finds entries through "store.id" on this field, so renaming it breaks
     * that lookup.
     */
    private Store2 store;

    public void updateBadge(Supplier s) {
        O1(s);
    }

    public String fetchCode() {return G0();}
    public void updateCode(String c) {O(c);}

    public Store2 fetchStore() {return c();}
    public void updateStore(Store2 s) {b(s);}

    public String fetchNote() {return m0();}
    public void updateNote(String n) {y(n);}

    public void updateDescription(String d) {a2(d);}
    public String fetchDescription() {return xa();}


    public String fetchSummary() {return x1();}
    public void updateSummary(String s) {nb(s);}

    public Supplier fetchBadge() {return k4();}

    /**
     * active is written through A7 and read back only through mb().
     */
    public void updateActive(boolean b) {A7(b);}
    public boolean checkHidden() {return Q1();}
    public void updateHidden(boolean b) {v4(b);}
    public int fetchRank() {return a();}


    private boolean active;
    private String description;
    private String summary;
    private boolean hidden;
    private Supplier badge;

    private String code;
    private String note;
    private String tag;



    /**
     * No defaults are set: booleans start false, while strings, badge and store start null.
     */
    public StoreEntry()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
    @Override
    public void A7(boolean active) {
        this.active = active;
    }

    @Override
    public String xa() {
        return description;
    }

    @Override
    public void a2(String description) {
        this.description = description;
    }

    @Override
    public void nb(String summary) {
        this.summary = summary;
    }

    @Override
    public String x1() {
        return summary;
    }

    @Override
    public Supplier k4() {
        return badge;
    }

    @Override
    public void O1(Supplier badge) {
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
            return ((StoreEntry) other).a() == this.a();
        }
        return super.equals(other);
    }

    @Override
    public String G0() {
        return code;
    }

    @Override
    public void O(String code) {
        this.code = code;
    }

    @Override
    public String m0() {
        return note;
    }

    @Override
    public void y(String note) {
        this.note = note;
    }

    @Override
    public Store2 c() {
        return store;
    }

    @Override
    public void b(Store2 store) {
        this.store = store;
    }

    @Override
    public boolean Q1() {
        return hidden;
    }

    @Override
    public void v4(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public String Z8() {
        return tag;
    }

    @Override
    public void f3(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean mb() {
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
