package com.bridabex.checklist.ui.views

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that is created with a fresh configuration context on Android 5.0 - 5.1.
 */
class LollipopFixedWebView(context: Context, attrs: AttributeSet?) : WebView(fixLollipopContext(context), attrs) {

    /**
     * This runs before the WebView constructor, so it sits in the companion and is called from the
     * superclass argument.
     */
    companion object {
        /**
         * If SDK is 21 or 22 then re-create the context.
         *
         * @param context
         * @return Context created from a new Configuration on those versions, otherwise the given context.
         */
        private fun fixLollipopContext(context: Context): Context {
            // The parameter is shadowed by a var so the same name can be reassigned below.
            @Suppress("NAME_SHADOWING")
            var context = context

            // Only API 21 and 22 get a new context; every other version passes the caller's
            // context through unchanged.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
            ) {
                // An empty Configuration overrides no fields, yet the WebView receives a new
                // context object instead of the caller's.
                context = context.createConfigurationContext(Configuration())
            }

            return context
        }
    }
}
