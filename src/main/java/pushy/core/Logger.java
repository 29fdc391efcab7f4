package pushy.core;

import android.util.Log;

/**
 * A simplified logging API which funnels all log output to the same tag.
 */
public class Logger {
    /**
     * Listener interface for core logger events.
     */
    public interface LogListener {
        /**
         * Called on the logging thread, right after logcat has been written.
         */
        void onDebug(String message);
        void onError(String message);
    }

    /**
     * Private, so only this class can set it; while it is null, output goes to logcat only.
     */
    private static LogListener listener;

    /**
     * Send a debug message.
     * @param message Message to debug
     */
    public static void debug(String message) {
        // Every entry uses the tag "Pushy", so filtering logcat on that tag catches all output.
        Log.d("Pushy", message);

        // Listener defined?
        if (listener != null) {
            // Inform listener of debug message
            listener.onDebug(message);
        }
    }

    /**
     * Send a debug message & stack trace.
     * @param message Message to debug
     * @param e Exception to debug the stack trace
     */
    public static void debug(String message, Exception e) {
        // The listener gets the message only; the stack trace goes to logcat alone.
        Log.d("Pushy", message, e);

        // Listener defined?
        if (listener != null) {
            // Inform listener of debug message
            listener.onDebug(message);
        }
    }

    /**
     * Debug an error message.
     * @param message Message to debug
     */
    public static void error(String message) {
        // Reaches the listener through onError, not onDebug.
        Log.e("Pushy", message);

        // Listener defined?
        if (listener != null) {
            // Inform listener of error message
            listener.onError(message);
        }
    }

    /**
     * Debug an error message & stack trace.
     * @param message Message to debug
     * @param e Error exception to debug
     */
    public static void error(String message, Exception e) {
        // As with debug, the exception reaches logcat but not the listener.
        Log.e("Pushy", message, e);

        // Listener defined?
        if (listener != null) {
            // Inform listener of error message
            listener.onError(message);
        }
    }
}
