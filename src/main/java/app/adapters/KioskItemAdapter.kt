package app.adapters

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.kiosk.NomeConfigPreset
import com.bridabex.goops.database.kiosk.result.CategoryResult
import com.bridabex.goops.database.kiosk.result.ItemResult
import com.bridabex.subops.R
import org.apache.commons.io.FilenameUtils
import app.media2.FileStorage
import app.util4.TerminalPrefs
import app.util2.Utilities
import util.afterMeasured
import java.util.concurrent.TimeUnit

/**
 * Kiosk item grid adapter, rendering item results and config presets as tiles.
 *
 * Display option semantics:
 *   - itemDisplayOption == 1 : caption auto-sizes down from minimumTextSize
 *   - itemDisplayOption == 2 : caption uses the sizes given through the setters
 *   - itemDisplayOption == 3 : caption uses fixedTextSize
 */
class KioskItemAdapter(
    private val context: Context,
    val data: ArrayList<Any>?,
    private val listener: KioskItemAdapter.ItemClickListener,
    private val selectedCategory: CategoryResult?,
    val itemDisplayOption: Int?,
    val minimumTextSize: Float,
    private val fixedTextSize: Float,
    /**
     * Optional. If non-null, click subscriptions are added here so the activity
     * lifecycle can dispose them.
     */
    compositeDisposable: io.reactivex.disposables.CompositeDisposable?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(item: Any?)
        fun onItemLongClick(item: Any?)
    }

    /**
     * Both sizes are in points, default to 18 until the setters run, and are read only for option
     * 2.
     */
    private var textSize: Float = 18.0f
    private var emptyTextSize: Float = 18.0f

    /** Receives the debounced click subscriptions, if given. */
    private val disposables: io.reactivex.disposables.CompositeDisposable? = compositeDisposable

    /**
     * Whether the primary language is selected. When it isn't, an item's
     * secondary variant name (`secVariantParentName`) is shown if present,
     * otherwise the primary `variantParentName`.
     */
    private val primaryLangSelected: Boolean =
        TerminalPrefs.get2(context).getBoolean("PREFS_APP_PRIMARY_LANG_SELECTED", true)

    /**
     * Window, in milliseconds, for the tap debounce.
     */
    private val clickDebounceMs: Long = 1500
    /**
     * This is the same list instance as data, not a copy, so changes to data show here.
     */
    private val visibleItems: ArrayList<Any>? = data

    /**
     * Fallback colors as "#" + hex without the alpha byte.
     */
    private val textColorHex: String = "#" + Integer.toHexString(
        ContextCompat.getColor(context, R.color.kiosk_text_color)
    ).substring(2)

    /**
     * Relies on toHexString giving 8 digits, i.e. an alpha of at least 0x10. Opaque white
     * 0xFFFFFFFF gives "ffffffff", then "#ffffff".
     */
    private val bgColorHex: String = "#" + Integer.toHexString(
        ContextCompat.getColor(context, R.color.white)
    ).substring(2)

    /**
     * Binds a tile's image and caption.
     *
     *   1) Once measured, the caption's maxLines is fitted to its height. A
     *      single-line caption on a tile with an image loses its top margin and
     *      is ellipsized; otherwise, when itemDisplayOption == 1 and
     *      minimumTextSize == 14.0f, a 1px top margin is applied.
     *   2) Without an image URL the image is hidden and the caption fills the
     *      tile, centered.
     *   3) With an image URL the caption is anchored bottom-center with the
     *      `R.dimen.unit_35` height, and the image is loaded from the cached file
     *      if there is one, else from the URL.
     */
    private fun bindTile(
        imageView: ImageView?,
        parentName: String?,
        imageName: String?,
        textView: TextView
    ) {
        textView.afterMeasured {
            // Integer division truncates. A 100px caption with a 40px line height gives 2 lines,
            // and a caption shorter than one line gives 0.
            val nominalMaxLines = textView.height / textView.lineHeight
            // Clamped so a caption never gets zero lines.
            textView.maxLines = if (nominalMaxLines < 1) 1 else nominalMaxLines
            val cachedLayoutParams = textView.layoutParams
            val rlParams = cachedLayoutParams as? RelativeLayout.LayoutParams
            // Uses the clamped maxLines. Only a one-line caption under an image is pulled up and
            // ellipsized.
            if (textView.maxLines == 1 && !imageName.isNullOrEmpty() &&
                cachedLayoutParams is RelativeLayout.LayoutParams
            ) {
                cachedLayoutParams.topMargin = 0
                textView.layoutParams = cachedLayoutParams
                textView.setPadding(2, 0, 2, 0)
                // Searches from the caption itself, which matches only if the caption carries
                // R.id.itemName.
                textView.findViewById<AppCompatTextView>(R.id.itemName)
                    .setSingleLine(true)
                textView.findViewById<AppCompatTextView>(R.id.itemName)
                    .ellipsize = TextUtils.TruncateAt.END
            } else if (itemDisplayOption == 1 && minimumTextSize == 14.0f && rlParams != null) {
                rlParams.topMargin = 1
                textView.layoutParams = rlParams
            }
        }

        when {
            imageName.isNullOrEmpty() -> {
                imageView?.visibility = View.GONE
                val params = textView.layoutParams
                // The caption fills the tile.
                params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                textView.gravity = Gravity.CENTER
                when (itemDisplayOption) {
                    // Only options 2 and 3 set a size here. Option 1 is sized in onBindViewHolder,
                    // and a null option keeps the current size.
                    2 -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, emptyTextSize)
                    3 -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, fixedTextSize)
                }
            }
            else -> {
                imageView?.visibility = View.VISIBLE
                when (itemDisplayOption) {
                    2 -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize)
                    3 -> textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, fixedTextSize)
                }
                val params = textView.layoutParams
                // The dimension is converted to pixels and truncated by toInt.
                params?.height = context.resources
                    .getDimension(R.dimen.unit_35)
                    .toInt()
                textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM

                if (imageView != null) {
                    // The cache is keyed by the safe form of the image URL. On a miss, the URL
                    // itself is loaded.
                    val cachedFile = FileStorage.findFileByName(
                        context,
                        FilenameUtils.getBaseName(imageName)
                    )
                    when {
                        cachedFile != null -> {
                            com.bumptech.glide.Glide.with(context)
                                .load(cachedFile)
                                .placeholder(R.drawable.placeholder_image_not_available)
                                .error(R.drawable.placeholder_image_not_available)
                                .into(imageView)
                        }
                        imageName.length > 0 -> {
                            com.bumptech.glide.Glide.with(context)
                                .load(imageName)
                                .placeholder(R.drawable.placeholder_image_not_available)
                                .error(R.drawable.placeholder_image_not_available)
                                .into(imageView)
                        }
                        else -> imageView.setImageResource(R.drawable.placeholder_image_not_available)
                    }
                }
            }
        }
    }

    private fun applyDefaultColors(layout: View, textView: TextView) {
        val bg = selectedCategory?.bgColor
        val fg = selectedCategory?.txtColor
        // Both category colors must be non-empty, else both adapter defaults are used together,
        // never one of each.
        if (bg != null && fg != null && bg.isNotEmpty() && fg.isNotEmpty()) {
            Utilities.applyButtonStyle(layout, textView, context, bg, fg)
        } else {
            Utilities.applyButtonStyle(layout, textView, context, bgColorHex, textColorHex)
        }
    }

    /**
     * Forwards a debounced tap and a long click on a row to the listener.
     */
    private fun notifyClick(item: Any?, @Suppress("UNUSED_PARAMETER") event: Any?) {
        listener.onItemClick(item)
    }

    private fun notifyLongClick(item: Any?, @Suppress("UNUSED_PARAMETER") view: View): Boolean {
        listener.onItemLongClick(item)
        // Returning true marks the long click as consumed.
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.row_image_item_kiok, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * Caption sizes for itemDisplayOption == 2: on tiles with an image and on
     * tiles without one.
     */
    fun setTextSize(size: Float) {
        this.textSize = size
    }

    fun setEmptyTextSize(size: Float) {
        this.emptyTextSize = size
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = visibleItems?.size ?: 0

    /**
     * Classifies the row; a single layout backs every viewType.
     *   - ItemResult with non-null `item`  -> item row    (viewType 0)
     *   - NomeConfigPreset               -> preset row  (viewType 2)
     *   - everything else                -> other row   (viewType 1)
     */
    override fun getItemViewType(position: Int): Int {
        val row = visibleItems?.get(position)
        return when {
            // An ItemResult whose item is null falls through to viewType 1.
            row is ItemResult && row.item != null -> 0
            row is NomeConfigPreset -> 2
            else -> 1
        }
    }

    /**
     * Primary bind: caption sizing, click wiring, then tile rendering with
     * caption text, text style and colors for item and preset rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = visibleItems?.get(position)
        val view = holder.itemView

        // Layout-aware max-lines heuristic.
        view.findViewById<AppCompatTextView>(R.id.itemName).viewTreeObserver
            .addOnGlobalLayoutListener(MaxLinesLayoutListener(holder))

        // Debounced single-tap subscription. Disposed through this.disposables (if non-null).
        val clickSub = com.jakewharton.rxbinding2.view.RxView.clicks(view)
            .throttleFirst(clickDebounceMs, TimeUnit.MILLISECONDS)
            ?.doOnError(ClickErrorLogger::logError)
            ?.subscribe { event -> notifyClick(row, event) }
        // Only a non-null subscription is handed to disposables. Without disposables, nothing
        // tracks it.
        if (clickSub != null) {
            disposables?.add(clickSub)
        }

        // Long-click forwarder.
        view.setOnLongClickListener { v -> notifyLongClick(row, v) }

        // Caption auto-sizing. itemDisplayOption vs minimumTextSize drives the branch.
        when (itemDisplayOption) {
            1 -> {
                val caption = view.findViewById<AppCompatTextView>(R.id.itemName)
                if (caption != null) {
                    // A truncated minimum of 14 or more skips auto-sizing: a uniform range would
                    // not rise above 14, so auto-size is turned off and a fixed 14pt size is set.
                    if (minimumTextSize.toInt() >= 14) {
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                            view.findViewById<AppCompatTextView>(R.id.itemName),
                            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                        )
                        caption.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14.0f)
                    } else {
                        TextViewCompat.setAutoSizeTextTypeWithDefaults(
                            caption,
                            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                        )
                        // Sizes are in points. The minimum is truncated, so 10.7f gives 10. The
                        // platform rejects a maximum that is not above the minimum, so
                        // minimumTextSize.toInt() must stay below 14.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            caption,
                            minimumTextSize.toInt(),   // min size
                            14,                        // max size
                            1,                         // granularity
                            TypedValue.COMPLEX_UNIT_PT
                        )
                    }
                }
            }
            else -> {
                // Any other display option: auto-sizing is turned off.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    view.findViewById<AppCompatTextView>(R.id.itemName),
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                )
            }
        }

        // Auto-size is already set by this point, so the option 2 and option 3 setTextSize calls
        // in bindTile only take effect when auto-size was turned off above.
        when (row) {
            is ItemResult -> {
                val tileImage = view.findViewById<ImageView>(R.id.itemImage)
                val holderData = row.item
                val tileParentName = holderData?.variantParentId
                val tileImageUrl = row.item?.imageUrl
                val captionView = view.findViewById<AppCompatTextView>(R.id.itemName)
                bindTile(tileImage, tileParentName, tileImageUrl, captionView)

                val captionText = view.findViewById<AppCompatTextView>(R.id.itemName)
                // The secondary name is used only when the primary language is off and that name
                // is non-empty. Otherwise variantParentName is used, and a null name sets null
                // text.
                val txt: String? = if (!primaryLangSelected &&
                    !row.item?.secVariantParentName.isNullOrEmpty()
                ) {
                    row.item?.secVariantParentName?.let { it.trim().toString() }
                } else {
                    row.item?.variantParentName?.let { it.trim().toString() }
                }
                captionText.setText(txt)

                // Text style — bold / italic / underline driven by the row, else by the category.
                val rowTextStyle = view.findViewById<AppCompatTextView>(R.id.itemName)
                val it = row.isBold     // Boolean?
                var kt = row.isItalic   // Boolean?
                var tapVal = row.isUnderline // Boolean?
                // Precedence: a non-null row isBold decides the style, and a null italic or
                // underline on the row counts as false.
                if (it != null) {
                    Utilities.applyTextStyle(
                        rowTextStyle,
                        it,
                        kt == true,
                        tapVal == true
                    )
                } else if (selectedCategory == null || selectedCategory.isBold == null) {
                    // Neither row nor category gives bold, so only removeUnderline is applied.
                    Utilities.removeUnderline(rowTextStyle)
                } else {
                    // Null category italic or underline counts as false. isBold is non-null here,
                    // as checked by the branch above.
                    kt = selectedCategory.isItalic ?: false
                    tapVal = selectedCategory.isUnderline ?: false
                    Utilities.applyTextStyle(
                        rowTextStyle,
                        selectedCategory.isBold!!,
                        kt == true,
                        tapVal == true
                    )
                }

                // Theme colors.
                val captionForTheme = view.findViewById<AppCompatTextView>(R.id.itemName)
                val itemBg = row.bgColor
                val itemTx = row.txtColor
                val tileLayout = view.findViewById<RelativeLayout>(R.id.itemLayout)
                // Row colors win only when both are non-empty. Otherwise the category colors
                // apply, then the adapter defaults.
                if (itemBg != null && itemTx != null && itemBg.isNotEmpty() && itemTx.isNotEmpty()) {
                    Utilities.applyButtonStyle(
                        tileLayout,
                        captionForTheme,
                        context,
                        itemBg,
                        itemTx
                    )
                } else {
                    applyDefaultColors(tileLayout, captionForTheme)
                }
            }
            is NomeConfigPreset -> {
                val tileImage = view.findViewById<ImageView>(R.id.itemImage)
                val parentId = row.id
                val imageUrlPreset = row.imageUrl
                val captionView = view.findViewById<AppCompatTextView>(R.id.itemName)
                bindTile(tileImage, parentId, imageUrlPreset, captionView)
                view.findViewById<AppCompatTextView>(R.id.itemName).setText(row.name)

                val tile = view.findViewById<RelativeLayout>(R.id.itemLayout)
                val captionForTheme = view.findViewById<AppCompatTextView>(R.id.itemName)
                // Preset tiles always take category or default colors, never per-row ones.
                applyDefaultColors(tile, captionForTheme)
            }
            // Other rows: nothing else to bind (clicks already wired above).
        }
    }

    // ---------------------------------------------------------------------
    // ViewHolder + inner observer/helper classes.
    // ---------------------------------------------------------------------

    /**
     * Holder for a row_image_item_kiok tile.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Layout-pass observer that re-computes caption maxLines once the row has
     * been laid out. Removes itself immediately after first fire.
     */
    private class MaxLinesLayoutListener(
        private val holder: RecyclerView.ViewHolder
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val caption = holder.itemView.findViewById<AppCompatTextView>(R.id.itemName)
            // Removed before computing so later layout passes on this row don't recompute
            // maxLines.
            caption.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Same truncating division, so height 95 and lineHeight 30 give 3.
            val nominalMaxLines = caption.height / caption.lineHeight
            caption.setMaxLines(nominalMaxLines)
        }
    }

    /**
     * Error handler used by the debounced tap subscription.
     */
    private object ClickErrorLogger {
        fun logError(ex: Throwable) {
            // The throwable is not logged, only this fixed message.
            Log.e("error", "multiple clicks")
        }
    }
}
