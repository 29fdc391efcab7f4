/*
 * Robolectric test of the media module. It signs in to a store, uploads two files to LocalBackend
 * and imports a configuration that lists them under one category. It then opens module 18, picks
 * the category and taps each item. Each tap must start MediaModuleMainActivity with that item, and
 * the file must end up on disk with the uploaded bytes. idleUntil pumps the main looper while
 * background downloads and database writes finish, and signOut runs after each test.
 */
package com.bridabex.goops.nomeMediaModule

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.KeychainHelper
import app.prepping.ConfigurationRepository.ConfigurationManager
import backend.LocalBackend
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.fragments.SISignInFragmentTest
import com.bridabex.media.MediaModuleMainActivity
import com.bridabex.subops.R
import media.MediaItem
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import androidx.core.content.ContextCompat
import app.media2.FileStorage

@RunWith(RobolectricTestRunner::class)
class MediaModuleMainFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper and checks done up to 1000 times, 20 ms apart. On timeout it returns
     * without failing, so the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Searches only the children the list has laid out, so it returns null until the row is bound;
     * the text must match exactly.
     */
    private fun row(list: RecyclerView, id: Int, text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    /**
     * Runs after every test so the next one starts signed out.
     */
    @After
    fun signOut() = SISignInFragmentTest().signOut()

    @Test
    fun aCategoryListsItsImageAndPdfAndEachTapDownloadsItAndOpensTheViewer() {
        val home = SISignInFragmentTest().mainScreen() // store 1234 of the backend's tenant, signed in through the form
        // A device with free storage, and no operator user signed in: the store's media come
        // with its configuration.
        ShadowStatFs.registerStats(ContextCompat.getExternalFilesDirs(app, null)[0], 1_000_000, 900_000, 900_000)
        KeychainHelper.removeService(app, "NOME_TOKEN_KEY")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Two small files keyed by media id; their bytes are compared with what the download
        // writes.
        val files = mapOf("m-1" to ("menu.png" to byteArrayOf(-119, 80, 78, 71, 1, 2, 3)), "m-2" to ("guide.pdf" to "%PDF-1.4 guide".toByteArray()))
        val media = files.entries.joinToString { (id, file) ->
            val url = LocalBackend.get().url() + "files/" + file.first
            // PUT stores the bytes on the local backend at the same URL the record's filePath
            // points to; the response is closed at once.
            OkHttpClient().newCall(Request.Builder().url(url).put(file.second.toRequestBody()).build()).execute().close()
            """{"id":"$id","name":"${file.first}","filePath":"$url","length":${file.second.size},"mediaCategoryId":"cat-1","description":""}"""
        }
        // Imports the module as licensed and enabled, with category cat-1 and both records; the
        // rows reach the database asynchronously.
        ConfigurationManager.importConfiguration(app, """{"mediaModule":{"licensed":true,"enabled":true,"json":{
            "nomeMediaCategory":{"records":[{"id":"cat-1","name":"Training","description":""}]},"nomeMedia":{"records":[$media]}}}}""")
        // Waits until both records are stored for store 1234 under cat-1 before the module opens,
        // so the category list is not empty.
        idleUntil { AppDatabase.getAppDatabase(app).nomeMediaDao().getMediaByCategory("1234", "cat-1").size == 2 }
        home.openModule(18)
        // A lambda, because the list exists only after the module's fragment is shown, and each
        // check must look it up again.
        val categories = { home.findViewById<RecyclerView>(R.id.menus_list) }
        idleUntil { categories()?.let { row(it, R.id.textViewLabel, "Training") } != null }
        row(categories(), R.id.textViewLabel, "Training")!!.performClick()
        val list = home.findViewById<RecyclerView>(R.id.itemView)
        idleUntil { list.childCount == 2 }

        // Sorted because the order of the rows is not part of what is checked.
        assertEquals(listOf("guide.pdf", "menu.png"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewName).text.toString() }.sorted())
        for ((id, file) in files) {
            row(list, R.id.textViewName, file.first)!!.findViewById<View>(R.id.relativeLayoutContainer).performClick()
            // Robolectric records the started activity instead of launching it, and each tap is
            // read back in turn.
            val opened = shadowOf(home).nextStartedActivity
            assertEquals(MediaModuleMainActivity::class.java.name, opened.component!!.className)
            // The viewer receives the tapped item as the first entry of MEDIA_ITEMS.
            assertEquals(id, opened.getParcelableArrayListExtra<MediaItem>("MEDIA_ITEMS")!![0].id)
            // The file is whole on disk a moment before the downloader hears that it is done, and
            // a tap in between starts no download of its own.
            idleUntil { FileStorage.findMediaFile(app, id, file.second.size.toLong()) != null && SubWayApplication.imageCache?.isDownloading() == false }
            // Looking the file up by id and expected size and then comparing every byte shows the
            // download is complete.
            assertArrayEquals(file.second, FileStorage.findMediaFile(app, id, file.second.size.toLong())!!.readBytes())
        }
    }
}
