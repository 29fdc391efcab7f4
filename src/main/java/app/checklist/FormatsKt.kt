/*
 * Converts between display labels, stored codes and date or time values for checklist data, and
 * localizes checklist records in place. Labels for input types, temperature units, styles and
 * sources become keys or integer codes. Checklist, task, input, choice and step records take their
 * text from the translation cache and keep their current text when no translation comes back. Date
 * and time strings are read in fixed US-locale storage patterns and shown again in the session's
 * app locale, or in the device default when there is none. File names are reduced to extensions
 * and then sorted into media type labels.
 */
package app.checklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.checklist2.ChecklistModule
import app.checklist3.ChecklistTaskBundle
import checklist.dao.CategoryDao
import checklist.dao.TaskComplexityDao
import checklist.dao.TaskLocationDao
import checklist.dao.TaskSeverityDao
import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec
import com.bridabex.checklist.persistence.database.entity.NomeTaskAdditionalContent
import com.bridabex.checklist.persistence.database.entity.Task
import com.bridabex.checklist.persistence.database.entity.TaskInputChoiceMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import app.translation.TranslationCache
import org.threeten.bp.format.DateTimeFormatter

private val imageExtensions = listOf("jpeg", "jpg", "png", "bmp")
/**
 * Audio formats such as wav, flac and m4a are in this list too, so mediaTypeOf reports them as
 * VIDEO; only mp3 comes out as AUDIO.
 */
private val videoExtensions = listOf(
    "mp4", "mpeg", "m4a", "fmp4", "webm", "ogg", "wav", "mpeg", "flv",
    "flac", "mov")
/**
 * Matching is exact and case-sensitive, for example "Single Choice" gives "single_choice" but
 * "single choice" comes back unchanged, as does any unknown label.
 */
val String.typeKey: String
    get() {
        return when (this) {
            "Date Time" -> "date_time"
            "Time" -> "time"
            "Date" -> "date"
            "Number" -> "number"
            "Paragraph" -> "paragraph"
            "Temperature" -> "temperature"
            "Single Choice" -> "single_choice"
            "Multiple Choice" -> "multiple_choice"
            "Pictures/Videos" -> "pictures_videos"
            "Short Answer" -> "short_answer"
            else -> this
        }
    }

/**
 * Maps a temperature unit letter to its stored code: "C" or "c" gives 0, "F" or "f" gives 1, and
 * anything else, including an empty string, gives null.
 */
fun String.toFlagValue(): Int? {
    return when (this) {
        "C", "c" -> 0
        "F", "f" -> 1
        else -> null
    }
}

/**
 * Passes on only the first value the wrapper receives. It is registered with observeForever, which
 * needs no lifecycle owner, so if no value ever arrives the wrapper stays registered.
 */
fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Here this is the anonymous wrapper, which is the object that was registered;
            // removing the caller's observer instead would leave the wrapper attached.
            removeObserver(this)
        }
    })
}



/**
 * A dashed UUID of 36 characters becomes 32 hex characters; formatUuid puts the dashes back.
 */
fun String.removeDashes(): String = this.replace("-", "")


fun LocalDate.startOfDay(): LocalDateTime {
    return this.atTime(LocalTime.MIDNIGHT)
}


/**
 * Mutates and returns the same instance; the translation is looked up by checklistKey under the
 * "Name" field, and a null result keeps the existing name.
 */
fun ChecklistMetaExec.localizeChecklist(locale: Locale): ChecklistMetaExec {
    this.name = TranslationCache.getInstance().translate(this.checklistKey, "Name", locale) ?: this.name
    return this
}

/**
 * A null key is looked up as an empty key, and each of the three fields falls back separately to
 * its current text.
 */
fun NomeTaskAdditionalContent.localizeTaskContent(locale: Locale): NomeTaskAdditionalContent {
    this.title = TranslationCache.getInstance().translate(this.key ?: "", "Title", locale) ?: this.title
    this.subTitle = TranslationCache.getInstance().translate(this.key ?: "", "SubTitle", locale) ?: this.subTitle
    this.htmlDescription = TranslationCache.getInstance().translate(this.key ?: "", "Content", locale) ?: this.htmlDescription
    return this
}

fun TaskInputChoiceMetaExec.localizeChoice(locale: Locale): TaskInputChoiceMetaExec {
    this.choice = TranslationCache.getInstance().translate(this.taskInputChoiceKey ?: "", "Choice", locale) ?: this.choice
    return this
}


fun TaskInputMetaExec.localizeInput(locale: Locale): TaskInputMetaExec {
    this.label = TranslationCache.getInstance().translate(this.taskInputKey ?: "", "Label", locale) ?: this.label
    return this
}

/**
 * Without taskObj, each of severity, complexity, category and location that is set is first turned
 * into a key with the matching DAO's findByValue for storeId and then translated. A missing DAO or
 * no match leaves that field as it is. With taskObj, its stored keys are translated directly and
 * no DAO is used.
 */
fun TaskMetaExec.localizeTask(
    locale: Locale,
    taskObj: Task?,
    taskSeverityDao: TaskSeverityDao?,
    taskComplexityDao: TaskComplexityDao?,
    taskLocationDao: TaskLocationDao?,
    categoryDao: CategoryDao?,
    storeId: String,
): TaskMetaExec {
    this.name = TranslationCache.getInstance().translate(this.taskKey, "Name", locale) ?: this.name

    when (taskObj) {
        null -> {
            if (this.severity != null) {
                // The !! follows the null check because a mutable property cannot be smart-cast.
                taskSeverityDao?.findByValue(this.severity!!, storeId)?.key?.let {
                    this.severity = TranslationCache.getInstance().translate(it, "Name", locale) ?: this.severity
                }
            }

            if (this.complexity != null) {
                taskComplexityDao?.findByValue(this.complexity!!, storeId)?.key?.let {
                    this.complexity = TranslationCache.getInstance().translate(it, "Name", locale) ?: this.complexity
                }
            }

            if (this.category != null) {
                categoryDao?.findByValue(this.category!!, storeId)?.key?.let {
                    this.category = TranslationCache.getInstance().translate(it, "Name", locale) ?: this.category
                }
            }

            if (this.taskLocation != null) {
                taskLocationDao?.findByValue(this.taskLocation!!, storeId)?.key?.let {
                    this.taskLocation = TranslationCache.getInstance().translate(it, "Name", locale) ?: this.taskLocation
                }
            }
        }

        else -> {
            // Only taskLocationKey is nullable here, so it is the only key that needs the
            // empty-string fallback.
            this.category = TranslationCache.getInstance().translate(taskObj.categoryKey, "Name", locale) ?: this.category
            this.severity = TranslationCache.getInstance().translate(taskObj.severityKey, "Name", locale) ?: this.severity
            this.taskLocation =
                TranslationCache.getInstance().translate(taskObj.taskLocationKey ?: "", "Name", locale) ?: this.taskLocation
            this.complexity = TranslationCache.getInstance().translate(taskObj.complexityKey, "Name", locale) ?: this.complexity
        }
    }
    return this
}


fun TaskStepMetaExec.localizeStep(locale: Locale): TaskStepMetaExec {
    this.desc = TranslationCache.getInstance().translate(this.taskStepKey ?: "", "Description", locale) ?: this.desc
    return this
}




/**
 * Formats and Helpers
 */


fun Locale.toPosixLocale(): Locale {
    // The receiver is ignored and the result is always en_US_POSIX, so DateFormatter's report
    // dates do not follow the device's month names or digits.
    return Locale("en", "US", "POSIX")
}

/**
 * For example "abc" gives "Abc"; toUpperCase uses the default locale.
 */
fun String.capitalize(): String = when {
    isEmpty() -> this // String is empty so there is no reason to capitalize the first character.
    length == 1 -> toUpperCase() // String only has one character, return the uppercase variant of this single character.
    else -> substring(0, 1).toUpperCase() + substring(1) // Capitalize the first character and leave the rest as is.
}

/**
 * Reads the "yyyy-MM-dd-HH:mm" storage form into a Calendar in the default time zone. A malformed
 * string throws ParseException, unlike the formatting helpers, which catch their errors.
 */
fun String.parseDateTime(): Calendar {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.US)
    val cal = Calendar.getInstance()
    cal.time = simpleDateFormat.parse(this)
    return cal
}

/**
 * The inverse of parseDateTime; it returns an empty string if formatting fails.
 */
fun Calendar.formatDateTime(): String {
    var result = ""
    try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.US)
        result = simpleDateFormat.format(this.time)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return result
}


/**
 * Shows a LONG date and a SHORT time in the app locale. When mainChecklist is true they are
 * separated by one space; otherwise a space and then a newline come between them. Input that does
 * not parse is returned unchanged.
 */
fun String.localizeDateTime(mainChecklist: Boolean): String {
    var result = this
    try {
        val sessionProvider = ChecklistModule.instance?.sessionProvider
        val locale = sessionProvider?.getAppLocale() ?: Locale.getDefault()
        val outputDateFormatInstanceForDate: DateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale)
        val outputDateFormatInstanceForTime: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
        val newDateFormat = SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.US).parse(this)
        result = "${outputDateFormatInstanceForDate.format(newDateFormat)} ${if (mainChecklist) "" else "\n"}${
            outputDateFormatInstanceForTime.format(
                newDateFormat
            )
        }"
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    return result
}

/**
 * Throws ParseException on input that is not "yyyy-MM-dd".
 */
fun String.parseDate(): Calendar {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val cal = Calendar.getInstance()
    cal.time = simpleDateFormat.parse(this)
    return cal
}

fun Calendar.formatDate(): String {
    var result = ""
    try {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        result = simpleDateFormat.format(this.time)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return result
}



/**
 * Gives a LONG date in the app locale and falls back to the original string on a parse error.
 */
fun String.localizeDate(): String {
    var result = this
    try {
        val sessionProvider = ChecklistModule.instance?.sessionProvider
        val locale = sessionProvider?.getAppLocale() ?: Locale.getDefault()
        val outputDateFormatInstanceForDate: DateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale)
        val newDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this)
        result = outputDateFormatInstanceForDate.format(newDateFormat)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return result
}

/**
 * Only the hour and minute are set; the date fields come from the parser's defaults, not from
 * today.
 */
fun String.parseTime(): Calendar {
    val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
    val cal = Calendar.getInstance()
    cal.time = simpleDateFormat.parse(this)
    return cal
}


/**
 * Shows "HH:mm" input in the locale's SHORT time style and returns the input unchanged if it does
 * not parse.
 */
fun String.localizeTime(): String {
    var result = this
    try {
        val sessionProvider = ChecklistModule.instance?.sessionProvider
        val locale = sessionProvider?.getAppLocale() ?: Locale.getDefault()
        val outputDateFormatInstanceForTime: DateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
        val newDateFormat = SimpleDateFormat("HH:mm", Locale.US).parse(this)
        result = outputDateFormatInstanceForTime.format(newDateFormat)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return result
}

fun Calendar.formatTime(): String {
    var result = ""
    try {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
        result = simpleDateFormat.format(this.time)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return result
}

/**
 * Closes one minute before the session's day start on the following day, for example a 06:00 start
 * gives 05:59 on the next day. Without a session it uses midnight minus one minute, which wraps to
 * 23:59 on the next day.
 */
fun LocalDate.endOfNextDay(): LocalDateTime {
    val sessionProvider = ChecklistModule.instance?.sessionProvider
    val closeTime = sessionProvider?.getDayStartTime()?.minusMinutes(1) ?: LocalTime.MIDNIGHT.minusMinutes(1)
    return plusDays(1).atTime(closeTime)
}

fun LocalDate.formatLongDate(locale: Locale): String {
    return DateTimeFormatter.ofPattern(ChecklistHelper.getDatePattern(locale = locale), locale).format(this)
}

/**
 * The given day label comes first, then a comma and a space, then the date from the variant
 * pattern selected by true.
 */
fun LocalDate.formatDayWithLabel(day: String, locale: Locale): String {
    return "$day, " + DateTimeFormatter.ofPattern(ChecklistHelper.getDatePattern(true, locale), locale).format(this)
}

fun LocalDate.formatShortDate(locale: Locale): String {
    return DateTimeFormatter.ofPattern(ChecklistHelper.getStyledDatePattern(true, locale, DateFormat.MEDIUM), locale).format(this)
}

/**
 * Always uses a 12-hour clock with an AM/PM marker, even in locales that usually show 24-hour
 * time.
 */
fun LocalTime.formatLocalTime(): String {
    val locale = ChecklistModule.instance?.sessionProvider?.getAppLocale() ?: Locale.getDefault()
    return this.format(DateTimeFormatter.ofPattern("hh:mm a", locale))
}


/**
 * "clip.MP4" gives "mp4". With no dot, lastIndexOf returns -1, substring throws, and the whole
 * string is returned unchanged and not lowercased.
 */
fun String.extractExtensionLower(): String {
    var result = this
    try {
        result = this.substring(this.lastIndexOf(".")).replace(".", "").toLowerCase(Locale.US)
    } catch (err: Exception) {
    }
    return result
}

/**
 * "dir/photo.jpg" gives "photo". The slash index is taken from the full string but applied to the
 * cut string, and if that throws, the original string is returned.
 */
fun String.extractFileName(): String {
    var result = this
    try {
        result =
            this.substring(0, this.lastIndexOf(".")).substring(this.lastIndexOf("/") + 1)
    } catch (err: StringIndexOutOfBoundsException) {
    }
    return result
}


fun ChecklistTaskBundle.startTimeOf(): LocalTime? = timeLimit?.startTime

/**
 * Uses the task's own start time, while startTimeText uses the time limit's start time.
 */
fun ChecklistTaskBundle.startTimeString(): String = task.startTime?.formatLocalTime().toString()

fun ChecklistTaskBundle.startTimeText(): String = timeLimit?.startTime?.formatLocalTime().toString()


/**
 * The receiver is lowercased first, so the extension checks ignore case. Images are tried first,
 * then videos, mp3 and pdf, and anything else gives an empty string.
 */
fun String.mediaTypeOf(): String = this.toLowerCase().run {
    when {
        imageExtensions.contains(this.extractExtensionLower()) -> "IMAGE"
        videoExtensions.contains(this.extractExtensionLower()) -> "VIDEO"
        this.extractExtensionLower() == "mp3" -> "AUDIO"
        this.extractExtensionLower() == "pdf" -> "PDF"
        else -> ""
    }
}

// Checks whether the string is a UUID in the 8-4-4-4-12 hex form
val String.isUuid: Boolean
    get() = Pattern.matches(
        "[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}",
        this
    )

/**
 * True only when the date equals today by the system clock.
 */
val LocalDate.isDefaultDate: Boolean get() = this == LocalDate.now()

/**
 * Splits the string at 8, 12, 16 and 20, so 32 hex characters become the 8-4-4-4-12 form; a string
 * shorter than 20 characters throws StringIndexOutOfBoundsException.
 */
fun String.formatUuid(): String {
    return this.substring(0, 8) + "-" + substring(
        8,
        12
    ) + "-" + substring(12, 16) + "-" + substring(16, 20) + "-" + substring(20, this.length)
}

/**
 * Stored style code: "No Style" gives 0, "Circle" gives 1, and any other label gives null.
 */
fun String.toStyleCode(): Int? {
    return when (this) {
        "No Style" -> 0
        "Circle" -> 1
        else -> null
    }
}

/**
 * Stored source code: "Manual" gives 0, "Bluetooth" gives 1, and any other label gives null.
 */
fun String.toSourceCode(): Int? {
    return when (this) {
        "Manual" -> 0
        "Bluetooth" -> 1
        else -> null
    }
}

/**
 * Codes 1 to 3 are images, 4 is PDF and 5 or 6 are video; 0, negative numbers and anything above 6
 * give NOT_SUPPORTED.
 */
fun Int.mediaTypeFromCode(): String {
    return when (this) {
        1,2,3 -> "IMAGE"
        5,6 -> "VIDEO"
        4 -> "PDF"
        else -> "NOT_SUPPORTED"
    }
}
