package app.util3;

/**
 * Some util functions for double.
 */
public final class DoubleUtils {
    /**
     * Checks whether two double values differ by less than 0.0001. Such values are treated as
     * equal, even though they may not be exactly the same.
     *
     * @param dVal1 double value
     * @param dVal2 double value
     * @return true, if the difference of values is very small.
     */
    public static boolean isApproximatelyEqual(double dVal1, double dVal2) {
        // Strict comparison: a difference of exactly 0.0001 is unequal, and NaN or opposite
        // infinities give false.
        return Math.abs(dVal1 - dVal2) < 0.0001;
    }
}
