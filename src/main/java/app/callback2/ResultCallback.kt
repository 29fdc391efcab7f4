package app.callback2

/**
 * Generic callback interface for operations that return success/error results.
 *
 * This interface provides a standardized way to handle the result of operations that can either succeed or fail, with appropriate error messaging.
 */
interface ResultCallback {
    /**
     * Called when an operation completes successfully.
     * Provides a simple success notification without any result data.
     */
    fun onSuccess()
    
    /**
     * Called when an operation encounters an error or fails.
     * Provides an error message describing what went wrong.
     *
     * @param message The error message describing what went wrong
     */
    fun onError(message: String)
}
