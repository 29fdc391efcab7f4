/*
 * Lists timer alarm sounds, names each by its type, and marks with a check icon the one that
 * matches the value stored under "USER_DEFAULTS_ALARM_SOUND" in SettingsStore. setItems replaces
 * the list and redraws it. Each bind reads the stored setting again, so check marks follow the
 * latest value whenever rows rebind. A tap passes the row's TimerSound to the listener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.timerdialog.SoundSelectionListener
import app.viewmodel.AlarmSoundViewModel.SoundType
import app.viewmodel.AlarmSoundViewModel.TimerSound
import app.util4.SettingsStore
import com.bridabex.subops.R

class TimerSoundAdapter(
    private val context: Context,
    val customSoundMap: Map<String, Int>,
    val listener: SoundSelectionListener
) : RecyclerView.Adapter<TimerSoundAdapter.TimerSoundViewHolder>() {

    /**
     * Stays empty, showing no rows, until setItems is called.
     */
    private var items: List<TimerSound> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TimerSoundViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerSoundViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_timer_sound, parent, false)
        return TimerSoundViewHolder(itemView)
    }

    /**
     * Replaces the whole list and rebinds every visible row.
     */
    fun setItems(items: List<TimerSound>) {
        this.items = items
        notifyDataSetChanged()
    }

    inner class TimerSoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(timerSound: TimerSound) {
            // Types other than DEFAULT and EXTERNAL are labelled with the holder's own position as
            // a string; for example, the third row is formatted with "2".
            itemView.findViewById<TextView>(R.id.timerSoundName).text =  when (timerSound.type) {
                    SoundType.DEFAULT -> context.getString(R.string.file_default)
                    SoundType.EXTERNAL -> context.getString(R.string.select_alarm_sound_from_device)
                    else -> context.getString(R.string.alarm_, position.toString())
                }

            val selectedSoundIdentifier = SettingsStore.getString("USER_DEFAULTS_ALARM_SOUND")
            // A null or empty stored value means no sound has been chosen.
            val enableCheckIcon = selectedSoundIdentifier?.isNotEmpty() ?: false
            val checkIcon = R.drawable.ic_check_orange_small

            // The default sound is checked only while no alarm sound has been stored
            when (timerSound.type) {
                SoundType.DEFAULT -> {
                    // The transparent colour clears the icon, because a recycled row may still
                    // show a check.
                    itemView.findViewById<ImageView>(R.id.timerSoundCheck)
                            .setImageResource(if (enableCheckIcon) android.R.color.transparent else checkIcon)
                }
                SoundType.EXTERNAL -> {
                    // EXTERNAL is checked only when a value is stored and that value is not a key
                    // of customSoundMap.
                    itemView.findViewById<ImageView>(R.id.timerSoundCheck)
                            .setImageResource(
                                    if (!enableCheckIcon || customSoundMap.containsKey(selectedSoundIdentifier)) android.R.color.transparent else checkIcon)
                }
                SoundType.INTERNAL -> {
                    // INTERNAL is checked when the stored value equals this entry's name.
                    itemView.findViewById<ImageView>(R.id.timerSoundCheck)
                            .setImageResource((if (selectedSoundIdentifier == timerSound.entryName) checkIcon else android.R.color.transparent))
                }
            }
            itemView.setOnClickListener { listener.onTimerSoundSelected(timerSound) }
        }
    }
}
