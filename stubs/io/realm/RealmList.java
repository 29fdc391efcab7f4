// Stands in for io.realm.RealmList (io.realm:realm-android-library runs on Android devices only).
// A list field of a model; the stored objects in it are the ones the store holds.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> where() {
        Class clazz = isEmpty() ? RealmObject.class : get(0).getClass();
        return new RealmQuery<>(null, clazz, new ArrayList<>(this));
    }

    /** Deletes every stored object of the list from its realm and empties the list. */
    public boolean deleteAllFromRealm() {
        boolean deleted = false;
        for (E item : new ArrayList<>(this)) {
            if (item instanceof RealmObject && ((RealmObject) item).isManaged()) {
                ((RealmObject) item).deleteFromRealm();
                deleted = true;
            }
        }
        clear();
        return deleted;
    }
}
