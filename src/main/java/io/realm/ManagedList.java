/*
 * Holds a Realm, an element class and an OsList, and gives typed list access to them. add, insert
 * and setAndGet first pass every value to the subclass's checkValue; then null goes to the fixed
 * null operations on osList and other values to the subclass's appendValue, insertValue or
 * replaceValue.
 */
package io.realm;

import io.realm.internal.OsList;

/* package */ abstract class ManagedList<T> {
    final BaseRealm realm;
    final Class<T> clazz;
    final OsList osList;

    ManagedList(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.osList = osList;
    }

    public final boolean isLoaded() {
        return osList.w();
    }

    public final boolean isValid() {
        return osList.x();
    }

    public final int size() {
        long size = osList.J();
        // Sizes at or above Integer.MAX_VALUE are reported as Integer.MAX_VALUE; a native size of
        // 3000000000 becomes 2147483647.
        if (size < Integer.MAX_VALUE) {
            return (int) size;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public final void add(Object object) {
        // checkValue sees null too, so each subclass decides whether null is allowed before
        // anything is written.
        checkValue(object);
        if (object == null) {
            appendNull();
        } else {
            appendValue(object);
        }
    }

    private void appendNull() {
        osList.g();
    }

    public abstract T getValue(int index);

    public final void insert(int index, Object object) {
        checkValue(object);
        if (object == null) {
            insertNull(index);
        } else {
            insertValue(index, object);
        }
    }

    public final T setAndGet(int index, Object object) {
        checkValue(object);
        // The old element is read before the replacement, so the caller receives the value that
        // was overwritten.
        T result = getValue(index);
        if (object == null) {
            replaceWithNull(index);
        } else {
            replaceValue(index, object);
        }
        return result;
    }

    final void remove(int index) {
        osList.y(index);
    }

    final void removeAll() {
        osList.j();
    }

    final void removeAllNative() {
        osList.z();
    }

    protected abstract void checkValue(Object value);

    protected abstract void appendValue(Object value);

    protected abstract void insertValue(int index, Object value);

    protected abstract void replaceValue(int index, Object value);

    protected void insertNull(int index) {
        osList.t(index);
    }

    protected void replaceWithNull(int index) {
        osList.G(index);
    }
}
