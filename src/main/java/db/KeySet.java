/*
 * Holds a copied list of TableKey items with a version number and a flag. equals and hashCode use
 * the items and the flag but not the version. sameItems compares the list alone, and toString
 * shows only the items. The copy keeps later changes to the caller's list out.
 */
package db;

import java.util.ArrayList;
import java.util.List;

final class KeySet {

    private final List<TableKey> items;
    private final int version;
    private final boolean flagged;

    KeySet(List<TableKey> items, int version, boolean active) {
        this.items = new ArrayList<>(items);
        this.version = version;
        this.flagged = active;
    }
    
    List<TableKey> getItems() {
        return items;
    }
    
    int getVersion() {
        return version;
    }

    boolean sameItems(List<TableKey> items) {
        return this.items.equals(items);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeySet)) return false;
        KeySet other = (KeySet) obj;
        return this.items.equals(other.getItems()) 
            && this.flagged == other.flagged;
    }
    
    @Override
    public int hashCode() {
        return this.items.hashCode() ^ ((Boolean)flagged).hashCode();
    }
    
    @Override
    public String toString() {
    	return "{ " + items + " }";
    }
    
}
