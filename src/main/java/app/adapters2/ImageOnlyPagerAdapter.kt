/*
 * Pages through image attachments, building one ImagePreviewFragment per position. Each page gets
 * its own URL, with null becoming an empty string, plus the whole list and diskThreshold. Behavior
 * value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
 */
package app.adapters2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import app.report.Attachment
import app.ui.evidence.ImagePreviewFragment

class ImageOnlyPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val imageOnlyList:List<Attachment>,
    private val diskThreshold: Float
) : FragmentStatePagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int {
        return imageOnlyList.size
    }

    override fun getItem(position: Int): Fragment {
        return ImagePreviewFragment.newInstance(
            (imageOnlyList[position].url)?: String(),
            imageOnlyList,
            diskThreshold
        )
    }
}
