package app.preferences

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import java.io.IOException

/** Plays the app's short sounds, shipped as assets (e.g. "beep.wav"). */
class SoundManager private constructor() {

    /** Plays the named asset once; a missing or unreadable asset is logged and nothing plays. */
    fun play(context: Context, assetName: String) {
        val player = MediaPlayer()
        try {
            context.assets.openFd(assetName).use { fd -> player.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length) }
            player.setOnCompletionListener { it.release() }
            player.prepare()
            player.start()
        } catch (e: IOException) {
            Log.w("SoundManager", "Cannot play $assetName", e)
            player.release()
        }
    }

    companion object {
        private val instance = SoundManager()

        @JvmStatic
        fun getInstance(): SoundManager = instance
    }
}
