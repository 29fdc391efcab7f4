// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// How a scan is started and ended.
package avd.api.core;

public enum ScanMode {
    Single(0), Continuous(1);

    private final int value;

    ScanMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ScanMode getScanMode(int value) {
        for (ScanMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("ScanMode is supplied wrong integer value " + value);
    }
}
