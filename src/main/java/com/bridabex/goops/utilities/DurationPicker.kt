package com.bridabex.goops.utilities

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.styleable.StyleableAttrIds
import app.util2.AppLogger
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/** One minute, in seconds. */
private const val ASYNC_CLOCK_MIN_STEP_SECONDS = 60

/**
 * View used to select a duration in hours, minutes and seconds.
 *
 * Inflated layout resource:
 * - R.layout.view_duration_picker — default layout
 * - R.layout.view_duration_picker_wrapped — used when the wrapped attribute is set
 */
class DurationPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Handler() binds to the looper of the thread that constructs the view, so the repeated steps
     * run on that thread.
     */
    private val handler = Handler()
    private var repeatTask: RepeatRunnable? = null

    // Whether the hour buttons snap to the min/max duration when a full hour step
    // would go past it, instead of doing nothing.
    private var wrapAround = false

    // Whether the wrapped layout is used, and whether the seconds controls are shown
    private var compactLayout = false
    /**
     * This only controls visibility of the seconds views. Their buttons, when present, are still
     * bound and clamp to the same range.
     */
    private var secondsVisible = false

    /**
     * Sets the displayed time in seconds (and the reference value used for calculating the min/max range).
     */
    var duration: Int = ASYNC_CLOCK_MIN_STEP_SECONDS * 60
        set(value) {
            field = value
            refreshDisplay()
        }

    /**
     * Determines how the minimum and maximum durations are derived at runtime.
     *
     * - [VariationMode.INCREASE_AND_DECREASE]: the default min and max are used.
     * - [VariationMode.DECREASE_ONLY]: durations can only be reduced from the current
     *   duration, down to (but not below) the default minimum.
     * - [VariationMode.INCREASE_ONLY]: durations can only be increased from the current
     *   duration, up to (but not above) the default maximum.
     * - [VariationMode.NONE]: durations are locked to the current duration.
     *   The time buttons will appear disabled / greyed out.
     *
     * The range is applied in [applyVariationRange].
     */
    var variationMode: VariationMode = VariationMode.INCREASE_AND_DECREASE
        set(value) {
            field = value
            applyVariationRange()
        }

    /**
     * Maximum allowed duration for this timer, in seconds.
     *
     * Defaults to 99 hours.
     *
     * The actual maximum used at runtime is determined by [variationMode]:
     * - For [VariationMode.INCREASE_AND_DECREASE] and [VariationMode.INCREASE_ONLY], this value is used directly.
     * - For [VariationMode.NONE] or [VariationMode.DECREASE_ONLY], this value is ignored
     *   and the maximum is constrained to the current [duration].
     */
    private var defaultMaxDuration = 99 * 3600
    /**
     * This is the effective upper bound checked by the step methods and refreshDisplay(). It is
     * reassigned only by applyVariationRange().
     */
    private var maxDuration = defaultMaxDuration

    /**
     * Minimum allowed duration for this timer, in seconds.
     *
     * Defaults to `ASYNC_CLOCK_MIN_STEP_SECONDS`.
     *
     * The actual minimum used at runtime is determined by [variationMode]:
     * - For [VariationMode.INCREASE_AND_DECREASE] and [VariationMode.DECREASE_ONLY], this value is used directly.
     * - For [VariationMode.NONE] or [VariationMode.INCREASE_ONLY], this value is ignored
     *   and the minimum is constrained to the current [duration].
     */
    private var defaultMinDuration = ASYNC_CLOCK_MIN_STEP_SECONDS
    /**
     * This is the effective lower bound, reassigned only by applyVariationRange(). Under NONE both
     * bounds equal [duration], so every step is skipped and all buttons are greyed, except that a
     * hour button can stay green with wrapAround on while its snap target differs from the
     * duration.
     */
    private var minDuration = defaultMinDuration

    init {
        // Read the XML attributes; the theme may be null.
        val t = context.theme?.let { theme ->
            theme.obtainStyledAttributes(
                attrs,
                StyleableAttrIds.durationPickerAttrs,
                defStyleAttr, 0
            )
        }

        // Use the wrapped layout when requested
        compactLayout = t?.getBoolean(6, false) ?: false
        // The layout has to be inflated before [duration] is assigned below, because the
        // [duration] setter calls refreshDisplay(), which looks up the hour and minute views
        // without a null check.
        if (compactLayout) {
            View.inflate(context, R.layout.view_duration_picker_wrapped, this)
        } else {
            View.inflate(context, R.layout.view_duration_picker, this)
        }

        // Order matters: [duration] and the default limits are read before [variationMode] is set,
        // because its setter derives [minDuration] and [maxDuration] from them at that moment.
        duration = t?.getInt(4, ASYNC_CLOCK_MIN_STEP_SECONDS * 60) ?: (ASYNC_CLOCK_MIN_STEP_SECONDS * 60)
        // The integer arguments to the getters are positions within
        // StyleableAttrIds.durationPickerAttrs, so reordering that array changes which attribute
        // each read picks up. The second argument is the fallback used when the attribute is
        // absent.
        defaultMinDuration = t?.getInt(3, ASYNC_CLOCK_MIN_STEP_SECONDS) ?: ASYNC_CLOCK_MIN_STEP_SECONDS
        defaultMaxDuration = t?.getInt(2, 99 * 3600) ?: (99 * 3600)
        wrapAround = t?.getBoolean(0, false) ?: false
        // A missing attribute gives null here, and fromId() maps null or any unknown id to
        // INCREASE_AND_DECREASE.
        variationMode = VariationMode.fromId(t?.getString(5))
        secondsVisible = t?.getBoolean(1, false) ?: false
        val visibility = if (secondsVisible) View.VISIBLE else View.GONE
        // The seconds controls may be absent from the inflated layout.
        findViewById<Button>(R.id.secondsDecreaseButton)?.visibility = visibility
        findViewById<TextView>(R.id.secondsText)?.visibility = visibility
        findViewById<Button>(R.id.secondsIncreaseButton)?.visibility = visibility
        findViewById<TextView>(R.id.secondsLabel)?.visibility = visibility
        // The picker container is always shown, whichever layout was inflated.
        findViewById<ConstraintLayout>(R.id.pickerLayout)?.visibility = View.VISIBLE

        // Stack the time units vertically when the seconds are shown,
        // unless [SubWayApplication.firstRunDone] is set.
        if (secondsVisible && !SubWayApplication.firstRunDone) {
            (findViewById<View?>(R.id.unitsLayout) as? LinearLayout)?.orientation = LinearLayout.VERTICAL
        }

        applyVariationRange()
        bindButtonListeners()
    }

    /**
     * Implement this to be told about button-driven changes. Assigning [duration] directly does
     * not notify the listener.
     */
    interface OnTimeChangedListener {
        fun onDurationChanged(duration: Int)
    }

    /** Assign an [OnTimeChangedListener] to be notified when the time buttons are used. */
    var onTimeChangedListener: OnTimeChangedListener? = null

    /** Notifies the assigned [onTimeChangedListener] of the current duration. */
    private fun notifyTimeChanged() {
        // Called after every button step with the value after the step, whether or not it changed.
        onTimeChangedListener?.onDurationChanged(duration)
    }

    /** Flags that specify how the view handles time modifications at runtime. */
    enum class VariationMode(val id: String) {
        /** Only decreases are permitted from the current time, down to the default minimum. */
        DECREASE_ONLY("0"),

        /** Only increases are permitted from the current time, up to the default maximum. */
        INCREASE_ONLY("1"),

        /** The current reference time is locked (no changes permitted). */
        NONE("2"),

        /** The default min/max are respected — time can be increased or decreased. */
        INCREASE_AND_DECREASE("3");

        companion object {
            /**
             * Ids are compared as strings, so an XML value must match "0" to "3" exactly.
             */
            fun fromId(id: String?): VariationMode =
                values().find { it.id == id } ?: INCREASE_AND_DECREASE
        }
    }

    /**
     * Runs [action] and then reposts itself every 50 ms until removed from the handler.
     */
    private inner class RepeatRunnable(
        private val action: () -> Unit
    ) : Runnable {
        override fun run() {
            action()
            // Reposting [this] means the same instance must be passed to removeCallbacks() to stop
            // the loop.
            handler.postDelayed(this, 50)
        }
    }

    /**
     * Decreases the number of hours in the reference duration,
     *  if possible based on the currently set minimum and maximum total durations.
     */
    private fun decreaseHours() {
        if (duration - 3600 >= minDuration) {
            duration -= 3600
            AppLogger.logScreenEvent(
                "Reducing number of hours to ${duration / 3600}...", DurationPicker::class.java.simpleName, ""
            )
        } else if (wrapAround) {
            // If a full hour can't be removed, snap to the minimum duration
            duration = minDuration
        }
        // The listener is notified even when the duration did not change, so it can receive the
        // same value repeatedly during a long press.
        notifyTimeChanged()
    }

    /**
     * Decreases the number of minutes in the reference duration,
     *  if possible based on the currently set minimum and maximum total durations.
     */
    private fun decreaseMinutes() {
        // Minutes and seconds never snap to a limit. A step that would leave the range is simply
        // skipped.
        if (duration - 60 >= minDuration) {
            duration -= 60
            AppLogger.logScreenEvent(
                "Reducing number of minutes to ${(duration / 60) % 60}...", DurationPicker::class.java.simpleName, ""
            )
        }
        notifyTimeChanged()
    }

    /**
     * Decreases the number of seconds in the reference duration,
     *  if possible based on the currently set minimum and maximum total durations.
     */
    private fun decreaseSeconds() {
        if (duration - 1 >= minDuration) {
            duration -= 1
            AppLogger.logScreenEvent(
                "Reducing number of seconds to ${duration % 60}...", DurationPicker::class.java.simpleName, ""
            )
        }
        notifyTimeChanged()
    }

    /**
     * Increases the number of hours in the reference duration,
     *  if possible based on the currently set minimum and maximum total durations.
     */
    private fun increaseHours() {
        if (duration + 3600 <= maxDuration) {
            duration += 3600
            AppLogger.logScreenEvent(
                "Increasing number of hours to ${duration / 3600}...", DurationPicker::class.java.simpleName, ""
            )
        } else if (wrapAround) {
            // If a full hour can't be added, snap to the maximum duration
            duration = maxDuration
        }
        notifyTimeChanged()
    }

    /**
     * Increases the number of minutes in the reference duration,
     *  if possible based on the currently set minimum and maximum total durations.
     */
    private fun increaseMinutes() {
        if (duration + 60 <= maxDuration) {
            duration += 60
            AppLogger.logScreenEvent(
                "Increasing number of minutes to ${(duration / 60) % 60}...", DurationPicker::class.java.simpleName, ""
            )
        }
        notifyTimeChanged()
    }

    /**
     * Increases the number of seconds in the reference duration,
     *  if possible based on the currently set minimum and maximum total durations.
     */
    private fun increaseSeconds() {
        if (duration + 1 <= maxDuration) {
            duration += 1
            AppLogger.logScreenEvent(
                "Increasing number of seconds to ${duration % 60}...", DurationPicker::class.java.simpleName, ""
            )
        }
        notifyTimeChanged()
    }

    /**
     * Refreshes the view to reflect the time as it is currently set.
     */
    private fun refreshDisplay() {
        // Hours are not wrapped at 24. Example: 90061 s shows as 25 h, 1 min, 1 s.
        val hours = duration / 3600
        val minutes = (duration / 60) % 60
        val seconds = duration % 60
        findViewById<TextView>(R.id.hoursText).text = hours.toString()
        findViewById<TextView>(R.id.minutesText).text = minutes.toString()
        // The seconds views may be absent from the inflated layout, hence the safe call. The hour
        // and minute views are required.
        findViewById<TextView>(R.id.secondsText)?.text = seconds.toString()

        // && binds tighter than ||, so the button is greyed when adding an hour would pass the
        // maximum and either the duration already equals the maximum or wrapAround is off. Example
        // with a 99 h maximum (356400 s) and a duration of 356000 s: with wrapAround the button
        // stays green, because a press snaps to 356400; at exactly 356400 it is greyed.
        if (duration + 3600 > maxDuration && duration == maxDuration || (duration + 3600 > maxDuration && !wrapAround)) {
            // Adding an hour onto the currently set time exceeds the max duration
            // and the time can't snap to it, so disable the hour increase button.
            if (compactLayout) {
                // The compact layout uses selector drawables set directly, while the default
                // layout uses background resources. Both branches must be kept in step when
                // changing a button's look.
                findViewById<Button>(R.id.hoursIncreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_plus_selector_grey)
            } else {
                findViewById<Button>(R.id.hoursIncreaseButton).setBackgroundResource(R.drawable.button_timers_plus_disabled)
            }
        } else {
            if (compactLayout) {
                findViewById<Button>(R.id.hoursIncreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_plus_selector_green)
            } else {
                findViewById<Button>(R.id.hoursIncreaseButton).setBackgroundResource(R.drawable.button_timers_plus)
            }
        }

        // This mirrors the hour-increase check against the minimum. Example with a 60 s minimum
        // and a duration of 3000 s: with wrapAround a press snaps to 60, so the button stays
        // green; without wrapAround it is greyed.
        if (duration - 3600 < minDuration && duration == minDuration || (duration - 3600 < minDuration && !wrapAround)) {
            // Subtracting an hour from the currently set time makes it lower than the min duration
            // and the time can't snap to it, so disable the hour decrease button.
            if (compactLayout) {
                findViewById<Button>(R.id.hoursDecreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_minus_selector_grey)
            } else {
                findViewById<Button>(R.id.hoursDecreaseButton).setBackgroundResource(R.drawable.button_timers_minus_disabled)
            }
        } else {
            if (compactLayout) {
                findViewById<Button>(R.id.hoursDecreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_minus_selector_green)
            } else {
                findViewById<Button>(R.id.hoursDecreaseButton).setBackgroundResource(R.drawable.button_timers_minus)
            }
        }

        // Minute and second buttons are greyed exactly when a single step would leave
        // [minDuration]..[maxDuration], since these steps have no snap behaviour.
        if (duration + 60 <= maxDuration) {
            if (compactLayout) {
                findViewById<Button>(R.id.minutesIncreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_plus_selector_green)
            } else {
                findViewById<Button>(R.id.minutesIncreaseButton).setBackgroundResource(R.drawable.button_timers_plus)
            }
        } else {
            if (compactLayout) {
                findViewById<Button>(R.id.minutesIncreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_plus_selector_grey)
            } else {
                findViewById<Button>(R.id.minutesIncreaseButton).setBackgroundResource(R.drawable.button_timers_plus_disabled)
            }
        }
        if (duration - 60 >= minDuration) {
            if (compactLayout) {
                findViewById<Button>(R.id.minutesDecreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_minus_selector_green)
            } else {
                findViewById<Button>(R.id.minutesDecreaseButton).setBackgroundResource(R.drawable.button_timers_minus)
            }
        } else {
            if (compactLayout) {
                findViewById<Button>(R.id.minutesDecreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_minus_selector_grey)
            } else {
                findViewById<Button>(R.id.minutesDecreaseButton).setBackgroundResource(R.drawable.button_timers_minus_disabled)
            }
        }

        if (duration + 1 <= maxDuration) {
            if (compactLayout) {
                findViewById<Button>(R.id.secondsIncreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_plus_selector_green)
            } else {
                findViewById<Button>(R.id.secondsIncreaseButton).setBackgroundResource(R.drawable.button_timers_plus)
            }
        } else {
            if (compactLayout) {
                findViewById<Button>(R.id.secondsIncreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_plus_selector_grey)
            } else {
                findViewById<Button>(R.id.secondsIncreaseButton).setBackgroundResource(R.drawable.button_timers_plus_disabled)
            }
        }
        if (duration - 1 >= minDuration) {
            if (compactLayout) {
                findViewById<Button>(R.id.secondsDecreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_minus_selector_green)
            } else {
                findViewById<Button>(R.id.secondsDecreaseButton).setBackgroundResource(R.drawable.button_timers_minus)
            }
        } else {
            if (compactLayout) {
                findViewById<Button>(R.id.secondsDecreaseButton).background =
                    ContextCompat.getDrawable(context, R.drawable.timers_minus_selector_grey)
            } else {
                findViewById<Button>(R.id.secondsDecreaseButton).setBackgroundResource(R.drawable.button_timers_minus_disabled)
            }
        }
    }

    /**
     * Adjusts [minDuration] and [maxDuration] according to the current [variationMode],
     * based on the default limits and the current reference duration.
     */
    private fun applyVariationRange() {
        when (variationMode) {
            VariationMode.DECREASE_ONLY -> {
                minDuration = defaultMinDuration
                // The limits are fixed from [duration] at the moment the mode is applied. Setting
                // [duration] later only refreshes the display and does not recompute them.
                maxDuration = duration
            }
            VariationMode.INCREASE_ONLY -> {
                minDuration = duration
                maxDuration = defaultMaxDuration
            }
            VariationMode.NONE -> {
                minDuration = duration
                maxDuration = duration
            }
            VariationMode.INCREASE_AND_DECREASE -> {
                minDuration = defaultMinDuration
                maxDuration = defaultMaxDuration
            }
        }
        refreshDisplay()
    }

    /**
     * Registers the incrementation and decrementation functions (with repeat runnables)
     * with their corresponding time control buttons.
     */
    private fun bindButtonListeners() {
        findViewById<Button>(R.id.hoursIncreaseButton).setOnClickListener { increaseHours() }
        // The runnable runs the step immediately and then every 50 ms until a touch listener
        // removes it. Returning false leaves the long press unconsumed, so the platform still
        // performs a click on release, which adds one more step.
        findViewById<Button>(R.id.hoursIncreaseButton).setOnLongClickListener {
            // A single [repeatTask] is shared by all buttons. A new long press replaces the
            // reference, and only the task it currently holds is removed on release.
            repeatTask = RepeatRunnable { increaseHours() }
            handler.post(repeatTask as RepeatRunnable)
            false
        }
        // Returning false lets the button's own touch handling (pressed state, click and
        // long-press detection) continue. This listener only stops the repeat on ACTION_UP or
        // ACTION_CANCEL.
        findViewById<Button>(R.id.hoursIncreaseButton).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                repeatTask?.let { handler.removeCallbacks(it) }
            }
            false
        }
        findViewById<Button>(R.id.hoursDecreaseButton).setOnClickListener { decreaseHours() }
        findViewById<Button>(R.id.hoursDecreaseButton).setOnLongClickListener {
            repeatTask = RepeatRunnable { decreaseHours() }
            handler.post(repeatTask as RepeatRunnable)
            false
        }
        findViewById<Button>(R.id.hoursDecreaseButton).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                repeatTask?.let { handler.removeCallbacks(it) }
            }
            false
        }
        findViewById<Button>(R.id.minutesIncreaseButton).setOnClickListener { increaseMinutes() }
        findViewById<Button>(R.id.minutesIncreaseButton).setOnLongClickListener {
            repeatTask = RepeatRunnable { increaseMinutes() }
            handler.post(repeatTask as RepeatRunnable)
            false
        }
        findViewById<Button>(R.id.minutesIncreaseButton).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                repeatTask?.let { handler.removeCallbacks(it) }
            }
            false
        }
        findViewById<Button>(R.id.minutesDecreaseButton).setOnClickListener { decreaseMinutes() }
        findViewById<Button>(R.id.minutesDecreaseButton).setOnLongClickListener {
            repeatTask = RepeatRunnable { decreaseMinutes() }
            handler.post(repeatTask as RepeatRunnable)
            false
        }
        findViewById<Button>(R.id.minutesDecreaseButton).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                repeatTask?.let { handler.removeCallbacks(it) }
            }
            false
        }
        findViewById<Button>(R.id.secondsIncreaseButton).setOnClickListener { increaseSeconds() }
        findViewById<Button>(R.id.secondsIncreaseButton).setOnLongClickListener {
            repeatTask = RepeatRunnable { increaseSeconds() }
            handler.post(repeatTask as RepeatRunnable)
            false
        }
        findViewById<Button>(R.id.secondsIncreaseButton).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                repeatTask?.let { handler.removeCallbacks(it) }
            }
            false
        }
        findViewById<Button>(R.id.secondsDecreaseButton).setOnClickListener { decreaseSeconds() }
        findViewById<Button>(R.id.secondsDecreaseButton).setOnLongClickListener {
            repeatTask = RepeatRunnable { decreaseSeconds() }
            handler.post(repeatTask as RepeatRunnable)
            false
        }
        findViewById<Button>(R.id.secondsDecreaseButton).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                repeatTask?.let { handler.removeCallbacks(it) }
            }
            false
        }
        // Refreshing here makes the button backgrounds reflect the limits and wrapAround as they
        // stand once construction is complete.
        refreshDisplay()
    }

    /**
     * The seconds text and label are optional in the layout, so they are skipped when absent. The
     * hour and minute views must exist.
     */
    fun setTextColor(colour: Int) {
        findViewById<TextView>(R.id.secondsText)?.setTextColor(colour)
        findViewById<TextView>(R.id.secondsLabel)?.setTextColor(colour)
        findViewById<TextView>(R.id.minutesText).setTextColor(colour)
        findViewById<TextView>(R.id.minutesLabel).setTextColor(colour)
        findViewById<TextView>(R.id.hoursText).setTextColor(colour)
        findViewById<TextView>(R.id.hoursLabel).setTextColor(colour)
    }
}
