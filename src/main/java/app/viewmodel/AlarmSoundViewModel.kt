/*
 * Lists the alarm sounds a user can pick and saves the pick under the USER_DEFAULTS_ALARM_SOUND
 * setting. The four bundled raw resources are identified by their resource entry names. sounds
 * offers them between a DEFAULT and an EXTERNAL choice, saveSelectedSound stores an entry name,
 * and getSoundResourceId turns a stored name back into a raw resource id.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.util4.SettingsStore
import com.bridabex.subops.R

/**
 * Provides sound resource lookup for [TimerSound] objects selected by the user.
 */
class AlarmSoundViewModel(private val context: Context) : ViewModel() {
    /**
     * Each key here is built from the same resources as the INTERNAL entries in sounds, so every
     * INTERNAL entryName is found in this map.
     */
    private val soundResourceIds = mapOf(
        context.resources.getResourceEntryName(R.raw.alarm1) to R.raw.alarm1,
        context.resources.getResourceEntryName(R.raw.alarm2) to R.raw.alarm2,
        context.resources.getResourceEntryName(R.raw.alarm3) to R.raw.alarm3,
        context.resources.getResourceEntryName(R.raw.alarm4) to R.raw.alarm4
    )

    fun getSoundResourceId(soundName: String?): Int? {
        // Null, empty and unknown names all give null.
        return if (soundName.isNullOrEmpty() || !soundResourceIds.containsKey(soundName)) {
            null
        } else soundResourceIds[soundName]
    }

    val sounds: List<TimerSound> = listOf(
        TimerSound(null, SoundType.DEFAULT),
        TimerSound(
            context.resources.getResourceEntryName(R.raw.alarm1),
            SoundType.INTERNAL
        ),
        TimerSound(
            context.resources.getResourceEntryName(R.raw.alarm2),
            SoundType.INTERNAL
        ),
        TimerSound(
            context.resources.getResourceEntryName(R.raw.alarm3),
            SoundType.INTERNAL
        ),
        TimerSound(
            context.resources.getResourceEntryName(R.raw.alarm4),
            SoundType.INTERNAL
        ),
        TimerSound(null, SoundType.EXTERNAL)
    )

    /**
     * Saves the selected [TimerSound] to the preferences.
     *
     * @param timerSound The [TimerSound] to be saved.
     */
    fun saveSelectedSound(timerSound: TimerSound) {
        when (timerSound.type) {
            // DEFAULT stores null, which getSoundResourceId also maps to null.
            SoundType.DEFAULT -> SettingsStore.saveSetting("USER_DEFAULTS_ALARM_SOUND", null)
            SoundType.INTERNAL -> SettingsStore.saveSetting(
                "USER_DEFAULTS_ALARM_SOUND",
                timerSound.entryName
            )

            // An EXTERNAL pick writes nothing, so the previously saved setting stays as it was.
            SoundType.EXTERNAL -> {}
        }
    }

    /**
     * Represents a timer sound.
     */
    data class TimerSound(val entryName: String?, val type: SoundType)

    /**
     * Timer sound types. [INTERNAL] , [EXTERNAL] or [DEFAULT].
     */
    enum class SoundType {
        INTERNAL,
        EXTERNAL,
        DEFAULT
    }
}
