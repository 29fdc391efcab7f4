/*
 * Shows VideoPlayerFragment2 inside a full-screen dialog. newInstance puts the media item, the SD
 * card flag and the disk threshold into arguments. onCreate reads them back into fields, and
 * onViewCreated builds the player from those fields and places it in containerView.
 */
package app.prepping2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.media.viewer.VideoPlayerFragment2
import com.bridabex.subops.R
import media.MediaItem

class VideoDialogFragment : DialogFragment() {

            /**
             * Without arguments these keep their defaults: null media, false and 0f.
             */
            private var media: MediaItem? = null
            private var saveMediaOnSdCard: Boolean = false
            private var diskThreshold: Float = 0f

            override fun onCreate(savedInstanceState: Bundle?) {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            super.onCreate(savedInstanceState)
                arguments?.let {
                    // The keys must match the ones written in newInstance.
                    media = it.getParcelable("MEDIA")
                    saveMediaOnSdCard = it.getBoolean("MEDIA_LOCATION")
                    diskThreshold = it.getFloat("diskThreshold")
                }
            }

            override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.fragment_video_dialog, container, false)
            }

            override fun onStart() {
            super.onStart()
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
                // With no media, no player fragment is added and the container stays empty.
                media?.let { VideoPlayerFragment2.newInstance(it, saveMediaOnSdCard, diskThreshold) }?.let {
                    // replace swaps out any fragment already in containerView instead of stacking
                    // another one. commitAllowingStateLoss commits even after the state has been
                    // saved, but this transaction may then be lost on restore.
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.containerView, it)
                    }.commitAllowingStateLoss()
                }
            }

            companion object {
                fun newInstance(media: MediaItem, saveMediaOnSdCard: Boolean, diskThreshold: Float): VideoDialogFragment {
                    return VideoDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("MEDIA", media)
                            putBoolean("MEDIA_LOCATION", saveMediaOnSdCard)
                            putFloat("diskThreshold", diskThreshold)
                        }
                    }
                }
            }
}
