package app.model;

import io.realm.RealmObject;

/**
 * Stored Booking rows, which Store2.queryBookings filters by "store.id".
 */
public class Booking extends RealmObject {

    private Store2 store;
}
