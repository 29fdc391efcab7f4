/*
 * Base FragmentActivity offering a logo header and a record of the current fragment tag. Tapping
 * the logo opens MainActivity and finishes this screen. setCurrentFragmentTag writes the static
 * Constants.tag, which is shared with other code.
 */
package com.bridabex.goops.subventory.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.util2.Constants
import com.bridabex.subops.R
import app.ui.actionbar.ListHelper

open class BaseFragmentActivity : FragmentActivity() {

    private var logoView: ListHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getLogoView() : ListHelper ?{
        return logoView
    }

    open fun addLogoView(context: Context, relativeLayout: RelativeLayout?) {
        logoView = ListHelper(context)
        logoView!!.setLogoAction {
            val intent = Intent(context, MainActivity::class.java)
            startActivityForResult(intent, 1010)
            finish()
        }
        // Index 0 places the view first among the layout's children, and a null layout leaves it
        // unattached.
        relativeLayout?.addView(logoView, 0)
    }

    fun setCurrentFragmentTag(firstFragmentTag : String?) {
        if(!TextUtils.isEmpty(firstFragmentTag))
        {
            Constants.tag = firstFragmentTag
        }else {
            // Without an explicit tag, falls back to the fragment in main_frame; if there is none,
            // the tag is unchanged.
            val fragment = supportFragmentManager.findFragmentById(R.id.main_frame)
            fragment?.let {
                Constants.tag = fragment?.javaClass.toString()
            }
        }
    }
}
