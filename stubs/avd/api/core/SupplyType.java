// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Label supply a printer is loaded with, as its media sensor reads it.
package avd.api.core;

public enum SupplyType {
    DieCut(0), BlackMark(1), NonIndex(2);

    private final int value;

    SupplyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SupplyType getSupplyType(int value) {
        for (SupplyType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("SupplyType is supplied wrong integer value " + value);
    }
}
