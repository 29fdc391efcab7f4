/*
 * Shows a read-only preview of prepping settings as a scrolling list. Settings items arrive
 * through the fragment arguments under the "prepping" key set by the factory, are expanded into
 * one preview row per item per day, and are handed to a ThawingPreviewAdapter on a vertical
 * RecyclerView. A flag read once at construction picks the window setup: when it is false the
 * dialog is frameless and untitled with a fast animation, and when it is true onActivityCreated
 * sizes and centers the window instead.
 */
package app.prepping2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ThawingPreviewAdapter
import app.format.LabelFormats
import app.prepping.StoreManager
import com.bridabex.goops.database.entity.PreppingSettingsItem
import com.bridabex.goops.entity.PreppingThawingPreview
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class PreppingPreviewDialog : DialogFragment() {
    private var settingsItems: ArrayList<PreppingSettingsItem>? = ArrayList<PreppingSettingsItem>()
    private var previews: ArrayList<PreppingThawingPreview> = ArrayList()
    /**
     * Captured once when the fragment object is built. It decides whether onCreate and
     * onCreateDialog apply their style and animation, or onActivityCreated applies its sizing.
     */
    private val useCustomAnimations: Boolean = SubWayApplication.firstRunDone
    private var adapter: ThawingPreviewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!useCustomAnimations) {
            this.setStyle(STYLE_NO_FRAME, R.style.UsersDialogFragment)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (!useCustomAnimations) {
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            val attributes = dialog.window?.attributes
            attributes?.windowAnimations = R.style.FastDialogAnimation
            dialog.window?.attributes = attributes
        }
        return dialog
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        val layout = inflater.inflate(R.layout.fragment_prepping_thawing_settings_preview, container, false)
        return layout;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context: Context? = getContext()

        // Reads back the list the factory stored under the same key. It is null if the fragment
        // was built without arguments, and then loadPreviews leaves the preview list empty.
        settingsItems = this.arguments?.getParcelableArrayList("prepping")
        this.loadPreviews()
        val storeNumberTextView: TextView = view.findViewById(R.id.storeNumberTextView)
        // Prefers the display number when a context exists and that lookup returns non-null.
        // Otherwise it falls back to the plain store number.
        val storeNumber = if(context != null) StoreManager.getDisplayNumber(context) ?: StoreManager.getStoreNumber(this.getContext()) else StoreManager.getStoreNumber(this.getContext())
        storeNumberTextView.text = storeNumber

        val closeButton: TextView = view.findViewById(R.id.closeButton)


        closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Builds the preview rows and binds the RecyclerView. It calls requireView, so it has to run
     * from onViewCreated, after the view exists.
     */
    private fun loadPreviews() {
        if (this.settingsItems != null && this.settingsItems!!.isNotEmpty()) {
            val previewsUncorrected: ArrayList<PreppingThawingPreview> = ArrayList()

            // count numbers settings items, not rows: it rises once per item, so every day row of
            // one item shares the same value. Example: item A with days 1 and 3, then item B with
            // day 2, gives rows with counts 0, 0 and 1.
            var count = 0;
            // Items are ordered by their time text, compared as strings, with a null time first.
            for (item in this.settingsItems!!.sortedWith(PreppingTimeComparator())) {
                for (day in item.days ?: listOf()) {
                    val formattedDayName = day.toInt()
                    var date: Date? = null
                    try {
                        // A time that fails to parse is logged and leaves date null. That row's
                        // timeObject is then null, and it sorts first within its day.
                        date = SimpleDateFormat(LabelFormats.timeFormat12Padded, Locale.getDefault()).parse(item.time ?: "")
                    } catch (e: Exception) {
                        Log.e("timeFormatError", "time to format was " + item.time)
                        e.printStackTrace()
                    }
                    val preppingThawing = PreppingThawingPreview(count, formattedDayName, item.time, item.activity, item.name, item.productKeys.size.toString())
                    preppingThawing.timeObject = date
                    previewsUncorrected.add(preppingThawing)
                }
                count++
            }
            // groupBy keeps the days in the order they first appear in the time-sorted rows.
            val previewDays = previewsUncorrected.groupBy { it.date }

            // Only the first preview of each day keeps its day value
            for(dayGroup in previewDays) {
                // count is reused here as the position within one day's group.
                count = 0;
                // Within a day, rows sort by parsed time, and sortedWith is stable, so equal times
                // keep their item order. Example: day 2 rows at 9:00 AM and 7:00 AM become 7:00,
                // which keeps day 2, then 9:00, whose date is set to 0.
                for(item in dayGroup.value.sortedWith(PreppingPreviewComparator())){
                    if(count != 0) {
                        item.date = 0
                    }
                    this.previews.add(item);
                    count++
                }
            }
        }
        // With no context the adapter stays null, and the list shows nothing.
        this.adapter = context?.let { ThawingPreviewAdapter(it, this.previews) }

        val layoutManager = LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
        val itemRecyclerView: RecyclerView = requireView().findViewById(R.id.previewRecyclerView)
        itemRecyclerView.layoutManager = layoutManager;
        itemRecyclerView.adapter = this.adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dm = DisplayMetrics()
        this.getActivity()?.getWindowManager()?.getDefaultDisplay()?.getMetrics(dm)
        // Only this branch sizes the window. Width keeps 85% of the screen width, and height is
        // the screen height minus 10% of the screen width. Example: a 1080x1920 screen gives 918
        // by 1812.
        if(useCustomAnimations){
            val width = dm.widthPixels
            val height = dm.heightPixels
            val wlp = dialog?.window?.attributes

            wlp?.windowAnimations = R.style.DialogAnimation
            wlp?.width = width - (width * .15).toInt()
            wlp?.height = height - (width * .1).toInt()
            dialog?.window?.attributes = wlp
            dialog?.window?.setGravity(Gravity.CENTER)
        }
    }

    companion object PreviewDialogFactory {
        /**
         * Passes the list through the arguments under the key that onViewCreated reads back.
         */
        fun create(preppingSettingsData: ArrayList<PreppingSettingsItem>): PreppingPreviewDialog {
            val fragment = PreppingPreviewDialog()
            val args = Bundle()
            args.putParcelableArrayList("prepping", preppingSettingsData);
            fragment.arguments = args;
            return fragment
        }
    }

    //SORT STUFF
    class PreppingTimeComparator : Comparator<PreppingSettingsItem> {
        override fun compare(item1: PreppingSettingsItem, item2: PreppingSettingsItem): Int {
            return compareValues(item1.time, item2.time)
        }
    }
    /**
     * Orders rows by their parsed Date, and a null timeObject sorts before any time.
     */
    class PreppingPreviewComparator : Comparator<PreppingThawingPreview> {
        override fun compare(preview1: PreppingThawingPreview, preview2: PreppingThawingPreview): Int {
            return compareValues(preview1.timeObject, preview2.timeObject)
        }
    }
}
