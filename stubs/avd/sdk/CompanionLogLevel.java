// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Log level of the native companion library.
package avd.sdk;

public enum CompanionLogLevel {
    Off(0), Error(1), Warning(2), Info(3), Debug(4);

    private final int value;

    CompanionLogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CompanionLogLevel getCompanionLogLevel(int value) {
        for (CompanionLogLevel v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("CompanionLogLevel is supplied wrong integer value " + value);
    }
}
