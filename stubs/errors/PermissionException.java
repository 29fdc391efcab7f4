// Stand-in for the push-notification SDK's checked exception (Pushy's PushyException), named as this
// tree's callers name it: thrown when push registration can't be done.
package errors;

public class PermissionException extends Exception {
    public PermissionException(String message) {
        super(message);
    }
}
