/*
 * Turns a font name plus bold, italic, size and custom-font flags into a FontModule holding a
 * typeface and the layout values to apply with it. resolveFont first tries a downloaded font
 * through loadFontModule, which reads the font record from the database, builds a file path in the
 * labels folder from it and picks that style's spacing settings. If the load fails it shows a
 * toast and falls back to bundled fonts chosen by name and style. defaultSpacing and
 * letterSpacingFor supply offsets that depend on the OS version, device type, point size and
 * screen density.
 */
package app.prepping

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import app.media2.FileStorage
import app.util4.PrintingUtils
import app.util2.Utilities
import app.util4.removeSpaces
import app.util4.substringAfterDot
import com.bridabex.goops.database.AppDatabase
import com.bridabex.subops.R
import java.io.File

object FontManager {
    /**
     * Only some branches set topPaddingValue and translationVertical; the rest leave them null.
     */
    data class FontModule(
        val typeFace: Typeface?,
        val letterSpacing: Float?,
        val includeFontPadding: Boolean,
        val lineSpacing: Float?,
        val topPaddingValue: Int? = null,
        val translationVertical: Float? = null
    )

    /**
     * Captured once when the object is first used, then shared by the dip conversions in
     * resolveFont and the density division in letterSpacingFor.
     */
    private val displayMetrics = PrintingUtils.getDisplayMetrics()

    /**
     * A custom font is tried first and returned as soon as it loads; otherwise the name chosen
     * below selects a bundled typeface and its spacing values.
     */
    fun resolveFont(
        context: Context,
        isCustomFont: Boolean?,
        newFont: String?,
        font: String?,
        bold: Boolean?,
        italic: Boolean?,
        fontSize: Float?,
        isComposite: Boolean? = false
    ): FontModule {
        /**
         * Worked out up front, but only the HelveticaLTPro branches use these values.
         */
        val (defaultTopPadding, defaultTranslation) = defaultSpacing()
        if (isCustomFont == true) {
            // A null result means the custom file or its record could not be used, so control
            // falls through to the toast and the bundled fonts.
            loadFontModule(context, newFont, bold, italic)?.let { return it }
            // The font name fills the message, or an empty string when newFont is null.
            val message = String.format(
                context.getString(R.string.failed_to_download_corrupted_font),
                newFont ?: ""
            )
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        // The new font is only used when it is set and the font is explicitly not a custom one
        val selectedFont = if (newFont.isNullOrEmpty() || isCustomFont != false) font else newFont

        /**
         * After a failed custom load isCustomFont is true, so `font` is matched here rather than
         * newFont; an unknown or null name reaches the else branch.
         */
        return when (selectedFont) {
            "BRIGHTSIGHT02" -> FontModule(
                ResourcesCompat.getFont(context, R.font.brightsight),
                null,
                false,
                null
            )
            "HelveticaRegular-v2", "HelveticaBold" -> when {
                // Bold is checked before isComposite, so a bold composite request gets the plain
                // bold face.
                bold == true -> FontModule(
                    ResourcesCompat.getFont(context, R.font.helvetica_bold),
                    -0.01f,
                    false,
                    null
                )
                isComposite == true -> FontModule(
                    ResourcesCompat.getFont(context, R.font.helv_composite),
                    -0.01f,
                    false,
                    null
                )
                else -> {
                    // The 7.3 dip line spacing becomes pixels through displayMetrics, e.g. 14.6 at
                    // density 2.
                    val lineHeightBase = 7.3f
                    FontModule(
                        ResourcesCompat.getFont(context, R.font.helv),
                        0.01f,
                        false,
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineHeightBase, displayMetrics)
                    )
                }
            }
            "HelveticaLTPro-BlackOblique",
            "HelveticaLTPro-Black",
            "HelveticaLTPro-Roman",
            "HelveticaLTPro-Oblique" -> when {
                // Bold plus italic must be tested first, because the bold-only case below would
                // otherwise catch it; the regular case alone uses 0.02 letter spacing and a line
                // spacing of 3.
                bold == true && italic == true -> FontModule(
                    ResourcesCompat.getFont(context, R.font.helvetica_bold_italic_v2),
                    0f,
                    false,
                    null,
                    defaultTopPadding,
                    defaultTranslation
                )
                bold == true -> FontModule(
                    ResourcesCompat.getFont(context, R.font.helvetica_bold_v2),
                    0f,
                    false,
                    null,
                    defaultTopPadding,
                    defaultTranslation
                )
                italic == true -> FontModule(
                    ResourcesCompat.getFont(context, R.font.helvetica_regular_italic_v2),
                    0f,
                    false,
                    null,
                    defaultTopPadding,
                    defaultTranslation
                )
                else -> FontModule(
                    ResourcesCompat.getFont(context, R.font.helvetica_regular_v2),
                    0.02f,
                    false,
                    3f,
                    defaultTopPadding,
                    defaultTranslation
                )
            }
            "NeueRegular", "NeueBold" -> {
                // A null size counts as 0, so it gets line spacing 1.7; sizes above 7 get 5, e.g.
                // 8 gives 5 and 7 gives 1.7.
                if (bold == true) {
                    FontModule(
                        ResourcesCompat.getFont(context, R.font.neueblack),
                        letterSpacingFor(context, fontSize, bold),
                        false,
                        if ((fontSize ?: 0f) > 7f) 5f else 1.7f
                    )
                } else {
                    // A null bold flag is passed on as false, so the size table uses its non-bold
                    // values.
                    FontModule(
                        ResourcesCompat.getFont(context, R.font.neuemedium),
                        letterSpacingFor(context, fontSize, bold ?: false),
                        false,
                        if ((fontSize ?: 0f) > 7f) 5f else 1.7f
                    )
                }
            }
            "NHaasGroteskDSPro-96BlkIt",
            "NHaasGroteskDSPro-65Md",
            "NHaasGroteskDSPro-66MdIt",
            "NHaasGroteskDSPro-95Blk" -> when {
                // The fifth argument sets topPaddingValue to null and translationVertical stays at
                // its null default, unlike the HelveticaLTPro branches.
                bold == true && italic == true -> FontModule(
                    ResourcesCompat.getFont(context, R.font.neue_bold_italic_v2),
                    0f,
                    false,
                    null,
                    null
                )
                bold == true -> FontModule(
                    ResourcesCompat.getFont(context, R.font.neue_bold_v2),
                    0f,
                    false,
                    null,
                    null
                )
                italic == true -> FontModule(
                    ResourcesCompat.getFont(context, R.font.neue_regular_italic_v2),
                    0f,
                    false,
                    null,
                    null
                )
                else -> FontModule(
                    ResourcesCompat.getFont(context, R.font.neue_regular_v2),
                    0f,
                    false,
                    null,
                    null
                )
            }
            "Helvetica-Light" -> FontModule(
                ResourcesCompat.getFont(context, R.font.helvetica_light),
                -0.05f,
                true,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, displayMetrics)
            )
            else -> {
                // Same typeface and values as the plain, non-composite Helvetica branch above.
                FontModule(
                    ResourcesCompat.getFont(context, R.font.helv),
                    0.01f,
                    false,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.3f, displayMetrics)
                )
            }
        }
    }

    /**
     * Returns false only for the five names listed; any other name, including null, BRIGHTSIGHT02,
     * and the HelveticaLTPro and NHaasGrotesk names, returns true.
     */
    fun isCustomTypeface(typeFace: String?): Boolean {
        return when (typeFace) {
            "HelveticaRegular-v2",
            "NeueRegular",
            "NeueBold",
            "Helvetica-Light",
            "HelveticaBold" -> false
            else -> true
        }
    }

    /**
     * Top padding is 1 in every case; only the vertical translation changes: -1.2 on API 21 and
     * -1.6 on API 27 when Utilities.isTerminalDevice() holds, otherwise -1.
     */
    private fun defaultSpacing(): Pair<Int?, Float?> {
        val version = Build.VERSION.SDK_INT
        return when {
            version == Build.VERSION_CODES.LOLLIPOP && Utilities.isTerminalDevice() -> Pair(1, -1.2f) // Android 5.0
            version == Build.VERSION_CODES.O_MR1 && Utilities.isTerminalDevice() -> Pair(1, -1.6f) // Android 8.1
            else -> Pair(1, -1f)
        }
    }

    /**
     * Returns null when the typeface cannot be created, and resolveFont then falls back to a
     * bundled font.
     */
    private fun loadFontModule(context: Context, fontName: String?, bold: Boolean?, italic: Boolean?): FontModule? {
        val db = AppDatabase.getAppDatabase(context)
        // The record may be null; each nullable piece below is then appended as the text "null",
        // both by the string concatenation and by StringBuilder.
        val nomeFont = db.nomeFontsDao().getFontByName(fontName)
        val androidSettings = nomeFont?.androidSettings

        // Which labels folder is used depends on whether
        // UserDefaultManager.labelsTempFilesLocation equals 1.
        val folder = FileStorage.labelsDirPath(
            context,
            UserDefaultManager.labelsTempFilesLocation == 1
        )

        // The path is the folder, a separator, the record id, then the chosen style's name with
        // spaces removed and whatever substringAfterDot keeps of that style's URL; with folder
        // "/labels" and id 12, the path starts "/labels/12".
        val fullUrl = folder + File.separator + nomeFont?.id + when {
            bold == true && italic == true ->
                StringBuilder().append(
                    nomeFont?.boldItalicFontName?.removeSpaces()
                ).append(
                    nomeFont?.boldItalicFontURL?.substringAfterDot()?.removeSpaces()
                ).toString()
            bold == true ->
                StringBuilder().append(
                    nomeFont?.boldFontName?.removeSpaces()
                ).append(
                    nomeFont?.boldFontURL?.substringAfterDot()?.removeSpaces()
                ).toString()
            italic == true ->
                StringBuilder().append(
                    nomeFont?.italicFontName?.removeSpaces()
                ).append(
                    nomeFont?.italicFontURL?.substringAfterDot()?.removeSpaces()
                ).toString()
            else ->
                StringBuilder().append(
                    nomeFont?.regularFontName?.removeSpaces()
                ).append(
                    nomeFont?.regularFontURL?.substringAfterDot()?.removeSpaces()
                ).toString()
        }

        // Any exception while creating the typeface or reading settings is logged and turned into
        // null.
        return try {
            val typeface = Typeface.createFromFile(fullUrl)
            // Uses the same bold and italic order as the path above, so the settings match the
            // file that was loaded.
            val fontSettings = when {
                bold == true && italic == true -> androidSettings?.boldItalic
                bold == true -> androidSettings?.bold
                italic == true -> androidSettings?.italic
                else -> androidSettings?.regular
            }
            // A missing settings object leaves spacing and offsets null, and includeFontPadding
            // falls back to false.
            FontModule(
                typeface,
                fontSettings?.letterSpacing,
                fontSettings?.includeFontPadding ?: false,
                fontSettings?.lineSpacing,
                fontSettings?.topPaddingValue?.toInt(),
                fontSettings?.translationVertical
            )
        } catch (e: Exception) {
            Log.e("font error", "Failed to find font")
            null
        }
    }

    /**
     * Sizes are matched by exact value, so a fractional size such as 12.5 or a null size gets
     * -0.01. Sizes 6 and 7 alone depend on isBold. The value is divided by density, e.g. size 12
     * at density 2 gives -0.01.
     */
    private fun letterSpacingFor(context: Context, fontSize: Float?, isBold: Boolean): Float {
        val spacing = when (fontSize) {
            5f -> .0357f
            6f -> if (isBold) -.05f else .01f
            8f, 10f, 11f, 13f, 14f, 15f, 17f -> .01f
            12f -> -.02f
            7f -> if (isBold) .02f else -.03f
            9f -> .02f
            16f, 18f -> -.05f
            else -> -.01f
        }
        val density = displayMetrics.density
        return spacing / density
    }
}
