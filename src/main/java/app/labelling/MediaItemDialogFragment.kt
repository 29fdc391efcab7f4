/*
 * Shows a full-screen dialog where the user browses the media of one item and plays the selected
 * entry. onCreate reads the item, tenant id and preselected media from the arguments.
 * onViewCreated asks MediaItemViewModel to load, then observes two LiveData streams: categories
 * become a name-sorted tree of category and media nodes, and media become a flat name-sorted list.
 * Both render into the same RecyclerView, so whichever stream emits last decides what is shown. A
 * click on a media node, or the initial selection, goes through showMedia, which resolves a local
 * file path, records a report and hands one MediaItem to MediaDisplayerView.
 */
package app.labelling

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media2.FileStorage
import app.prepping.MediaUtils
import app.prepping.UserDefaultManager
import app.ui.util.fragmentApplication
import app.util2.AppLogger
import app.util4.extractUrlExtension
import app.checklist.mediaTypeOf
import app.viewmodel2.ItemViewModelFactory
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.goops.utilities.VerticalTextView
import com.bridabex.media.customViews.MediaDisplayerView
import com.bridabex.subops.R
import labelling.support.MediaItemViewModel
import media.MediaItem
import media.ui.MediaCategoryNodeProvider
import permission.SessionTimeout
import settings2.OptionSetFromPortalStatus
import java.io.File
import java.util.Locale
import ui.tree.TreeViewAdapter
import ui.tree.TreeNode

class MediaItemDialogFragment : DialogFragment(), View.OnClickListener  {

    /**
     * Created in onCreate, so every method that queries media must run after onCreate.
     */
    private lateinit var mediaItemViewModel: MediaItemViewModel
    private var item: NomeItem? = null
    private var tenantId: String? = null
    private var selectedMedia: NomeMedia? = null
    private var userId: String? = null

    private val mediaFileHelper = MediaUtils()
    /**
     * Replaced on each media emission and used as the fallback for the initial selection in the
     * flat list.
     */
    private var displayedMedia = arrayListOf<NomeMedia>()
    /**
     * Collects the media of every category visited while the tree is built, kept sorted by name so
     * firstOrNull gives the alphabetically first media as the default selection.
     */
    private val allMedia = arrayListOf<NomeMedia>()

    /**
     * Attaches the new node to parent when there is one and opens it only when the category is
     * flagged isExpanded; a null or false flag leaves the node in its default state.
     */
    private fun createCategoryNode(category: NomeMediaCategory, parent: TreeNode<*>?): TreeNode<NomeMediaCategory> {
        val node = TreeNode(category)
        parent?.addChild(node)
        if (category.isExpanded == true) {
            node.expand()
        }
        return node
    }

    /**
     * Builds the subtree below parent depth first: subcategories are sorted in place by name (only
     * when there are at least two), each gets its own node and is recursed into, and the media of
     * this category are appended under parent after its subcategory nodes.
     */
    private fun addCategoryNodes(category: NomeMediaCategory, parent: TreeNode<*>?) {
        category.subCategory?.takeIf { it.size > 1 }?.let { subs ->
            subs.sortWith(CategoryNameComparator())
        }
        category.subCategory?.forEach { subCategory ->
            addCategoryNodes(subCategory, createCategoryNode(subCategory, parent))
        }
        addMediaNodes(parent, category)
    }

    @SuppressLint("SdCardPath")
    private fun resolveMediaPath(media: NomeMedia?, mediaType: Int?): String? {
        // The stored filePath is the fallback whenever no context, no media id or no local file is
        // available.
        var mediaPath = media?.filePath
        val context = context ?: return mediaPath
        val localPath: String? = FileStorage.findMediaFile(
            context,
            media?.id ?: return mediaPath,
            AppDatabase.getAppDatabase(requireContext()).nomeMediaDao().getMediaItemLength(media?.id)
        )?.absolutePath

        if(localPath != null) mediaPath = when (mediaType) {
            0 -> "file:///$localPath"
            1, 2 -> localPath
            else -> mediaPath
        }
        return mediaPath;
    }

    private fun showMedia(nomeMedia: NomeMedia?) {
        val tv = this.requireView().findViewById<VerticalTextView>(com.bridabex.subops.R.id.mediaName)
        tv.text = nomeMedia?.name

        // Resolved path is used both as the display path and as the second path argument of
        // MediaItem.
        val filePath = resolveMediaPath(nomeMedia,mediaFileHelper.getMediaTypeCode(nomeMedia))
        val media = MediaItem(
            nomeMedia?.id,
            nomeMedia?.name,
            filePath,
            filePath,
            nomeMedia?.filePath?.let { extractUrlExtension(it) }?.mediaTypeOf(),
            if(File(filePath ?: "").exists()) "LOCAL" else "ONLINE"
            ,nomeMedia?.description
        )

        AppLogger.logScreenEvent("Media item clicked ${media.name}", MediaItemDialogFragment::class.java.simpleName, "Id = ${media.id} | Type = ${media.type}")
        val mediaItems = ArrayList<MediaItem>()
        mediaItems.add(media)

        // The report is recorded before display and takes the operator's name and id from
        // SessionTimeout, not from the tenantId argument.
        context?.let { ctx ->

            mediaFileHelper.insertMediaReport(ctx,
                media ,
                SessionTimeout(ctx).getOperatorName(),
                SessionTimeout(ctx).getOperatorId(),
                item
            )

            val fm = childFragmentManager
            // A mediaFilesLocation of 1 selects SD card storage and its threshold; every other
            // value uses internal storage and the internal threshold.
            val useSdCard = (UserDefaultManager.mediaFilesLocation == 1)
            val threshold = if (useSdCard) UserDefaultManager.sdCardThreshold else UserDefaultManager.internalStorageThreshold
            // The displayer is re-initialised with a single-element list on every selection, so
            // startingPosition 0 is always the chosen media.
            view?.findViewById<MediaDisplayerView>(R.id.mediaDisplayView)?.initialize(
                ctx,
                fm,
                mediaItems,
                startingPosition = 0,
                saveMediaSdCard = useSdCard,
                diskThreshold = threshold,
            )
        }
    }

    private fun addMediaNodes(parent: TreeNode<*>?, category: NomeMediaCategory) {
        // The media are queried by userId, category and the item's variantParentId; the same
        // results feed both the default selection pool and the tree.
        val mediaForCategory = mediaItemViewModel.queryMedias(userId, category.id, item?.variantParentId)
        allMedia.addAll(mediaForCategory)
        allMedia.sortWith(MediaNameComparator())
        for (media in mediaForCategory) {
            val mediaNode = TreeNode(media)
            parent?.addChild(mediaNode)
        }
    }

    private fun handleCategoriesLoaded(categories: List<NomeMediaCategory>) {
        // Copies the list so the sort does not touch the list the LiveData holds.
        val sortedCategories = ArrayList(categories)
        if (sortedCategories.size > 1) {
            sortedCategories.sortWith(CategoryNameSortComparator())
        }
        showCategoryTree(sortedCategories)
    }

    private fun handleMediaLoaded(medias: List<NomeMedia>) {
        // Copies the emitted list before sorting, for the same reason as the categories.
        displayedMedia = ArrayList(medias)
        if (displayedMedia.size > 1) {
            displayedMedia.sortWith(MediaNameSortComparator())
        }
        showMediaList(displayedMedia)
    }

    private fun dismissOnClick(view: View) {
        dialog?.dismiss()
    }


    private fun showCategoryTree(categories: ArrayList<NomeMediaCategory>) {
        val nodes = ArrayList<TreeNode<NomeMediaCategory>>()
        // The cast assumes this setting is stored as an OptionSetFromPortalStatus; any other
        // stored value makes the cast throw.
        val collapseInitially = (UserDefaultManager.getValue("SETTINGS_COLLAPSE_CATEGORIES_MEDIA") as OptionSetFromPortalStatus).isEnabled
        for (category in categories) {
            val categoryNode = TreeNode(category)
            // Children are added before the expand state is set, so the whole subtree exists when
            // the node is opened or closed.
            addCategoryNodes(category, categoryNode)

            // With the setting disabled every top-level node is collapsed; with it enabled only
            // categories flagged isExpanded are expanded and the rest keep their default state.
            if (!collapseInitially) {
                categoryNode.collapse()
            } else if (category.isExpanded == true) {
                categoryNode.expand()
            }
            nodes.add(categoryNode)
        }
        val rv = view?.findViewById<RecyclerView>(com.bridabex.subops.R.id.categoryListGrid)
        rv?.layoutManager = LinearLayoutManager(context)
        // A fresh provider and adapter are made on every emission, so selection state does not
        // carry over from a previous tree or list.
        val categoryNodeProvider = MediaCategoryNodeProvider(context, false)
        // Minus one means no row is selected by position; the highlight is driven by selectedId
        // set below.
        categoryNodeProvider.selectedPosition = -1
        val adapter = TreeViewAdapter(nodes, listOf(categoryNodeProvider))
        rv?.adapter = adapter

        val animator = rv?.itemAnimator
        // Disabling change animations stops rows from flashing when notifyDataSetChanged redraws
        // the selection.
        if (animator is DefaultItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        // set the listener on this adapter so we can handle node clicks
        adapter.setNodeClickListener(MediaTreeClickListener(categoryNodeProvider, this, adapter))

        // select the media asked for in the arguments, else the first media if available, and refresh UI
        selectedMedia = selectedMedia ?: allMedia.firstOrNull()
        // If the arguments held no media and no category has media, nothing is selected and the
        // displayer stays uninitialised.
        selectedMedia?.let { media ->
            categoryNodeProvider.selectedId = media.id
            showMedia(selectedMedia)
        }

    }

    /**
     * Same setup as showCategoryTree but with one level of media nodes and no categories, in the
     * order of the list passed in.
     */
    private fun showMediaList(mediaItems: ArrayList<NomeMedia>) {
        // Convert list of NomeMedia to TreeNode<NomeMedia>
        val mediaNodes = ArrayList<TreeNode<NomeMedia>>()
        for (media in mediaItems) {
            val mediaNode = TreeNode(media)
            mediaNodes.add(mediaNode)
        }

        val rv = view?.findViewById<RecyclerView>(com.bridabex.subops.R.id.categoryListGrid)
        rv?.layoutManager = LinearLayoutManager(context)
        val categoryNodeProvider = MediaCategoryNodeProvider(context, false)
        categoryNodeProvider.selectedPosition = -1
        val adapter = TreeViewAdapter(mediaNodes, listOf(categoryNodeProvider))
        rv?.adapter = adapter
        val animator = rv?.itemAnimator
        if (animator is DefaultItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        // set the listener on this adapter so we can handle node clicks
        adapter.setNodeClickListener(MediaListClickListener(categoryNodeProvider, this, adapter))

        // select the media asked for in the arguments, else the first media if available, and refresh UI
        selectedMedia = selectedMedia ?: displayedMedia.firstOrNull()
        selectedMedia?.let { media ->
            categoryNodeProvider.selectedId = media.id
            showMedia(selectedMedia)
        }
    }

    /**
     * Compares lowercased names using the default locale; compareValues orders a null name before
     * any non-null one, and two nulls are equal.
     */
    class CategoryNameComparator : Comparator<NomeMediaCategory> {
        override fun compare(o1: NomeMediaCategory, o2: NomeMediaCategory): Int {
            val name1 = o1.name?.lowercase(Locale.getDefault())
            val name2 = o2.name?.lowercase(Locale.getDefault())
            return compareValues(name1, name2)
        }
    }

    class MediaNameComparator : Comparator<NomeMedia> {
        override fun compare(o1: NomeMedia, o2: NomeMedia): Int {
            val name1 = o1.name?.lowercase(Locale.getDefault())
            val name2 = o2.name?.lowercase(Locale.getDefault())

            return compareValues(name1, name2)
        }
    }

    /**
     * Handles clicks in the flat media list: it rotates the row arrow, and for media nodes it
     * moves the selection and opens the media in the fragment.
     */
    class MediaListClickListener(
        val provider: MediaCategoryNodeProvider,
        val fragment: MediaItemDialogFragment,
        val adapter: TreeViewAdapter,
    ) : TreeViewAdapter.NodeClickListener {
        override fun onNodeClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder): Boolean {
            // The arrow is set from the toggled state before the adapter handles the click, so it
            // reflects the state the node is about to have.
            node?.let { onExpandChanged(!it.isExpanded, holder) }
            val value = node?.value
            if (value is NomeMedia) {
                provider.selectedId = value.id
                fragment.showMedia(value)
            }
            // Redraws every row so the highlight moves from the old selectedId to the new one.
            adapter.notifyDataSetChanged()
            return false
        }

        override fun onExpandChanged(isExpanded: Boolean, holder: RecyclerView.ViewHolder) {
            val iconView = holder.itemView.findViewById<ImageView>(R.id.arrow_icon)
            // 90 degrees marks an expanded node, 0 a collapsed one.
            val rotation = if (isExpanded) 90f else 0f
            iconView.rotation = rotation
        }
    }

    companion object

    class CategoryNameSortComparator : Comparator<NomeMediaCategory> {
        override fun compare(o1: NomeMediaCategory, o2: NomeMediaCategory): Int {
            val name1 = o1.name?.lowercase(Locale.getDefault())
            val name2 = o2.name?.lowercase(Locale.getDefault())
            return compareValues(name1, name2)
        }
    }

    class MediaNameSortComparator : Comparator<NomeMedia> {
        override fun compare(o1: NomeMedia, o2: NomeMedia): Int {
            val name1 = o1.name?.lowercase(Locale.getDefault())
            val name2 = o2.name?.lowercase(Locale.getDefault())
            return compareValues(name1, name2)
        }
    }

    /**
     * Same behaviour as MediaListClickListener but attached to the category tree, where category
     * nodes only toggle the arrow and media nodes also open the media.
     */
    class MediaTreeClickListener(
        val provider: MediaCategoryNodeProvider,
        val fragment: MediaItemDialogFragment,
        val adapter: TreeViewAdapter,
    ) : TreeViewAdapter.NodeClickListener {

        override fun onNodeClick(node: TreeNode<*>?, holder: RecyclerView.ViewHolder): Boolean {
            // Rotate the arrow to the node's toggled expand state
            node?.let { onExpandChanged(!it.isExpanded, holder) }

            val value = node?.value
            if (value is NomeMedia) {
                // update provider selection and open the media
                provider.selectedId = value.id
                fragment.showMedia(value)
            }

            // notify adapter so UI updates for selection/expansion
            adapter.notifyDataSetChanged()
            return false
        }

        override fun onExpandChanged(isExpanded: Boolean, holder: RecyclerView.ViewHolder) {
            val iconView = holder.itemView.findViewById<ImageView>(R.id.arrow_icon)
            val rotation = if (isExpanded) 90f else 0f
            iconView.rotation = rotation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Dialog)

        val factory = ItemViewModelFactory(fragmentApplication)
        mediaItemViewModel = ViewModelProvider(this,factory).get(MediaItemViewModel::class.java)

        // Expected arguments: the item under nome_item, the tenant id under tenant_id and an
        // optional preselected media under media_item; a missing key leaves the field null.
        item = arguments?.getParcelable("nome_item")
        tenantId = arguments?.getString("tenant_id")
        selectedMedia = arguments?.getSerializable("media_item") as NomeMedia?
        userId = UserDefaultManager.storeNumber
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the inflated layout supply the dialog's visible
        // background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Ensure dialog pans when keyboard appears
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_media_item_dialog, container, false)
    }

    override fun onStart() {
        // The layout is set after super.onStart, where the dialog window is shown, so the
        // full-screen size overrides the theme's dialog size.
        super.onStart()
        dialog?.window?.let { window ->
            // Make dialog fill the screen
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both toggle views route to onClick; the lookups tolerate layouts that lack them.
        this.requireView().findViewById<LinearLayout?>(R.id.hideMediaCategories)?.setOnClickListener(this)
        this.requireView().findViewById<ImageView?>(R.id.showMediaCategories)?.setOnClickListener(this)

        // Loading starts before the observers are attached; LiveData still delivers the latest
        // value to an observer that registers later.
        mediaItemViewModel.loadMediasForItem(item?.id, item?.variantParentId)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so handlers
        // that look up views do not run without one.
        mediaItemViewModel.getCategoriesLiveData().observe(viewLifecycleOwner) { categories ->
            handleCategoriesLoaded(categories)
        }

        mediaItemViewModel.getMediasLiveData().observe(viewLifecycleOwner) { medias ->
            handleMediaLoaded(medias)
        }

        this.requireView().findViewById<Button?>(R.id.close)?.setOnClickListener { v: View ->
            dismissOnClick(v)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Switches the categories panel on or off by setting visibility on the categories layout
        // and on the hideMediaCategories view.
        when (v?.id) {
            R.id.showMediaCategories -> {
                requireView().findViewById<LinearLayout?>(R.id.categories)?.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout?>(R.id.hideMediaCategories)?.visibility = View.GONE
            }
            R.id.hideMediaCategories -> {
                requireView().findViewById<LinearLayout?>(R.id.categories)?.visibility = View.GONE
                requireView().findViewById<LinearLayout?>(R.id.hideMediaCategories)?.visibility = View.VISIBLE
            }
        }
    }

}
