/*
 * Base URLs and HTTP/1.1-only switch read by the service factories.
 */
package app.inventory.network

internal data class InventoryEnvironment(
    val zyBaseUrl: String,
    val nomeBaseUrl: String,
    val useHttp1_1: Boolean
)
