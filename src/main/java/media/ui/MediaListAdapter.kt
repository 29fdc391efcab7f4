/*
 * Shows a flat list of media entries with one name per row and reports taps to a listener. A tap
 * on an entry flagged as media calls onMediaChecked, and a tap on any other entry calls
 * onMediaSelected; both receive the row index, the entry's id and its parent id.
 */
package media.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaItem
import com.bridabex.subops.R

class MediaListAdapter(private var mediaList: ArrayList<MediaItem>,
                       private var listener: OnMediaItemActionListener?)
    : RecyclerView.Adapter<MediaListAdapter.MediaViewHolder>() {

    interface OnMediaItemActionListener {
        fun onMediaSelected(rowNumber : Int, mediaId :  String?, parentMediaId: String?)
        fun onMediaChecked(rowNumber : Int, mediaId :  String?, parentMediaId: String?)
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * A null name shows as empty text. The click handler keeps the position from this bind instead
     * of reading it at tap time.
     */
    override fun onBindViewHolder(itemHolder: MediaListAdapter.MediaViewHolder, position: Int) {
        val media = mediaList[position]
        itemHolder.textView?.let { textView ->
            val mediaName = media.name
            textView.text = mediaName ?: ""
        }
        itemHolder.view.setOnClickListener {
            if (media.isMedia){
                listener?.onMediaChecked(position, mediaList[position].id, mediaList[position].parentId)
            } else{
                listener?.onMediaSelected(position, mediaList[position].id, mediaList[position].parentId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_media_item, parent, false)
        return MediaViewHolder(view)
    }


    class MediaViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Declared nullable, so binding skips setting the name when the row layout lacks this id.
         */
        val textView : TextView? = view.findViewById(R.id.textViewName)
    }
}
