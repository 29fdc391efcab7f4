/*
 * String helpers that assemble an HTML report, which the caller concatenates in document order.
 * buildStyleBlock reads a stylesheet asset, fills its colour placeholders from AgentInfoProvider's
 * theme, and emits the doctype, head, page margins and opening body tag. The table, header and
 * cell builders follow, then closeTable and closeHtml. Most cell builders escape their value
 * through escapeHtml by default and print null as an empty string. Callers pass an escape flag of
 * false only for values that are already markup.
 */
package com.bridabex.goops.subventory.services

import android.content.Context
import android.text.Html
import android.text.TextUtils
import app.state.AgentInfoProvider
import app.util2.FileUtils
import app.util2.MessageBuilder
import app.util2.Utilities
import java.util.HashMap

object HtmlReportBuilder {

        fun escapeHtml(htmlString: String?): String {
            if (htmlString == null)
                return ""
            // "&" is replaced first, or the later entities would be escaped twice: "<" would end
            // as "&amp;lt;". Newlines become <br/> last, so that tag survives.
            return htmlString.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#039;")
                .replace("\n", "<br/>")
        }

        fun openTable(): String {
            // Absolute positioning with all four offsets at zero stretches the table over the
            // whole page body.
            return "<table id=\"report\",style=\"position: absolute; top: 0; bottom: 0; left: 0; right: 0;\">"
        }

        /** Opens the table's header rows (StoreActivity's access-code report). */
        fun openHeader(): String {
            return "<thead>"
        }

        fun closeTable(): String {
            return "</table>"
        }

        fun closeHtml(): String {
            return "</body></html>"
        }

        @JvmOverloads
        fun buildStyleBlock(context: Context?, styleFilename: String? = "style.css"): String {
            val stylesheetCodeTemp = FileUtils.readAssetAsString(context, styleFilename)

            // Placeholders are replaced before the CSS is embedded, so the output contains
            // concrete colour strings.
            val styleCode = applyColorPlaceholders(stylesheetCodeTemp)

            // A 3dp margin, converted to pixels for this device, is used for all four @page
            // margins.
            val margin = Utilities.getInstance().dpToPixels(3f, context).toDouble()

            // trimIndent drops the blank first and last lines and the shared four-space indent.
            // The stylesheet is inserted as a format argument, so any '%' inside the CSS is not
            // read as a format specifier.
            val format = (
                "\n" +
                        "    <!DOCTYPE html><html><head><style>@page{\n" +
                        "    margin-left: " + margin + "px;\n" +
                        "    margin-right: " + margin + "px;\n" +
                        "    margin-top: " + margin + "px;\n" +
                        "    margin-bottom: " + margin + "px;\n" +
                        "    padding:0px;\n" +
                        "    }%s</style></head><body>\n" +
                        "    "
            ).trimIndent()

            return String.format(format, styleCode)
        }

        /**
         * Span attributes are written only for values above 1, so null, 0 or 1 all leave them out.
         * For example, colSpan 3 and rowSpan null give <td colspan="3">. With escapeValue false
         * the value is inserted as raw markup.
         */
        fun buildTdWithSpans(value: String?, colSpan: Int?, rowSpan: Int?,
                             style: String?, escapeValue: Boolean = true): String {
            val x = MessageBuilder()
            x.append("<td")
            if (rowSpan != null && rowSpan > 1)
                x.appendFormatted(" rowspan=\"%d\"", rowSpan)
            if (colSpan != null && colSpan > 1)
                x.appendFormatted(" colspan=\"%d\"", colSpan)
            if (style != null)
                x.appendFormatted(" style=\"%s\"", style)
            x.appendFormatted(">%s</td>", if (escapeValue) escapeHtml(value) else nullToEmpty(value))

            return x.toString()
        }

        /**
         * The attribute text is appended right after "<td", so it must begin with its own leading
         * space. The value is inserted without escaping.
         */
        fun buildTdWithAttributes(value: String?, attribute: String?): String {
            val x = MessageBuilder()
            x.append("<td")
            if (attribute != null && !TextUtils.isEmpty(attribute))
                x.append(attribute)
            x.appendFormatted(">%s</td>", value)

            return x.toString()
        }

        fun buildTdCell(value: String?, escape: Boolean = true): String {
            return String.format("<td>%s</td>", if (escape) escapeHtml(value) else nullToEmpty(value))
        }

        @JvmOverloads
        fun buildStyledTd(value: String?, style: String?, escape: Boolean = true): String {
            return if (escape)
                String.format("<td style=\"%s\">%s</td>", style, escapeHtml(value))
            else
                String.format("<td style=\"%s\">%s</td>", style, nullToEmpty(value))
        }

        /**
         * Header cells built here are always escaped and never spanned.
         */
        fun buildThCell(string: String?): String {
            return buildThEscaped(string, true)
        }

        /**
         * Unlike the td variant, the spans are non-nullable. Any value of 1 or less omits the
         * attribute.
         */
        fun buildThWithSpans(value: String?, rowSpan: Int, colSpan: Int,
                             style: String?, escapeValue: Boolean = true): String {
            val x = MessageBuilder()
            x.append("<th")
            if (rowSpan > 1)
                x.appendFormatted(" rowspan=\"%d\"", rowSpan)
            if (colSpan > 1)
                x.appendFormatted(" colspan=\"%d\"", colSpan)
            if (style != null)
                x.appendFormatted(" style=\"%s\"", style)
            x.appendFormatted(">%s</th>", if (escapeValue) escapeHtml(value) else nullToEmpty(value))

            return x.toString()
        }

        fun buildThEscaped(value: String?, escapeValue: Boolean): String {
            return buildThWithSpans(value, 1, 1, null, escapeValue)
        }

        fun lockEmoji(): String {
            // Html.fromHtml resolves the numeric character reference, and toString returns a plain
            // String holding that single character for use in cell text.
            return Html.fromHtml("&#128272;").toString()
        }

        fun unlockEmoji(): String {
            return Html.fromHtml("&#128275;").toString()
        }

        //-- Helpers

        fun applyColorPlaceholders(styleCode: String): String {

            val values = HashMap<String, String>()
            values.put("reportBorder",
                    AgentInfoProvider.colorString(AgentInfoProvider.shared().color.reportBorder))
            values.put("reportHeaderBackground",
                    AgentInfoProvider.colorString(AgentInfoProvider.shared().color.reportHeaderBackground))
            values.put("reportAltRowBackground",
                    AgentInfoProvider.colorString(AgentInfoProvider.shared().color.reportAltRowBackground))


            var styleCodeTemp = styleCode
            for (key in values.keys) {
                styleCodeTemp =
                        styleCodeTemp.replace("{{$key}}", values[key].toString())
            }

            return styleCodeTemp
        }

        //-- Helpers

        private fun nullToEmpty(value: String?): String {
            return value ?: ""
        }


    }
