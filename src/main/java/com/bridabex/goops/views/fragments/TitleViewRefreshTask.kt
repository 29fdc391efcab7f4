/*
 * When the shared flag is set, writes the text into the title of the items adapter's floating view
 * and shows that view below the given anchor.
 */
package com.bridabex.goops.views.fragments

import android.view.View
import android.widget.TextView
import com.bridabex.subops.R
import kotlin.jvm.internal.Ref

internal class TitleViewRefreshTask(
    private val flag: Ref.BooleanRef,
    private val fragment: PreppingFragment,
    private val text: String,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        // The BooleanRef is read at run time, so the creator can clear it before this task runs to
        // make it do nothing.
        if (!flag.element) return
        fragment.getItemsAdapter()?.floatingView
            ?.findViewById<TextView>(R.id.tvTitle)
            ?.text = text
        fragment.getItemsAdapter()?.showBelowAnchor(view)
    }
}
