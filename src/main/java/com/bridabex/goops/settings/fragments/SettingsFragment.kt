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
import com.bridabex.goops.views.activities.SettingsNestedActivity
import com.bridabex.subops.R
import settings.SettingsAdapter
import settings2.SettingsItem
import subway.state.SubwayViewModel

/**
 * The settings list of the main menu. A row opens its screen in SettingsNestedActivity; the
 * chosen row stays selected. detailsFrame is the pane whose child back stack MainActivity pops.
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
        // Developer rows (DEV_ keys) show only while debugging is enabled.
        adapter.submitList(viewModel.items.filter { viewModel.debugEnabled || it !is SettingsItem || !it.key.startsWith("DEV_") })
    }

    override fun onSettingClick(position: Int, key: String) {
        viewModel.selectedName = key
        viewModel.items.forEach { if (it is SettingsItem) it.isSelected = it.key == key }
        adapter.notifyDataSetChanged()
        startActivity(Intent(requireContext(), SettingsNestedActivity::class.java).putExtra("EXTRA_NESTED_SETTING", key))
    }
}
