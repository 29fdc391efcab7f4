/*
 * Wraps one HTML-to-file conversion. A Builder collects the context, the HTML string and the
 * output file, and build creates the converter from them. convert then passes those three values
 * to the HtmlConversionService singleton and relays its success or failure to the caller's
 * ConversionCallback.
 */
package elroza

import android.content.Context
import htmlconversion.HtmlConversionService
import java.io.File

class HtmlConverter private constructor(
    private val context: Context,
    private val html: String,
    private val file: File
) {

    interface ConversionCallback {
        fun onFailure()
        fun onSuccess()
    }

    companion object {

        class Builder {

            /**
             * Every setter must be called before build, because reading an unset lateinit property
             * throws UninitializedPropertyAccessException.
             */
            private lateinit var context: Context
            private lateinit var html: String
            private lateinit var file: File

            fun setContext(context: Context): Builder {
                this.context = context
                return this;
            }

            fun setHtml(html: String): Builder {
                this.html = html;
                return this;
            }

            fun setFile(file: File): Builder {
                this.file = file;
                return this;
            }

            fun build(): HtmlConverter {
                return HtmlConverter(
                    context,
                    html,
                    file
                )
            }
        }

    }

    fun convert(onCompleteConversion: ConversionCallback) {
        // The anonymous listener adapts the service's listener type to ConversionCallback and
        // forwards each outcome unchanged.
        HtmlConversionService.getInstance().convert(context, html, file, object : HtmlConversionService.Companion.ConversionListener {
            override fun onSuccess() {
                onCompleteConversion.onSuccess()
            }

            override fun onFailure() {
                onCompleteConversion.onFailure()
            }
        })
    }

}
