/*
 * A WebView created on a context from createConfigurationContext with a default-constructed
 * Configuration rather than the caller's context. The two-argument constructor supports XML
 * inflation.
 */
package com.bridabex.media.customViews

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

class LollipopFixedWebView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : WebView(context.createConfigurationContext(Configuration()), attrs, defStyleAttr, defStyleRes) {
    val viewCache = mutableMapOf<Int, View>()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
}
