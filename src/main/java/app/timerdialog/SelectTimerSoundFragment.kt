/*
 * Shows the view model's timer sounds in a full-screen list and handles the adapter's selection
 * callback. A bundled sound is saved through AlarmSoundViewModel at once. The external entry opens
 * the system content picker instead, and onActivityResult copies the chosen file and stores its
 * name. Both paths then redraw the list against the new setting.
 */
package app.timerdialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TimerSoundAdapter
import app.util4.SettingsStore
import app.viewmodel.AlarmSoundViewModel
import app.viewmodel.AlarmSoundViewModel.SoundType
import app.viewmodel.AlarmSoundViewModel.TimerSound
import java.io.File

/**
 * Lists the sounds a finished timer can ring with and stores the one the user picks. A sound from
 * the device is copied into the public Alarms folder, where the timer alarm looks it up by name.
 */
class SelectTimerSoundFragment : Fragment(), SoundSelectionListener {

    private var viewModel: AlarmSoundViewModel? = null
    private var adapter: TimerSoundAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is built in code rather than inflated, which is why onViewCreated can cast it
        // straight to RecyclerView.
        return RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val soundViewModel = AlarmSoundViewModel(view.context.applicationContext)
        viewModel = soundViewModel
        // The bundled sounds by entry name, so the adapter can tell them from a device sound.
        val bundledSounds = soundViewModel.sounds.mapNotNull { sound ->
            sound.entryName?.let { name -> soundViewModel.getSoundResourceId(name)?.let { name to it } }
        }.toMap()
        // setItems gets the full list, including sounds with no entry name or no resource id,
        // which bundledSounds leaves out.
        adapter = TimerSoundAdapter(view.context, bundledSounds, this).apply { setItems(soundViewModel.sounds) }
        (view as RecyclerView).adapter = adapter
    }

    override fun onTimerSoundSelected(timerSound: TimerSound) {
        // Nothing is saved for the external entry here; a choice is stored only when a file comes
        // back in onActivityResult.
        if (timerSound.type == SoundType.EXTERNAL) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), REQUEST_DEVICE_SOUND)
        } else {
            viewModel?.saveSelectedSound(timerSound)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Results for other requests, a cancelled pick or a missing uri end here with no change.
        if (requestCode != REQUEST_DEVICE_SOUND || resultCode != Activity.RESULT_OK || uri == null) return
        // File(it).name keeps only the last path part, so a display name "sub/ring.mp3" becomes
        // "ring.mp3". An empty name, ".", or "..", which would name the folder itself or its
        // parent, ends the copy.
        val name = displayName(uri)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: return
        val alarms = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS)
        // The Alarms folder has to exist before outputStream opens a file in it.
        alarms.mkdirs()
        val input = requireContext().contentResolver.openInputStream(uri) ?: return
        // use closes both streams even if the copy throws, and a file with the same name is
        // overwritten.
        input.use { source -> File(alarms, name).outputStream().use { source.copyTo(it) } }
        // Only the bare name is stored, matching the file written into Alarms. Because it is saved
        // after the copy, a copy that throws leaves the old setting in place.
        SettingsStore.saveSetting("USER_DEFAULTS_ALARM_SOUND", name)
        adapter?.notifyDataSetChanged()
    }

    /** The file name the picked document shows, or null when the provider gives none. */
    private fun displayName(uri: Uri): String? {
        // Reads the display name from the first row. With no cursor or no row, it falls back to
        // the uri's last path segment, which may itself be null. A null name in the row is
        // returned as null, without the fallback.
        requireContext().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return uri.lastPathSegment
    }

    companion object {
        /**
         * Ties the picker's result in onActivityResult back to the request made in
         * onTimerSoundSelected.
         */
        private const val REQUEST_DEVICE_SOUND = 7301
    }
}
