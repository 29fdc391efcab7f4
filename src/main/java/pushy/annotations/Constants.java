/*
 * Holds no members, and the private constructor stops the class from being instantiated.
 */
package pushy.annotations;

public final class Constants {
    private Constants() {

    }
}
