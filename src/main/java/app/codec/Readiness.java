/*
 * Declares a single no-argument check, isReady, returning a boolean.
 */
package app.codec;

public interface Readiness {

    boolean isReady();
}
