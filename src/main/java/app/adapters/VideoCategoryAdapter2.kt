/*
 * Shows a flat list of videos in which entries whose type equals 0 are drawn as category headers
 * and all others as tappable video names. Tapping a name looks the video up by the holder's
 * adapter position and passes its url and name to the listener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.VideoDetailItem
import com.bridabex.subops.R

class VideoCategoryAdapter2(
    val videos: ArrayList<VideoDetailItem>?,
    val listener: OnVideoSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnVideoSelectedListener {
        fun onVideoSelected(videoUrl: String, videoTitle: String)
    }

    private val headerViewType = 0
    private val itemViewType = 1

    override fun getItemCount(): Int {
        return videos?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null list, entry or type counts as an item, never a header.
        val isHeader = videos?.get(position)?.type?.let { it == headerViewType } ?: false
        return if (isHeader) headerViewType else itemViewType
    }

    /**
     * Each holder is cast to the class onCreateViewHolder built for its view type, so the casts
     * match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == headerViewType) {
            val tv = (holder as VideoHeaderViewHolder).itemView.findViewById<TextView>(R.id.categoryHeaderTitle)
            tv.text = videos?.get(position)?.name
        } else if (holder.itemViewType == itemViewType) {
            val tv = (holder as VideoItemViewHolder).itemView.findViewById<TextView>(R.id.videoName)
            tv.text = videos?.get(position)?.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder = if (viewType == headerViewType) {
            val headerView = inflater.inflate(R.layout.row_video_category_header, parent, false)
            VideoHeaderViewHolder(headerView)
        } else {
            val itemView = inflater.inflate(R.layout.row_video_category_item, parent, false)
            VideoItemViewHolder(itemView)
        }

        return viewHolder
    }

    inner class VideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Only the name text is clickable, not the whole row. The listener is set once at
            // creation and reads the position at click time, so it stays correct after recycling.
            itemView.findViewById<TextView>(R.id.videoName).setOnClickListener {
                onItemClick(it)
            }
        }

        private fun onItemClick(view: View) {
            // The listener fires only when both url and name are non-null; otherwise the tap is
            // ignored.
            videos?.get(adapterPosition)?.let { video ->
                video.url?.let { url ->
                    video.name?.let { name ->
                        listener.onVideoSelected(url, name)
                    }
                }
            }

        }
    }

    /**
     * Header rows carry no behaviour of their own; their title is set in onBindViewHolder.
     */
    inner class VideoHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
