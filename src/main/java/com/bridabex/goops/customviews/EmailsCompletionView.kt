/*
 * Token-completion field whose tokens are plain strings. Typed text becomes a token unchanged, and
 * each token is shown through a TokenTextView inflated from email_token.
 */
package com.bridabex.goops.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tokenautocomplete.TokenCompleteTextView
import com.bridabex.subops.R

class EmailsCompletionView(context: Context, attrs: AttributeSet) : TokenCompleteTextView<String>(context, attrs) {
    override fun getViewForObject(`object`: String?): View {
        val l = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The parent supplies layout params, but attachToRoot is false, so the view is only
        // returned and not added to it.
        val view = l.inflate(R.layout.email_token, parent as ViewGroup, false) as TokenTextView
        view.text = `object`
        return view
    }

    /**
     * Every completion text is accepted as a token as it stands.
     */
    override fun defaultObject(completionText: String): String? {
        return completionText
    }
}
