// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// What is sent ahead of UPC data: nothing, the system character, or it and the country code.
package avd.api.barcodes.onedimensional;

public enum UpcPreambleTransmissionMode {
    NoPreamble(0), SystemCharacter(1), SystemCharacterAndCountryCode(2);

    private final int value;

    UpcPreambleTransmissionMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UpcPreambleTransmissionMode getUpcPreambleTransmissionMode(int value) {
        for (UpcPreambleTransmissionMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("UpcPreambleTransmissionMode is supplied wrong integer value " + value);
    }
}
