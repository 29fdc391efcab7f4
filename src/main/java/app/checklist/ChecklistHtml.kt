/*
 * Builds an HTML report page as strings: a head with a pagination script and a style sheet, table
 * cells, and the closing tags. buildDocumentHead opens html and body, and closingHtml closes them,
 * so the head must be emitted first and the closing tags last. Cell text is HTML-escaped by
 * default, while style strings and the raw variants are inserted as given. The script only defines
 * functions and globals, so the page that loads it must call them. The object keeps no mutable
 * state.
 */
package app.checklist

import android.content.Context
import app.checklist2.ChecklistModule
import app.util2.Utilities
import app.util4.ConfigFileStore

object ChecklistHtml {
    private fun findStyle(styleCode: String): String {
        val styleProvider = ChecklistModule.getInstance()?.reportProvider ?: return ""
        return styleProvider.getStyle(styleCode) ?: ""
    }

    /**
     * Null gives "". For example, "a<b\nc" becomes "a&lt;b<br/>c".
     */
    fun escapeHtml(htmlString: String?): String {
        if (htmlString == null) {
            return ""
        }

        // '&' must be replaced first. Otherwise the '&' inside entities added by later steps would
        // be escaped again, turning "&lt;" into "&amp;lt;".
        var escaped = htmlString.replace("&", "&amp;")
        escaped = escaped.replace("<", "&lt;")
        escaped = escaped.replace(">", "&gt;")
        escaped = escaped.replace("\"", "&quot;")
        escaped = escaped.replace("'", "&#039;")

        // Runs after escaping so the inserted "<br/>" is not turned into "&lt;br/&gt;".
        return escaped.replace("\n", "<br/>")
    }

    /**
     * Reads the asset named styleFilename, using "" if it is missing. That text is passed to
     * findStyle as the style code, and the style found goes into a style element after the
     * color-filled script.
     */
    fun buildDocumentHead(context: Context, styleFilename: String, primaryColor: String, secondaryColor: String): String {
        val style = findStyle(ConfigFileStore.readAssetText(styleFilename, context) ?: "")
        Utilities.dpToPx(3.0f, context)
        // The script is joined into the format string itself, so String.format also processes it.
        // The template's "%%" becomes "%", and a bare '%' in either color would be read as a
        // format specifier. The style is passed through %s, so its '%' signs stay literal.
        return String.format("<!DOCTYPE html><html><head>" + applyColors(primaryColor, secondaryColor) + "<style>%s</style></head><body>", style)
    }

    /**
     * Escaping shortcut. Note that it takes colSpan before rowSpan, while tableHeaderCell takes
     * rowSpan first.
     */
    fun tableDataCell(value: String?, colSpan: Int?, rowSpan: Int?, style: String?): String {
        return buildTableDataCell(value, colSpan, rowSpan, style, true)
    }

    /**
     * A span attribute is written only when its value is above 1, so null, 0 or 1 give a plain
     * cell. For example, ("x", 2, null, null, true) yields <td colspan="2">x</td>.
     */
    fun buildTableDataCell(value: String?, colSpan: Int?, rowSpan: Int?, style: String?, escapeValue: Boolean): String {
        val builder = StringAppender()
        builder.append("<td")

        if (rowSpan != null && rowSpan > 1) {
            builder.appendFormatted(" rowspan=\"%d\"", rowSpan)
        }

        if (colSpan != null && colSpan > 1) {
            builder.appendFormatted(" colspan=\"%d\"", colSpan)
        }

        // The style is placed inside double quotes without escaping, so it must not contain a '"'.
        if (style != null) {
            builder.appendFormatted(" style=\"%s\"", style)
        }

        // With escapeValue false, the value is inserted as markup. A null value gives an empty
        // cell either way.
        builder.appendFormatted(">%s</td>", if (escapeValue) escapeHtml(value) else nullToEmpty(value))
        return builder.toString()
    }

    fun tableHeaderCell(value: String?, rowSpan: Int, colSpan: Int, style: String?): String {
        return buildTableHeaderCell(value, rowSpan, colSpan, style, true)
    }

    /**
     * Works like buildTableDataCell but emits th and takes non-null spans. For example, rowSpan 3
     * and colSpan 1 give <th rowspan="3">.
     */
    fun buildTableHeaderCell(value: String?, rowSpan: Int, colSpan: Int, style: String?, escapeValue: Boolean): String {
        val builder = StringAppender()
        builder.append("<th")

        if (rowSpan > 1) {
            builder.appendFormatted(" rowspan=\"%d\"", rowSpan)
        }

        if (colSpan > 1) {
            builder.appendFormatted(" colspan=\"%d\"", colSpan)
        }

        if (style != null) {
            builder.appendFormatted(" style=\"%s\"", style)
        }

        builder.appendFormatted(">%s</th>", if (escapeValue) escapeHtml(value) else nullToEmpty(value))
        return builder.toString()
    }

    /**
     * Gives the same output as buildTableDataCell with escapeValue set to false.
     */
    fun rawTableDataCell(value: String?, colSpan: Int?, rowSpan: Int?, style: String?): String {
        val builder = StringAppender()
        builder.append("<td")

        if (rowSpan != null && rowSpan > 1) {
            builder.appendFormatted(" rowspan=\"%d\"", rowSpan)
        }

        if (colSpan != null && colSpan > 1) {
            builder.appendFormatted(" colspan=\"%d\"", colSpan)
        }

        if (style != null) {
            builder.appendFormatted(" style=\"%s\"", style)
        }

        builder.appendFormatted(">%s</td>", nullToEmpty(value))
        return builder.toString()
    }

    /**
     * Each placeholder is matched literally, since it has no regex metacharacters, and
     * Regex.replace swaps every occurrence in the template.
     */
    private val primaryColorPlaceholder = "PRIMARY_COLOR_INSIDE_JAVA_SCRIPT_HTML"
    private val secondaryColorPlaceholder = "SECONDARY_COLOR_INSIDE_JAVA_SCRIPT_HTML"

    // Replaces the color placeholders in the pagination script with the given colors.
    fun applyColors(primaryColor: String, secondaryColor: String): String {
        // For example, primaryColor "#112233" replaces each primary placeholder with "#112233".
        // Because Regex.replace reads '$' and '\' in the replacement as special, colors should not
        // contain them.
        var result = scriptTemplate
        result = Regex(primaryColorPlaceholder).replace(result, primaryColor)
        result = Regex(secondaryColorPlaceholder).replace(result, secondaryColor)
        return result
    }

    /**
     * The script keeps page state in globals. addPage appends a page div with a header and footer
     * built from date, imageSource, checklistTitle, checklistName, shopNumberAndDate, fixedFooter
     * and managersReviewed, so the setters must run before endOfData. endOfData moves each table
     * registered with addTableId onto the current page if it fits the page height minus
     * titleHeight and footerHeight. Otherwise it starts a new page, or splits the table's rows
     * into cloned tables across pages. At the end it writes "PAGE n OUT OF m" into every footer.
     */
    private val scriptTemplate = "<script>function addNewTableFooter(e){var t=document.createElement(\"table\");t.className=\"bottom\";var i=document.createElement(\"tr\"),c=document.createElement(\"td\");c.style.textAlign=\"center\",c.colSpan=\"3\",c.style.fontSize=\"15px\",c.style.color=\"#6D6D6D\",c.innerHTML=managersReviewed,i.appendChild(c),t.appendChild(i);var d=document.createElement(\"tr\"),n=document.createElement(\"td\");n.style.width = \"40%%\";n.style.textAlign=\"left\",n.style.color=\"PRIMARY_COLOR_INSIDE_JAVA_SCRIPT_HTML\";n.innerHTML=\"page number\";var a=\"footer\"+divsAdded;n.id=a,d.appendChild(n);var o=document.createElement(\"td\");o.style.width = \"20%%\";o.style.textAlign=\"center\",o.innerHTML=shopNumberAndDate.bold(),o.style.color=\"PRIMARY_COLOR_INSIDE_JAVA_SCRIPT_HTML\";d.appendChild(o);var l=document.createElement(\"td\");l.style.width = \"40%%\";l.style.textAlign=\"right\",l.innerHTML=fixedFooter.bold(),l.style.color=\"PRIMARY_COLOR_INSIDE_JAVA_SCRIPT_HTML\";d.appendChild(l),t.appendChild(d),e.appendChild(t)}function setChecklistTitle(e){checklistTitle=e}function setDate(e){date=e}function setChecklistName(e){checklistName=e}function setshopNumberAndDate(e){shopNumberAndDate=e}function setImageSource(e){imageSource=e}function setManagersReviewed(e){managersReviewed=e}function setFixedFooter(e){fixedFooter=e}function addTableId(e){tables.push(e)}function getHeight(e){return document.getElementById(e).offsetHeight}function endOfData(){addPage();var e=\"div\"+(divsAdded-1);console.log(\"div added: \"+e);var newPage=true;for(var d=document.getElementById(e),t=d.offsetHeight-titleHeight-footerHeight,o=t,a=0,n=0,i=tables.length;i>n;n++){var l=document.getElementById(tables[n]);if(a+l.offsetHeight<t)d.appendChild(l),newPage=false,a+=l.offsetHeight;else{if(l.offsetHeight<=o&& !newPage){addPage(),e=\"div\"+(divsAdded-1),console.log(\"div added: \"+e),d=document.getElementById(e),t=d.offsetHeight-titleHeight-footerHeight,a=0,d.appendChild(l),a+=l.offsetHeight;newPage=true;continue}console.log(\"no need to add page still on page: div\"+(divsAdded-1));for(var f=l.rows,s=0,r=0,v=0,g=0,c=0;c<f.length;)if(v=v+f[c].offsetHeight+tableRowPadding,t>a+v)r+=1,c++;else{var m=document.createElement(\"table\");m.className=\"main\";var p=\"tableAdded\"+g;m.id=p;for(var h=s,u=r;u>h;h++){var H=f[h].cloneNode(!0);m.appendChild(H)}d.appendChild(m),g++,s=c,r=0,addPage(),newPage=true,e=\"div\"+(divsAdded-1),console.log(\"currentDiv: \"+e),d=document.getElementById(e),t=d.offsetHeight-titleHeight-footerHeight,a=0,v=0}if(r>0){var m=document.createElement(\"table\");m.className=\"main\";var p=\"tableAdded\"+g;m.id=p;for(var A=s+r,E=s;A>E;E++){var H=f[E].cloneNode(!0);m.appendChild(H)}d.appendChild(m),newPage=false,a+=m.offsetHeight,g++,l.parentNode.removeChild(l)}}console.log(\"------------------------------\")}for(var b=1,u=divsAdded;u>b;b++){var y=\"footer\"+b,B=document.getElementById(y);var pageText=\"PAGE \"+b+\" OUT OF \"+(divsAdded-1);B.innerHTML=pageText.bold();}}function addNewDivHeader(e){var t=document.createElement(\"table\");t.className=\"title\";var d=document.createElement(\"tr\"),n=document.createElement(\"td\"),a=document.createElement(\"td\");n.style.textAlign=\"center\",a.style.textAlign=\"left\",a.style.padding=\"10px 0px 10px 0px\",a.innerHTML=date.bold();a.style.color=\"PRIMARY_COLOR_INSIDE_JAVA_SCRIPT_HTML\";var o=document.createElement(\"img\");o.style.height=\"40.0px\";o.style.width=\"150\";o.src=imageSource,o.style.padding=\"10px 0px 10px 0px\",n.appendChild(o),d.appendChild(a),d.appendChild(n);var l=document.createElement(\"td\");l.style.padding=\"10px 0px 10px 0px\",l.style.textAlign=\"right\",l.innerHTML=checklistTitle.bold(),l.style.color=\"PRIMARY_COLOR_INSIDE_JAVA_SCRIPT_HTML\";d.appendChild(l),t.appendChild(d);var i=document.createElement(\"tr\"),c=document.createElement(\"td\");c.style.textAlign=\"center\",c.colSpan=\"3\",c.style.fontSize=\"15px\",c.style.backgroundColor=\"PRIMARY_COLOR_INSIDE_JAVA_SCRIPT_HTML\",c.style.color=\"#FFFFFF\",c.innerHTML=checklistName,i.style.height=\"30.0px\",i.appendChild(c),t.appendChild(i),e.appendChild(t)}function mm2px(){var e=document.createElement(\"div\");e.className=\"test\",document.body.appendChild(e);var t=e.getBoundingClientRect();document.body.removeChild(e);var d=t.width/100;return mFactor=d}function addPage(){var e=document.createElement(\"div\"),t=\"div\"+divsAdded;e.id=t,e.className=\"page\",addNewDivHeader(e),addNewTableFooter(e),document.body.appendChild(e),divsAdded+=1}function div(e){var t=document.createElement(\"div\");t.className=\"view\",t.textContent=e,t.style.width=e,t.style.height=e,document.body.appendChild(t)}var mFactor=1,titleHeight=75,footerHeight=75,tableRowPadding=12,divsAdded=1,tables=[],fixedFooter=\"\",imageSource=\"\",shopNumberAndDate=\"\",checklistName=\"\",managersReviewed=\"\",date=\"\",checklistTitle=\"\";</script>"

    /**
     * Used for unescaped values so a null never prints as "null".
     */
    private fun nullToEmpty(value: String?): String = value ?: ""

    /**
     * Closes the body and html elements opened by buildDocumentHead.
     */
    fun closingHtml(): String {
        return "</body></html>"
    }
}
