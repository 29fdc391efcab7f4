/*
 * Optional flag, null by default, for an IP address connection.
 */
package settings2

data class PrinterExtraParamsModel(
        val connectedWithIpAddress: Boolean? = null
)
