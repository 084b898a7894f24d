/*
 * List row for a system that cannot be reached, showing its name and a product illustration
 * derived from the system. Like the setup row, it is built only through inflate. It forwards
 * clicks to a clickListener that the adapter replaces on every bind.
 */
package io.zalvaro.blaze.home.selector

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.setProductIllustration
import io.zalvaro.blaze.databinding.ItemUnavailableSystemBinding
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType

class UnavailableSystemHolder private constructor(
    private val binding: ItemUnavailableSystemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun inflate(container: ViewGroup) =
            ItemUnavailableSystemBinding.inflate(LayoutInflater.from(container.context), container, false)
                .let { binding -> UnavailableSystemHolder(binding) }
    }

    var clickListener: (() -> Unit)? = null

    init {
        // Reads clickListener when the click happens, so rebinding a recycled row takes effect
        // without setting a new handler.
        binding.item.setOnClickListener { clickListener?.invoke() }
    }

    /**
     * The product type comes from the system, and the illustration variant depends on that type
     * and the device count. A Phoenix with 1 or 3 devices still gets MAIN, as does any system of
     * another type.
     */
    fun setupView(system: System) {
        val productType = system.getProductType()
        // A two-device Phoenix system is shown with the duo illustration
        val productIllustrationType = if (productType is ProductType.Phoenix && system.devices.size == 2) {
            ProductIllustrationType.DUO
        } else {
            ProductIllustrationType.MAIN
        }
        binding.name.setText(system.name)
        binding.productIcon.setProductIllustration(productType, productIllustrationType)
    }
}
