package app.model;

import io.realm.RealmObject;

/**
 * Stored Property2 rows, which Store2.queryProperties filters by "store.id".
 */
public class Property2 extends RealmObject {

    private Store2 store;
}
