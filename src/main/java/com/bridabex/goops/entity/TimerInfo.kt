/*
 * Combines an optional Timer with its TimerTemplate into one object for display, equality checks
 * and label printing. Printing settings are resolved once at construction: for custom templates
 * the timer's values win, otherwise the template's. Getters fall back from timer to template, or
 * to fixed defaults, when there is no timer. isReprintable combines these settings with the
 * timer's cancel, start and end dates and the current clock.
 */
package com.bridabex.goops.entity

import android.content.Context
import com.bridabex.goops.database.entity.PrintingBehavior
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerFile
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date
import kotlin.math.roundToInt

class TimerInfo(
    val timer: Timer? = null,
    val timerTemplate: TimerTemplate,
) {
    /**
     * Read from the application once per instance, at construction.
     */
    val context: Context = SubWayApplication.getAppContext()

    var lastTimer: Timer? = null

    var millisLeft: Long = 0

    var imageFile: TimerFile? = null

    /**
     * For a custom template with no timer, or whose timer leaves this null, the template's flag is
     * used.
     */
    val printLabelByDefault: Boolean = (if (timerTemplate.isCustomTimerTemplate) {
        this.timer?.printLabelByDefault
    } else {
        timerTemplate.printLabelByDefault
    }) ?: timerTemplate.printLabelByDefault

    /**
     * Same precedence as printLabelByDefault, with AtStart as the last resort when neither source
     * has a value.
     */
    val printingBehavior: PrintingBehavior = (if (timerTemplate.isCustomTimerTemplate) {
        this.timer?.getPrintingBehaviorEnum()
    } else {
        timerTemplate.printingBehavior
    }) ?: timerTemplate.printingBehavior ?: PrintingBehavior.AtStart

    /**
     * For custom templates there is no template fallback, so no timer means null.
     */
    val labelTemplateId: String? = if (timerTemplate.isCustomTimerTemplate) {
        this.timer?.labelTemplateId ?: null
    } else {
        timerTemplate.labelTemplateId
    }

    val notifyOnAllDevices = timer?.notifyOnAllDevices ?: timerTemplate.notifyOnAllDevices

    /**
     * Evaluated once at construction, so assigning imageFile later does not change this value.
     */
    val imageUrl = timerTemplate.imageUrl ?: this.imageFile?.url

    var soundFile: TimerFile? = null

    override fun equals(other: Any?): Boolean {
        return if (other !is TimerInfo) {
            false
        } else {
            // Besides the two objects, compares selected fields explicitly, including millisLeft,
            // so two snapshots of the same timer are unequal once the countdown has moved.
            timer == other.timer &&
                timerTemplate == other.timerTemplate &&
                timerTemplate.isPinned == other.timerTemplate.isPinned &&
                timerTemplate.templateName == other.timerTemplate.templateName &&
                timerTemplate.duration == other.timerTemplate.duration &&
                millisLeft == other.millisLeft &&
                getShowingRemaining() == other.getShowingRemaining() &&
                timer?.displayName == other.timer?.displayName &&
                timer?.printLabelByDefault == other.timer?.printLabelByDefault
        }
    }

    /**
     * Returns time difference between start and end dates in seconds.
     */
    fun getDuration(): Int {
        return if (timer != null) {
            // Rounds to the nearest second; for example, 90,500 ms between start and end gives 91.
            // With no timer the result is 0.
            val durationInMillis = timer.endDate.time - timer.startDate.time
            (durationInMillis.toDouble() / 1000).roundToInt()
        } else 0
    }

    /**
     * Tries to get [Timer.getEndActionMessageLocalized], if not available tries
     * [TimerTemplate.getEndActionMessageLocalized]
     */
    fun getEndActionMessage(): String? {
        return timer?.getEndActionMessageLocalized() ?: timerTemplate.endActionMessageLocalized
    }

    fun getId(): String? {
        // Pinned templates are identified by the template id. Otherwise the timer's id is used, or
        // an empty string when there is no timer.
        return if (timerTemplate.isPinned == true) timerTemplate.id else (timer?.id ?: "")
    }

    fun getItemKey(): String? {
        return timer?.itemKey ?: null
    }

    fun getItemVariantParentKey(): String? {
        return timer?.itemVariantParentKey ?: null
    }

    fun getMenuItemId(): String? {
        return timer?.menuItemId ?: null
    }

    fun getName(): String? {
        return timer?.getDisplayNameLocalized() ?: timerTemplate.templateNameLocalized
    }

    fun getShowingRemaining(): Boolean {
        // Defaults to true when there is no timer.
        return timer?.showingRemaining ?: true
    }

    fun getSizeKey(): String? {
        return timer?.sizeKey ?: null
    }

    fun isPinned(): Boolean {
        return timerTemplate.isPinned ?: false
    }

    fun isReprintable(): Boolean {
        // Checks run in order: no timer, cancelled, not yet started, then running versus finished,
        // all against the device clock at call time.
        if (timer == null)
            return false

        // Can't reprint timer that is cancelled
        if (timer.cancelledDate != null)
            return false

        // Can't reprint timer that has not started yet
        if (timer.startDate > Date())
            return false

        // If timer running
        return if ((timer.endDate.time - System.currentTimeMillis()) > 0) {
            // Running timer: reprintable only if printing is enabled and done at start
            printLabelByDefault && (printingBehavior == PrintingBehavior.AtStart)
        } else {
            // Finished timer: reprintable if printing is enabled
            printLabelByDefault
        }
    }

    override fun toString(): String {
        return timerTemplate.id + "/" + timerTemplate.templateName + ", " + timer
    }
}

fun TimerInfo.isPrintAtStart(): Boolean {
    // Uses the resolved behavior, so it is also true when neither the timer nor the template sets
    // one and the AtStart default applies.
    return printingBehavior == PrintingBehavior.AtStart
}
