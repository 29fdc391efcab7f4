/*
 * Checks MainActivity built directly from an intent. With no store it opens on the sign-in
 * fragment. Each of three left-menu items, tapped by its shown name, puts its own page class in
 * main_frame. The menu adapter's count follows the last array passed to setItems.
 */
package com.bridabex.goops.subventory.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.adapters.MenuItemAdapter
import com.bridabex.goops.settings.fragments.SettingsFragment
import com.bridabex.goops.views.fragments.SISignInFragment
import com.bridabex.goops.views.fragments.SupportFragment
import com.bridabex.goops.views.fragments.aboutfragment.ApplicationInfoFragment
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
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
        // Idling lets the first fragment transaction commit before main_frame is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_frame) is SISignInFragment)
    }

    @Test
    fun aTappedLeftMenuItemOpensItsPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Each round opens the menu with its button and idles before looking for the row, so the
        // row views exist when they are searched.
        for ((name, page) in listOf("Settings" to SettingsFragment::class.java, "Help support" to SupportFragment::class.java,
                "About" to ApplicationInfoFragment::class.java)) {
            main.findViewById<View>(R.id.btnMenu).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val menu = main.findViewById<ListView>(R.id.left_drawer)
            (0 until menu.childCount).map { menu.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.textViewName).text == name }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The page's exact class is compared, so a subclass would not pass.
            assertEquals(page, main.supportFragmentManager.findFragmentById(R.id.main_frame)!!.javaClass)
        }
    }

    @Test
    fun theLeftMenuShowsTheRowsOfTheItemsItWasLastGiven() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        val menu = main.findViewById<ListView>(R.id.left_drawer).adapter as MenuItemAdapter
        // Only the first item is passed back in, so the count must drop to 1 whatever the menu
        // held before.
        menu.setItems(arrayOf(menu.getItem(0)!!))
        assertEquals(1, menu.count)
    }
}
