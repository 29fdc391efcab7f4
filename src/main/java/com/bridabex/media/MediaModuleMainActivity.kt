/*
 * Shows storage media in a MediaDisplayerView once storage permission is granted, using items
 * passed in the intent or, failing that, items loaded by MediaLoader. onCreate reads the location
 * and threshold extras, requests permission, and reapplies a saved list position. The grant
 * callback runs displayMedia, which initializes the displayer. onSaveInstanceState stores the
 * displayer's list position under "recyclerPosition" for the next onCreate.
 */
package com.bridabex.media

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.media.customViews.MediaDisplayerView
import loader.MediaLoader
import media.MediaItem
import permission.PermissionRequester
import permission2.PermissionRequestType
import com.bridabex.subops.R

class MediaModuleMainActivity : AppCompatActivity() {

    private var permissionHelper: PermissionRequester? = null
    private var saveToSdCard = false
    private var diskThreshold = 0.0f
    /**
     * Keyed by view id and filled lazily by findCachedView; it is never cleared, so cached views
     * stay referenced for the activity's lifetime.
     */
    val viewCache = mutableMapOf<Int, View>()

    private val mediaLocationKey = "mediaLocation"
    private val diskThresholdKey = "diskThreshold"

    /**
     * The position is written only when the displayer exists and reports a non-null position;
     * otherwise the key is absent and onCreate reads 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        (findCachedView(R.id.mediaDisplayer) as MediaDisplayerView?
                )?.getMediaListPosition()?.let { outState.putInt("recyclerPosition", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_module_main)

        permissionHelper = PermissionRequester(this, null, this, false)

        requestStoragePermission()

        // Missing extras fall back to false and 0.0f; both values are used only when displayMedia
        // passes them to the displayer.
        saveToSdCard = intent.getBooleanExtra(mediaLocationKey, false)
        diskThreshold = intent.getFloatExtra(diskThresholdKey, 0.0f)

        if (savedInstanceState != null) {
            // If displayMedia has not run yet, the displayer has no list adapter, so only the
            // stored position and its delayed scroll take effect.
            val position = savedInstanceState.getInt("recyclerPosition")
            (findCachedView(R.id.mediaDisplayer) as MediaDisplayerView?
                    )?.setListPosition(position)
        }

        (findCachedView(R.id.closeButton) as TextView?)?.setOnClickListener {
            onCloseClicked()
        }
    }

    private fun onCloseClicked() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Permission is requested again whenever any started activity returns, whatever its
        // request code; each grant re-runs displayMedia, which rebuilds the displayer's adapters.
        requestStoragePermission()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun requestStoragePermission() {
        permissionHelper?.requestPermission(
            PermissionRequestType.READ_WRITE_EXTERNAL_STORAGE_GENERIC_MEDIA.buildRequest(this),
            object : PermissionRequester.PermissionCallbackAdapter() {
                override fun onPermissionGranted() {
                    displayMedia()
                }
            })
    }


    private fun displayMedia() {
        val mediaPosition = intent.getIntExtra("MEDIA_STARTING_POSITION", 0)
        // Items from the intent take precedence; MediaLoader is used only when "MEDIA_ITEMS" is
        // absent. downloadedFiles and mediaLocation keep initialize's defaults, an empty list and
        // null.
        val passedMediaItems = intent.getParcelableArrayListExtra<MediaItem>("MEDIA_ITEMS")
        val mediaItems =
                passedMediaItems ?: MediaLoader(this)
                    .loadMedia()

        (findCachedView(R.id.mediaDisplayer) as MediaDisplayerView?
                )?.initialize(this, supportFragmentManager, mediaItems, mediaPosition, saveToSdCard, diskThreshold)
    }

    /**
     * Only successful lookups are cached, so an id missing from the layout is searched again on
     * every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
