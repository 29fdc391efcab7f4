// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Symbology of a scan as the scanner reports it (None: nothing was decoded).
package avd.api.core;

public enum BarcodeType {
    None(0), Code39(1), Codabar(2), Code128(3), D2of5(4), I2of5(6), Code93(7), UpcA(8), UpcE(9), Ean8(10), Ean13(11), Msi(14), Pdf417(17), DataMatrix(27), QrCode(28), Gs1(48);

    private final int value;

    BarcodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static BarcodeType getBarcodeType(int value) {
        for (BarcodeType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("BarcodeType is supplied wrong integer value " + value);
    }
}
