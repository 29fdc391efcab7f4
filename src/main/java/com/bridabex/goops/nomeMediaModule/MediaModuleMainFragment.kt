/*
 * Lets the user browse media files by tenant and category, play or show one, and hand the chosen
 * item to the host activity. Loading runs in one chain: onViewCreated calls loadTenantList, which
 * fills the tenant list through setTenants and updateTenantSpinner. A spinner selection, a search
 * or a sync then calls refreshCategoryTree, which builds the category tree and loads the media of
 * one category. loadMediaForCategory and queryMediaForCategory turn DAO rows into MediaItem
 * objects through toMediaItems. The mediaItems list is shared with the media adapter, so it is
 * always changed in place and followed by a notify call. onAttach requires the host to implement
 * three callbacks. When simpleLayout is false, a second list (list_items) lets the user drill down
 * through categories using navigationStack.
 */
package com.bridabex.goops.nomeMediaModule

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.download.MediaDownloader
import app.events.EventBus
import media.MediaItem
import app.prepping.MediaUtils
import app.prepping.SyncAlarmScheduler
import app.prepping.UserDefaultManager
import app.util2.AppLogger
import app.util4.Flavor
import app.util4.SearchQueryFlows
import app.util2.Utilities
import app.util4.substringAfterDot
import app.checklist.mediaTypeOf
import app.viewmodel.TenantLookupViewModel
import app.viewmodel.factory.TenantViewModelFactory
import settings2.OptionSetFromPortalStatus
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.Tenant
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaCategory
import com.bridabex.goops.database.media.dao.NomeMediaCategoryDao
import com.bridabex.goops.database.media.dao.NomeMediaDao
import com.bridabex.goops.interfaces.SyncListener
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.utilities.VerticalTextView
import com.bridabex.goops.views.fragments.KioskFragment
import app.prepping2.ErrorReportingFragment as MvvmFragment
import com.bridabex.subops.R
import app.media2.FileStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import media.ui.MediaCategoryNodeProvider
import media.ui.MediaListAdapter
import media.ui.NomeMediaListAdapter
import permission.SessionTimeout
import app.printer3.SyncCompletedEvent
import ui.tree.TreeViewAdapter
import ui.tree.TreeNode
import viewutils.setSafeOnClickListener
import java.io.File
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The host activity must implement MvvmFragment.ActionListener, MediaModuleCallback and
 * SyncListener, because onAttach casts to all three. The three listener interfaces declared here
 * receive clicks from the media adapter, the side list adapter and the pull-to-refresh layout.
 */
class MediaModuleMainFragment : MvvmFragment(),
    NomeMediaListAdapter.OnNomeMediaClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    MediaListAdapter.OnMediaItemActionListener {
    /**
     * True only when the current search matched category names through filterCategoriesByQuery. In
     * that case queryMediaForCategory lists every media file of a category instead of filtering by
     * searchQuery.
     */
    private var isSearching:Boolean=false
    /**
     * Adapter position of the highlighted tree row. refreshCategoryTree sets it to -1, and
     * onNodeSelected uses it to refresh the previously highlighted row.
     */
    private var selectedPosition = 0
    /**
     * When non-null, the screen is limited to one item. Category and media queries use the
     * item-specific DAO methods with its variantParentId, tenantIdArg replaces the spinner tenant,
     * and the dark theme is applied.
     */
    private var selectedItem: NomeItem? = null
    private var containerWidth = 0
    private var containerHeight = 0
    /**
     * Distance between the first touch and the drag handle's left edge, recorded on ACTION_DOWN
     * and subtracted on every ACTION_MOVE.
     */
    private var dragStartX = 0
    private var dragOffsetX = 0f
    /**
     * Set in onAttach from the host activity; sendSelectedMedia reports clicked media through it.
     */
    private var mediaCallback: MediaModuleCallback? = null
    private var tenantIdArg: String? = null
    private var categoryTreeAdapter:TreeViewAdapter?=null
    private var selectedTenant: Tenant? = null
    /**
     * Adapter position of the last selected tree row. It is handed to the new provider after each
     * rebuild so that row is highlighted again, and it is cleared when refreshCategoryTree is
     * asked to clear the category.
     */
    private var scrollPosition: Int? = null
    /**
     * Id of the category whose media is shown. refreshCategoryTree looks it up again to resume
     * that category after a rebuild, and sets it to null when asked to clear the category.
     */
    private var selectedCategoryId: String? = null
    private var viewModel: TenantLookupViewModel? = null
    private var mediaAdapter: NomeMediaListAdapter? = null
    private var database: AppDatabase? = null
    private var categoryDao: NomeMediaCategoryDao? = null
    private var mediaDao: NomeMediaDao? = null
    private lateinit var parentListener: MvvmFragment.ActionListener
    private lateinit var syncListener: SyncListener
    private var refreshing = false
    private var tenantAdapter: ArrayAdapter<Tenant>? = null
    private var mediaOpener: MediaUtils? = null
    /**
     * Rebuilt on every refreshCategoryTree. It ends up holding whatever buildCategoryTree returns,
     * and each entry becomes one root node of the tree.
     */
    private var categories: MutableList<NomeMediaCategory>? = null
    /**
     * This exact list instance is given to NomeMediaListAdapter, so every load clears and refills
     * it in place and then calls notifyDataSetChanged.
     */
    private val mediaItems = ArrayList<MediaItem>()
    /**
     * Holds at most the last clicked media item; it is cleared before each add and passed to the
     * host as the same list instance.
     */
    private val selectedMedia = ArrayList<MediaItem>()
    private val tenants: MutableList<Tenant> = ArrayList()
    /**
     * Either empty, meaning no search, or the typed text wrapped in % signs for the DAO's
     * filtering queries, for example "%pizza%".
     */
    private var searchQuery:String = ""
    /**
     * Root nodes of the category tree built by refreshCategoryTree; findSelectedNode walks down
     * from these.
     */
    private var categoryNodes = ArrayList<TreeNode<NomeMediaCategory>>()
    /**
     * Read once when the fragment is created. When false, the side list_items list and its back
     * button are filled for drill-down navigation.
     */
    private var simpleLayout = SubWayApplication.firstRunDone
    /**
     * Category ids from the top level down to the category currently shown in the side list.
     * onMediaSelected pushes an id and onBackClicked pops one.
     */
    private val navigationStack = LinkedList<String>()
    private var emptyQueryState: Boolean? = false
    private var categoriesVisible = true
    /**
     * Set by newInstance. When true, the tenant spinner is hidden. onResume changes the toolbar
     * label only when this is false, so null leaves the label alone.
     */
    private var isFromDialog: Boolean? = true
    /**
     * Store number read once when the fragment is created and passed to every DAO query.
     */
    private val companyId = UserDefaultManager.storeNumber
    /**
     * Holds the event bus and search subscriptions; onDestroy clears it.
     */
    private var disposables2 = CompositeDisposable()



    /**
     * Callback to the host; onNomeMediaClicked sends a list with the clicked item through it.
     */
    interface MediaModuleCallback {
        fun onMediaSelected(selectedMedia: ArrayList<MediaItem>?)
    }


    /**
     * Rebuilds the tree and media list from the database. It picks one of four category queries
     * from the search text and the selected item, and may replace the result with categories
     * matched by name. It then adds missing parent categories, turns the result into TreeNodes,
     * installs a new TreeViewAdapter and loads the media of the remembered or first category.
     */
    private fun refreshCategoryTree(shouldClearCategory:Boolean) {
        AppLogger.logFormatted("Creating category tree", MediaModuleMainFragment::class.java.simpleName,"")
        // Pass true when the tenant or the search changes, so the first category is shown again.
        // Pass false to resume the same category after a sync.
        if(shouldClearCategory){
            scrollPosition=null
            selectedCategoryId=null
        }

        categories?.clear()
        // -1 means no highlighted row until a node is selected.
        selectedPosition=-1

        if (searchQuery.isEmpty())
            emptyQueryState = false

        view?.findViewById<RecyclerView>(R.id.menus_list)?.removeAllViews()
        categoryNodes = ArrayList()
        // With an item, tenantIdArg is used as given. Otherwise the spinner tenant's id is
        // lowercased with Locale.US, the same way loadTenantList compares tenant ids and brands.
        val tenantId:String? = if(selectedItem != null) tenantIdArg else selectedTenant?.tenantId?.lowercase(Locale.US)
        val item = selectedItem
        // No search: all categories of the tenant, or only those of the item. With a search: only
        // categories that contain matching media, again optionally limited to the item.
        categories = if (searchQuery.isEmpty()){
            if (item == null) categoryDao?.getMediaCategories(companyId, tenantId)?.toMutableList()
            else categoryDao?.getCategoriesForItem(companyId, item.variantParentId, tenantId)?.toMutableList()
        }
        else {
            if (item == null) categoryDao?.filterCategoriesByItems(companyId, searchQuery, tenantId)?.toMutableList()
            else categoryDao?.filterCategoriesForItem(companyId, searchQuery, item.id, tenantId)?.toMutableList()
        }

        isSearching = false
        var filteredCategories: MutableList<NomeMediaCategory>? = null
        // Second search, this time on category names. If it finds anything, its result replaces
        // the media-based list and isSearching becomes true; otherwise the media-based list stays.
        if (searchQuery.isNotEmpty()) {
            AppLogger.logFormatted("Searching for $searchQuery",MediaModuleMainFragment::class.java.simpleName,"")
            val searchItem = selectedItem
            filteredCategories =
                if (searchItem == null)
                    categoryDao?.filterCategoriesByQuery(searchQuery, companyId, tenantId)
                        ?.toMutableList()
                else
                    categoryDao?.filterCategoriesByQueryWithItem(companyId, searchQuery, searchItem.variantParentId, tenantId)
                        ?.toMutableList()
            if (filteredCategories != null && filteredCategories.isNotEmpty()) {
                isSearching = true
                categories?.clear()
                categories?.addAll(filteredCategories)
            } else isSearching = false
        }


        // A search ran but matched no category names: filteredCategories is then the empty list
        // returned by the DAO. The media-based categories are copied into it so the loop below
        // adds their ancestors.
        if (!isSearching) {
            val filtered = categories
            if (filtered != null && filteredCategories != null) {
                filteredCategories.addAll(filtered)
            }
        }

        // filteredCategories is always a separate list from categories here, so addAncestorNodes
        // can append to categories while this loop runs.
        filteredCategories?.forEach { category ->
            addAncestorNodes(category)
        }

        // When no search ran, or the search left nothing, parents are filled in by
        // addMissingParents instead of the recursive ancestor walk.
        if (filteredCategories == null || filteredCategories.isEmpty()) {
            categories = categories?.let { addMissingParents(it) }
        }

        // When this setting is enabled, nodes follow each category's isExpanded flag; when
        // disabled, every node that has children is collapsed.
        val collapsableMediaCategories = UserDefaultManager.getValue("SETTINGS_COLLAPSE_CATEGORIES_MEDIA") as OptionSetFromPortalStatus
        categories?.let { list ->
            categories = mediaOpener?.buildCategoryTree(list, null)
            if (Utilities.isBOHA())
                categories = mediaOpener?.flattenSubCategories(categories)

            categories?.let {categoryList ->
                if (Flavor.isGoopsEnabled() && categoryList.size>1 )
                    categoryList.sortWith(compareBy { it.name })

                for (category in categoryList) {
                    val parentNode = TreeNode(category)
                    addSubCategoryNodes(category, parentNode, collapsableMediaCategories.isEnabled)
                    // A root with isExpanded null or false gets neither call, so it keeps whatever
                    // state TreeNode starts with.
                    if ( !collapsableMediaCategories.isEnabled) {
                        parentNode.collapse()
                    }
                    else {
                        if (category.isExpanded == true) {
                            parentNode.expand()
                        }
                    }

                    categoryNodes.add(parentNode)
                }
            }
        }

        // A new layout manager and a new adapter are installed on each rebuild, so no row state
        // from the previous tree carries over except the scrollPosition highlight.
        view?.findViewById<RecyclerView>(R.id.menus_list)?.layoutManager =
            LinearLayoutManager(context)
        val provider =
            MediaCategoryNodeProvider(context, selectedItem != null, true)
        categoryTreeAdapter = TreeViewAdapter(
            categoryNodes, listOf(
                provider
            )
        )

        // Restores the highlight by adapter position of the visible rows, not by category id.
        scrollPosition?.let {
            provider.selectedPosition = it
        }

        categoryTreeAdapter?.setNodeListener(object : TreeViewAdapter.TreeNodeListener {
            override fun onNodeToggled(expand:Boolean,
                                       holder: RecyclerView.ViewHolder
            ) {
                // The expand arrow points down (90 degrees) for an expanded node and right (0
                // degrees) for a collapsed one.
                val rotation = if (expand) 90f else 0f
                holder.itemView.findViewById<ImageView>(R.id.imgViewMediaExpand).rotation = rotation
            }

            // Handles a tap on a category row. The arrow is rotated for !isExpanded, the state the
            // node will have after the toggle. The method then records the row and category,
            // updates both category labels and loads that category's media. Finally it moves the
            // highlight: with the old row at 2 and a tap on 5, selectedPosition becomes 2, the
            // provider gets 5, rows 5 and 2 are rebound, and selectedPosition ends at 5.
            override fun onNodeSelected(
                node: TreeNode<*>?, holder: RecyclerView.ViewHolder
            ): Boolean {
                node?.let { onNodeToggled(!node.isExpanded, holder) }
                val category = node?.data as? NomeMediaCategory
                Utilities.hideKeyboard(activity)
                scrollPosition = holder.adapterPosition
                selectedCategoryId = category?.id


                requireView().findViewById<VerticalTextView>(R.id.vertical_text_category).text = category?.name
                view?.findViewById<TextView>(R.id.category_name)?.text=category?.name

                val categoryId = category?.id
                // Media is loaded only when the node holds a NomeMediaCategory with an id; other
                // taps change only the labels and the highlight.
                if (node != null && categoryId != null) loadMediaForCategory(categoryId,
                    selectedItem?.variantParentId
                )
                setSelectedPosition(provider.selectedPosition)
                provider.selectedPosition = holder.adapterPosition
                categoryTreeAdapter?.notifyItemChanged(holder.adapterPosition)
                categoryTreeAdapter?.notifyItemChanged(getSelectedPosition())
                setSelectedPosition(holder.adapterPosition)

                // Returning false leaves the expand/collapse toggle to TreeViewAdapter.
                return false
            }
        })
        view?.findViewById<RecyclerView>(R.id.menus_list)?.adapter = categoryTreeAdapter
        // The animator is checked with is, which also covers a null animator. Turning off change
        // animations makes the notifyItemChanged calls on the highlight rows rebind without a
        // cross-fade.
        view?.findViewById<RecyclerView>(R.id.menus_list)?.itemAnimator.let {
            if (it is SimpleItemAnimator)
                it.supportsChangeAnimations = false
        }

        categoryTreeAdapter?.notifyDataSetChanged()

        // An empty tree clears the media list and both labels. Otherwise the remembered category
        // is resumed when getCategoryById still finds it, and the first category is used when it
        // does not.
        categories?.let { categoryList ->
            if (categoryList.isEmpty()) {
                mediaItems.clear()
                mediaAdapter?.notifyDataSetChanged()
                view?.findViewById<VerticalTextView>(R.id.vertical_text_category)?.text = ""
                view?.findViewById<TextView>(R.id.category_name)?.text=""
            } else {
                // Determine which category to resume
                val resumeCategory = selectedCategoryId?.let { id ->
                    categoryDao?.getCategoryById(id)
                }

                if (resumeCategory != null) {
                    loadMediaForCategory(resumeCategory.id, selectedItem?.variantParentId)
                    view?.findViewById<VerticalTextView>(R.id.vertical_text_category)?.text = resumeCategory.name
                    view?.findViewById<TextView>(R.id.category_name)?.text=resumeCategory.name
                } else {
                    loadMediaForCategory(categoryList[0].id, selectedItem?.variantParentId)
                    view?.findViewById<VerticalTextView>(R.id.vertical_text_category)?.text = categoryList[0].name
                    view?.findViewById<TextView>(R.id.category_name)?.text=categoryList[0].name
                }
            }

            // Fills the side list with the top-level categories. The back button's listener
            // captures this list as the fallback, so each rebuild replaces what Back returns to
            // when the stack is empty.
            if (!simpleLayout) {
                val categoryItems = ArrayList<app.media.MediaItem>(categoryList.size)
                for (category in categoryList) {
                    categoryItems.add(app.media.MediaItem(category.id, category.name, category.parentId))
                }

                setListItems(categoryItems)
                view?.findViewById<ImageView>(R.id.img_nav_back)?.setOnClickListener {
                    onBackClicked(categoryItems)
                }
            }
        }
    }

    /**
     * Moves the side list one level up. Example: with stack [A, B, C], C is popped and the list
     * shows B's children under B's name. With stack [A], the stack empties and the top-level
     * fallback list is shown under the generic media title. An empty stack also shows the
     * fallback.
     */
    private fun onBackClicked(fallback: List<app.media.MediaItem>) {
        val menuTitle: String?
        val menuItems: List<app.media.MediaItem>

        if (!navigationStack.isEmpty()) {
            navigationStack.removeLast()
        }

        // resume from parent if there is any
        if (!navigationStack.isEmpty()) {
            val selectedNode = findSelectedNode()
            val category = selectedNode?.data

            // When findSelectedNode cannot resolve the stack, the generic title and an empty list
            // are shown.
            menuTitle = category?.name ?: getString(R.string.media)
            menuItems = selectedNode?.children?.map { node ->
                val child = node.data as? NomeMediaCategory
                app.media.MediaItem(
                    child?.id,
                    child?.name,
                    child?.parentId
                )
            } ?: emptyList()
        } else {
            menuTitle = getString(R.string.media)
            menuItems = fallback
        }


        view?.findViewById<TextView>(R.id.txt_title_media)
            ?.text = menuTitle

        setListItems(menuItems)
    }

    /**
     * Starts a background download of one media file. The downloader is stored in
     * SubWayApplication.imageCache, which onNomeMediaClicked checks with isDownloading(); each new
     * download therefore replaces the one that check looks at.
     */
    private fun downloadMedia(mediaItem: MediaItem?) {
        val downloader = MediaDownloader(context, mediaItem?.url, mediaItem?.id)
        SubWayApplication.imageCache = downloader
        downloader.startDownload()

        AppLogger.logFormatted("Downloading media " + mediaItem?.name, MediaModuleMainFragment::class.java.simpleName,"Media id = ${mediaItem?.id} | Type = ${mediaItem?.type}")
    }

    /**
     * Builds the tenant list for the spinner from the brands stored with the media. Subops always
     * gets one fixed tenant from string resources. Other flavors keep the local agenda tenants
     * that match a brand, or ask the server when a brand has no local tenant. If brands, the DAO
     * or the local tenant list is null, nothing changes. applyAlignment is passed on as
     * setTenants' second argument.
     */
    private fun loadTenantList(applyAlignment: Boolean = false) {
        val brands = database?.nomeMediaDao()?.getMediaBrands(companyId)
        if (brands != null) {
            if (Flavor.isSubopsEnabled()) {
                val tenants: MutableList<Tenant> =
                    ArrayList()
                val tenantId = getString(R.string.subway_tenant_id)
                val tenantName = getString(R.string.subway)
                tenants.add(Tenant(tenantId, tenantName, 0))
                setTenants(tenants, false)
            } else {
                val dao = database?.agendaDao()
                if (dao != null) {
                    val tenantList = dao.tenantsList
                    if (tenantList != null) {
                        val tenantIds = ArrayList<String>(tenantList.size)
                        for (tenant in tenantList) {
                            tenantIds.add(tenant.tenantId.lowercase(Locale.US))
                        }
                        val rep = ArrayList<String>(brands.size)
                        for (brand in brands) {
                            rep.add(brand.lowercase(Locale.US))
                        }

                        // Comparison ignores case. Example: brands [SW] with local tenants [sw,
                        // xyz] gives [sw]. Brands [SW, ABC] with the same tenants fails the check
                        // and goes to loadTenantsForBrands. An empty brand list passes and leaves
                        // an empty tenant list.
                        if (tenantIds.containsAll(rep)) {
                            val list: MutableList<Tenant> =
                                ArrayList()
                            for (tenant in tenantList) {

                                var match = false
                                if (!brands.isEmpty()) for (brand in brands) {
                                    if (brand.lowercase(Locale.US) == tenant.tenantId.lowercase(
                                            Locale.US
                                        )
                                    ) {
                                        match = true
                                        break
                                    }
                                }
                                if (match) {
                                    list.add(tenant)
                                }
                            }
                            setTenants(list, applyAlignment)
                        } else {
                            loadTenantsForBrands(brands)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches app templates for this app on the io scheduler through a TenantLookupViewModel
     * scoped to this fragment. Tenants whose id matches any brand, ignoring case, are passed to
     * setTenants with true on the main thread. The error handler is empty, so a failed request
     * leaves the spinner as it was.
     */
    private fun loadTenantsForBrands(rep: List<String>) {
        val repo = SubWayApplication.getAgendaRepo()
        val model = ViewModelProviders.of(
            this, TenantViewModelFactory(repo)
        ).get(TenantLookupViewModel::class.java)
        viewModel = model

        addDisposable(
            model.observeAppTemplates(Utilities.getAppName())
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response ->
                        val tenants = response.items.orEmpty().filter { tenant ->
                            rep.any { it.lowercase(Locale.US) == tenant.tenantId.lowercase(Locale.US) }
                        }
                        setTenants(
                            tenants,
                            true
                        )
                    },
                    { }
                )
        )
    }

    /**
     * Adds parents that are referenced but missing from the list, including parents of parents.
     * Example: for [C] where C's parent is B and B's parent is A, B is appended, the loop then
     * reaches B and appends A, and A has no parent. A parent the DAO cannot find is left out.
     */
    private fun addMissingParents(categoryList: MutableList<NomeMediaCategory>): MutableList<NomeMediaCategory> {
        // the size is read on every pass so appended parents get checked as well
        var i = 0
        while (i < categoryList.size) {
            val category = categoryList[i]
            if (category.parentId != null) {
                var parentFound = false
                for (parent in categoryList) {
                    if (parent.id == category.parentId) {
                        parentFound = true
                        break
                    }
                }
                if (!parentFound) {
                    val parentCategory = categoryDao?.getCategoryById(category.parentId!!)
                    if (parentCategory != null) {
                        categoryList.add(parentCategory)
                    }
                }
            }
            i++
        }

        return categoryList
    }

    /**
     * Walks up from category through the DAO, appending each parent not yet in categories and
     * recursing from it. The walk stops at a root category, at a parent the DAO cannot find, or at
     * a parent already in the list.
     */
    private fun addAncestorNodes(category: NomeMediaCategory?) {
        if (category?.parentId != null) {
            val parent = categoryDao?.getCategoryById(category.parentId!!)
            if (parent != null && categories?.singleOrNull { it.id == parent.id } == null) {
                categories?.add(parent)
                addAncestorNodes(parent) // recursively add up the hierarchy
            }
        }
    }

    /**
     * With no search, or when the search matched category names, this returns all media of the
     * category. Otherwise it returns only media matching searchQuery. selectedItem here is the
     * item's variantParentId, not the NomeItem itself, and null means no item filter.
     */
    private fun queryMediaForCategory(
        categoryId: String, selectedItem: String?
    ): List<NomeMedia>? {
        return if (searchQuery.isEmpty() || isSearching) {
            if (null == selectedItem) mediaDao?.getMediaByCategory(
                companyId, categoryId
            )
            else mediaDao?.getMediaByCategoryForItem(companyId, categoryId, selectedItem)
        } else {
            if (null == selectedItem) mediaDao?.searchItems(
                companyId, categoryId, searchQuery
            )
            else mediaDao?.searchMediaByCategoryForItem(
                companyId, categoryId, selectedItem, searchQuery
            )
        }
    }

    /**
     * Follows navigationStack from the root nodes: the first id is matched among categoryNodes and
     * each later id among the current node's children. Example: stack [A, B] with B a child of A
     * returns B's node. If the first id matches no root node, the result is null.
     */
    private fun findSelectedNode(): TreeNode<NomeMediaCategory>? {
        var node: TreeNode<NomeMediaCategory>? = null
        val rootNodes = categoryNodes

        if (rootNodes.isNotEmpty()) {
            for (i in 0 until navigationStack.size) {
                val categoryId = navigationStack[i]

                if (i == 0) {
                    rootNodes.firstOrNull { it.data.id == categoryId }?.let { node = it }
                } else {
                    // the current node stays selected when no child matches
                    val currentNodes = node?.children ?: emptyList()
                    for (child in currentNodes) {
                        if ((child.data as? NomeMediaCategory)?.id == categoryId) {
                            @Suppress("UNCHECKED_CAST")
                            node = child as? TreeNode<NomeMediaCategory>
                            break
                        }
                    }
                }
            }
        }

        return node
    }

    /**
     * Shows the category reached through navigationStack in the side list, with its name as the
     * title. A category with children shows those children. A leaf category shows its media
     * instead and also refills mediaItems with them. If the stack does not resolve to a node, the
     * generic title and an empty list are shown.
     */
    private fun updateSelectedCategory(categoryId: String?) {
        if (activity == null) return

        val selectedNode = findSelectedNode()

        // Update the title view
        view?.findViewById<TextView>(R.id.txt_title_media)?.let { titleView ->
            val category = selectedNode?.data
            titleView.text = category?.name ?: getString(R.string.media)
        }

        var mediaList: List<NomeMedia>? = null
        val children = selectedNode?.children ?: emptyList()
        val parent = selectedNode?.data?.id

        val menuItems = children.map { node ->
            app.media.MediaItem(
                (node.data as NomeMediaCategory?)?.id,
                (node.data as NomeMediaCategory?)?.name,
                parent
            )
        }

        // Leaf case: the node exists and has no children. If categoryId is null, no query runs and
        // the list comes out empty.
        val finalMenuItems = if (parent != null && selectedNode?.children?.isEmpty() == true) {
            mediaItems.clear()

            if (categoryId != null) {
                mediaList = queryMediaForCategory(
                    categoryId, selectedItem?.variantParentId
                )
            }

            mediaList?.let {
                val items = toMediaItems(it)
                mediaItems.addAll(items)
            }

             // Media entries are built with the fourth argument set to true, which the category
             // entries above leave out.
             mediaList?.map { media ->
                app.media.MediaItem(media.id, media.name, media.mediaCategoryId, true)
            }.orEmpty()

        } else {
            menuItems
        }

        setListItems(finalMenuItems)
    }


    /**
     * Read and written by onNodeSelected to move the tree highlight from the old row to the new
     * one.
     */
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }


    /**
     * Replaces the shared media list with the media of one category and refreshes the adapter.
     * variantParentId null means no item filter. If the DAO is missing or returns null, the list
     * stays empty.
     */
    fun loadMediaForCategory(categoryId: String, variantParentId: String?) {
        mediaItems.clear()
        val mediaList = queryMediaForCategory(categoryId, variantParentId)
        if (mediaList != null) {
            val items = toMediaItems(mediaList)
            this.mediaItems.addAll(items)
        }
        mediaAdapter?.notifyDataSetChanged()
    }


    /**
     * Clears the search text and the stored query, then collapses the search view. The tree is
     * rebuilt only when the spinner has a selection, because without a selected tenant there is
     * nothing to query.
     */
    private fun onSearchCloseClicked(view: View?) {
        val activity = activity ?: return
        Utilities.hideKeyboard(activity)

        val searchView = this.view?.findViewById<SearchView>(R.id.search_view)
        searchView?.setQuery("", false)
        searchQuery = ""
        searchView?.clearFocus()
        searchView?.isIconified = true

        val listShown = this.view?.findViewById<Spinner>(R.id.station_spinner)
            ?.selectedItemPosition != AdapterView.INVALID_POSITION
        if (listShown) refreshCategoryTree(true)

    }


    /**
     * The header and the footer both run the same show/hide toggle for the category tree.
     */
    private fun onHeaderClicked(view: View?) {
        toggleCategoryVisibility()
    }

    private fun onFooterClicked(view: View?) {
        toggleCategoryVisibility()
    }

    /**
     * Runs through post, after layout, so the real size is read. Until then both values are 0, and
     * containerWidth limits how far the drag handle can move.
     */
    private fun measureContainer() {
        val container = view?.findViewById<RelativeLayout>(R.id.layout_media_container)
        containerWidth = container?.width ?: 0
        containerHeight = container?.height ?: 0
    }


    /**
     * Installs a new MediaListAdapter with a copy of the list each time. This fragment is its
     * listener and receives onMediaSelected and onMediaChecked.
     */
    private fun setListItems(menuItems: List<app.media.MediaItem>) {
        view?.findViewById<RecyclerView>(R.id.list_items)?.let { recyclerView ->
            recyclerView.adapter = MediaListAdapter(ArrayList(menuItems), this)
        }
    }

    /**
     * Stores a copy of the tenants sorted by tenantId, then updates the spinner. The clearAdapter
     * flag is passed to updateTenantSpinner as applyAlignment.
     */
    internal fun setTenants(tenants: List<Tenant>, clearAdapter: Boolean = false) {
        this.tenants.clear()
        this.tenants.addAll(
            tenants.sortedWith(compareBy { it.tenantId })
        )
        updateTenantSpinner(clearAdapter)
    }

    /**
     * With no tenants, clears the category state. It then shows the empty message when
     * applyAlignment is true, or hides the message and starts a sync otherwise. With tenants, it
     * builds a new adapter, decides whether the spinner is visible and installs the selection
     * listener. When applyAlignment is false it only sets the adapter. When true it keeps the
     * current tenant selected and rebuilds the tree without clearing the category.
     */
    private fun updateTenantSpinner(applyAlignment: Boolean) {
            val context = context ?: return

        if(tenants.isEmpty()){
            clearCategoryState()
            if(applyAlignment) {
                view?.findViewById<TextView>(R.id.location_empty)?.visibility =
                    View.VISIBLE
            } else {
                view?.findViewById<TextView>(R.id.location_empty)?.visibility =
                    View.GONE
                syncListener.triggerSync(true)
            }
        }
        else {
            view?.findViewById<TextView>(R.id.location_empty)?.visibility = View.GONE
            tenantAdapter = ArrayAdapter(
                context, R.layout.station_spinner_item, tenants
            )
            tenantAdapter!!.setDropDownViewResource(R.layout.station_spinner_dropdown_item)
            // The spinner and its icon are hidden in Subops, when there is a single tenant, or
            // when opened from a dialog; they are visible only otherwise.
            if (Flavor.isSubopsEnabled()) {
                view?.findViewById<ImageView>(R.id.stationSpinnerIcon)?.visibility =
                    View.INVISIBLE
                view?.findViewById<Spinner>(R.id.station_spinner)?.visibility = View.INVISIBLE
            } else if (tenants.size == 1 || isFromDialog == true) {
                view?.findViewById<ImageView>(R.id.stationSpinnerIcon)
                    ?.visibility = View.INVISIBLE
                view?.findViewById<Spinner>(R.id.station_spinner)
                    ?.visibility = View.INVISIBLE
            } else {
                view?.findViewById<ImageView>(R.id.stationSpinnerIcon)
                    ?.visibility = View.VISIBLE
                view?.findViewById<Spinner>(R.id.station_spinner)
                    ?.visibility = View.VISIBLE
            }

            view?.findViewById<ImageView>(R.id.stationSpinnerIcon)?.let { icon ->
                icon.setSafeOnClickListener {
                    requireView().findViewById<Spinner>(R.id.station_spinner).performClick()
                }
            }
            requireView().findViewById<Spinner>(R.id.station_spinner).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                // A tenant selection clears the shown media and rebuilds the tree from the first
                // category of that tenant.
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?, position: Int, id: Long
                ) {
                    Utilities.hideKeyboard(activity)
                    selectedTenant = tenantAdapter?.getItem(position)
                    mediaItems.clear()
                    mediaAdapter?.notifyDataSetChanged()
                    if (position != AdapterView.INVALID_POSITION) {
                        AppLogger.logFormatted("Menu selected: " + tenants[position], MediaModuleMainFragment::class.java.simpleName ,"")
                        refreshCategoryTree(true)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) { }
            }


            // Setting the adapter lets the Spinner report its initial selection through
            // onItemSelected, which starts the tree build. In BohaOps, outside simpleLayout and
            // with one tenant, the tenant is taken and the tree built right away without clearing
            // the category.
            if (!applyAlignment) {
                requireView().findViewById<Spinner>(R.id.station_spinner).adapter = tenantAdapter
                if (Flavor.isBohaOps && !simpleLayout && tenants.size == 1) {
                    selectedTenant = tenantAdapter?.getItem(
                        requireView().findViewById<Spinner>(R.id.station_spinner).selectedItemPosition
                    )
                    refreshCategoryTree(false)
                }
            } else {
                // The first time, setting the adapter is enough. Later calls keep the current
                // tenant: if none is selected the first one is used. Example: for tenants [a, b,
                // c] with b selected, setSelection(1, false) is applied without firing a selection
                // event. If the tenant is no longer found (indexOf gives -1), the adapter is set
                // again.
                if (requireView().findViewById<Spinner>(R.id.station_spinner).adapter == null) {
                    requireView().findViewById<Spinner>(R.id.station_spinner).adapter = tenantAdapter
                }
                else {
                    if (selectedTenant == null) {
                        selectedTenant = tenants[0]
                        requireView().findViewById<Spinner>(R.id.station_spinner).adapter = tenantAdapter
                    } else tenantAdapter?.notifyDataSetChanged()

                    selectedTenant?.let { tenant ->
                        val tenantIndex = tenants.indexOf(tenant)
                        if (tenantIndex != AdapterView.INVALID_POSITION) requireView().findViewById<Spinner>(R.id.station_spinner).setSelection(tenantIndex,false)
                        else requireView().findViewById<Spinner>(R.id.station_spinner).adapter = tenantAdapter
                    }

                    refreshCategoryTree(false)
                }
            }
        }
    }

    /**
     * Shows or hides the category tree. Hidden: the tree and divider are gone, the vertical
     * category label appears, and the media pane's start is attached to the parent so it spans the
     * full width. Shown: the reverse, with the pane's start attached to the divider. Without a
     * context nothing changes, but the log line still runs.
     */
    private fun toggleCategoryVisibility() {
        if (context != null) {
            categoriesVisible = !categoriesVisible

            if (categoriesVisible) {
                view?.findViewById<RecyclerView>(R.id.menus_list)?.visibility = View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.verticalDivider)?.visibility = View.VISIBLE
                view?.findViewById<RelativeLayout>(R.id.constvertical_text_category)?.visibility = View.GONE
                val constraintSet = ConstraintSet()

                constraintSet.clone(view?.findViewById<ConstraintLayout>(R.id.constrainedLayoutMedia))
                constraintSet.connect(
                    R.id.swipeRefreshLayoutMedia,
                    ConstraintSet.START,
                    R.id.verticalDivider,
                    ConstraintSet.END,
                    0
                )
                constraintSet.connect(
                    R.id.swipeRefreshLayoutMedia,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    0
                )

                constraintSet.applyTo(view?.findViewById<ConstraintLayout>(R.id.constrainedLayoutMedia))
            } else {
                view?.findViewById<RecyclerView>(R.id.menus_list)?.visibility = View.GONE
                view?.findViewById<RelativeLayout>(R.id.verticalDivider)?.visibility = View.GONE
                view?.findViewById<RelativeLayout>(R.id.constvertical_text_category)?.visibility = View.VISIBLE
                val constraintSet = ConstraintSet()
                constraintSet.clone(view?.findViewById<ConstraintLayout>(R.id.constrainedLayoutMedia))
                constraintSet.connect(
                    R.id.swipeRefreshLayoutMedia,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    0
                )
                constraintSet.connect(
                    R.id.swipeRefreshLayoutMedia,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    0
                )
                constraintSet.applyTo(view?.findViewById<ConstraintLayout>(R.id.constrainedLayoutMedia))
            }
            mediaAdapter?.notifyDataSetChanged()
        }
        AppLogger.logFormatted((if (categoriesVisible) "Showing" else "Hiding") +" categories", MediaModuleMainFragment::class.java.simpleName ,"")
    }

    private fun sendSelectedMedia() {
        mediaCallback?.onMediaSelected(selectedMedia)
    }

    /**
     * Touching the media list or the category tree hides the keyboard and takes focus from the
     * search view. The listeners return false, so the lists still scroll and handle clicks.
     */
    private fun bindTouchListeners(view: View?) {
        if (view == null) return
        view.findViewById<RecyclerView>(R.id.itemView)?.setOnTouchListener { vv, event ->
            onRecyclerTouch(this, vv, event) }
        view.findViewById<RecyclerView>(R.id.menus_list)?.setOnTouchListener { vv, event ->
            onListTouch(this, vv, event) }
    }

    private fun onRecyclerTouch(
        fragment: MediaModuleMainFragment, view: View?, event: MotionEvent
    ): Boolean {
        if (view !is SearchView) {
            fragment.activity?.let { activity ->
                Utilities.hideKeyboard(activity)
                fragment.view?.findViewById<SearchView>(R.id.search_view)?.clearFocus()
            }
        }
        return false
    }


    private fun onListTouch(
        fragment: MediaModuleMainFragment, view: View?, event: MotionEvent
    ): Boolean {
        if (view !is SearchView) {
            fragment.activity?.let { activity ->
                Utilities.hideKeyboard(activity)
                fragment.view?.findViewById<SearchView>(R.id.search_view)?.clearFocus()
            }
        }
        return false
    }




    /**
     * Listens to app-wide events on the main thread. The subscription sits in disposables2 and
     * ends when onDestroy clears it; without a bus instance nothing is subscribed.
     */
    private fun registerToBus() {
        EventBus.getInstance()?.let {
            disposables2.add(
                it.events.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event -> onSyncEvent(event) })
        }
    }

    /**
     * Only a sync finishing while a pull-to-refresh is pending is handled. The tenant list is
     * reloaded with applyAlignment true, so the current tenant and category are kept. The flag is
     * then reset so later syncs are ignored.
     */
    private fun onSyncEvent(event: Any?) {
        if (event is SyncCompletedEvent && refreshing) {
            AppLogger.logFormatted("Finished refreshing...", KioskFragment::class.java.simpleName, "")
            loadTenantList(true)
            refreshing = false
        }
    }

    /**
     * Adds TreeNodes for the subcategories of category below parentNode, recursing into deeper
     * levels. Subcategory lists with more than one entry are sorted by name in place, which
     * changes the category objects themselves. With collapsing disabled, parentNode is collapsed.
     * Otherwise a child flagged isExpanded expands its parent node, so that child is shown.
     */
    private fun addSubCategoryNodes(category: NomeMediaCategory?, parentNode: TreeNode<NomeMediaCategory>?, collapsableMediaCategories: Boolean) {
        if (category != null) {
            val subCategory = category.subCategory
            if (subCategory != null && subCategory.size > 1) {
                subCategory.sortWith(compareBy { it.name })
            }
        }
        category?.subCategory?.let { subCategories ->
            for (subCategory in subCategories) {
                val childNode = TreeNode(subCategory)
                parentNode?.addChild(childNode)

                if (!collapsableMediaCategories) {
                    parentNode?.collapse()
                } else if (subCategory.isExpanded == true && parentNode != null) {
                    parentNode.expand()
                }

                if (!subCategory.subCategory.isNullOrEmpty()) {
                    addSubCategoryNodes(subCategory, childNode, collapsableMediaCategories)
                }
            }
        }
    }

    /**
     * Called only when an item is selected. It paints the tree, the media list, the header, the
     * container and the divider black. The log line runs even when there is no context.
     */
    private fun applyDarkTheme() {
        AppLogger.logFormatted("Applying dark theme", MediaModuleMainFragment::class.java.simpleName ,"Item id = ${selectedItem?.id}")

        val ctx = context ?: return
        view?.findViewById<RecyclerView>(R.id.menus_list)?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.black))
        view?.findViewById<RecyclerView>(R.id.itemView)?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.black))
        view?.findViewById<RelativeLayout>(R.id.layout_media_header)?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.black))
        view?.findViewById<RelativeLayout>(R.id.layout_media_container)?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.black))
        view?.findViewById<RelativeLayout>(R.id.verticalDivider)?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.black))
    }

    /**
     * Used when no tenant is available. It empties the media list, hides the spinner and its icon,
     * forgets the selected tenant and empties the categories and the tree adapter's node list.
     */
    private fun clearCategoryState() {
        mediaItems.clear()
        mediaAdapter?.notifyDataSetChanged()

        // Hide dropdown and reset spinner
        view?.findViewById<ImageView>(R.id.stationSpinnerIcon)?.visibility = View.GONE
        view?.findViewById<Spinner>(R.id.station_spinner)?.visibility = View.INVISIBLE
        tenantAdapter?.notifyDataSetChanged()
        selectedTenant = null

        categories?.clear()
        categoryTreeAdapter?.notifyDataSetChanged()
        categoryTreeAdapter?.nodes?.clear()
        view?.findViewById<RecyclerView>(R.id.menus_list)?.adapter?.notifyDataSetChanged()
    }


    private fun toMediaItems(nomeMediaList: List<NomeMedia>?): ArrayList<MediaItem> {
        val mediaItems = ArrayList<MediaItem>()
        if (nomeMediaList == null) return mediaItems
        for (nomeMedia in nomeMediaList) {
            if (context == null) continue

            val mediaItem: MediaItem
            val file = FileStorage.findMediaFile(context!!, nomeMedia.id, mediaDao?.getMediaItemLength(nomeMedia.id))
            val filePath = file?.absolutePath

            if (filePath != null) {
                var localFile: File? = null
                val extension: String? = nomeMedia.filePath?.substringAfterDot()?.mediaTypeOf()

                when (extension) {
                    "IMAGE" -> localFile = File("file://$filePath")
                    "AUDIO", "VIDEO", "PDF" -> localFile = File(filePath)
                }

                mediaItem = MediaItem(
                    nomeMedia.id,
                    nomeMedia.name,
                    localFile?.path,
                    localFile?.path,
                    extension,
                    if (extension != "") "LOCAL" else "ONLINE",
                    nomeMedia.description,
                    nomeMedia.length
                )
            } else {
                // no local copy, use the online url
                mediaItem = MediaItem(
                    nomeMedia.id,
                    nomeMedia.name,
                    nomeMedia.filePath,
                    nomeMedia.filePath,
                    nomeMedia.filePath?.substringAfterDot()?.mediaTypeOf(),
                    "ONLINE",
                    nomeMedia.description,
                    nomeMedia.length
                )
            }

            mediaItems.add(mediaItem)
        }

        return mediaItems
    }


    /**
     * Each cast is tried in turn, and the first interface the activity lacks throws a
     * ClassCastException naming it. The fragment cannot attach to any other activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentListener = try {
            activity as MvvmFragment.ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MvvmFragmentListener")
        }
        mediaCallback = try {
            activity as MediaModuleCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement MediaCallback")
        }
        syncListener = try {
            activity as SyncListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement syncListener")
        }
    }

    /**
     * Besides inflating the layout, this opens the database, the two DAOs and MediaUtils. Without
     * a context they stay null, so every query returns null and the lists stay empty.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_media_module, container, false)
        bindTouchListeners(view)
        // selectedItem is replaced by the "ITEM" argument. Without it, the item set in newInstance is kept.
        selectedItem = arguments?.getParcelable<NomeItem>("ITEM") ?: selectedItem


        if (context != null) {
            database = AppDatabase.getAppDatabase(context!!)
            categoryDao = database?.nomeMediaCategoryDao()
            mediaDao = database?.nomeMediaDao()
            mediaOpener = MediaUtils()
        }
        return view
    }

    /**
     * clear, rather than dispose, ends the subscriptions but leaves the CompositeDisposable
     * usable.
     */
    override fun onDestroy() {
        disposables2.clear()
        view?.findViewById<RecyclerView>(R.id.itemView)?.adapter = null
        super.onDestroy()
    }

    /**
     * Updates the host toolbar each time the screen is shown. The label is set only when
     * isFromDialog is false: the module name for the flavor in simpleLayout, and blank otherwise.
     */
    override fun onResume() {
        super.onResume()
        parentListener.onTitleChanged()
        if (context != null) parentListener.onIconChanged(
            ContextCompat.getDrawable(
                context!!, R.drawable.ic_forms_toolbar
            )
        )

        if (isFromDialog == false) {
            if (simpleLayout) {
                parentListener.onLabelChanged(resources.getString(if (!Flavor.isBohaOps) R.string.media_center_module else R.string.media_module))
            } else {
                parentListener.onLabelChanged("")
            }
        }
    }

    /**
     * Order matters: the bus subscription starts before loadTenantList, so a sync completion that
     * follows a refresh is seen. The search box emits queries debounced by 500 ms. Example: typing
     * pizza and pausing sets searchQuery to %pizza% and rebuilds the tree from the first category,
     * but only once a tenant is selected in the spinner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLogger.logFormatted("Opened Media Module",MediaModuleMainFragment::class.java.simpleName,"")
        registerToBus()
        loadTenantList()

        parentListener.onTitleChanged()

        disposables2.add(SearchQueryFlows.createSearchQueryFlow(
            view.findViewById<SearchView>(R.id.search_view)
        )
            .debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe { query: String? ->
                // wrapped for a LIKE query
                if (query == null || query.isEmpty()) {
                    searchQuery = ""
                } else {
                    searchQuery = "%$query%"
                }
                val shouldRefresh =
                    this.view?.findViewById<Spinner>(R.id.station_spinner)?.selectedItemPosition != AdapterView.INVALID_POSITION

                if (shouldRefresh) {
                    refreshCategoryTree(true)
                }
            })

        val searchCloseButton = view.findViewById<SearchView>(R.id.search_view)
            ?.findViewById<ImageView>(R.id.search_close_btn)
        searchCloseButton?.setOnClickListener { v -> onSearchCloseClicked(v) }
        view.findViewById<RelativeLayout>(R.id.constvertical_text_category)
            ?.setOnClickListener { v -> onHeaderClicked(v) }

        view.findViewById<LinearLayout>(R.id.layout_show_categories)
            ?.setOnClickListener { v -> onFooterClicked(v) }
        // Pull-to-refresh is available only when the pullToSync setting is on.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMedia)?.isEnabled = UserDefaultManager.pullToSync
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMedia)?.setOnRefreshListener(this)

        // The adapter is created after loadTenantList has run. Media loaded before that still
        // appears, because the adapter receives the same mediaItems list.
        mediaAdapter = context?.let { NomeMediaListAdapter(it, mediaItems, false) }

        view.findViewById<RecyclerView>(R.id.itemView)
            ?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        view.findViewById<RecyclerView>(R.id.itemView)?.adapter = mediaAdapter
        mediaAdapter?.listener = this

        if (selectedItem != null) applyDarkTheme()
        // A sync is started every time the screen is opened.
        context?.let { Utilities.startSync(it) }

        view.findViewById<RecyclerView>(R.id.list_items)
            ?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        view.findViewById<RecyclerView>(R.id.list_items)?.addItemDecoration(
            DividerItemDecoration(
                requireContext(), LinearLayoutManager.VERTICAL
            )
        )

        view.findViewById<RelativeLayout>(R.id.layout_media_container)
            ?.post{ measureContainer() }

        // drag handle: x of the first touch, reset when the finger is lifted
        var originalLeftMargin: Int? = null
        // Drag handle. ACTION_DOWN records the offset inside the handle and the first touch x.
        // ACTION_MOVE sets leftMargin to x - dragStartX - originalLeftMargin and rightMargin to
        // the handle width - leftMargin - containerWidth. Example: with the handle's left at 100
        // and a down at x 150, dragStartX is 50; a move to 180 gives leftMargin -20. A move is
        // applied only while the new left is at most containerWidth minus the current leftMargin.
        // Returning true keeps the MOVE and UP events coming to this handle.
        view.findViewById<View>(R.id.dragHandle)
            ?.setOnTouchListener { v, event ->
                val x = event.rawX.toInt()

                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        dragStartX = x - (v?.left ?: 0)
                        if (v != null) {
                            dragOffsetX = v.x - event.rawX
                        }
                        if (originalLeftMargin == null) {
                            originalLeftMargin = x
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        originalLeftMargin = null
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val params = v?.layoutParams as? ConstraintLayout.LayoutParams
                        if (params != null) {
                            val newLeft = x - dragStartX - (originalLeftMargin ?: 0)
                            if (newLeft <= containerWidth - params.leftMargin) {
                                params.leftMargin = newLeft
                                params.rightMargin = v.width - params.leftMargin - containerWidth
                                v.layoutParams = params
                            }
                        }
                    }
                }
                true
            }

        // The text category label is hidden in the Goops flavor; the vertical label is shown in
        // every flavor.
        view.findViewById<TextView>(R.id.category_name)
            ?.visibility = if (Flavor.isGoopsEnabled()) View.GONE else View.VISIBLE

        view.findViewById<TextView>(R.id.txt_title_media_module)
            ?.text = getString(if (!Utilities.isBOHA()) R.string.media_center_module else R.string.media_module)
    }

    /**
     * Handles a media click in three cases. Type NOT_SUPPORTED shows a toast. A null or empty type
     * shows an error dialog the user must dismiss; a null item has a null type, so it ends up
     * here. Otherwise the view is recorded with the operator's id and name, a download may start,
     * and the item is handed to the host.
     */
    override fun onNomeMediaClicked(item: MediaItem?) {
        AppLogger.logFormatted("Click on media item " + item?.name, MediaModuleMainFragment::class.java.simpleName,"")
        Utilities.hideKeyboard(activity)

        if (item?.type == "NOT_SUPPORTED") {
            AppLogger.logFormatted("media item type not supported: " + item.type , MediaModuleMainFragment::class.java.simpleName,"")
            Toast.makeText(context, getString(R.string.file_fromat_not_support), Toast.LENGTH_SHORT).show()
        } else if (item?.type.isNullOrEmpty()) {
            AppLogger.logFormatted("Can't load " + item?.name, MediaModuleMainFragment::class.java.simpleName,"Media url: ${item?.url} | Media type: ${item?.type}")
            val builder = AlertDialog.Builder(context)
            builder.setMessage(getString(R.string.error_loading_file))
            builder.setPositiveButton(context?.getString(R.string.ok), null)
            builder.setCancelable(false)
            builder.create().show()
        } else {
            context?.let { context ->
                mediaOpener?.insertMediaReport(
                    context, item,
                    SessionTimeout(context).getOperatorId(),
                    SessionTimeout(context).getOperatorName(),
                    selectedItem
                )
                view?.findViewById<SearchView>(R.id.search_view)?.clearFocus()
                val file = FileStorage.findMediaFile(context, item?.id ?: "", mediaDao?.getMediaItemLength(item?.id))

                // A download starts only when there is no local file, mediaDownloader exists and
                // has nothing pending, and no other single download is in progress. If mediaDownloader
                // is null, nothing is downloaded.
                if (file == null) {
                    if (SubWayApplication.mediaDownloader?.hasPendingDownloads() == false) {
                        val imageCache = SubWayApplication.imageCache
                        if (imageCache == null || !imageCache.isDownloading()) {
                            downloadMedia(item)
                        }
                    }
                }

                // The host always receives a list holding just this item.
                selectedMedia.clear()
                item?.let { selectedMedia.add(it) }
                sendSelectedMedia()
                AppLogger.logFormatted("Displaying media ${item?.name}", MediaModuleMainFragment::class.java.simpleName,"Media id = ${item?.id} | Type = ${item?.type}")
            }
        }
    }

    /**
     * The spinner animation stops at once. The flag makes the next SyncCompletedEvent reload the
     * tenants, and resyncIfStale is also called.
     */
    override fun onRefresh() {
        refreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutMedia).isRefreshing = false
        syncListener.triggerSync(true)
        SyncAlarmScheduler.resyncIfStale()
    }

    /**
     * Side list tap: the id is pushed and the view drills down. A null id is not pushed, so the
     * same node is shown again; for a leaf this means an empty media list.
     */
    override fun onMediaSelected(position: Int, itemId: String?, itemName: String?) {
        if (itemId != null) {
            navigationStack.add(itemId)
        }
        updateSelectedCategory(itemId)
    }

    /**
     * Looks the media up by id in mediaItems, which updateSelectedCategory fills for leaf
     * categories, and reuses the click path. If no item matches, null is passed and the error
     * dialog is shown.
     */
    override fun onMediaChecked(position: Int, mediaId: String?, mediaName: String?) {
        val mediaItem = mediaItems.firstOrNull { mediaId == it.id }
        onNomeMediaClicked(mediaItem)
    }

    companion object {
        /**
         * The item and tenantIdArg are stored only when an item is given; isFromDialog is always
         * stored, even when null. These are set as fields, not arguments, so the ITEM argument
         * read in onCreateView takes priority when present.
         */
        fun newInstance(
            selectedItem: NomeItem? = null, isFromDialog: Boolean?, tenantIdArg: String? = ""
        ): MediaModuleMainFragment {
            val mediaModuleMainFragment = MediaModuleMainFragment()
            if (selectedItem != null) {
                mediaModuleMainFragment.selectedItem = selectedItem
                mediaModuleMainFragment.tenantIdArg = tenantIdArg
            }

            mediaModuleMainFragment.isFromDialog = isFromDialog
            return  mediaModuleMainFragment
        }
    }
}
