// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// What the printer feed button does.
package avd.api.core.imports;

public enum FeedButtonMode {
    Disabled(0), Feed(1), Print(2);

    private final int value;

    FeedButtonMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static FeedButtonMode getFeedButtonMode(int value) {
        for (FeedButtonMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new IllegalArgumentException("FeedButtonMode is supplied wrong integer value " + value);
    }
}
