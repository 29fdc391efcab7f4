/*
 * A LinearLayout that inflates a RecyclerView list and a CustomViewPager over the same media.
 * During construction, styled attributes set their sizes, padding, margins, orientation, swiping
 * and visibility. initialize() later creates a list adapter and a pager adapter and links them:
 * tapping a list item moves the pager, and selecting a page highlights the matching list item.
 * Text colour, text size, showThumbnails and horizontalOrientation are read from attributes in
 * init and used only in initialize, so construction must precede it. findCachedView caches child
 * lookups.
 */
package com.bridabex.media.customViews

import app.gallery2.MediaAdapter
import app.gallery2.MediaPagerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import listener.OnItemClickListener
import media.ItemStatus
import media.MediaItem
import com.bridabex.subops.R
import java.io.File

/**
 * Shows a media list next to a pager of the same media
 */
class MediaDisplayerView(
	context: Context,
	attrs: AttributeSet
) : LinearLayout(context, attrs) {

	private var pagerAdapter: MediaPagerAdapter? = null
	private var recyclerAdapter: MediaAdapter? = null
	/**
	 * Filled from the textColor attribute and handed to the list adapter's setTextColor in
	 * initialize.
	 */
	private var backgroundColor: Int? = null
	/**
	 * Kept only so release can flush pending fragment transactions.
	 */
	private var fragmentManager: FragmentManager? = null
	val viewCache = mutableMapOf<Int, View>()

	private val mediaItems = arrayListOf<MediaItem>()

	private var pagerPosition: Int? = 0
	/**
	 * Changed by list clicks and setListPosition and read by the activity when saving state; it
	 * starts at 0 until one of those runs.
	 */
	private var mediaListPosition: Int? = 0
	fun getMediaListPosition(): Int? = mediaListPosition
	/**
	 * The initial 18f is always replaced in init by the textSize attribute, which defaults to 15f,
	 * so an unset attribute yields 15f.
	 */
	private var thumbnailSize: Float? = 18f
	private var showThumbnails: Boolean? = true

	private var horizontalOrientation: Boolean? = true

	/**
	 * Runs during construction, so attribute-driven layout is fixed before initialize can be
	 * called.
	 */
	init {
		applyAttributes(context, attrs)
	}

	private fun applyAttributes(
		context: Context,
		attrs: AttributeSet?
	) {

		// Inflation must come first; before it, findCachedView finds neither mediaList nor
		// mediaPager, and every layout step below becomes a no-op.
		inflate(context, R.layout.view_media_displayer, this)

		// Recycled at the end of this method, so every attribute read must happen before then.
		val styledAttrs: TypedArray? =
			context?.obtainStyledAttributes(attrs, R.styleable.mediaDisplayerView, 0, 0)

		// list layout height/width
		val lightLayoutParams =
			(findCachedView(R.id.mediaList) as RecyclerView?)?.layoutParams as? ViewGroup.MarginLayoutParams
		val mainLayoutHeight = styledAttrs?.getInt(R.styleable.mediaDisplayerView_listHeight, 0)
		// An attribute of 0 or an unset one gives MATCH_PARENT; any other int is used as a raw
		// pixel height, e.g. 300 gives 300 px, and -2 equals WRAP_CONTENT.
		lightLayoutParams?.height =
			when {
				mainLayoutHeight == 0 -> ViewGroup.LayoutParams.MATCH_PARENT
				styledAttrs?.getInt(R.styleable.mediaDisplayerView_listHeight, 0) != 0 -> styledAttrs?.getInt(
					R.styleable.mediaDisplayerView_listHeight,
					0
				)!!
				else -> {
					ViewGroup.LayoutParams.MATCH_PARENT
				}
			}
		// The same rule as the height: 0 or unset gives MATCH_PARENT, and any other value is used
		// as-is.
		lightLayoutParams?.width =
			when {
				styledAttrs?.getInt(R.styleable.mediaDisplayerView_listWidth, 0) == 0 -> ViewGroup.LayoutParams.MATCH_PARENT
				styledAttrs?.getInt(R.styleable.mediaDisplayerView_listWidth, 0) != 0 -> styledAttrs?.getInt(
					R.styleable.mediaDisplayerView_listWidth,
					0
				)!!
				else -> ViewGroup.LayoutParams.MATCH_PARENT
			}

		// pager layout height/width
		val thumbnailLayoutParams =
			(findCachedView(R.id.mediaPager) as CustomViewPager?)?.layoutParams as? ViewGroup.MarginLayoutParams
		// The pager's height and width follow the list's rule. Further down, the list and pager
		// also get padding and margins from their own attributes, each defaulting to 0.
		thumbnailLayoutParams?.height =
			when {
				styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerHeight, 0)?.equals(0) == true -> ViewGroup.LayoutParams.MATCH_PARENT
				styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerHeight, 0) != 0 -> styledAttrs?.getInt(
					R.styleable.mediaDisplayerView_pagerHeight,
					0
				)!!
				else -> {
					ViewGroup.LayoutParams.MATCH_PARENT
				}
			}
		thumbnailLayoutParams?.width =
			when {
				styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerWidth, 0)?.equals(0) == true -> ViewGroup.LayoutParams.MATCH_PARENT
				styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerWidth, 0) != 0 -> styledAttrs?.getInt(
					R.styleable.mediaDisplayerView_pagerWidth,
					0
				)!!
				else -> ViewGroup.LayoutParams.MATCH_PARENT
			}

		//List Padding
		(findCachedView(R.id.mediaList) as RecyclerView?)?.setPadding(
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_listPaddingLeft, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_listPaddingTop, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_listPaddingRight, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_listPaddingBottom, 0) ?: 0
		)

		//Pager Padding
		(findCachedView(R.id.mediaPager) as CustomViewPager?)?.setPadding(
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerPaddingLeft, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerPaddingTop, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerPaddingRight, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerPaddingBottom, 0) ?: 0
		)

		//List Margin
		lightLayoutParams?.setMargins(
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_listMarginLeft, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_listMarginTop, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_listMarginRight, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_listMarginBottom, 0) ?: 0
		)
		(findCachedView(R.id.mediaList) as RecyclerView?)?.layoutParams =
			lightLayoutParams

		//Pager Margin
		thumbnailLayoutParams?.setMargins(
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerMarginLeft, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerMarginTop, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerMarginRight, 0) ?: 0,
			styledAttrs?.getInt(R.styleable.mediaDisplayerView_pagerMarginBottom, 0) ?: 0
		)
		(findCachedView(R.id.mediaPager) as CustomViewPager?)?.layoutParams =
			thumbnailLayoutParams

		// set view orientation: horizontal when the attribute is set, vertical otherwise
		this.orientation =
			if (styledAttrs?.getBoolean(
					R.styleable.mediaDisplayerView_horizontalLayout,
					false
				) == true
			) 0 else 1

		// set layout manager for thumbnails to horizontal or vertical
		horizontalOrientation =
			styledAttrs?.getBoolean(
				R.styleable.mediaDisplayerView_horizontalList,
				true
			)

		// setup the recycler's layout manager given horizontal/vertical preference
		(findCachedView(R.id.mediaList) as RecyclerView?)?.layoutManager =
			if (horizontalOrientation == true) LinearLayoutManager(
				context,
				LinearLayoutManager.HORIZONTAL, false
			) else LinearLayoutManager(
				context,
				LinearLayoutManager.VERTICAL, false
			)

		(findCachedView(R.id.mediaPager) as CustomViewPager?)?.setPagingEnabled(
			styledAttrs?.getBoolean(
				R.styleable.mediaDisplayerView_disableSwiping,
				false
			) == true
		)

		// Falls back to R.color.defaultTextColor when the attribute is unset. The disableSwiping
		// attribute above is passed straight to setPagingEnabled, so true turns swiping off.
		backgroundColor =
			styledAttrs?.getColor(
				R.styleable.mediaDisplayerView_textColor,
				ContextCompat.getColor(context, R.color.defaultTextColor)
			)

		thumbnailSize =
			styledAttrs?.getFloat(
				R.styleable.mediaDisplayerView_textSize,
				15f
			)

		// Defaults to true; later passed to MediaAdapter along with horizontalOrientation.
		showThumbnails =
			styledAttrs?.getBoolean(
				R.styleable.mediaDisplayerView_showThumbnails,
				true
			)

		// SET VISIBILITY
		(findCachedView(R.id.mediaList) as RecyclerView)?.visibility =
			if (styledAttrs?.getBoolean(
					R.styleable.mediaDisplayerView_hideList,
					false
				) == true
			) View.GONE else View.VISIBLE
		// Returns the TypedArray for reuse; it must not be read after this.
		styledAttrs?.recycle()
	}

	/**
	 * Only called from initialize, after the list adapter exists, so onPageSelected can highlight
	 * list items.
	 */
	private fun setupPager(
		fragmentManager: FragmentManager,
		media: ArrayList<MediaItem>?,
		position: Int,
		saveMediaSdCard: Boolean,
		diskThreshold: Float,
		downloadedFiles: ArrayList<File>,
		mediaLocation: ItemStatus?
	) {
		// The adapter is assigned before currentItem is set because the pager has no pages to
		// select until then.
		pagerAdapter =
			MediaPagerAdapter(
				fragmentManager,
				media, saveMediaSdCard, diskThreshold, downloadedFiles, mediaLocation
			)
		(findCachedView(R.id.mediaPager) as CustomViewPager?)?.adapter =
			pagerAdapter
		(findCachedView(R.id.mediaPager) as CustomViewPager?)?.currentItem =
			position
		(findCachedView(R.id.mediaPager) as CustomViewPager?)?.addOnPageChangeListener(object :
			ViewPager.OnPageChangeListener {
			override fun onPageSelected(position: Int) {
				(findCachedView(R.id.mediaPager) as CustomViewPager?)?.currentItem =
					position
				// Records the page and highlights the same index in the list, keeping both views
				// in step when the user swipes.
				pagerPosition = position
				recyclerAdapter?.setSelectedPosition(position)
			}

			// Required by the listener interface and left empty.
			override fun onPageScrolled(
				pos: Int,
				int: Float,
				posInt: Int
			) {
			}

			override fun onPageScrollStateChanged(state: Int) {
			}
		})
	}

	/**
	 * Flushes pending fragment transactions before detaching both adapters. Any exception is
	 * printed and swallowed, and the steps after the throwing one are skipped.
	 */
	fun release() {

		try {
			fragmentManager?.executePendingTransactions()
			mediaItems?.clear()
			recyclerAdapter = null
			(findCachedView(R.id.mediaList) as RecyclerView?)?.adapter =
				null

			(findCachedView(R.id.mediaPager) as CustomViewPager).adapter =
				null

			pagerAdapter = null

		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Before initialize both adapters are null, so nothing is notified.
	 */
	fun refresh() {
		recyclerAdapter?.notifyDataSetChanged()
		pagerAdapter?.notifyDataSetChanged()
	}


	/**
	 * Initialize builds and populates the adapters.<p>
	 * @param context
	 * @param fragmentManager used by the pager adapter
	 * @param media [ArrayList]<[MediaItem]>
	 * @param startingPosition The item first shown in the pager and selected in the list
	 * @param mediaLocation passed on to the pager adapter
	 * @param saveMediaSdCard passed on to the pager adapter
	 * @param diskThreshold passed on to the pager adapter
	 * */
	fun initialize(
		context: Context, fragmentManager: FragmentManager?,
		media: ArrayList<MediaItem>?, startingPosition: Int?, saveMediaSdCard: Boolean,
		diskThreshold: Float,
		downloadedFiles: ArrayList<File> = arrayListOf(),
		mediaLocation: ItemStatus? = null
	) {
		// Stored only for release.
		this.fragmentManager = fragmentManager
		// With null media there is no list adapter, so the click listener, text colour and text
		// size calls below do nothing.
		recyclerAdapter =
			if (media != null)
				MediaAdapter(
					context,
					media, startingPosition, showThumbnails, horizontalOrientation
				)
			else null
		recyclerAdapter?.setClickListener(object : OnItemClickListener {
			override fun onItemClick(
				view: View,
				position: Int
			) {
				(findCachedView(R.id.mediaPager) as CustomViewPager?)?.currentItem =
					position
				// Setting currentItem to a different page also fires onPageSelected, which
				// highlights the tapped item.
				mediaListPosition = position
			}
		})
		(findCachedView(R.id.mediaList) as RecyclerView?)?.adapter = recyclerAdapter
		recyclerAdapter?.setTextColor(backgroundColor)
		recyclerAdapter?.setTextSize(thumbnailSize)
		// The pager is built only when both values are non-null. It can still be built with null
		// media even when the list was skipped.
		if (fragmentManager != null && startingPosition != null)
			setupPager(
				fragmentManager,
				media,
				startingPosition,
				saveMediaSdCard,
				diskThreshold, downloadedFiles, mediaLocation
			)
	}

	/**
	 * The highlight is applied at once, while the scroll is posted 200 ms later on the calling
	 * thread's looper. A null position stores null, highlights nothing and scrolls nothing.
	 */
	fun setListPosition(position: Int?) {
		mediaListPosition = position
		position?.let { recyclerAdapter?.setSelectedPosition(it) }
		Handler().postDelayed({
			scrollToPosition(position, this)
		}, 200)
	}

	/**
	 * As in the activity, only non-null results are cached, so a missing id is looked up again
	 * each time.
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

	companion object {
		/**
		 * Takes the displayer explicitly because it lives in the companion object; a null position
		 * leaves the list where it is.
		 */
		private fun scrollToPosition(
			position: Int?,
			displayerView: MediaDisplayerView
		) {
			with(displayerView ?: return) {
				position?.let { (findCachedView(R.id.mediaList) as RecyclerView?)?.scrollToPosition(it) }
			}
		}
	}
}
