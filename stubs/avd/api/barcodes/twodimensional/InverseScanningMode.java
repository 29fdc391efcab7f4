// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Whether light-on-dark symbols are read.
package avd.api.barcodes.twodimensional;

public enum InverseScanningMode {
    Regular(0), Inverse(1), Autodetect(2);

    private final int value;

    InverseScanningMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static InverseScanningMode getInverseScanningMode(int value) {
        for (InverseScanningMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("InverseScanningMode is supplied wrong integer value " + value);
    }
}
