package app.common;

/**
 * Small helpers of the printer layer.
 */
public class CollectionUtils {
    /** Waits the given milliseconds; an interrupt ends the wait early and stays set. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
