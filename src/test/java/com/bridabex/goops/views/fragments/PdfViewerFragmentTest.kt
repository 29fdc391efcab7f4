/*
 * Robolectric test of the forms page. It uploads a small PDF to the local backend and imports a
 * forms configuration with one section and three entries, two of which carry URLs. It then opens
 * module 6 and waits until the main frame holds PdfViewerFragment. It checks the listed titles,
 * clicks one form, and waits until the form's local file holds exactly the uploaded bytes.
 */
package com.bridabex.goops.views.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.preferences.AppPreferences
import app.prepping.ConfigurationRepository.ConfigurationManager
import app.util4.ConfigFileStore
import backend.LocalBackend
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.accounts.StoreManager as Stores

@RunWith(RobolectricTestRunner::class)
class PdfViewerFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Up to 300 rounds of idling, a check and a 20 ms sleep, about six seconds of sleeping in all.
     * A timeout returns quietly and the assertions that follow report it.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first collection of every TextView with the given id, starting with the root itself.
     * This reaches the rows inside recycler views, which have no single findViewById match.
     */
    private fun views(root: View, id: Int): List<TextView> =
        (if (root.id == id && root is TextView) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList())

    @Test
    fun theFormsPageListsTheConfiguredFormsAndAPickedFormIsFetchedForTheViewer() {
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        AppPreferences.getInstance(app).currentTenant = """{"id":1,"key":"subway","name":"Tenant"}"""
        val form = "%PDF-1.4 opening procedure".toByteArray()
        val url = LocalBackend.get().url() + "files/opening.pdf"
        // Stores the form bytes at the backend's files path, so the URL in the configuration
        // serves them.
        OkHttpClient().newCall(Request.Builder().url(url).put(form.toRequestBody()).build()).execute().close()
        // The Closing entry's URL adds an x to the uploaded file's name, so only Opening points to
        // the stored bytes.
        ConfigurationManager.importConfiguration(app, """{"formsAndProcedures":{"licensed":true,"enabled":true,"json":[{"id":1,"title":"Store",
            "category":[{"name":"Daily","type":0},{"name":"Opening","url":"$url","type":1},{"name":"Closing","url":"${url}x","type":1}]}]}}""")
        val home = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        home.openModule(6)
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_frame) is PdfViewerFragment }
        val page = home.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()

        assertEquals(listOf("Store"), views(page, R.id.txtVideoSectionTitle).map { it.text.toString() })
        // Empty name texts are dropped. Only the two URL entries, in configuration order, must
        // show names.
        assertEquals(listOf("Opening", "Closing"), views(page, R.id.videoName).map { it.text.toString() }.filter { it.isNotEmpty() })
        views(page, R.id.videoName).first { it.text == "Opening" }.performClick()
        val file = ConfigFileStore.getFormsProcedurePdf(app, "Opening")
        // The file may exist before its download completes, so the wait is for its full length.
        idleUntil { file.length() == form.size.toLong() }
        assertArrayEquals(form, file.readBytes())
    }
}
