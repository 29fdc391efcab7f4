/*
 * Supplies a header's title view, which may be absent, and an integer count.
 */
package app.checklist.ui

import android.widget.TextView

interface HeaderViewProvider {
    fun getTitleView(): TextView?
    fun getCount(): Int
}
