/*
 * Lets the user pick one of five device types from a list and then hands the choice to the
 * troubleshooting activity. onCreateView inflates the layout and binds the views, onViewCreated
 * attaches the adapter, and onDestroyView detaches it. Tapping a row sets the adapter's selected
 * position, which redraws the affected rows and enables Next. Cancel runs the activity's back
 * navigation.
 */
package io.zalvaro.blaze.setup.troubleshoot

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R

import kotlin.properties.Delegates

class TroubleshootingSelectorFragment : Fragment() {

    @BindView(R.id.recycler)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.action_next)
    lateinit var actionNextView: Button

    /**
     * The fragment holds the adapter, not the view, so the chosen position outlives onDestroyView
     * and is still set when the view is rebuilt.
     */
    val adapter = DeviceTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_troubleshoot_setup_selector, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // Setting null unregisters the old RecyclerView from this adapter, which lives on after
        // the view is gone.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Recomputed from the kept selection on every start: with selectedItem at -1 the device is
        // null and Next stays disabled.
        actionNextView.isEnabled = adapter.selectedDevice != null
    }

    /**
     * Called by the selectedItem observer each time the new position maps to a device.
     */
    private fun onDeviceTypeSelected(type: TroubleshootDevice) {
        actionNextView.isEnabled = true
    }

    @OnClick(R.id.cancel)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Does nothing when the host is not a TroubleshootingActivity or no row is selected.
     */
    @OnClick(R.id.action_next)
    fun onClickNext() {
        (activity as? TroubleshootingActivity)?.also { troubleshootingActivity ->
            adapter.selectedDevice?.let { troubleshootingActivity.setTroubleshootDevice(it) }
        }
    }

    inner class DeviceTypeAdapter : RecyclerView.Adapter<DeviceTypeHolder>() {

        // Positions follow the order in which DeviceTypeHolder.setup lists the devices
        val selectedDevice: TroubleshootDevice?
            get() = when (selectedItem) {
                0 -> TroubleshootDevice.PACO
                1 -> TroubleshootDevice.PAULA
                2 -> TroubleshootDevice.TWIX
                3 -> TroubleshootDevice.AEROBASE
                4 -> TroubleshootDevice.MANOLO
                else -> null
            }

        /**
         * -1 means no row is selected and gives a null selectedDevice. A change rebinds the old
         * and new rows, so moving from 1 to 3 redraws both, while a first pick from -1 redraws
         * only the new row. The device callback runs on every assignment, even when the same row
         * is tapped again.
         */
        private var selectedItem by Delegates.observable(-1) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                if (oldValue >= 0) notifyItemChanged(oldValue)
                if (newValue >= 0) notifyItemChanged(newValue)
            }
            selectedDevice?.also { onDeviceTypeSelected(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceTypeHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_setup_device, parent, false)
            val holder = DeviceTypeHolder(view)
            // The position is read at click time because holders are reused for other rows.
            // NO_POSITION (-1) during a pending layout would clear the selection.
            holder.itemView.setOnClickListener { selectedItem = holder.adapterPosition }
            return holder
        }

        override fun onBindViewHolder(holder: DeviceTypeHolder, position: Int) {
            // Selection is recomputed on every bind, so a recycled holder never keeps another
            // row's checked state.
            val shouldBeSelected = position == selectedItem
            with(holder) { setup(position, shouldBeSelected) }
        }

        /**
         * Five rows, matching positions 0 to 4 in selectedDevice and setup.
         */
        override fun getItemCount() = 5
    }

    inner class DeviceTypeHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.radio)
        lateinit var radioButtonView: RadioButton

        @BindView(R.id.name)
        lateinit var nameView: TextView

        @BindView(R.id.picture)
        lateinit var pictureView: ImageView

        init {
            ButterKnife.bind(this, view)
        }

        fun setup(position: Int, selected: Boolean) {
            itemView.isSelected = selected
            itemView.setBackgroundColor(if (selected) Color.WHITE else Color.TRANSPARENT)
            radioButtonView.isChecked = selected

            // A position outside 0 to 4 would leave the label and picture from the holder's
            // previous row.
            when (position) {
                0 -> {
                    nameView.setText(R.string.productLine_paco)
                    pictureView.setImageResource(R.drawable.device_paco_gold_matte)
                }
                1 -> {
                    nameView.setText(R.string.productLine_paula)
                    pictureView.setImageResource(R.drawable.device_paula_white)
                }
                2 -> {
                    nameView.setText(R.string.productLine_twix)
                    pictureView.setImageResource(R.drawable.device_twix)
                }
                3 -> {
                    nameView.setText(R.string.productLine_aerobase)
                    pictureView.setImageResource(R.drawable.device_aerobase)
                }
                4 -> {
                    nameView.setText(R.string.productLine_manolo)
                    pictureView.setImageResource(R.drawable.device_manolo)
                }
            }
        }
    }
}
