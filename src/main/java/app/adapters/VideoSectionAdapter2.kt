/*
 * Builds one row per VideoModel: its title, an image, and a nested vertical list backed by a new
 * VideoCategoryAdapter2 made from the model's category and the shared listener. An image that is a
 * valid URL goes through Picasso, and any other string goes to ImageResolver.loadImage. The nested
 * adapter and its layout manager are created again on every bind.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.ImageResolver
import com.squareup.picasso.Picasso
import com.bridabex.goops.entity.VideoModel
import com.bridabex.subops.R
import java.util.ArrayList

/**
 * One row per video section, with a nested list of that section's categories and videos, whose
 * picks go to an OnVideoSelectedListener.
 */
class VideoSectionAdapter2(
    private val context: Context,
    private var videos: ArrayList<VideoModel>?,
    private val listener: VideoCategoryAdapter2.OnVideoSelectedListener
) : RecyclerView.Adapter<VideoSectionAdapter2.VideoSectionViewHolder>() {
    /**
     * Holds only the adapter of the most recently bound row, because every bind overwrites it.
     */
    private var categoryAdapter: VideoCategoryAdapter2? = null

    inner class VideoSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A null videos list shows no rows.
     */
    override fun getItemCount(): Int {
        return videos?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_video_section, parent, false)
        return VideoSectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoSectionViewHolder, position: Int) {
        val videoModel = videos?.get(position) ?: return

        holder.itemView.findViewById<TextView>(R.id.txtVideoSectionTitle).text = videoModel.title
        videoModel.image?.let { it1 ->
            if (URLUtil.isValidUrl(it1)) {
                Picasso.get().load(it1).into(holder.itemView.findViewById<ImageView>(R.id.imgVideoSectionImage))
            } else {
                ImageResolver.loadImage(holder.itemView.findViewById<ImageView>(R.id.imgVideoSectionImage), context, it1)
            }
        }
        // Without a category the nested list is not set here; with one, a fresh adapter replaces
        // whatever the holder had.
        videoModel.category?.let { category ->
            categoryAdapter = VideoCategoryAdapter2(category, listener)
            // A new LinearLayoutManager is set on every bind, so the nested items are laid out
            // vertically inside the row.
            holder.itemView.findViewById<RecyclerView>(R.id.rvVideoCategory).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.itemView.findViewById<RecyclerView>(R.id.rvVideoCategory).adapter = categoryAdapter
        }
    }
}
