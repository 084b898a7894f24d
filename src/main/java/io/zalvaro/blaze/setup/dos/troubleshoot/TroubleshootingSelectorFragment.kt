/*
 * Lets the user pick a device type to troubleshoot from a fixed list and hands that choice to the
 * hosting TroubleshootingActivity. The adapter reports a pick through onDeviceTypeSelected, which
 * enables the next button. onStart rebuilds that enabled state from the adapter's current
 * selection, and next passes the selection to the activity.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.common.DeviceType
import io.zalvaro.blaze.setup.common.DeviceTypeAdapter

class TroubleshootingSelectorFragment : Fragment() {

    @BindView(R.id.action_next) lateinit var actionNextView: Button
    @BindView(R.id.recycler) lateinit var recyclerView: RecyclerView

    /**
     * Lazy, and held by the fragment rather than its view, so it is built once and keeps the
     * selection across view recreation. The list order is the display order.
     */
    private val adapter by lazy {
        DeviceTypeAdapter(
                listOf(
                        DeviceType.PAULA,
                        DeviceType.PACO,
                        DeviceType.TWIX,
                        DeviceType.DIABLO,
                        DeviceType.AEROBASE,
                        DeviceType.MANOLO
                ),
                onTypeSelected = ::onDeviceTypeSelected
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_troubleshoot_setup_selector, container, false).also {
            // Binding must happen here, because onViewCreated and onStart then read recyclerView
            // and actionNextView.
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

    }

    override fun onStart() {
        super.onStart()
        // A fresh screen with no pick starts with next disabled. Coming back after a pick keeps
        // next enabled.
        actionNextView.isEnabled = adapter.selectedDeviceType != null
    }

    internal fun onDeviceTypeSelected() {
        actionNextView.isEnabled = true
    }

    @OnClick(R.id.back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    /**
     * The as? cast makes the tap do nothing when the host is not a TroubleshootingActivity.
     * Otherwise the adapter's current selection goes to the activity.
     */
    @OnClick(R.id.action_next)
    fun onClickNext() {
        (activity as? TroubleshootingActivity)?.setTroubleshootDevice(adapter.selectedDeviceType)
    }

}
