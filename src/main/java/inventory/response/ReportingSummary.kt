package inventory.response

import com.google.gson.annotations.SerializedName

/**
 * Only briroBexReporting is public. The other four sections are parsed but cannot be read
 * from outside the class.
 */
class ReportingSummary(
    @SerializedName("itemReporting")
    private val itemReporting: ReportingItem,
    @SerializedName("mediaReporting")
    private val mediaReporting: ReportingItem,
    @SerializedName("configPresetReporting")
	private val configPresetReporting: ReportingItem,
    @SerializedName("briroBexReporting")
    val briroBexReporting: ReportingItem,
    @SerializedName("disregardedUsers")
    private val disregardedUsers: ReportingItem,
) {
    companion object {
        /**
         * Referenced as ReportingSummary.Companion.ReportingItem. Being open allows subclasses
         * with extra fields.
         */
        open class ReportingItem(
            @SerializedName("errorCode")
			val errorCode: Int
        )
    }
}
