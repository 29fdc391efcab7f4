// Stands in for io.realm.exceptions.RealmPrimaryKeyConstraintException (io.realm:realm-android-library
// runs on Android devices only): a second object with a stored primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
