package app.sync

/**
 * The EPCs of one print report as PostEPCAtmaSyncOperation posts them: the report's product
 * (gtin), its expiry date in epoch milliseconds, and the serial numbers read for it.
 */
data class EpcReport(
    val requestId: String,
    val gtin: String,
    val expirationDate: Long?,
    val identifier: String?,
    val readPoint: String?,
    val epcList: List<String>
)
