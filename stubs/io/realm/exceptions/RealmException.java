// Stands in for io.realm.exceptions.RealmException (io.realm:realm-android-library runs on Android devices only).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
