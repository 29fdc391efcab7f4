/*
 * Drives the home activity under Robolectric with a signed-in store whose imported configuration
 * enables prepping, timers and notifications but leaves videos disabled. Each test builds the
 * activity and idles the main looper so posted work runs. It then checks one of these: the module
 * grid's tiles, the fragment placed in main_frame, the toolbar's right button, or a video fragment
 * after a save-and-restore round trip through a parcel.
 */
package com.bridabex.goops.views.activities

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import app.prepping.ConfigurationRepository.ConfigurationManager
import app.util2.TokenStore
import com.bridabex.goops.views.fragments.PreppingThawingDailyScheduleFragment
import com.bridabex.goops.views.fragments.VideoPlayerFragment
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import app.accounts.StoreManager as Stores

@RunWith(RobolectricTestRunner::class)
class SubOpsMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test so that the activity starts signed in: it saves a current store, both
     * tokens and a tenant. Every section shares one licensed, enabled setting, while videos is
     * licensed but not enabled.
     */
    @Before
    fun signInWithThreeModules() {
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        TokenStore().saveToken(app, "token")
        TokenStore().saveSubventoryToken(app, "token")
        AppPreferences.getInstance(app).currentTenant = """{"id":1,"key":"subway","name":"Tenant"}"""
        val section = """{"licensed":true,"enabled":true,"order":0,"json":[]}"""
        ConfigurationManager.importConfiguration(app, """{"prepping":$section,"timers":$section,"notifications":$section,"videos":{"licensed":true,"enabled":false,"json":[]}}""")
    }

    private fun start() = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theGridShowsOneTilePerEnabledModuleAndARefusedLicenceGivesTheUpgradePrompt() {
        // With the lite flag on, the third tile (Timers in the asserted order) answers its click
        // with the upgrade message instead of opening a screen. The first tile still opens the
        // prepping daily schedule.
        AppPreferences.get(app).isLiteVersion = true
        val home = start()
        val tiles = home.findViewById<RecyclerView>(R.id.recyclerViewHomeItems)
        val names = (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.menuText).text.toString() }
        assertEquals(listOf("Prepping scheduler", "On hand count", "Timers", "Notifications"), names)

        tiles.getChildAt(2).performClick()
        assertEquals(app.getString(R.string.prep_lite_message, app.getString(R.string.app_name)),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        tiles.getChildAt(0).performClick()
        idle()
        assertEquals(PreppingThawingDailyScheduleFragment::class.java, home.supportFragmentManager.findFragmentById(R.id.main_frame)!!.javaClass)
    }

    @Test
    fun eachModuleScreenAttachesToTheHostAndBackReturnsToTheGrid() {
        val home = start()
        // Each listed module number is passed to openModule as it stands. The main looper is idled
        // before the fragment in main_frame is read, because the fragment transaction only runs
        // then.
        for (module in listOf(1, 2, 3, 4, 5, 6, 7, 8, 12, 18, 20)) {
            home.openModule(module)
            idle()
            val screen = home.supportFragmentManager.findFragmentById(R.id.main_frame)
            assertEquals("module $module", true, screen?.isAdded)
            // Custom labels, checklists and the menu set no right button: the home screen's Sign out is not left on it.
            if (module in listOf(3, 5, 8)) assertEquals("module $module", false, home.findViewById<TextView>(R.id.toolbar_right_button).isShown)
        }
        // Back is pressed until the back stack is empty, idling after each press so every pop
        // completes. The grid's pager must then be visible again and the right button must be back
        // to Sign out.
        while (home.supportFragmentManager.backStackEntryCount > 0) {
            home.onBackPressed()
            idle()
        }
        assertEquals(android.view.View.VISIBLE, home.findViewById<android.view.View>(R.id.sub_ops_home_pager).visibility)
        assertEquals("Sign out", home.findViewById<TextView>(R.id.toolbar_right_button).text.toString())
    }

    @Test
    fun aPlayingVideoComesBackWhenTheAppIsRestored() {
        val controller = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup()
        controller.get().onVideoClicked("http://127.0.0.1/videos/opening.mp4", "Opening")
        idle()
        // The saved state goes through a parcel, as when the system ends the process and starts it again.
        val parcel = Parcel.obtain().apply { writeBundle(Bundle().also { controller.pause().stop().saveInstanceState(it) }); setDataPosition(0) }
        // The new activity is set up from the bundle read back out of the parcel, using the test's
        // class loader. The video fragment must be the one in main_frame, and it must be resumed.
        val restored = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup(parcel.readBundle(javaClass.classLoader)).get()
        idle()
        assertEquals(true, (restored.supportFragmentManager.findFragmentById(R.id.main_frame) as VideoPlayerFragment).isResumed)
    }
}
