// Stand-in for GraphicOverlay of the maker's shared barcode-scanner components, which no registry
// serves: the view laid over the camera preview. The preview here marks what it decodes itself,
// so the overlay draws nothing of its own.
package com.bridabex.sharedcomponents.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.view.View

class GraphicOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
