/*
 * A row view holder that shows one device type's name and picture, along with whether that row is
 * selected. It is created only through inflate. Its single click handler is set once at
 * construction and calls whatever clickListener the adapter assigned at the latest bind. This lets
 * a rebound holder take a new position's action without registering a new listener.
 */
package io.zalvaro.blaze.setup.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ItemSetupDeviceBinding
import io.zalvaro.blaze.setup.common.DeviceType.*

class DeviceTypeHolder private constructor(
    private val binding: ItemSetupDeviceBinding,
) : RecyclerView.ViewHolder(binding.root) {

    // Null until the first bind, so a click before then does nothing.
    var clickListener: (() -> Unit)? = null

    companion object {
        fun inflate(parent: ViewGroup): DeviceTypeHolder {
            // attachToParent is false because RecyclerView adds the row view itself.
            val binding = ItemSetupDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DeviceTypeHolder(binding)
        }
    }

    init {
        itemView.setOnClickListener { clickListener?.invoke() }
    }

    fun setup(deviceType: DeviceType, selected: Boolean) {
        // Selection is shown in three places: the view's selected state, a white rather than
        // transparent background, and the radio button.
        itemView.isSelected = selected
        itemView.setBackgroundColor(if (selected) Color.WHITE else Color.TRANSPARENT)
        binding.radio.isChecked = selected
        // This when covers each enum constant, so adding a DeviceType stops compilation until a
        // branch is added here.
        when (deviceType) {
            PACO -> {
                binding.name.setText(R.string.productLine_paco)
                binding.picture.setImageResource(R.drawable.device_paco_gold_matte)
            }
            PAULA -> {
                binding.name.setText(R.string.productLine_paula)
                binding.picture.setImageResource(R.drawable.device_paula_white)
            }
            TWIX -> {
                binding.name.setText(R.string.productLine_twix)
                binding.picture.setImageResource(R.drawable.device_twix)
            }
            AEROBASE -> {
                binding.name.setText(R.string.productLine_aerobase)
                binding.picture.setImageResource(R.drawable.device_aerobase)
            }
            MANOLO -> {
                binding.name.setText(R.string.productLine_manolo)
                binding.picture.setImageResource(R.drawable.device_manolo)
            }
            DIABLO -> {
                binding.name.setText(R.string.productLine_diablo)
                binding.picture.setImageResource(R.drawable.device_diablo_white)
            }
        }
    }
}
