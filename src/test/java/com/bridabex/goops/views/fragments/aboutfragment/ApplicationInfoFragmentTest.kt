package com.bridabex.goops.views.fragments.aboutfragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.pickStore
import com.bridabex.goops.subventory.services.SignInServiceTest.Companion.signIn
import com.bridabex.goops.subventory.signinviews.LicenseAgreementActivity
import com.bridabex.subops.R
import common.AppUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ApplicationInfoFragmentTest {

    @Test
    fun aboutShowsTheVersionAndOpensTheLicenceAgreementAcceptedOnce() {
        val app = RuntimeEnvironment.getApplication()
        signIn("subway", "1234", LocalBackend.get().accessCode("1234")) // the agreement is served to a signed-in store or account
        pickStore("1234") // without a current store the main screen signs out
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.onMenuItemClick(3, 10)
        // The menu click only queues the fragment change; idling commits it before main_frame is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val about = main.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
        val build = about.findViewById<TextView>(R.id.buildInfo).text.lines() // the version, then the copyright on its own line
        // lines() splits on line breaks, so a one-line text makes build[1] throw, which also fails
        // the test.
        assertTrue(build[0].startsWith("v1.0 ") && build[1].startsWith("Copyright"))
        about.findViewById<View>(R.id.license).performClick()
        var started: Intent? = null
        // The signed-in store's main screen may be started too (MainActivity.openStoreSelection); the licence screen is looked for.
        repeat(100) {
            // At most 100 tries of 20 ms each; once the intent is found, the remaining rounds do
            // nothing.
            if (started == null) {
                Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
                // generateSequence drains nextStartedActivity until it returns null, so other
                // activities started before the licence one are consumed and skipped.
                started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LicenseAgreementActivity::class.java.name }
            }
        }
        // If the licence screen was never started, this !! fails the test.
        val opened = started!!
        assertTrue(opened.getBooleanExtra("viewOnly", false))
        val licence = Robolectric.buildActivity(LicenseAgreementActivity::class.java, opened).setup().get()
        licence.findViewById<View>(R.id.btnAccept).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The lambda idles the main looper while the wait runs, so the activity's request can go
        // out; a null result fails on the !!.
        val accepted = LocalBackend.get().await("POST", "/SubwayService/subventory/LicenseAgreement", 1, 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
        }!!
        assertTrue(accepted.body.contains("\"version\":\"1.0\""))
        // Gives the activity up to 50 rounds of 20 ms to finish once the acceptance has been
        // answered.
        repeat(50) { if (!licence.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(licence.isFinishing)
        assertTrue(shadowOf(licence).resultIntent.getBooleanExtra("result", false))
        assertTrue(AppUtils.hasApprovedLicense(app, "1.0"))
    }
}
