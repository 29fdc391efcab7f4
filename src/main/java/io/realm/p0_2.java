/*
 * Three plain constants, INDEXED, PRIMARY_KEY and REQUIRED, with no fields or methods.
 */
package io.realm;

public enum p0_2 {

    INDEXED,

    PRIMARY_KEY,

    REQUIRED
}
