/*
 * Shared constants: date and time pattern strings, string keys, integer ids, default start and end
 * time texts, and small enums for media, printer models and statuses, features and change actions.
 * Its only logic groups media types and finds one by display label.
 */
package app.format

object LabelFormats {
    private val verboseDateTime = "MMM dd EEEE aa hh:mm"
    private val weekdayDateFormat = "EEEE, MMMM dd"
    private val slashDateFormat = "M/d/yyyy"
    private val shortWeekdayDate = "EEE, MMMM dd"
    private val monthDayFormat = "MM/dd"
    private val weekdayDateTime12 = "EEE, MMMM dd hh:mm aa"
    val dayMonthYear = "dd MMM yyyy"
    val fullDateTime12 = "MM/dd/yyyy hh:mm:ss a"
    private val longDateFormat = "MMMM dd, yyyy"
    val hourFormat24 = "HH"
    val time24Format = "HH:mm"
    val timeFormat12Padded = "hh:mm a"
    val timeFormatAmPm = "hh:mm a"
    val time24WithSeconds = "HH:mm:ss"
    val hourFormat12 = "h a"
    val timeFormat12Short = "h:mm a"
    val monthDayTime12 = "MM/dd hh:mm aa"
    val shortDateFormat = "MM/dd/yy"
    val euDateFormat = "dd.MM.yyyy"
    val dateFormatYear4 = "MM/dd/yyyy"
    val dotDateFormat = "dd.MM.yyyy"
    val dateTimeMixed = "MM/dd/yyyy HH:mm a"
    val shortDateTime = "MM/dd/yy hh:mm"
    val shortDateTime12 = "MM/dd/yy hh:mm aa"
    private val dashDateFormat = "MM-dd-yy"
    /**
     * Pattern for stored LocalDateTime columns, with a space between date and time rather than
     * 'T'; changing it breaks parsing of rows already saved.
     */
    val isoDateTime = "yyyy-MM-dd HH:mm:ss"
    val isoDate = "yyyy-MM-dd"
    private val isoLikeShortDateTime = "MM/dd/yy'T'HH:mm:ss"
    val isoDateTimeDashesAlt = "yyyy-MM-dd'T'HH-mm-ss"
    val time12Compact = "hh:mma"
    val containerKey = "container"
    val containersKey = "containers"
    val notificationJobId = 1100
    val restartAlarmsJobId = 1000
    val updateOrdersJobId = 1200
    val revision = 1
    /**
     * Same pattern as isoDate, but this is the one DateConverters uses for LocalDate columns, so
     * it must keep matching the stored text.
     */
    val isoDateCopy = "yyyy-MM-dd"
    val isoDateTimeOffset = "yyyy-MM-dd'T'HH:mm:ss Z"
    val isoDateTimeT = "yyyy-MM-dd'T'HH:mm:ss"
    val isoDateTimeDashes = "yyyy-MM-dd'T'HH-mm-ss"
    val isoDateTimeZone = "yyyy-MM-dd'T'HH:mm:ssZZZZ"
    /**
     * The quoted 'Z' prints a literal letter and does no zone conversion, unlike
     * isoDateTimeOffset, whose bare Z prints the numeric offset.
     */
    val isoDateTimeUtc = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    /**
     * The time part is quoted, so any value formats with 00:00:00 as its time.
     */
    val isoDateMidnight = "yyyy-MM-dd'T'00:00:00"
    private val compactIsoDateTime = "yyyy-MM-ddTHH-mm-ss"
    val preppingLabel = "Prepping"
    val dayStartTime = "4:00 am"
    val dayEndTime = "5:00 pm"
    val underscoreDateFormat = "MM_dd_yyyy"

    /**
     * BLACKMARK and DIECUT fall into group 0; CONTINUOUS and null fall into group 1.
     */
    private fun mediaCategoryOf(type: MediaType?): Int = when (type) {
        MediaType.BLACKMARK, MediaType.DIECUT -> 0
        else -> 1
    }

    /**
     * For example, BLACKMARK with DIECUT is true, CONTINUOUS with null is true, and DIECUT with
     * CONTINUOUS is false.
     */
    fun isSameMediaKind(type1: MediaType?, type2: MediaType?): Boolean =
        mediaCategoryOf(type1) == mediaCategoryOf(type2)

    /**
     * Matches the display label exactly and case-sensitively: "Die Cut" gives DIECUT, while
     * "DIECUT" gives null.
     */
    fun findMediaType(value: String): MediaType? {
        return MediaType.values().firstOrNull { it.label == value }
    }

    enum class ScaleType {
        STARSCALEBLE,
    }

    enum class Side {
        SOURCE,
        TARGET,
    }

    enum class MediaType(val label: String) {
        BLACKMARK("Black Mark"),
        CONTINUOUS("Continuous"),
        DIECUT("Die Cut"),
    }

    enum class PrinterModel2 {
        AVERYDENNISONBLE,
        GOLABELBLE,
        AVERYDENNISONWIFI,
        GO_LABEL_WIFI,
        ITHACA,
        BOHA_STATION,
        BOHA_TERMINAL,
        ZEBRA_ZD621R,
        ZEBRA_ZD621R_WIFI,
        ZEBRA_ZD411,
        ZEBRA_ZD411_WIFI,
    }

    enum class PrinterStatus2 {
        READY,
        NOT_READY,
        NOT_INSTALLED,
        OUT_OF_PAPER,
        TRAY_IS_OPEN,
        HEAD_TOO_HOT,
        PAUSED,
        PRINTER_STATUS_OFFLINE,
    }

    enum class FormType(private val code: Int?) {
        TEMP_LOGS(0),
        FORMS(1),
    }

    enum class Feature {
        PREPPING_TIMERS,
        CUSTOM_LABELS,
        LABELING,
    }

    enum class ChangeAction {
        ADD,
        SUBTRACT,
        UPDATE,
    }
}
