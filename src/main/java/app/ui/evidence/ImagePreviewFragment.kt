/*
 * Shows one image, loaded by Picasso from fileUrl, in a fragment layout. newInstance sets the URL,
 * attachment list and disk threshold through setters, which must happen before the view is
 * created. These values live only in fields, so a fragment the system recreates starts with an
 * empty URL.
 */
package app.ui.evidence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import app.report.Attachment

import com.squareup.picasso.Picasso
import com.bridabex.subops.R

class ImagePreviewFragment : Fragment() {
    private var fileUrl: String = ""
    private var filesList: List<Attachment> = listOf()
    private var diskThreshold: Float = 0.0f
    fun setDiskThreshold(threshold: Float) { diskThreshold = threshold }
    companion object FACTORY { fun newInstance(fileUrl: String, filesList: List<Attachment>, diskThreshold: Float): Fragment { return ImagePreviewFragment().apply { setFileUrl(fileUrl); setFilesList(filesList); setDiskThreshold(diskThreshold) } } }
    fun setFileUrl(url: String) { fileUrl = url }
    fun setFilesList(list: List<Attachment>) { filesList = list }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { return inflater.inflate(R.layout.fragment_image_preview_layout, container, false) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val creator = Picasso.get().load(fileUrl)
        // The URL is also stored as the view's tag, so the displayed source can be read back from
        // the ImageView.
        requireView().findViewById<ImageView>(R.id.previewImage).apply { creator.into(this); tag = fileUrl }
    }
}
