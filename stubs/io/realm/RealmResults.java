// Stands in for io.realm.RealmResults (io.realm:realm-android-library runs on Android devices only).
// The result of a query; it runs the query again when the store has changed since, so it follows
// later writes as Realm's results do.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> objects;
    private long seen = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private RealmStore store() {
        if (query.realm != null) {
            return query.realm.store;
        }
        for (E object : query.evaluate()) {
            if (object instanceof RealmObject && ((RealmObject) object).realm$store != null) {
                return ((RealmObject) object).realm$store;
            }
        }
        return null;
    }

    private List<E> objects() {
        RealmStore store = store();
        long changeCount = store == null ? 0 : store.changeCount;
        if (objects == null || changeCount != seen) {
            objects = query.evaluate();
            seen = changeCount;
        }
        return objects;
    }

    @Override
    public E get(int index) {
        return objects().get(index);
    }

    @Override
    public int size() {
        return objects().size();
    }

    public E first() {
        List<E> list = objects();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    /** A query over the objects of these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(query.realm, query.clazz, new ArrayList<>(objects()));
    }

    /** where, under the name the app calls. */
    public RealmQuery<E> j() {
        return where();
    }

    /** deleteAllFromRealm, under the name the app calls. */
    public boolean b() {
        return deleteAllFromRealm();
    }

    public boolean deleteAllFromRealm() {
        List<E> list = new ArrayList<>(objects());
        for (E object : list) {
            if (object instanceof RealmObject && ((RealmObject) object).isManaged()) {
                ((RealmObject) object).deleteFromRealm();
            }
        }
        return !list.isEmpty();
    }

}
