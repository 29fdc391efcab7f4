package com.bridabex.goops.subventory.signinviews

import android.content.Intent
import android.os.Looper
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.views.fragments.SISignInFragment
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchViewActivityTest {

    @Test
    fun launchWithNoStoreOpensMainActivityOnTheSignInPage() {
        val launch = Robolectric.buildActivity(LaunchViewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val next: Intent = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(launch.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_frame) is SISignInFragment)
    }
}
