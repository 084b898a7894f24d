/*
 * List row for a device in setup mode, showing its model name and main product illustration.
 * Instances come only from inflate, because the constructor is private.
 */
package io.zalvaro.blaze.home.selector

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.setProductIllustration
import io.zalvaro.blaze.common.usecase.setup.DeviceInSetupMode
import io.zalvaro.blaze.databinding.ItemFinishSetupBinding

class SetupDeviceHolder private constructor(
    private val binding: ItemFinishSetupBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates with attachToRoot false, since RecyclerView attaches the row view itself.
         */
        fun inflate(container: ViewGroup) =
            ItemFinishSetupBinding.inflate(LayoutInflater.from(container.context), container, false).let { binding ->
                SetupDeviceHolder(binding)
            }
    }

    var clickListener: (() -> Unit)? = null

    init {
        // The handler is set once and reads clickListener at click time, so the adapter can
        // replace the callback on each bind. While it is null, a click does nothing.
        binding.item.setOnClickListener { clickListener?.invoke() }
    }

    fun setupView(device: DeviceInSetupMode) {
        binding.name.setText(device.productType.modelName)
        binding.productIcon.setProductIllustration(device.productType, ProductIllustrationType.MAIN)
    }
}
