/*
 * Hosts the support notification fragment in a back-stacked transaction and returns RESULT_OK when
 * the user backs out.
 */
package com.bridabex.goops

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.subops.R
import support.notification.SupportNotificationFragment

class SupportActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)
        val fragment = SupportNotificationFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(fragment.tag)
            .commit()
    }

    override fun onBackPressed() {
        // Pops the fragment's back-stack entry, and finishing right after means a single back
        // press closes the activity with an OK result.
        super.onBackPressed()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
