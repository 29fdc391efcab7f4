package app.datetime

import org.threeten.bp.ZoneId

/** The zone in which the app takes "now" for the dates it stamps on records: the device's own. */
object DateConstants {
    @JvmField
    val DEFAULT_ZONE: ZoneId = ZoneId.systemDefault()

    /** The same zone, under the name the settings sync uses. */
    @JvmField
    val defaultFormat: ZoneId = DEFAULT_ZONE
}
