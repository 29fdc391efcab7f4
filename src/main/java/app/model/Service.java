package app.model;

import io.realm.RealmObject;

/**
 * Stored Service rows, which Store2.queryServices lists unfiltered.
 */
public class Service extends RealmObject {
}
