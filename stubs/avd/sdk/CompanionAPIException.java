// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Raised by the native API; its message is the numeric error code (callers parse it with Integer.valueOf).
package avd.sdk;

public class CompanionAPIException extends Exception {
    private static final long serialVersionUID = 1L;

    public CompanionAPIException(int errorCode) {
        super(String.valueOf(errorCode));
    }
}
