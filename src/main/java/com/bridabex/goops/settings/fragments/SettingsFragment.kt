package com.bridabex.goops.settings.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.devsettings.DevSettingsDialog
import app.devsettings.ServerSerialDialog
import app.devsettings.SettingsDetailsFragment
import app.fentetra.FenteTraLauncher
import app.prepping2.ErrorReportingFragment
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.views.activities.SettingsNestedActivity
import com.bridabex.subops.R
import settings.SettingsAdapter
import settings2.SettingsItem
import settings2.SettingsItems
import subway.state.SubwayViewModel

/**
 * The settings list of the main menu. A row opens its screen in SettingsNestedActivity, a value
 * setting its details in detailsFrame (the pane whose child back stack MainActivity pops), and a
 * developer row its dialog; the chosen row stays selected.
 */
class SettingsFragment : Fragment(), SettingsAdapter.OnSettingClickListener {

    private val viewModel: SubwayViewModel by activityViewModels()
    private val adapter = SettingsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(view.context)
        adapter.listener = this
        list.adapter = adapter
        // Developer rows (DEV_ keys) show only while debugging is enabled: on a large screen or in a debug build.
        adapter.submitList(viewModel.items.filter {
            viewModel.debugEnabled || SubWayApplication.isDebuggable || it !is SettingsItem || !it.key.startsWith("DEV_")
        })
    }

    /** The header (left as "Sign in" by the sign-in page) names this page on tablets and is blank on phones, as MainActivity does for Help. */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHeaderTitle(if (SubWayApplication.firstRunDone) getString(R.string.settings) else "")
    }

    override fun onSettingClick(position: Int, key: String) {
        viewModel.selectedName = key
        viewModel.items.forEach { if (it is SettingsItem) it.isSelected = it.key == key }
        adapter.notifyDataSetChanged()
        when (key) {
            "SETTINGS_SERVER" -> ServerSerialDialog().show(requireActivity())
            "DEV_CONSUME_ADVANCED_CHECKLIST" -> DevSettingsDialog().show(requireActivity())
            "DEV_DATABASE_EXPLORER" -> FenteTraLauncher.launch(requireContext(), AppDatabase::class.java, "SUBOPS_DATABASE_V1")
            in SettingsItems.builder.detailKeys -> showDetails(key)
            else -> startActivity(Intent(requireContext(), SettingsNestedActivity::class.java).putExtra("EXTRA_NESTED_SETTING", key))
        }
    }

    /** A value setting opens over the list in detailsFrame, on the child back stack that Back pops. */
    private fun showDetails(key: String) {
        val name = viewModel.items.filterIsInstance<SettingsItem>().first { it.key == key }.name
        childFragmentManager.beginTransaction()
            .replace(R.id.detailsFrame, SettingsDetailsFragment.newInstance(key, name))
            .addToBackStack(key)
            .commitAllowingStateLoss()
        requireView().findViewById<View>(R.id.detailsFrame).visibility = View.VISIBLE
        (activity as? ErrorReportingFragment.ActionListener)?.onFinishRequested()
    }
}
