/*
 * Shows a registration web page inside a WebView, with JavaScript and DOM storage enabled. A back
 * button closes the screen through onBackPressed, and the WebView reference is dropped in
 * onDestroy.
 */
package com.bridabex.goops.views.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.widget.RelativeLayout

import com.bridabex.subops.R


class RegistrationActivity : OpsBaseActivity() {
    private var webView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_registration)
        findViewById<RelativeLayout>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }
        loadRegistrationPage()
    }

    /**
     * The page needs JavaScript and DOM storage, so the lint warning is suppressed here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadRegistrationPage() {
        webView = findViewById(R.id.registrationWebView)
        webView?.settings?.allowContentAccess = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.javaScriptEnabled = true
        webView?.loadUrl("https://www.shop.example/shop/?SubOps")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so the activity stops holding the view.
        webView = null
    }
}
