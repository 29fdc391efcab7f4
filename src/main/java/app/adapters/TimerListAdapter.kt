/*
 * Shows timers as cards in a RecyclerView, one card per TimerInfo. Assigning a list through
 * updateItems runs a DiffUtil pass on the calling thread. Its change payloads name which parts of
 * a card differ, so onBindViewHolder can redraw just those views through the holder's update
 * methods, while a bind without payloads redraws the whole card via bind. Card buttons pass the
 * item at the holder's current position to the TimerActionListener, and taps on the progress ring
 * are published through timerChanges. Because every computed payload carries "dummy_payload", each
 * partial rebind also reruns updateProgress, so pushing a fresh list keeps the countdown current.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleManager
import app.prepping.RolePermissionChecker
import app.prepping.UserDefaultManager
import app.util4.formatTimeOfDay
import com.squareup.picasso.Picasso
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.isABrandTemplate
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.entity.isPrintAtStart
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.widget.CircularProgressView
import com.bridabex.subops.R
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * The Activity is used for string lookups; resources, dimensions and colors come from the
 * application context held in context.
 */
class TimerListAdapter(val activity: Activity) : RecyclerView.Adapter<TimerListAdapter.TimerViewHolder>()
{
    /**
     * Each callback receives the TimerInfo found at the holder's adapter position when the view
     * was tapped; nothing is called while listener is null.
     */
    interface TimerActionListener
    {
        fun onTimerOpened(timerInfo: TimerInfo)
        fun onEditTimer(timerInfo: TimerInfo)
        fun onPinToggled(timerInfo: TimerInfo)
        fun onTimerDeleted(timerInfo: TimerInfo)
    }

    /**
     * A template id in this set makes the idle card read "tap to restart" instead of "tap to
     * start"; updateProgress only reads it, so callers must fill it before the card is rebound.
     */
    val restartedTimerIds = HashSet<String>()

    var listener: TimerActionListener? = null

    private val context: Context = SubWayApplication.getAppContext()

    /**
     * Window for throttleFirst on progress-ring taps: after one tap is emitted, further taps
     * within 800 ms are dropped.
     */
    private val animationDurationMs = 800L // in milliseconds

    /**
     * A PublishSubject replays nothing, so only subscribers present when a tap happens receive
     * that TimerInfo.
     */
    private val timerSubject: rx.subjects.PublishSubject<TimerInfo> = rx.subjects.PublishSubject.create()

    /**
     * Exposed as a plain Observable so outside code can subscribe but cannot emit.
     */
    val timerChanges: rx.Observable<TimerInfo>
        get() = timerSubject

    /**
     * The observer runs after the field already holds newItems, so the adapter callbacks fired by
     * dispatchUpdatesTo read the new list when they rebind positions.
     */
    private var items: List<TimerInfo> by Delegates.observable(listOf(), {
            _, oldItems, newItems ->

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // DiffUtil calls this only for pairs that areItemsTheSame accepts but
            // areContentsTheSame rejects; the returned list of keys becomes payloads[0] in
            // onBindViewHolder.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                var changes: ArrayList<String> = arrayListOf()

                if(oldItems[oldItemPosition].getName() != newItems[newItemPosition].getName()) {
                    changes.add("display_name_changed")
                }

                if(oldItems[oldItemPosition].timer?.printLabelByDefault != newItems[newItemPosition].timer?.printLabelByDefault) {
                    changes.add("print_label_name_changed")
                }

                if(oldItems[oldItemPosition].isPinned() != newItems[newItemPosition].isPinned()) {
                    changes.add("pin_changed")
                }

                if(oldItems[oldItemPosition].timer?.endDate != newItems[newItemPosition].timer?.endDate) {
                    changes.add("enddate_changed")
                }

                if(oldItems[oldItemPosition].timerTemplate.duration != newItems[newItemPosition].timerTemplate.duration) {
                    changes.add("duration_changed")
                }

                // Added unconditionally, so every changed item also gets its progress redrawn,
                // even when none of the checked fields differ.
                changes.add("dummy_payload")

                return changes
            }

            override fun getOldListSize(): Int {
                return oldItems.size
            }

            override fun getNewListSize(): Int {
                return newItems.size
            }

            // Two entries match when their ids are equal, or when both carry the same non-null
            // running timer id; the null check stops two timer-less items from matching through
            // null == null.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].getId() == newItems[newItemPosition].getId()
                        || (oldItems[oldItemPosition].timer?.id != null && oldItems[oldItemPosition].timer?.id == newItems[newItemPosition].timer?.id)
            }

            // Relies on TimerInfo equality; whatever equals ignores will never trigger a rebind.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition] == newItems[newItemPosition]
            }
        }).dispatchUpdatesTo(this)
    })

    inner class TimerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun onCardClicked(holder: TimerViewHolder, adapter: TimerListAdapter, v: View) {
            // adapterPosition is NO_POSITION while the item is being removed or the layout is
            // pending, and items[-1] would throw, so the tap is ignored.
            if(holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.listener?.onTimerOpened(adapter.items[holder.adapterPosition])
        }

        private fun onEditClicked(holder: TimerViewHolder, adapter: TimerListAdapter, v: View) {
            if(holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.listener?.onEditTimer(adapter.items[holder.adapterPosition])
        }

        private fun onPinClicked(holder: TimerViewHolder, adapter: TimerListAdapter, v: View) {
            if(holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.listener?.onPinToggled(adapter.items[holder.adapterPosition])
        }

        private fun onDeleteClicked(holder: TimerViewHolder, adapter: TimerListAdapter, v: View) {
            if(holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.listener?.onTimerDeleted(adapter.items[holder.adapterPosition])
        }

        // The button reads "view" only when all four hold: brand template, portal reading off, no
        // running timer, and pinned; any other combination reads "edit".
        private fun setActionButtonText(holder: TimerViewHolder, isPinned: Boolean, isBrandTemplate: Boolean, hasTimer: Boolean) {
            if(!isBrandTemplate || UserDefaultManager.readTimersFromPortal || hasTimer || !isPinned) {
                holder.itemView.findViewById<Button>(R.id.edit_button).setText(R.string.edit_action)
            }
            else {
                holder.itemView.findViewById<Button>(R.id.edit_button).setText(R.string.view_action)
            }
        }

        // Full redraw used when there is no payload. The end-date line is written only for items
        // with a timer, and updateProgress runs last so it can override visibility and button text
        // set earlier.
        fun bind(timerData: TimerInfo) {
            updateName(timerData)

            updatePinIcon(timerData)

            if(timerData.timer != null) {
                updateEndDateText(timerData.timer!!)
            }

            updatePrintLabelVisibility(timerData)

            // A null or empty URL shows the generic drawable directly; otherwise Picasso shows it
            // as placeholder and error image and loads a square bitmap, center-cropped to the
            // timer_card_image dimension on both sides.
            val imgUrl = timerData.imageUrl
            if(imgUrl == null || imgUrl.isEmpty()) {
                itemView.findViewById<ImageView>(R.id.timer_image).setImageResource(R.drawable.timer_generic);
            } else {
                Picasso.get()
                    .load(imgUrl)
                    .error(R.drawable.timer_generic)
                    .placeholder(R.drawable.timer_generic)
                    .resize(context.resources.getDimension(R.dimen.timer_card_image).toInt(),
                        context.resources.getDimension(R.dimen.timer_card_image).toInt()).centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.timer_image));
            }

            itemView.findViewById<ImageView>(R.id.open_timer_button).setOnClickListener { v -> onCardClicked(this, this@TimerListAdapter, v) }

            // Print label button listener
            itemView.findViewById<ImageView>(R.id.print_label_button).setOnClickListener { v -> onEditClicked(this, this@TimerListAdapter, v) }

            // Edit / view button listener
            itemView.findViewById<Button>(R.id.edit_button).setOnClickListener { v -> onPinClicked(this, this@TimerListAdapter, v) }

            // Pin button listener
            itemView.findViewById<ImageView>(R.id.pin_button).setOnClickListener { v -> onDeleteClicked(this, this@TimerListAdapter, v) }

            updateProgress(timerData)
        }

        fun updateProgress(timerData: TimerInfo) {
            // Idle case: a pinned template with no timer. The reset runs only when the running
            // group is still visible, so it happens once, on the switch from running to idle,
            // rather than on every refresh.
            if (timerData.timer == null && timerData.timerTemplate.isPinned == true) {
                val timer_start_group = itemView.findViewById<Group>(R.id.timer_running_group)
                if (timer_start_group.visibility == View.VISIBLE) {
                    timer_start_group.visibility = View.GONE

                    itemView.findViewById<CircularProgressView>(R.id.timer_progress).setProgress(0f)
                    itemView.findViewById<TextView>(R.id.tap_to_start_text).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tap_to_start_text).text =
                        activity.getString(if(restartedTimerIds.contains(timerData.timerTemplate.id)) R.string.tap_to_restart else R.string.tap_to_start)

                    // Without full access the edit button becomes INVISIBLE, not GONE, so it keeps
                    // its space in the layout.
                    itemView.findViewById<Button>(R.id.edit_button).visibility = if(RolePermissionChecker.hasFullAccess(false)) View.VISIBLE else View.INVISIBLE

                    updateDurationText(timerData)
                }
            }
            else if (timerData.timer != null && timerData.millisLeft > 0 && timerData.timer!!.cancelledDate == null) {
                // Reached only with a timer that has time left and no cancelledDate; anything else
                // with a timer falls through to the done branch.
                val timer = timerData.timer!!
                // Total run length in milliseconds, used both for the elapsed value and as the
                // denominator of the ring percentage.
                val timerDuration = timer.endDate.time - timer.startDate.time
                // Elapsed by default. For a 600000 ms timer with 150000 ms left, elapsed is 450000
                // (07:30, ring 75%); in remaining mode the value is 150000 (02:30, ring 25%).
                var millisLeft = timerDuration - timerData.millisLeft
                if (timerData.getShowingRemaining()) {
                    millisLeft = timerData.millisLeft
                }
                // Hours are not wrapped, so a run longer than a day shows, for example, 25 in the
                // hour field.
                val second = (millisLeft / 1000) % 60
                val minute = (millisLeft / (1000 * 60)) % 60
                val hour = (millisLeft / (1000 * 60 * 60))

                // Percentage of the total run: elapsed fills the ring up, remaining empties it
                // toward zero.
                itemView.findViewById<CircularProgressView>(R.id.timer_progress).setProgress(100f * millisLeft / timerDuration)
                // At one minute or more only hours and minutes are shown, so 450000 ms reads 00:07
                // and the seconds are dropped.
                if (hour != 0L || minute != 0L) {
                    itemView.findViewById<TextView>(R.id.time_text).text =
                        String.format(LocaleManager.getLocale(), "%02d:%02d", hour, minute)
                    itemView.findViewById<TextView>(R.id.time_text).setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )
                } else {
                    // Below one minute the text is two-digit seconds plus a unit letter, such as
                    // 45000 ms giving "45s".
                    val unit = "s"
                    val stringRepresentation = "${String.format(LocaleManager.getLocale(), "%02d", second)}${unit}"
                    val spannableText = SpannableString(stringRepresentation)
                    // Span 2 to 3 covers the unit letter after the two digits, drawing it at half
                    // size; %02d of a value under 60 always yields two characters.
                    spannableText.setSpan(RelativeSizeSpan(0.5f),
                        2,
                        3,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    itemView.findViewById<TextView>(R.id.time_text).text = spannableText
                    // Only the final minute of a remaining countdown turns red; elapsed seconds
                    // stay black.
                    if (timerData.getShowingRemaining()) {
                        itemView.findViewById<TextView>(R.id.time_text).setTextColor(
                            ContextCompat.getColor(context, R.color.timer_last_seconds_red)
                        )
                    }else {
                        itemView.findViewById<TextView>(R.id.time_text).setTextColor(
                            ContextCompat.getColor(context, R.color.black)
                        )
                    }
                }
                itemView.findViewById<TextView>(R.id.time_label).setText(
                    if (timerData.getShowingRemaining()) R.string.remaining_time
                    else R.string.elapsed_time
                )
                // Ring stroke and label share one color: the green accent while counting down, the
                // primary color while counting up.
                val color = ContextCompat.getColor(
                    context,
                    if (timerData.getShowingRemaining()) R.color.greenAccent
                    else R.color.colorPrimary
                )
                itemView.findViewById<CircularProgressView>(R.id.timer_progress).setFinishedStrokeColor(color)
                itemView.findViewById<TextView>(R.id.time_label).setTextColor(color)

                // Mirrors the idle reset: the running views are switched back on only when they
                // were hidden, so this work happens on the first tick after a start.
                if (itemView.findViewById<Group>(R.id.timer_running_group).visibility == View.GONE) {
                    itemView.findViewById<Button>(R.id.edit_button).visibility = View.VISIBLE
                    itemView.findViewById<Group>(R.id.timer_running_group).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tap_to_start_text).visibility = View.GONE
                }
            } else if (timerData.timer != null) {
                // A timer that ran out or was cancelled shows an empty ring and the done text.
                itemView.findViewById<CircularProgressView>(R.id.timer_progress).setProgress(0f)
                itemView.findViewById<TextView>(R.id.time_text).text =
                    activity.getString(R.string.done)
            }

            // Runs after every branch, including when no branch matched, so the edit/view label
            // always follows the current pin and timer state.
            setActionButtonText(this, timerData.timerTemplate.isPinned == true, timerData.timerTemplate.isABrandTemplate(), timerData.timer != null)
        }

        // The print button shows only when all three are true: a running timer exists, the item
        // prints at start, and printLabelByDefault is set.
        fun updatePrintLabelVisibility(timerData: TimerInfo) {
            val showButton = listOf(timerData.timer != null,
                timerData.isPrintAtStart(),
                timerData.printLabelByDefault).contains(false) == false

            itemView.findViewById<ImageView>(R.id.print_label_button).visibility =
                if(showButton) View.VISIBLE
                else View.GONE
        }

        // The template duration is split into hours, minutes and seconds with divisors 3600 and
        // 60. For example, 3725 gives 1, 2 and 5.
        fun updateDurationText(timerInfo: TimerInfo) {
            val duration = timerInfo.timerTemplate.duration
            val hours = duration / 3600
            val min = (duration / 60) % 60
            val sec = duration % 60

            var duration_hms = ""
            if (hours > 0) {
                duration_hms += context.resources.getQuantityString(R.plurals.number_hours, hours, hours)
            }
            if (min > 0) {
                if (!duration_hms.isBlank()) {
                    duration_hms += ", "
                }
                duration_hms += context.resources.getQuantityString(R.plurals.number_minutes, min, min)
            }
            // Seconds are listed only when there are no hours, so 3725 reads as hours and minutes
            // while 125 reads as minutes and seconds.
            if (hours == 0 && sec > 0) {
                if (!duration_hms.isBlank()) {
                    duration_hms += ", "
                }
                duration_hms += context.resources.getQuantityString(R.plurals.number_seconds, sec, sec)
            }
            // A zero duration produces no parts, so the zero-hours plural is used to keep the text
            // from being blank.
            if (duration_hms.isBlank()) {
                duration_hms = context.resources.getQuantityString(R.plurals.number_hours, 0)
            }
            // A cancelled lastTimer shows the cancel time of day; otherwise the completion wording
            // uses lastTimer's end time.
            itemView.findViewById<TextView>(R.id.duration_text).text =
                                            if(timerInfo.lastTimer?.cancelledDate != null) activity.getString(R.string.duration_then_timer_cancelled_at_,
                                                duration_hms,
                                                timerInfo.lastTimer?.cancelledDate?.formatTimeOfDay(true)
                                            ) else activity.getString(R.string.duration_then_timer_completed_at_,
                                                duration_hms,
                                                timerInfo.lastTimer?.endDate?.formatTimeOfDay(true)
                                            )
        }

        fun updateEndDateText(timer: Timer) {
            // Same splitting as updateDurationText, but from the timer's end minus start in
            // milliseconds: 5400000 ms gives hour 1, minute 30, second 0.
            val timerDuration = timer.endDate.time - timer.startDate.time
            val minute = ((timerDuration / (1000 * 60)) % 60).toInt()
            val hour = ((timerDuration / (1000 * 60 * 60))).toInt()
            val second = ((timerDuration / (1000)) % 60).toInt()

            var duration_hms = ""

            if (hour > 0) {
                duration_hms += context.resources.getQuantityString(R.plurals.number_hours, hour, hour)
            }

            if (minute > 0) {
                if (!duration_hms.isBlank()) {
                    duration_hms += ", "
                }
                duration_hms += context.resources.getQuantityString(R.plurals.number_minutes, minute, minute)
            }

            if (hour == 0 && second > 0) {
                if (!duration_hms.isBlank()) {
                    duration_hms += ", "
                }
                duration_hms += context.resources.getQuantityString(R.plurals.number_seconds, second, second)
            }

            if (duration_hms.isBlank()) {
                duration_hms = context.resources.getQuantityString(R.plurals.number_hours, 0)
            }

            // Shows the run length together with the time of day at which the timer will end.
            itemView.findViewById<TextView>(R.id.duration_text).text = activity.getString(R.string.duration_then_timer_completes_at_,
                duration_hms,
                timer.endDate.formatTimeOfDay(true)
            )
        }

        // Chooses between four icons from two inputs: full access picks enabled or disabled
        // artwork, pinned state picks pinned or unpinned.
        fun updatePinIcon(timerData: TimerInfo) {
            itemView.findViewById<ImageView>(R.id.pin_button).setImageResource(
                if (RolePermissionChecker.hasFullAccess(false) && timerData.isPinned()) R.drawable.ic_pinned_enabled
                else if (RolePermissionChecker.hasFullAccess(false) && !timerData.isPinned()) R.drawable.ic_unpinned_enabled
                else if (!RolePermissionChecker.hasFullAccess(false) && timerData.isPinned()) R.drawable.ic_pinned_disabled
                else R.drawable.ic_unpinned_disabled
            )
        }

        // The tooltip repeats the name so that a truncated name can still be read in full.
        fun updateName(timerData: TimerInfo) {
            val name = timerData.getName()
            itemView.findViewById<TextView>(R.id.name_text).text = name

            TooltipCompat.setTooltipText(itemView.findViewById<TextView>(R.id.name_text), name)
        }
    }

    /**
     * Returns the holder's progress ring so the click stream emits that view.
     */
    private fun findProgressView(holder: TimerViewHolder, any: Any) : CircularProgressView {
        return holder.itemView.findViewById<CircularProgressView>(R.id.timer_progress)
    }

    /**
     * An equal list is skipped before assignment, so no diff is computed and nothing is rebound.
     */
    fun updateItems(items: List<TimerInfo>) {
        if(items == this.items) {
            return
        }

        this.items = items
    }

    override fun getItemCount() = items.size

    /**
     * Guard for a -1 position, which would make items[i] throw.
     */
    override fun onBindViewHolder(holder: TimerViewHolder, i: Int) {
        if(i == -1) return

        holder.bind(items[i])
    }

    /**
     * RecyclerView calls this three-argument overload for every bind, so both full and partial
     * binds pass through here.
     */
    override fun onBindViewHolder(holder: TimerViewHolder, i: Int, payloads: List<Any>) {
        if(i == -1) return

        // Clicks on the progress view, throttled and stopped once the item view detaches
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.itemView.findViewById<CircularProgressView>(R.id.timer_progress))
            .takeUntil(com.jakewharton.rxbinding2.view.RxView.detaches(holder.itemView))
            .map { v -> findProgressView(holder, v) }
            .throttleFirst(animationDurationMs, TimeUnit.MILLISECONDS)
            .subscribe {
                // The position is read when the tap arrives rather than when the view was bound,
                // so a card that has since moved reports its current item; a card being removed
                // emits nothing.
                val position = holder.adapterPosition
                if (position != -1) timerSubject.onNext(items[position])
            }

        // Only payloads[0] is read, as the key list built in getChangePayload; any other payload
        // type is ignored.
        if(payloads.isNotEmpty()) {
            (payloads[0] as? List<String>)?.let { payload ->
                if (payload.contains("display_name_changed")) {
                    holder.updateName(items[i])
                }

                if (payload.contains("print_label_name_changed")) {
                    holder.updatePrintLabelVisibility(items[i])
                }

                if (payload.contains("pin_changed")) {
                    holder.updatePinIcon(items[i])
                }

                // The end-date line is updated only when the new item still has a timer.
                if (payload.contains("enddate_changed")) {
                    items[i].timer?.let { timer ->
                        holder.updateEndDateText(timer)
                    }
                }

                if (payload.contains("duration_changed")) {
                    holder.updateDurationText(items[i])
                }

                // Always present in computed payloads, so the progress ring, time text and action
                // button label are refreshed on every partial bind.
                if (payload.contains("dummy_payload")) {
                    holder.updateProgress(items[i])
                }
            }
        } else {
            // The base implementation forwards to the two-argument onBindViewHolder, which runs a
            // full bind.
            super.onBindViewHolder(holder, i, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerListAdapter.TimerViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the layout params from item_timer apply.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_timer, parent, false)
        return TimerViewHolder(v)
    }
}
