/*
 * Pairs each constant with a fixed flag that a() returns: true for SENSITIVE, false for
 * INSENSITIVE.
 */
package io.realm;

public enum p_2 {
    SENSITIVE(true),  // case sensitive
    INSENSITIVE(false); // case insensitive

    private final boolean b;

    p_2(boolean caseSensitive) {
        this.b = caseSensitive;
    }

    public boolean a() {
        return b;
    }
}
