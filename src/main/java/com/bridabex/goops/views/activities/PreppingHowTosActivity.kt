/*
 * Shows a food item's preparation how-to from a parcelable passed in the launch intent. onCreate
 * hands the data to showHowTo, which reveals the views and builds the preparation image item. When
 * the locale is not English, that item waits on loadAndSetImageWithLan's asynchronous check.
 * showHowToMedia then adds document images and looks up matching stored files. Last, it
 * initializes MediaDisplayerView, which is released when Done finishes the activity with
 * RESULT_OK.
 */
package com.bridabex.goops.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.bridabex.goops.entity.PreppingItemDataForHowTos
import com.bridabex.media.customViews.MediaDisplayerView
import com.bridabex.subops.R

import app.prepping2.VideoDialogFragment
import app.media2.FileStorage
import com.squareup.picasso.Callback
import app.locale.LocaleManager
import app.util2.AppLogger
import media.ItemStatus
import media.MediaItem
import app.prepping.UserDefaultManager
import app.checklist.extractFileName
import app.util4.ImageResolver
import app.util2.Utilities

import java.io.File

class PreppingHowTosActivity : OpsBaseActivity(), View.OnClickListener {

    /**
     * Read from the IS_FROM_TABLET extra in onCreate, where the intent default is false. Any value
     * other than true gets the black status bar and zero root padding.
     */
    private var isFromTablet: Boolean? = null

    /**
     * Appends document images to the caller's list, which may already hold the preparation image.
     * It then gathers the stored how-to files whose names match the list's URLs and initializes
     * the displayer with both.
     */
    private fun showHowToMedia(data: PreppingItemDataForHowTos, mediaList: ArrayList<MediaItem>) {
        // Show the tutorial video button when there's a video URL
        data.preparationVideoUrl?.let { videoUrl ->
            if (videoUrl.isNotEmpty()) {
                // The video item is not added to mediaList. It is only captured by the button's
                // click listener, which opens it in a dialog through showMediaPreview.
                MediaItem(
                    name = data.itemName + " " + resources.getString(R.string.video_tutorial),
                    url = videoUrl,
                    thumbUrl = "",
                    type = "VIDEO",
                    location = "LOCAL",
                    description = "",
                ).also { mediaItem ->
                    findViewById<ImageButton>(R.id.videoTutorialButton)?.let {
                        it.visibility = View.VISIBLE
                        it.setOnClickListener {
                            showMediaPreview(mediaItem)
                        }
                    }

                }
            } else {
                // An empty URL hides the button. A null preparationVideoUrl skips this block, so
                // the button keeps its layout visibility.
                findViewById<ImageButton>(R.id.videoTutorialButton)?.let {
                    it.visibility = View.GONE
                }
            }
        }

        data.prepDocuments
            .orEmpty().forEach { filename ->
                // Remove _Prepping or _Thawing from the file name
                var shortFilename: String
                // "_Prepping" is checked before "_Thawing". Names with neither suffix are skipped
                // entirely. Example: "Beef_Stew_Prepping.jpg" gives index 9, then "Beef_Stew",
                // then the display name "Beef Stew".
                var instructionsIndex = filename.lastIndexOf("_Prepping")
                if (instructionsIndex == -1)
                    instructionsIndex = filename.lastIndexOf("_Thawing")
                if (instructionsIndex != -1)
                    shortFilename = filename.substring(0, instructionsIndex)
                else
                    return@forEach

                // The URL is resolved from the full original file name, suffix included; only the
                // display name is trimmed.
                val fileFullUrl = ImageResolver.imagePath(
                    this, filename
                )
                if (shortFilename.contains("_"))
                    shortFilename = shortFilename.replace("_", " ")
                MediaItem(
                    name = shortFilename,
                    url = fileFullUrl,
                    thumbUrl = fileFullUrl,
                    type = "IMAGE",
                    location = "ONLINE",
                    description = "",
                ).also {
                    mediaList.add(it)
                }
            }


        // Collect the stored files that match the media URLs
        val preparationFiles: ArrayList<File> = ArrayList()
        // Each item whose URL file name matches a stored how-to file contributes that file, and
        // items with no match contribute nothing. FileStorage.listHowtos is queried again for
        // every item.
        mediaList.forEach { mediaItem ->
            mediaItem.url?.let { fileUrl ->
                val file: File? = FileStorage.listHowtos(this).find { file ->
                    file.name == fileUrl.extractFileName()
                }
                file?.let {
                    preparationFiles.add(it)
                }
            }
        }

        AppLogger.logScreenEvent(
            "Displaying media list...",
            "Prepping HowTos page", "[media size = ${mediaList?.size}]"
        )

        // Show the media list in the media displayer.
        val fm: FragmentManager = supportFragmentManager
        // A mediaFilesLocation of 1 selects the SD card threshold; any other value selects the
        // internal storage threshold. showMediaPreview makes the same choice.
        val isMediaOnDevice = UserDefaultManager.mediaFilesLocation == 1
        val mediaLocationThreshold =
            if (isMediaOnDevice) UserDefaultManager.sdCardThreshold else UserDefaultManager.internalStorageThreshold
        // The list starts at index 0, and the displayer receives a new ArrayList copy of the
        // matched files.
        findViewById<MediaDisplayerView>(R.id.mediaDisplayer).initialize(
            this,
            fm,
            mediaList,
            0,
            isMediaOnDevice,
            mediaLocationThreshold,
            ArrayList(preparationFiles),
            ItemStatus.Prepping
        )
    }

    // Try a language-specific variant of the image; fall back to the original file name if it can't be loaded.
    private fun loadAndSetImageWithLan(
        filename: String,
        onFileChecked: (String) -> Unit
    ) {
        val indexToInjectMedia: Int = filename.indexOf("@")
        var imgView: ImageView? = ImageView(this)
        var filenameWithLan = filename
        if (indexToInjectMedia != -1) {
            if (LocaleManager(this).isFrench()) {
                val fileID = filename.substring(0, indexToInjectMedia)
                val fileExtension: String = filename.substring(indexToInjectMedia, filename.length)
                filenameWithLan = fileID + "_fr" + fileExtension
            } else if (LocaleManager(this).isSpanish()) {
                val fileID = filename.substring(0, indexToInjectMedia)
                val fileExtension: String = filename.substring(indexToInjectMedia, filename.length)
                filenameWithLan = fileID + "_es" + fileExtension
            } else {
                onFileChecked(filename)
                imgView = null
                return
            }
        } else {
            onFileChecked(filename)
            imgView = null
            return
        }
        // The candidate is loaded into a throwaway ImageView only to test it. Both network
        // policies skip the HTTP disk cache on read and write. Success reports the language
        // variant, and any error reports the original name, so the callback runs exactly once.
        Picasso.get()
            .load(filenameWithLan)
            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
            .into(imgView, object : Callback {
                override fun onSuccess() {
                    onFileChecked(filenameWithLan)
                    imgView = null
                }

                override fun onError(e: Exception) {
                    onFileChecked(filename)
                    imgView = null
                }
            })
    }

    /**
     * Makes the how-to views visible and derives the preparation image's display name. It then
     * calls showHowToMedia either immediately or from the language check's callback.
     */
    private fun showHowTo(data: PreppingItemDataForHowTos) {
        AppLogger.logScreenEvent("Displaying how to of the item ${data.itemName}", "Prepping HowTos page", "")

        // Hide keyboard
        Utilities.hideKeyboard(this)

        // Show views and hook listeners
        findViewById<RelativeLayout>(R.id.howToContainer)?.let {
            it.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.doneButton)?.let {
            it.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.doneButton)?.setOnClickListener(this)
        findViewById<TextView>(R.id.headerText)?.let {
            it.visibility = View.VISIBLE
        }
        findViewById<MediaDisplayerView>(R.id.mediaDisplayer)?.let {
            it.visibility = View.VISIBLE
        }
        // Then set focus on the container.
        findViewById<RelativeLayout>(R.id.howToContainer)?.requestFocus()

        // Get preparation image URL and convert it to a media item to append to the list
        val mediaList = ArrayList<MediaItem>()
        var mediaItem: MediaItem? = null
        val preparationImageUrl = data.preparationImageUrl
        // This string resource is the fallback name, replaced only when preparationImage carries a
        // suffix. Example: "Chicken_Wings_Thawing.png" has no "_Prepping", so it is cut at
        // "_Thawing" and shown as "Chicken Wings".
        var fileName = resources.getString(R.string.prepping_instructions)
        data.preparationImage?.let { file ->
            val indexToInjectMedia = file.lastIndexOf("_Prepping")
            if (indexToInjectMedia != -1) {
                fileName = file.substring(0, indexToInjectMedia)
            } else {
                val indexToInjectMedia2 = file.lastIndexOf("_Thawing")
                if (indexToInjectMedia2 != -1) {
                    fileName = file.substring(0, indexToInjectMedia2)
                }
            }
        }
        if (fileName.contains("_"))
            fileName = fileName.replace("_", " ")
        // For a non-English locale with a non-empty URL, the displayer is initialized only after
        // the asynchronous check returns. The image item is added whichever name the check yields.
        if (!LocaleManager(this).isEnglish() && preparationImageUrl?.isNotEmpty() == true) {
            loadAndSetImageWithLan(preparationImageUrl) { filenameWithLan ->
                mediaItem = MediaItem(
                    name = fileName,
                    url = filenameWithLan,
                    thumbUrl = filenameWithLan,
                    type = "IMAGE",
                    location = "ONLINE",
                    description = "",
                )
                mediaItem?.let { mediaList.add(it) }
                showHowToMedia(
                    data,
                    mediaList
                )
            }
        } else {
            // An empty or null URL adds no image item, so the displayer gets only the document
            // images.
            if (preparationImageUrl?.isNotEmpty() == true) {
                mediaItem = MediaItem(
                    name = fileName,
                    url = preparationImageUrl,
                    thumbUrl = preparationImageUrl,
                    type = "IMAGE",
                    location = "ONLINE",
                    description = "",
                )
                mediaItem?.let { mediaList.add(it) }
            }
            showHowToMedia(
                data,
                mediaList
            )
        }
    }


    /**
     * Show media inside a dialog.
     * @param mediaItem Media item to reproduce.
     */
    fun showMediaPreview(mediaItem: MediaItem){
        // Opens a VideoDialogFragment tagged with its class's simple name. It uses the same
        // storage threshold choice as showHowToMedia.
        val fm: FragmentManager = supportFragmentManager
        val isMediaOnDevice = UserDefaultManager.mediaFilesLocation == 1
        val mediaLocationThreshold = if (isMediaOnDevice) UserDefaultManager.sdCardThreshold else UserDefaultManager.internalStorageThreshold
        VideoDialogFragment.newInstance(mediaItem, isMediaOnDevice, mediaLocationThreshold).show(fm, VideoDialogFragment::class.java.simpleName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super.onBackPressed so the closing transition fades instead of using the
        // default animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    // Done closes the activity; any other view hides the keyboard.
    override fun onClick(v: View) {
        // Only the view with R.id.doneButton closes the screen. Every other view registered here
        // just hides the keyboard.
        if (v.id == R.id.doneButton) {
            AppLogger.logScreenEvent("Done [textDone] button clicked, Closing how-to section", "Prepping HowTos page", "")

            // The displayer is released before finish so its media stops with the screen.
            findViewById<MediaDisplayerView>(R.id.mediaDisplayer)?.let {
                it.release()
            }

            Utilities.hideKeyboard(this)
            // An empty result intent is sent; the caller only learns that Done was pressed.
            setResult(Activity.RESULT_OK, Intent())
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        } else
            Utilities.hideSoftKeyboard(v.context, v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the base class's onCreate already sees the value false.
        portraitAllowed = false
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_prepping_how_tos)

        isFromTablet = intent.getBooleanExtra("IS_FROM_TABLET", false)
        val data =
            intent.getParcelableExtra<PreppingItemDataForHowTos>("DATA")
        // With no DATA extra, only a toast is shown, and showHowTo and its listeners are never set
        // up.
        data?.also {
            showHowTo(it)
        } ?: kotlin.run {
            Toast.makeText(this, "An error has occurred please try again", Toast.LENGTH_SHORT).show()
        }
        if (isFromTablet != true) {
            this@PreppingHowTosActivity.apply {
                window.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    statusBarColor = ContextCompat.getColor(
                        this@PreppingHowTosActivity,
                        R.color.black
                    )
                }
                // Clears the root layout's padding when not opened from a tablet.
                findViewById<RelativeLayout>(R.id.rootLayout)?.apply {
                    setPadding(0, 0, 0, 0)
                }
            }
        }
    }
}
