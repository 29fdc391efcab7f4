package app.model;

import io.realm.RealmObject;

/**
 * Stored Printer rows, which Store2.queryPrinters lists unfiltered.
 */
public class Printer extends RealmObject {
}
