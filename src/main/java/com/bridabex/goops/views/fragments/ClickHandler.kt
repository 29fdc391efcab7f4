/*
 * Click listener that starts fingerprint sign-in on the given SISignInFragment for any clicked
 * view.
 */
package com.bridabex.goops.views.fragments

import android.view.View

class ClickHandler(private val fragment: SISignInFragment) : (View) -> Unit {
    override fun invoke(view: View){
        fragment.signInWithFingerprint()
    }
}
