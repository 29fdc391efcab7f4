package app.request

import app.inventory2.SyncedBriroBexItemDto
import com.google.gson.annotations.SerializedName

/**
 * Body of the reporting sync: the daily production rows not yet on the server.
 */
data class PostReportingDataRequest(
    @SerializedName("briroBexReporting")
    val briroBexReporting: List<SyncedBriroBexItemDto>
)
