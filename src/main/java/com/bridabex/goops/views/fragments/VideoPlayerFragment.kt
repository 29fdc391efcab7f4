/*
 * Plays one video in an ExoPlayer view, using a copy already saved in the public Downloads folder
 * as the title plus ".mp4" when there is one. Otherwise it streams the URL and queues a
 * DownloadManager download to that same path, so a later open can play the saved file. The URL and
 * title come from the arguments set by createInstance and are read in onCreate. The player is
 * built in onStart and released in onStop, and playbackPosition carries the position across that
 * cycle. While resumed, the fragment shows a progress bar during buffering and pushes its icon,
 * colours, labels and count to the host activity.
 */
package com.bridabex.goops.views.fragments

import app.prepping2.ErrorReportingFragment
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.bridabex.subops.R
import java.io.File

class VideoPlayerFragment : ErrorReportingFragment(), Player.Listener {

    /**
     * Built anew on every onStart and released on every onStop, so each player serves one started
     * period only.
     */
    private lateinit var player: SimpleExoPlayer
    /**
     * Taken from the host activity in onAttach; later callbacks use it to update the host.
     */
    private lateinit var parentListener : ErrorReportingFragment.ActionListener

    /**
     * Written in releasePlayer and sought to in initializePlayer; it lives only in this field, so
     * it survives a stop/start but resets to 0 on a recreated instance.
     */
    private var playbackPosition: Long = 0

    /**
     * Read from the arguments in onCreate; loadMedia overwrites it with the local file's absolute
     * path when a downloaded copy exists.
     */
    private lateinit var url : String
    /**
     * Also serves as the file name: the download is saved to, and later found at,
     * Downloads/<title>.mp4.
     */
    private lateinit var title : String

    companion object VideoPlayerFactory {
        /**
         * Both fields are kept in the arguments, which onCreate reads back, also when the system
         * recreates the fragment; so the fragment must be built here rather than by its plain
         * constructor.
         */
        fun createInstance(url : String, title : String) : VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            fragment.arguments = bundleOf("url" to url, "title" to title)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, and !! fails when a key is missing,
        // so only createInstance yields a usable fragment.
        url = requireArguments().getString("url")!!
        title = requireArguments().getString("title")!!
    }

    /**
     * Receives state changes because initializePlayer registers this fragment. Only buffering (bar
     * visible) and ready (bar hidden) are handled, so other states leave the bar as it was.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            Player.STATE_READY -> requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        }
    }

    /**
     * Returns null when the fragment has no context; otherwise the same factory builds a source
     * for a file URI or a remote one.
     */
    private fun buildMediaSource(uri : Uri) : ProgressiveMediaSource? {
        context?.let {
            val dataSourceFactory = DefaultDataSourceFactory(it, "userAgent")
            return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        } ?: return null
    }

    private fun findDownloadedFile(fileName: String): File? {
        // Same folder and name pattern that enqueueDownload targets, so lookup and download agree:
        // title "Intro" maps to Downloads/Intro.mp4.
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadsDir, "$fileName.mp4")
        return if (file.exists()) file else null
    }

    private fun enqueueDownload(url: String, fileName: String) {
        // Title and description are what the system download notification shows; the description
        // is the downloading_video text directly followed by the title.
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(getString(R.string.data_download))
            setDescription("${getString(R.string.downloading_video)}$title")
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$fileName.mp4")
        }
        (activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?)?.enqueue(request)
    }

    private fun initializePlayer() {
        context?.let {
            player = SimpleExoPlayer.Builder(it)
                    .setLoadControl(DefaultLoadControl())
                    .build()

            // Must follow the build above, since loadMedia hands its source to this player.
            loadMedia()

            requireView().findViewById<PlayerView>(R.id.playerView).player = player
            // On the first start the position is 0, so playback begins at the start; after a stop
            // it resumes where releasePlayer left off.
            player.seekTo(playbackPosition)
            player.playWhenReady = true
            player.addListener(this)
        }
    }

    // Plays a previously downloaded copy if there is one; otherwise streams the URL and starts a download.
    private fun loadMedia() {
        // Example: with Downloads/Intro.mp4 present, the file URI is played and nothing is queued;
        // without it, a download is queued and the remote URL is streamed.
        val existingFile = findDownloadedFile(title)
        var mediaSource: ProgressiveMediaSource? = null
        existingFile?.let {
            url = it.absolutePath
            Uri.fromFile(it)?.let { uri -> mediaSource = buildMediaSource(uri) }
        } ?: run {
            enqueueDownload(url, title)
            Uri.parse(url)?.let { uri -> mediaSource = buildMediaSource(uri) }
        }
        // Nothing is set when buildMediaSource returned null.
        mediaSource?.let { player.setMediaSource(it) }
    }

    private fun releasePlayer() {
        // The position has to be read before release, as the released player is no longer used.
        playbackPosition = player.currentPosition
        player.removeListener(this)
        player.release()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement ActionListener; otherwise attaching throws
            // ClassCastException with the message below.
            parentListener = activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity.toString()} must implement MvvmFragmentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_player, container, false)
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            // Runs on every resume, so these host settings are reapplied each time this screen
            // returns; the calls that need a context are skipped when detached.
            parentListener.onIconChanged(ContextCompat.getDrawable(it, R.drawable.ic_video))
            parentListener.onIndexChanged(ContextCompat.getColor(it, R.color.transparent))
            parentListener.onItemRemoved(ContextCompat.getColor(it, R.color.white))
        }
        parentListener.onLabelChanged(getString(R.string.dismiss))
        parentListener.onCancelPressed()
        parentListener.onCountChanged(5)
        parentListener.onShowDetails()
        parentListener.onNoteAdded()
        parentListener.onSubmitPressed()
        parentListener.onCodeEntered(resources.getString(R.string.instructional_videos))
    }

    /**
     * Tying the player to start/stop means it exists only while the fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once the view exists, on each view creation.
        parentListener.onTitleChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
