/*
 * Shows a full-screen, untitled, transparent dialog with a ViewPager of image attachments, a close
 * button and previous/next arrows. The pager's adapter gets the "image" entries of filesList,
 * while the arrow bounds use the size of imageOnlyList. Three locals are shared by the page
 * listener and the arrow handlers. pageIndex is the current page, index is the page a swipe is
 * compared against, and ignorePageChange lets an arrow press skip the page-selected callback that
 * its own setCurrentItem causes. Views are looked up through a per-view cache that onDestroyView
 * clears.
 */
package app.ui.evidence

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.adapters2.ImageOnlyPagerAdapter
import app.report.Attachment
import app.ui.util.setOnClick
import com.bridabex.subops.R

class ImagePreviewDialogFragment(
    val imageOnlyList: List<Attachment>,
    private val position: Int,
    private val diskThreshold: Float,
    private val filesList: ArrayList<Attachment>,
) : DialogFragment() {
    private var imageAdapter: ImageOnlyPagerAdapter? = null
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before the dialog's content is added, which is why
        // this is done here.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.popup_window_images, container)
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog width and height to match the parent
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Transparent, so the window draws no background of its own around the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Called when view is created
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        var pageIndex = position // Starting page index
        // Set by the arrow buttons so the next page-selected callback is skipped
        var ignorePageChange = false
        // Page the swipe listener compares against
        var index = position

        imageAdapter =
            ImageOnlyPagerAdapter(
                childFragmentManager,
                filesList.filter { it.type == "image" },
                diskThreshold,
            )
        (findCachedViewById(R.id.imagesViewPager) as ViewPager?)?.adapter = imageAdapter
        (findCachedViewById(R.id.imagesViewPager) as ViewPager).setCurrentItem(position, true)

        (findCachedViewById(R.id.imagesViewPager) as ViewPager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Each swipe is taken as one page: pageIndex steps by one instead of taking
                // position. Example with 5 images starting at 2: swiping to 3 gives pageIndex 3
                // and shows Previous, and swiping on to 4 gives 4 >= 4 and hides Next.
                override fun onPageSelected(position: Int) {
                    // Update button visibility based on the current page
                    if (!ignorePageChange) {
                        if (position > index) {
                            // Moved to a later page
                            pageIndex++
                            if (pageIndex >= imageOnlyList.size - 1) {
                                findCachedViewById(R.id.nextImage)?.visibility = View.GONE
                            }
                            index = pageIndex
                            findCachedViewById(R.id.previousImage)?.visibility =
                                View.VISIBLE
                            (findCachedViewById(R.id.imagesViewPager) as ViewPager?)?.setCurrentItem(pageIndex, true)
                        } else {
                            // Moved to an earlier page
                            pageIndex--
                            if (pageIndex == 0) findCachedViewById(R.id.previousImage)?.visibility = View.GONE
                            index = pageIndex
                            findCachedViewById(R.id.nextImage)?.visibility =
                                View.VISIBLE
                            (findCachedViewById(R.id.imagesViewPager) as ViewPager?)?.setCurrentItem(pageIndex, true)
                        }
                    } else {
                        // Consumes the flag set by an arrow press, so only that one callback is
                        // skipped.
                        ignorePageChange = false
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            },
        )

        // With exactly one image, the arrows are neither shown nor given handlers.
        if (imageOnlyList.size != 1) {
            // Arrows are only made visible here and never hidden, so their starting state comes
            // from the layout.
            if (pageIndex != 0) findCachedViewById(R.id.previousImage)?.visibility = View.VISIBLE

            if (pageIndex < imageOnlyList.size - 1) findCachedViewById(R.id.nextImage)?.visibility = View.VISIBLE

            (findCachedViewById(R.id.previousImage) as ImageButton).setOnClick {
                // Follows the backward swipe path but sets the flag first, because the page change
                // from setCurrentItem below reaches onPageSelected and would otherwise step
                // pageIndex a second time.
                ignorePageChange = true
                pageIndex--
                if (pageIndex == 0) findCachedViewById(R.id.previousImage)?.visibility = View.GONE
                index = pageIndex
                findCachedViewById(R.id.nextImage)?.visibility = View.VISIBLE
                (findCachedViewById(R.id.imagesViewPager) as ViewPager?)?.setCurrentItem(pageIndex, true)
            }

            (findCachedViewById(R.id.nextImage) as ImageButton).setOnClick {
                // Forward counterpart; Next hides once pageIndex reaches the last index of
                // imageOnlyList.
                ignorePageChange = true
                pageIndex++
                if (pageIndex >= imageOnlyList.size - 1) findCachedViewById(R.id.nextImage)?.visibility = View.GONE
                index = pageIndex
                findCachedViewById(R.id.previousImage)?.visibility = View.VISIBLE
                (findCachedViewById(R.id.imagesViewPager) as ViewPager?)?.setCurrentItem(pageIndex, true)
            }
        }
        (findCachedViewById(R.id.closeButton) as Button).setOnClick {
            dialog?.dismiss()
        }
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Looks up through the fragment's current view, so it returns null before onCreateView and
     * after the view is gone; only non-null hits are cached.
     */
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears cached views so that a recreated view is not served references to the old one.
        clearFindViewByIdCache()
    }
}
