/*
 * Shows a setup list of three device variants with single-choice radio selection. onCreateView
 * inflates the layout and binds the recycler and the next button. onViewCreated then gives the
 * recycler a vertical linear layout and an adapter whose listener is onDeviceTypeSelected. The
 * adapter tracks the selected position and redraws the rows that change, and each holder draws its
 * name, picture and radio state from its position.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import io.zalvaro.blaze.R

import kotlin.properties.Delegates

class TroubleshootingSelectorFragment : Fragment() {

    @BindView(R.id.recycler)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.action_next)
    lateinit var actionNextView: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_troubleshoot_setup_selector, container, false).also {
                // Binding here fills recyclerView and actionNextView, which onViewCreated reads,
                // so it must run before that.
                ButterKnife.bind(this, it)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = DeviceTypeAdapter().apply {
            listener = this@TroubleshootingSelectorFragment::onDeviceTypeSelected
        }
    }

    private fun onDeviceTypeSelected(type: TroubleshootingActivity.ProductType) {
    }

    inner class DeviceTypeAdapter : RecyclerView.Adapter<DeviceTypeHolder>() {

        var listener: ((TroubleshootingActivity.ProductType) -> Unit)? = null

        /**
         * Position of the checked row, with -1 meaning none. On a change both the old and the new
         * rows are redrawn: for example, 0 to 2 refreshes rows 0 and 2, while 2 to 2 does nothing.
         */
        var selectedItem: Int by Delegates.observable(-1) { _, oldValue: Int, newValue: Int ->
            if (oldValue == newValue)
                return@observable

            if (oldValue >= 0)
                notifyItemChanged(oldValue)

            if (newValue >= 0)
                notifyItemChanged(newValue)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceTypeHolder
                = DeviceTypeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setup_device, parent, false))
                .apply {
                    // The holder's current position becomes the selection, and the observable
                    // above then redraws only the affected rows, which keeps just one radio
                    // checked.
                    itemView.setOnClickListener { selectedItem = adapterPosition }
                }

        override fun onBindViewHolder(holder: DeviceTypeHolder, position: Int) {
            holder.setup(position, position == selectedItem)
        }

        /**
         * Fixed at three, matching the positions that setup knows how to draw.
         */
        override fun getItemCount() = 3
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
            // An unselected radio is disabled as well as unchecked, so only the chosen row's radio
            // looks active.
            radioButtonView.isEnabled = selected
            radioButtonView.isChecked = selected

            // A position outside 0 to 2 would leave the recycled row's old text and image in
            // place.
            when (position) {
                0 -> {
                    nameView.setText(R.string.product_paco_gold)
                    pictureView.setImageResource(R.drawable.device_paco_gold)
                }
                1 -> {
                    nameView.setText(R.string.product_paco_silver)
                    pictureView.setImageResource(R.drawable.device_paco_silver)
                }
                2 -> {
                    nameView.setText(R.string.product_paco)
                    pictureView.setImageResource(R.drawable.device_paco_white)
                }
            }
        }
    }

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Setup.Troubleshooting.TroubleshootingSelectorFragment"
    }
}
