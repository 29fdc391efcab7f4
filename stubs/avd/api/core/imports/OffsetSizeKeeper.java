// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// One device parameter to read: its offset (setting number) and its size in bytes.
package avd.api.core.imports;

public class OffsetSizeKeeper {
    private final int offset;
    private final int size;

    public OffsetSizeKeeper(int offset, int size) {
        this.offset = offset;
        this.size = size;
    }

    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return size;
    }
}
