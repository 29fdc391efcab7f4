/*
 * Shows one media item from the arguments bundle, either as a web page when its URL contains
 * "vimeo.com" or in an ExoPlayer bound to the layout's PlayerView. onCreate reads the arguments,
 * and onViewCreated picks which path to show. For player items, onResume rebuilds the player when
 * none exists, and onPause and onStop release it. The player field and playbackPosition are shared
 * state: releasing stores the current position and clears the player, and each rebuild seeks back
 * to that position and stays paused.
 */
package app.media.viewer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.bridabex.subops.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.bridabex.media.customViews.LollipopFixedWebView
import java.io.File

/**
 * A simple [Fragment] subclass.
 * Use the [VideoPlayerFragment2.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class VideoPlayerFragment2 : Fragment() {

    private var mediaItem: media.MediaItem? = null
    private var player: ExoPlayer? = null
    /**
     * Nullable because savePlaybackPosition copies it from a player that may already be null.
     * initializePlayer seeks only when this holds a value, so null starts playback from the
     * default position.
     */
    private var playbackPosition: Long? = 0
    private var mediaLocal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mediaItem = it.getParcelable("MEDIA_ITEM")
            mediaLocal = it.getBoolean("mediaLocation")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_player2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        savePlaybackPosition()
    }
    override fun onResume() {
        super.onResume()
        mediaItem?.let { item ->
            if (player == null && item.url?.contains("vimeo.com") != true) {
                initializePlayer()
            }
        }
    }
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }
    override fun onStop() {
        super.onStop()
        // Normally runs after onPause, when the player is already null, so each call in
        // releasePlayer does nothing.
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaItem?.let { item ->
            if (item.url?.contains("vimeo.com") == true) {
                view.findViewById<LollipopFixedWebView>(R.id.video_web_view)?.visibility = View.VISIBLE
                view.findViewById<PlayerView>(R.id.video_view)?.visibility = View.GONE
                view.findViewById<LollipopFixedWebView>(R.id.video_web_view)?.settings?.domStorageEnabled = true
                view.findViewById<LollipopFixedWebView>(R.id.video_web_view)?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                view.findViewById<LollipopFixedWebView>(R.id.video_web_view)?.webViewClient = PageWebViewClient()
                view.findViewById<LollipopFixedWebView>(R.id.video_web_view)?.loadUrl(item.url)
            } else {
                initializePlayer()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createMediaSource(uri: Uri): MediaSource? {
        // Returns null when the fragment has no context. Otherwise the source reads the URI
        // progressively through a default data source with the fixed "userAgent" string.
        return context?.let { DefaultDataSourceFactory(it, "userAgent") }?.let {
            ProgressiveMediaSource.Factory(it).createMediaSource(MediaItem.fromUri(uri))
        }
    }

    /**
     * Does nothing without a context. The media source is attached right after building, then the
     * view is bound, then the saved position is sought. Setting playWhenReady to false leaves the
     * player paused there.
     */
    private fun initializePlayer() {
        context?.let {
            player = ExoPlayer.Builder(it)
                    .setRenderersFactory(DefaultRenderersFactory(it))
                    .build()
            setMediaSource()
            view?.findViewById<PlayerView>(R.id.video_view)?.player = player
            playbackPosition?.let {
                player?.seekTo(it)
            }
            player?.playWhenReady = false
        }
    }

    /**
     * Stores the position before release so the next initializePlayer can seek to it. Clearing the
     * field lets onResume build a new player.
     */
    private fun releasePlayer() {
        player?.playWhenReady = false
        player?.let { playbackPosition = it.currentPosition }
        player?.release()
        player = null
    }

    /**
     * A URL naming an existing file, such as a path on local storage, becomes a file URI; any
     * other URL is parsed directly. If no source is created, for example without a context, the
     * player gets no media.
     */
    private fun setMediaSource() {
        context?.let { mContext ->
            mediaItem?.let {
                it.url?.let {
                    val file = File(it)
                    var mediaSource: MediaSource? = null
                    if(file.exists()){
                        Uri.fromFile(file)?.let {
                            mediaSource = createMediaSource(it)
                        }
                    }else{
                        val uri = Uri.parse(it)
                        uri?.let {
                            mediaSource = createMediaSource(it)
                        }
                    }
                    mediaSource?.let {
                        player?.setMediaSource(it)
                    }

                }
            }
        }

    }

    /**
     * Called from onDestroy. It stops rather than releases the player, and stores null when the
     * player is already gone.
     */
    private fun savePlaybackPosition() {
        playbackPosition = player?.currentPosition
        player?.stop()
    }


    companion object Factory {
        /**
         * The "MEDIA_ITEM" and "mediaLocation" keys must match the ones onCreate reads.
         */
        fun newInstance(mediaItem: media.MediaItem, saveMediaSdCard: Boolean, diskThrehold: Float): VideoPlayerFragment2 {
            return VideoPlayerFragment2().apply {
                arguments = Bundle().apply {
                    putParcelable("MEDIA_ITEM", mediaItem)
                    putBoolean("mediaLocation", saveMediaSdCard)
                    putFloat("diskThreshold", diskThrehold)
                }
            }
        }
    }

    /**
     * Has no overrides. Setting it makes links open inside the web view rather than in another
     * app.
     */
    internal class PageWebViewClient : WebViewClient()

}
