/*
 * Key made of two BreadFlavorSource values and a ChecklistViewModel, each possibly null, plus an
 * active flag, all held in final fields. equals compares first, second and config null-safely and
 * ignores active, so keys that differ only in active are equal. hashCode XORs the three hashes,
 * with null counted as 0. This agrees with equals, though swapping first and second gives the same
 * hash. toString prints config's id, or "null" when config is null.
 */
package db;

final class TableKey {

    private final cb.BreadFlavorSource first;
    private final cb.BreadFlavorSource second;
    private final cb.ChecklistViewModel config;
    private final boolean active;

    TableKey(cb.BreadFlavorSource id1, cb.BreadFlavorSource id2, cb.ChecklistViewModel id3, boolean active) {
        this.first = id1;
        this.second = id2;
        this.config = id3;
        this.active = active;
    }

    private static int hashOrZero(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }
    private static boolean equalOrNull(Object a, Object b) {
        if (a == null) return b == null;
        return a.equals(b);
    }

    cb.ChecklistViewModel getConfig() {
        return config;
    }

    cb.BreadFlavorSource getFirst() {
        return first;
    }

    cb.BreadFlavorSource getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TableKey)) return false;
        TableKey other = (TableKey) obj;
        return equalOrNull(first, other.first)
        		&& equalOrNull(second, other.second)
        		&& equalOrNull(config, other.config);
    }

    public boolean hasNoSecond() {
        return second==null;
    }
    
    @Override
    public int hashCode() {
        return hashOrZero(first) ^ hashOrZero(second) ^ hashOrZero(config);
    }

    @Override
    public String toString() {
        return "[ " + first + " , " + second + " : " + (config == null ? "null" : config.getId()) + " ]";
    }
    
}
