// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Whether mirrored symbols are read.
package avd.api.barcodes.twodimensional;

public enum MirrorDecodingMode {
    Never(0), Always(1), Auto(2);

    private final int value;

    MirrorDecodingMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MirrorDecodingMode getMirrorDecodingMode(int value) {
        for (MirrorDecodingMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("MirrorDecodingMode is supplied wrong integer value " + value);
    }
}
