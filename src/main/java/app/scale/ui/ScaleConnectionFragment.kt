/*
 * Builds the first scale-setup screen from the ScaleView handed to newInstance. Once the view
 * exists, it clears that listener's scale list and then fills two lists: the saved scales and the
 * scale models. Taps on either list go back to the same listener through showScaleDetails or
 * showScaleModel. dismiss removes the fragment through the fragment manager.
 */
package app.scale.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scale.db.PrinterTypeAdapter
import app.scale.db.PrinterTypeClickListener
import app.scale.db.ScaleDeviceAdapter
import app.scale.db.ScaleView
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.subops.R

/**
 * First screen of the scale setup: the saved scales (each opens its details) and the scale models
 * to add a new one from (a model opens the Bluetooth device list for it).
 */
class ScaleConnectionFragment : Fragment() {
    /**
     * Set only by newInstance; both lists and both click handlers on this screen go through it.
     */
    private var parentListener: ScaleView? = null

    companion object {
        fun newInstance(parentFragmentListener: ScaleView): ScaleConnectionFragment {
            val fragment = ScaleConnectionFragment()
            fragment.parentListener = parentFragmentListener
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_scale_connection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no listener, the view is left with neither list given an adapter.
        val listener = parentListener ?: return
        listener.clearScaleList()

        view.findViewById<RecyclerView>(R.id.savedScalesRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            // Null entries are dropped, but a null list from getScales is passed on as null.
            adapter = ScaleDeviceAdapter(context, listener.getScales()?.filterNotNull(), object : ScaleDeviceAdapter.OnOverflowClickListener {
                override fun onOverflowClick(scale: Scale, sender: View) {
                    listener.showScaleDetails(scale)
                }
            })
        }

        // The adapter's rows are built from this same filtered list, so a tapped position indexes
        // the right model; a null model list gives an empty list.
        val models = listener.scaleModels?.filterNotNull() ?: emptyList()
        view.findViewById<RecyclerView>(R.id.scaleModelsRecycler).apply {
            layoutManager = LinearLayoutManager(context)
            // A model with no name shows as an empty row rather than being skipped, which keeps
            // one row per model so positions stay aligned.
            adapter = PrinterTypeAdapter(models.map { it.modelName ?: "" }).also {
                it.setPrinterTypeClickListener(object : PrinterTypeClickListener {
                    override fun onPrinterTypeClick(position: Int) {
                        listener.showScaleModel(models[position])
                    }
                })
            }
        }
    }

    /**
     * Takes this screen off the activity, as the activity closes.
     */
    fun dismiss() {
        // Only an attached fragment can be removed. commitAllowingStateLoss lets the removal go
        // through even after the activity has saved its state.
        if (isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
