/*
 * Binds a RecyclerView list of timer templates, with each row showing the name, an image, the
 * duration, on or off markers for four settings, and buttons or a popup menu for edit and for
 * enable, disable or delete. updateTemplates replaces the list and the label flag together and
 * redraws every row. Rows whose template has a brandTemplateId can only be enabled or disabled,
 * and are greyed out while disabled; other rows can be deleted. Choices are not stored here: they
 * leave as TimerTemplateEvent values through eventHandler, after a yes/no dialog for toggle and
 * delete, and a toggle also flips isEnabled on the shown object at once.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.viewmodel.TimerTemplateListViewModel
import com.squareup.picasso.Picasso
import com.bridabex.goops.entity.TemplateWithFiles
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/**
 * context supplies resources, colours and dialog themes; eventHandler receives the Edit, Update
 * and Delete events raised from the rows.
 */
class TimerTemplateAdapter2(
    private val context: Context,
    private val eventHandler: (TimerTemplateListViewModel.TimerTemplateEvent) -> Unit
) : RecyclerView.Adapter<TimerTemplateAdapter2.TimerTemplateViewHolder>() {

    /**
     * Click handlers read this list at adapterPosition when the click happens, not at bind time,
     * so it has to match what the RecyclerView was last told about; only updateTemplates replaces
     * it.
     */
    var templates: List<TemplateWithFiles> = emptyList()
        private set
    /**
     * When false, every row shows the print-label marker as off, whatever printLabelByDefault
     * says.
     */
    private var showLabels = true
    /**
     * Read once when the adapter is built; when true, the row colouring leaves the title TextViews
     * alone.
     */
    private val compactMode = SubWayApplication.firstRunDone

    override fun getItemCount(): Int = templates.size

    /**
     * Rows index templates directly, so position must lie within the list last passed to
     * updateTemplates.
     */
    override fun onBindViewHolder(holder: TimerTemplateViewHolder, position: Int) {
        holder.bind(templates[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerTemplateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_timer_template, parent, false)
        // The image has no colour filter, set once when the row is created, so every image later
        // loaded into it shows its own picture.
        view.findViewById<ImageView>(R.id.templateImage)
            .clearColorFilter()
        return TimerTemplateViewHolder(view)
    }

    /**
     * notifyDataSetChanged rebinds every row, since no diff is computed; this is also what makes a
     * changed showLabels reach rows already on screen.
     */
    fun updateTemplates(items: List<TemplateWithFiles>, showLabels: Boolean) {
        templates = items
        this.showLabels = showLabels
        notifyDataSetChanged()
    }

    inner class TimerTemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view state is set in both branches of every check because rows are reused: a branch
         * that left a view untouched would keep the look of the template shown there before.
         */
        fun bind(timerTemplateWithFiles: TemplateWithFiles) {


            // set template name
            itemView.findViewById<TextView>(R.id.templateName).text =
                timerTemplateWithFiles.timerTemplate.templateNameLocalized

            // A null or empty URL loads the generic timer drawable directly; otherwise the same
            // drawable serves as placeholder while loading and as fallback on error.
            val imageUrl = timerTemplateWithFiles.imageUrl

            if (imageUrl.isNullOrEmpty()) {
                Picasso.get()
                    .load(R.drawable.timer_generic)
                    .into(itemView.findViewById<ImageView>(R.id.templateImage))

            } else {
                Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.timer_generic)
                    .error(R.drawable.timer_generic)
                    .into(itemView.findViewById<ImageView>(R.id.templateImage))
            }

            // duration is treated as seconds, and integer division drops leftover seconds.
            // Example: 5430 seconds gives 90 minutes, so 1 hour and 30 minutes, shown as the hour
            // plural, a comma, then the minute plural.
            val totalMinutes = timerTemplateWithFiles.timerTemplate.duration / 60
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            var durationText = ""

            if (hours > 0) {
                durationText = durationText +
                        context.resources.getQuantityString(R.plurals.number_hours, hours, hours)
            }

            if (minutes > 0) {
                // The separator is added only when an hour part already exists, so 45 minutes on
                // its own shows with no leading comma.
                durationText = if (!durationText.isBlank()) "$durationText, " else durationText
                durationText = durationText +
                        context.resources.getQuantityString(R.plurals.number_minutes, minutes, minutes)
            }

            // Under 60 seconds, or for a negative duration, neither part is positive, and the text
            // falls back to the zero-hours plural.
            if (durationText.isBlank()) {
                durationText = context.resources.getQuantityString(R.plurals.number_hours, 0, 0)
            }
            itemView.findViewById<TextView>(R.id.templateDuration).text = durationText

            // Each of the four settings shows either an on layout with a check icon or an off
            // text; the off branch sets the check image to a transparent colour so a reused row
            // does not keep the icon.
            if (timerTemplateWithFiles.timerTemplate.printLabelByDefault && showLabels) {
                itemView.findViewById<ConstraintLayout>(R.id.printLabelOnLayout)?.setVisibility(View.VISIBLE) // print label
                itemView.findViewById<TextView>(R.id.printLabelOffText)?.setVisibility(View.GONE) // do not print label
                itemView.findViewById<ImageView>(R.id.printLabelCheck).setImageResource(R.drawable.ic_check_orange_small)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.printLabelOnLayout)?.setVisibility(View.GONE)
                itemView.findViewById<TextView>(R.id.printLabelOffText)?.setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.printLabelCheck).setImageResource(android.R.color.transparent)
            }

            // A null lockingActionAllowed counts as not allowed, the same as false.
            if (timerTemplateWithFiles.timerTemplate.lockingActionAllowed?.allowTimeDecrease == true) {
                itemView.findViewById<ConstraintLayout>(R.id.timeDecreaseOnLayout)?.setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.timeDecreaseOffText)?.setVisibility(View.GONE)
                itemView.findViewById<ImageView>(R.id.timeDecreaseCheck).setImageResource(R.drawable.ic_check_orange_small)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.timeDecreaseOnLayout)?.setVisibility(View.GONE)
                itemView.findViewById<TextView>(R.id.timeDecreaseOffText)?.setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.timeDecreaseCheck).setImageResource(android.R.color.transparent)
            }

            if (timerTemplateWithFiles.timerTemplate.lockingActionAllowed?.allowTimeIncrease == true) {
                itemView.findViewById<ConstraintLayout>(R.id.timeIncreaseOnLayout)?.setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.timeIncreaseOffText)?.setVisibility(View.GONE)
                itemView.findViewById<ImageView>(R.id.timeIncreaseCheck).setImageResource(R.drawable.ic_check_orange_small)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.timeIncreaseOnLayout)?.setVisibility(View.GONE)
                itemView.findViewById<TextView>(R.id.timeIncreaseOffText)?.setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.timeIncreaseCheck).setImageResource(android.R.color.transparent)
            }

            if (timerTemplateWithFiles.timerTemplate.notifyOnAllDevices) {
                itemView.findViewById<ConstraintLayout>(R.id.notifyAllDevicesOnLayout)?.setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.notifyAllDevicesOffText)?.setVisibility(View.GONE)
                itemView.findViewById<ImageView>(R.id.notifyAllDevicesCheck).setImageResource(R.drawable.ic_check_orange_small)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.notifyAllDevicesOnLayout)?.setVisibility(View.GONE)
                itemView.findViewById<TextView>(R.id.notifyAllDevicesOffText)?.setVisibility(View.VISIBLE)
                itemView.findViewById<ImageView>(R.id.notifyAllDevicesCheck).setImageResource(android.R.color.transparent)
            }

            // Temporary templates get a disabled edit button; layouts without an editButton skip
            // this.
            if (itemView.findViewById<TextView>(R.id.editButton) != null) {
                itemView.findViewById<TextView>(R.id.editButton).setEnabled(!timerTemplateWithFiles.timerTemplate.isTemp)
            }

            // Uses black text and colorPrimary check icons when enable is true and grey for both
            // otherwise. The toggle dialog also calls it, to recolour the row at once.
            fun applyRowColors(enable: Boolean) {
                val textColor = if (enable) ContextCompat.getColor(context, R.color.black)
                else ContextCompat.getColor(context, R.color.grey)

                val iconColor = if (enable) ContextCompat.getColor(context, R.color.colorPrimary)
                else ContextCompat.getColor(context, R.color.grey)

                itemView.findViewById<TextView>(R.id.templateName).setTextColor(textColor)
                itemView.findViewById<TextView>(R.id.templateDuration).setTextColor(textColor)
                // The tint applies to whatever the check image holds, including the transparent
                // colour set for off states.
                itemView.findViewById<ImageView>(R.id.printLabelCheck).setColorFilter(iconColor)
                itemView.findViewById<ImageView>(R.id.timeDecreaseCheck).setColorFilter(iconColor)
                itemView.findViewById<ImageView>(R.id.timeIncreaseCheck).setColorFilter(iconColor)
                itemView.findViewById<ImageView>(R.id.notifyAllDevicesCheck).setColorFilter(iconColor)

                if (!compactMode) {
                    itemView.findViewById<TextView>(R.id.durationTitle)?.setTextColor(textColor)
                    itemView.findViewById<TextView>(R.id.printLabelTitle)?.setTextColor(textColor)
                    itemView.findViewById<TextView>(R.id.timeDecreaseTitle)?.setTextColor(textColor)
                    itemView.findViewById<TextView>(R.id.timeIncreaseTitle)?.setTextColor(textColor)
                    itemView.findViewById<TextView>(R.id.notifyAllDevicesTitle)?.setTextColor(textColor)
                }
            }

            // Colours come from templates at adapterPosition rather than from the bound argument,
            // and nothing is recoloured while the holder has no position. Only templates with a
            // brandTemplateId can be drawn greyed; all others are drawn enabled.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val timerTemplateWithFiles = templates[adapterPosition]
                if (timerTemplateWithFiles.timerTemplate.brandTemplateId != null) {
                    val enable = timerTemplateWithFiles.timerTemplate.isEnabled
                    applyRowColors(enable)
                } else {
                    applyRowColors(true)
                }
            }

            // Looks the template up by adapterPosition at click time, so a click acts on whatever
            // item the row holds now; clicks while the holder has no position are ignored.
            fun onEditClicked() {

                if (adapterPosition == RecyclerView.NO_POSITION) return

                AppLogger.logScreenEvent(
                    "Clicked edit [editAction] at "
                            + templates[adapterPosition].timerTemplate.templateName,
                    "Timer Settings", "ID is ${templates[adapterPosition].timerTemplate.id}")

                val current = templates[adapterPosition]

                eventHandler(TimerTemplateListViewModel.TimerTemplateEvent.Edit(current.timerTemplate))
            }

            if (itemView.findViewById<TextView>(R.id.editButton) != null) {
                itemView.findViewById<TextView>(R.id.editButton).setOnClickListener {
                    onEditClicked()
                }
            }

            // Templates with a brandTemplateId are toggled and all others are deleted, whichever
            // button or menu item led here. Both paths ask first in a dialog and send an event
            // only on yes; no just dismisses the dialog.
            fun onToggleOrDeleteClicked() {
                if (adapterPosition == RecyclerView.NO_POSITION) return

                val current = templates[adapterPosition]

                if (current.timerTemplate.brandTemplateId != null) {

                    val isEnabled = current.timerTemplate.isEnabled

                    AppLogger.logScreenEvent(
                        "Asking the user if they want to ${if (isEnabled) "disable" else "enable"} " +
                                "the timer template ${current.timerTemplate.templateName}...", "Timer Settings", "")

                    val dialog = AlertDialog.Builder(
                        context,
                        R.style.MaterialAlertDialogStyle
                    )
                        .setTitle(context.getString(R.string.timer_template_validation_title))

                        .setMessage(
                            context.getString(
                                if (isEnabled) R.string.timer_template_disable_prompt
                                else R.string.timer_template_enable_prompt,

                                current.timerTemplate.templateName
                            )
                        )
                        .setPositiveButton(context.getString(R.string.yes)) { di , which ->

                            applyRowColors(!isEnabled)
                            // The flip happens on the shown object before the Update event is
                            // sent, so the popup menu and the colours already match the new state;
                            // the event carries the new value as well.
                            current.timerTemplate.isEnabled = !isEnabled

                            eventHandler(
                                TimerTemplateListViewModel.TimerTemplateEvent.Update(
                                    current.timerTemplate,
                                    !isEnabled // new state
                                )
                            )

                            AppLogger.logScreenEvent(
                                ((if (isEnabled) "disabling" else "enabling") + " the " +
                                        "timer template ${current.timerTemplate.templateName}...")
                                , "Timer Settings", ""
                            )

                        }
                        .setNegativeButton(context.getString(R.string.no), null)
                        .create()

                        dialog.show()

                } else {
                    AppLogger.logScreenEvent(
                        "Asking the user if they want to delete the timer " +
                                "template ${current.timerTemplate.templateName}...", "Timer Settings", "")

                    // Nothing is removed from templates here; only the Delete event is sent, and
                    // the list changes only through a later updateTemplates.
                    val dialog = AlertDialog.Builder(
                        context,
                        R.style.MaterialAlertDialogStyle
                    )
                        .setTitle(context.getString(R.string.timer_template_validation_title))
                        .setMessage(
                            context.getString(
                                R.string.timer_template_delete_prompt,
                                current.timerTemplate.templateName
                            )
                        )
                        .setPositiveButton(context.getString(R.string.yes)) { di, which ->
                            eventHandler(
                                TimerTemplateListViewModel.TimerTemplateEvent.Delete(
                                    current.timerTemplate
                                )
                            )

                            AppLogger.logScreenEvent(
                                "Deleting the timer template ${current.timerTemplate.templateName}...",
                                "Timer Settings", "")
                        }
                        .setNegativeButton(context.getString(R.string.no), null)
                        .create()
                    dialog.show()
                }
            }

            // Menu items are taken by index in the order edit, disable, enable, delete, while
            // clicks are matched by item id. The menu is built afresh on each open, so isEnabled
            // is read at that moment and reflects any toggle made since the bind.
            itemView.findViewById<ImageView>(R.id.menuButton)?.setOnClickListener { btn ->
                    val wrapper = ContextThemeWrapper(context, R.style.PopupMenu)
                    val popup = PopupMenu(wrapper, btn)
                    popup.inflate(R.menu.menu_manage_timer_template)
                    popup.setGravity(Gravity.RIGHT)

                    val editItem    = popup.menu.getItem(0)
                    val disableItem = popup.menu.getItem(1)
                    val enableItem  = popup.menu.getItem(2)
                    val delItem     = popup.menu.getItem(3)

                    // The disable and delete titles are tinted red over their whole length with a
                    // span, rebuilt each time the menu opens.
                    val redDisable  = SpannableString(disableItem.title).apply {
                        setSpan(ForegroundColorSpan(Color.RED),
                            0, length, 0)
                    }

                    val redDelete   = SpannableString(delItem.title).apply {
                        setSpan(ForegroundColorSpan(Color.RED),
                            0, length, 0)
                    }

                    disableItem.title = redDisable
                    delItem.title     = redDelete

                    // The menu mirrors the row buttons. Templates with a brandTemplateId never
                    // offer delete, offer enable or disable by their current isEnabled, and turn
                    // edit into view when readTimersFromPortal is set; other templates offer edit
                    // and delete only.
                    if (timerTemplateWithFiles.timerTemplate.brandTemplateId != null) {
                        delItem.setVisible(false)

                        if (timerTemplateWithFiles.timerTemplate.isEnabled) {
                            enableItem.setVisible(false)
                            disableItem.setVisible(true)

                        } else {
                            enableItem.setVisible(true)
                            disableItem.setVisible(false)

                        }

                        if (UserDefaultManager.readTimersFromPortal) editItem.title =
                            context.getString(R.string.view_action)
                        else editItem.title = context.getString(R.string.edit_action)

                    } else {
                        delItem.setVisible(true)
                        enableItem.setVisible(false)
                        disableItem.setVisible(false)
                        editItem.title = context.getString(R.string.edit_action)
                    }
                    // Returning true marks the click as handled; ids not listed return false.
                    popup.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            R.id.action_edit_template -> {
                                    onEditClicked()
                                    true
                                }
                            // All three ids go to one handler, which decides between toggle and
                            // delete from brandTemplateId, not from the item that was clicked.
                            R.id.action_disable_template, R.id.action_enable_template, R.id.action_delete_template -> {
                                onToggleOrDeleteClicked()
                                true
                            }
                            else -> false
                        }
                    }
                    popup.show()
                }

            // Button labels follow the same rules as the popup menu, but they are set only here,
            // so they change on the next bind rather than right after a toggle.
            if (timerTemplateWithFiles.timerTemplate.brandTemplateId != null) {

                if (timerTemplateWithFiles.timerTemplate.isEnabled) {
                    itemView.findViewById<TextView>(R.id.toggleOrDeleteButton)?.text =
                        context.getString(R.string.timer_template_disable_action)
                } else {
                    itemView.findViewById<TextView>(R.id.toggleOrDeleteButton)?.text =
                        context.getString(R.string.timer_template_enable_action)
                }

                if (UserDefaultManager.readTimersFromPortal) {
                    itemView.findViewById<TextView>(R.id.editButton)?.text =
                        context.getString(R.string.view_action)
                } else {
                    itemView.findViewById<TextView>(R.id.editButton)?.text =
                        context.getString(R.string.edit_action)
                }
            } else {
                itemView.findViewById<TextView>(R.id.toggleOrDeleteButton)?.text =
                    context.getString(R.string.delete_action)

                itemView.findViewById<TextView>(R.id.editButton)?.text =
                    context.getString(R.string.edit_action)
            }

            // The listener is replaced on each bind, and its handler finds the template by
            // adapterPosition rather than by the bound item.
            itemView.findViewById<TextView>(R.id.toggleOrDeleteButton)?.setOnClickListener {
                onToggleOrDeleteClicked()
            }


        }
    }
}
