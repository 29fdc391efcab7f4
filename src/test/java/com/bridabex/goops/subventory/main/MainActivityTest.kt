package com.bridabex.goops.subventory.main

import android.content.Intent
import android.os.Looper
import com.bridabex.goops.views.fragments.SISignInFragment
import com.bridabex.subops.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startedByTheLauncherWithNoStoreItOpensOnTheSignInPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("SHOW_LICENSE_MESSAGE", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_frame) is SISignInFragment)
    }
}
