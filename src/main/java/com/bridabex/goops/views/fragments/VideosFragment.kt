/*
 * Shows the video sections stored by ConfigFileStore in a horizontal list and passes the chosen
 * video's URL and title to the VideosListener given at creation. onAttach binds the host
 * activity's ActionListener, onViewCreated loads the videos and wires VideoSectionAdapter2 into
 * the recycler, and onResume updates the host's icon and labels. Taps travel from the adapter to
 * onVideoSelected and then on to the listener.
 */
package com.bridabex.goops.views.fragments

import app.prepping2.ErrorReportingFragment
import app.adapters.VideoCategoryAdapter2
import app.adapters.VideoSectionAdapter2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.Loading.LoadingFragment
import com.bridabex.goops.entity.VideoModel
import com.bridabex.goops.utilities.SpanningLinearLayoutManager
import com.bridabex.subops.R
import app.util4.ConfigFileStore

class VideosFragment : LoadingFragment(), VideoCategoryAdapter2.OnVideoSelectedListener {

    private lateinit var parentListener : ErrorReportingFragment.ActionListener
    /**
     * Set only by createInstance and not kept in the arguments, so it stays null for an instance
     * built any other way, and taps then reach no one.
     */
    private var listener : VideosListener? = null

    /**
     * Replaced in onViewCreated; an empty list when nothing is stored.
     */
    private var videos = ArrayList<VideoModel>()

    /**
     * Null until onViewCreated builds it.
     */
    private var adapter : VideoSectionAdapter2? = null

    companion object VideosFactory {
        fun createInstance(listener : VideosListener) : VideosFragment {
            val fragment = VideosFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement ActionListener, or attaching throws
            // ClassCastException.
            parentListener = activity as ErrorReportingFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity.toString()} must implement MvvmFragmentListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_videos, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume; the icon is skipped when there is no context.
        context?.let {
            parentListener.onIconChanged(ContextCompat.getDrawable(it, R.drawable.ic_forms))
        }
        parentListener.onCancelPressed()
        parentListener.onShowDetails()
        parentListener.onPrintStarted()
        parentListener.onNoteAdded()
        parentListener.onCodeEntered(resources.getString(R.string.instructional_videos))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentListener.onTitleChanged()

        val grabLayout = requireView().findViewById<ImageView>(R.id.grabLayout)
        grabLayout.visibility = View.VISIBLE

        context?.let {
             // A null result becomes an empty list, so the adapter shows no items.
             videos = ConfigFileStore.loadVideos(it) ?: ArrayList()
            // This fragment is the adapter's selection callback, so taps come back to
            // onVideoSelected.
            adapter = VideoSectionAdapter2(it, videos, this)
            val recycler = requireView().findViewById<RecyclerView>(R.id.videosRecycler)
            // Horizontal and not reversed; the layout manager is set before the adapter below.
            val layoutManager = SpanningLinearLayoutManager(it, RecyclerView.HORIZONTAL, false)

            // Set the layout manager and adapter to the RecyclerView
            recycler?.layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(R.id.videosRecycler)?.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by the adapter for a tapped video; forwards the URL and title only when a listener
     * was given.
     */
    override fun onVideoSelected(url: String, title: String) {
        System.out.print("Video Clicked")
        listener?.onVideoClicked(url, title)
    }

    /**
     * Implemented by whoever creates the fragment through createInstance, which receives each
     * selected video's URL and title.
     */
    interface VideosListener {
        fun onVideoClicked(url : String, title : String)
    }



}
