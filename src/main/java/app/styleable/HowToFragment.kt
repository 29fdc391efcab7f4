/*
 * Shows a list of how-to media items in a MediaDisplayerView hosted in a fragment. newInstance
 * stores the caller's list. onCreateView inflates the layout, picks a storage threshold from
 * UserDefaultManager and hands the list to the viewer, starting at index 0. onViewCreated then
 * resizes the viewer, and onDestroy clears the container and releases the viewer.
 */
package app.styleable

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.prepping.UserDefaultManager
import app.util2.Utilities
import app.prepping2.ErrorReportingFragment.ActionListener as MvvmFragmentListener
import com.bridabex.media.customViews.MediaDisplayerView
import com.bridabex.subops.R
import media.MediaItem

/**
 *
 * A simple [Fragment] subclass.
 * Use the [HowToFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class HowToFragment : Fragment() {
    // Variables
    private var listener: MvvmFragmentListener? = null
    private var mediaViewer: MediaDisplayerView? = null
    private var mediaContainer: RelativeLayout? = null
    /**
     * Starts as an empty list, so when newInstance receives null the viewer is initialized with no
     * items.
     */
    private var howTos: ArrayList<MediaItem> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException, with the activity's string in the message, when the host
        // activity does not implement the listener interface, so attaching fails at once.
        listener = try {
            activity as MvvmFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val fragmentView: View = inflater.inflate(R.layout.fragment_media_viewer, container, false)
        mediaViewer = fragmentView.findViewById<MediaDisplayerView>(R.id.howToDisplayerViewMediaModule)
        mediaContainer = fragmentView.findViewById(R.id.howToLayoutMediaModule)

        Utilities.hideKeyboard(activity)
        if (mediaViewer != null) mediaViewer!!.visibility = View.VISIBLE
        if (mediaContainer != null) mediaContainer!!.visibility = View.VISIBLE

        // A mediaFilesLocation of 1 sets the privileged flag and selects the SD card threshold;
        // any other value selects the internal storage threshold.
        val isPrivileged = UserDefaultManager.mediaFilesLocation == 1
        val thresholdBytes: Float = if (isPrivileged) UserDefaultManager.sdCardThreshold else UserDefaultManager.internalStorageThreshold

        val ctx = context
        // Without a context the viewer is not initialized, but refresh below still runs.
        if (ctx != null) {
            mediaViewer?.initialize(ctx, childFragmentManager, howTos, 0, isPrivileged, thresholdBytes)
        }

        mediaViewer?.refresh()
        return fragmentView
    }

    override fun onDestroy() {
        // Empties the container, drops the viewer's drawing cache, then releases the viewer before
        // the base class teardown.
        if (mediaContainer != null) {
            mediaContainer!!.removeAllViews()
        }
        if (mediaViewer != null) {
            mediaViewer!!.destroyDrawingCache()
        }
        if (mediaViewer != null) {
            mediaViewer!!.release()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the viewer is already initialized; its width wraps its
        // content and its height copies the fragment root's layout height.
        val params = view.layoutParams

        mediaViewer?.layoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, params.height)
        mediaViewer?.requestLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This factory method creates a new instance of this fragment using the provided
         * parameters.
         *
         * @return A new instance of fragment HowToFragment.
         */
        fun newInstance(howTos: ArrayList<MediaItem>?): HowToFragment {
            val fragment = HowToFragment()
            if (howTos != null) {
                // The fragment keeps the caller's own list object, not a copy.
                fragment.howTos = howTos
            }
            return fragment
        }
    }
}
