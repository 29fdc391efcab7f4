/*
 * Receives the connected flag that ScaleManager.postEvent sets for a device address.
 */
package scale

interface ScalesProvider {
    /**
     * The address may be null when an event's scale was no longer tracked.
     */
    fun setConnected(address: String?, isConnected: Boolean)
}
