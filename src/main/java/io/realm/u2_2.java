package io.realm;

/**
 * Enum representing the sort order.
 */
public enum u2_2 {
    /**
     * ASCENDING is built with true and DESCENDING with false, which a() returns.
     */
    ASCENDING(true),
    DESCENDING(false);

    /**
     * boolean representation of the sort order.
     */
    private final boolean b;

    u2_2(boolean ascending) {
        this.b = ascending;
    }

    /**
     * Returns {@code true} if ascending, {@code false} otherwise.
     * @return {@code true} if ascending, {@code false} otherwise.
     */
    public boolean a() {
        return b;
    }
}
