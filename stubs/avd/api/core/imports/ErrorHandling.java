// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// What an RFID printer does with a label whose tag fails.
package avd.api.core.imports;

public enum ErrorHandling {
    None(0), Retry(1), Void(2);

    private final int value;

    ErrorHandling(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ErrorHandling getErrorHandling(int value) {
        for (ErrorHandling v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("ErrorHandling is supplied wrong integer value " + value);
    }
}
