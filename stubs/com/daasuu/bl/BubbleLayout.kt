// Stand-in for BubbleLayout (com.daasuu:BubbleLayout), which the registry does not serve:
// a frame holding the bubble's children; the callers only show and hide it.
package com.daasuu.bl

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
