/*
 * Shows a single media entry in a vertical RecyclerView through ImageAdapter. newInstance packs
 * the item, an optional local File, the SD-card flag and the save location's label into the
 * arguments Bundle. onCreate unpacks them into fields, and onViewCreated wraps them into
 * one-element lists for the adapter. The fragment has to be built through newInstance, because all
 * four fields keep their defaults when there are no arguments.
 */
package app.media.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery2.ImageAdapter
import media.ItemStatus
import media.MediaItem
import media.parseStatus
import com.bridabex.subops.R
import java.io.File

class MediaPreviewFragment : Fragment() {

    private var mediaItem: MediaItem? = null
    private var saveToSdCard: Boolean = false
    private var localFile: File? = null
    private var saveLocation: ItemStatus? = null

    companion object {
        /**
         * The SD-card boolean goes under the key "mediaLocation" and the save location under
         * "MEDIA_LOCATION_SAVE" as its label string. onCreate reads these same keys, so renaming
         * one key means changing it in both places. A null mediaLocation stores a null string,
         * which leaves saveLocation null.
         */
        fun newInstance(
            mediaItem: MediaItem?,
            saveMediaSdCard: Boolean,
            diskThrehold: Float,
            local: File?,
            mediaLocation: ItemStatus?
        ): MediaPreviewFragment {
            val fragment = MediaPreviewFragment()
            val args = Bundle()
            args.putParcelable("MEDIA_ITEM", mediaItem)
            args.putSerializable("LOCAL_MEDIA_ITEM", local)
            args.putBoolean("mediaLocation", saveMediaSdCard)
            args.putString("MEDIA_LOCATION_SAVE", mediaLocation?.label)
            args.putFloat("diskThreshold", diskThrehold)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mediaItem = it.getParcelable("MEDIA_ITEM")
            localFile = it.getSerializable("LOCAL_MEDIA_ITEM") as? File
            saveToSdCard = it.getBoolean("mediaLocation")
            saveLocation = it.getString("MEDIA_LOCATION_SAVE")?.parseStatus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the item and file again from the same arguments, so the values match what onCreate
        // set.
        arguments?.let {
            mediaItem = it.getParcelable("MEDIA_ITEM")
            localFile = it.getSerializable("LOCAL_MEDIA_ITEM") as? File
        }
        return inflater.inflate(R.layout.media_preview_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets this one entry, or no list at all when there is no item.
        val mediaItems = mediaItem?.let { arrayListOf(it) }
        // listOfNotNull turns a missing local file into an empty list rather than null, unlike
        // mediaItems above.
        val files = ArrayList(listOfNotNull(localFile))
        val adapter = ImageAdapter(context, mediaItems, files, saveLocation, saveToSdCard)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        recyclerView?.setAdapter(adapter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
