// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// What the device trigger button does.
package avd.api.core.imports;

public enum TriggerMode {
    Disabled(0), Scan(1), Print(2);

    private final int value;

    TriggerMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TriggerMode getTriggerMode(int value) {
        for (TriggerMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("TriggerMode is supplied wrong integer value " + value);
    }
}
