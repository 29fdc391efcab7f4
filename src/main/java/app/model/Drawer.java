package app.model;

import io.realm.RealmObject;

/**
 * Stored Drawer rows, which Store2.queryDrawers lists unfiltered.
 */
public class Drawer extends RealmObject {
}
