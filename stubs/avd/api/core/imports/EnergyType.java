// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Print-head energy (darkness) setting of a printer.
package avd.api.core.imports;

public enum EnergyType {
    Low(0), Normal(1), High(2);

    private final int value;

    EnergyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EnergyType getEnergyType(int value) {
        for (EnergyType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("EnergyType is supplied wrong integer value " + value);
    }
}
