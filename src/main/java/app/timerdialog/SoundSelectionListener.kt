package app.timerdialog

import app.viewmodel.AlarmSoundViewModel.TimerSound

/**
 * Told by TimerSoundAdapter which alarm sound row the user tapped.
 */
interface SoundSelectionListener {
    fun onTimerSoundSelected(timerSound: TimerSound)
}
