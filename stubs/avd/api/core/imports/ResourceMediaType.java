// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// Kind of resource kept in the SDK resource store (graphics, label layouts, fonts).
package avd.api.core.imports;

public enum ResourceMediaType {
    Graphic(0), Lnt(1), Font(2);

    private final int value;

    ResourceMediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ResourceMediaType getResourceMediaType(int value) {
        for (ResourceMediaType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("ResourceMediaType is supplied wrong integer value " + value);
    }
}
