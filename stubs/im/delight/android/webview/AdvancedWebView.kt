// Stand-in for AdvancedWebView (im.delight.android:android-advancedwebview), which the registry does not
// serve: the callers use only what android.webkit.WebView itself offers.
package im.delight.android.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class AdvancedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
