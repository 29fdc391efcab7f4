/*
 * Builds a screen for copying prepping settings from one store to other stores. onViewCreated
 * wires the two buttons, shows the current store's display number and fills two lists from the
 * same authorized stores, one for each RestaurantSide. On Copy, onClick checks that both lists
 * have a selection and that RolePermissionChecker grants full access. It then shows a progress
 * dialog and passes the first selected source name and all destination names to
 * PreppingScheduler.copySettingsToStores. The callback closes the progress dialog and either shows
 * the returned text as a warning or leaves the screen.
 */
package app.prepping2

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.StoreListAdapter
import app.preferences.AppPreferences
import app.prepping.PreppingScheduler
import app.prepping.RolePermissionChecker
import app.prepping.StoreManager
import app.util2.ProgressDialogManager
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class CopyPreppingScheduleFragment() : Fragment(), View.OnClickListener {
            /**
             * Passed to each StoreListAdapter to mark whether that adapter backs the source list
             * or the destination list.
             */
            enum class RestaurantSide {
                FROM_RESTAURANT,
                TO_RESTAURANT
            }

            private var cancelButton: TextView? = null
            private var copyButton: TextView? = null
            private var storeTextView: TextView? = null
            private var fromRestaurantsList: RecyclerView? = null
            private var toRestaurantsList: RecyclerView? = null

            /**
             * The adapters also hold the user's selections, and validateLocations and onClick read
             * selectedStores from them. Both stay null when no store number was found.
             */
            private var fromAdapter: StoreListAdapter? = null
            private var toAdapter: StoreListAdapter? = null

            override fun onCreateView(
                inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
            ): View? {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.copy_prepping_schedule_fragment, container, false)
            }

            override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            cancelButton = view.findViewById(R.id.cancelButton)
            copyButton = view.findViewById(R.id.copyButton)

            cancelButton?.setOnClickListener(this)
            copyButton?.setOnClickListener(this)

            // If storeNumber is null, neither adapter is built below, so both RecyclerViews are
            // left without an adapter.
            val storeNumber = StoreManager.getStoreNumber(context)
            val restaurantNumber = context?.let { StoreManager.getDisplayNumber(it) }
            storeTextView = view.findViewById(R.id.store_text_view)
            storeTextView?.text = restaurantNumber

            fromRestaurantsList = view.findViewById(R.id.recyclerViewFromRestaurants)
            toRestaurantsList = view.findViewById(R.id.recyclerViewToRestaurants)

            // This StoreManager is the one in app.accounts, not the imported
            // app.prepping.StoreManager used above. Both lists are built from the same store list.
            val stores = app.accounts.StoreManager.getAuthorizedStores()
            fromAdapter = storeNumber?.let { StoreListAdapter(it, stores, RestaurantSide.FROM_RESTAURANT) }
            toAdapter = storeNumber?.let { StoreListAdapter(it, stores, RestaurantSide.TO_RESTAURANT) }

            fromRestaurantsList?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            toRestaurantsList?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

            fromRestaurantsList?.adapter = fromAdapter
            toRestaurantsList?.adapter = toAdapter

            // Until the first run is done, the raw store number also goes into
            // storeNumberTextView, while storeTextView shows the display number.
            if (!SubWayApplication.firstRunDone) {
            val storeNumberTextView = view.findViewById<TextView>(R.id.storeNumberTextView)
            storeNumberTextView?.text = StoreManager.getStoreNumber(context)
            }

            // INVISIBLE hides the copy button but keeps its space in the layout, so the other
            // views do not shift.
            if (AppPreferences.factory.getInstance(SubWayApplication.getAppContext()).isSupportLogin) {
            copyButton?.visibility = View.INVISIBLE
            }
            }

            /**
             * The OK button has no listener, so it only closes the dialog.
             */
            private fun showWarningDialog(message: String) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.warning))
            builder.setMessage(message)
            builder.setPositiveButton(getString(android.R.string.ok), null)
            builder.show()
            }

            /**
             * The source is checked before the destination, so each click shows at most one
             * warning. A null adapter or a null selection makes the comparison false, so only a
             * selection that exists and is empty fails.
             */
            private fun validateLocations(): Boolean {
            if (fromAdapter?.selectedStores?.isEmpty() == true) {
            val message: String = getString(R.string.no_source_location_warning)
            showWarningDialog(message)
            return false
            }

            if (toAdapter?.selectedStores?.isEmpty() == true) {
            val message: String = getString(R.string.no_destination_location_warning)
            showWarningDialog(message)
            return false
            }

            return true
            }

            /**
             * Cancel goes back through the activity. Copy runs the checks, then starts the copy.
             */
            override fun onClick(v: View?) {
            when (v?.id) {
            R.id.cancelButton -> activity?.onBackPressed()
            R.id.copyButton -> {
            if (!validateLocations()) {
            return
            }

            // If the permission check fails, the click ends here and this code shows no warning.
            if (!RolePermissionChecker.hasFullAccess(false)) {
            return
            }

            // Only the first selected source is used. For example, a selection of [A, B] gives
            // "A", and with no adapter or no selection the name is "".
            val sourceStoreName = fromAdapter?.selectedStores?.firstOrNull()?.fetchName() ?: ""
            val destinationStoreNames: List<String?> = toAdapter?.selectedStores?.map { it.fetchName() } ?: emptyList()

            // The progress dialog is shown before the copy starts and is dismissed only in
            // CopyResultCallback.
            ProgressDialogManager.getSharedInstance().showInternal(childFragmentManager, getString(R.string.copying_settings), false)

            // A local class that implements the function type. It captures the fragment, so it can
            // use showWarningDialog and activity.
            class CopyResultCallback : (String?) -> Unit {
                override fun invoke(result: String?) {
                    handleCopyResult(result)
                }

                // The progress dialog closes first. Any non-empty result is treated as message
                // text: it is shown as a warning and the screen stays open. A null or empty result
                // goes back.
                private fun handleCopyResult(result: String?) {
                    ProgressDialogManager.getSharedInstance().dismiss()
    
                    if (!result.isNullOrEmpty()) {
                        showWarningDialog(result)
                    } else {
                        activity?.onBackPressed()
                    }
                }
            }

            // requireContext throws if the fragment is no longer attached, and this can only
            // happen during the click.
            PreppingScheduler.copySettingsToStores(requireContext(),
                sourceStoreName,
                destinationStoreNames,
                CopyResultCallback()
            )
            }
            }
            }

    companion object
}
