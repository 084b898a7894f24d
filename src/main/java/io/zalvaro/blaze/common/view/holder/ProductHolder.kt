/*
 * RecyclerView row holder for a product item, created only through inflate. Row clicks go to the
 * mutable clickListener, so an adapter can reassign it on each bind. One setup overload takes a
 * NodeIllustration and optional issue text that drives the warning views. The other takes a
 * ProductIllustration and always hides those views, which a recycled row needs.
 */
package io.zalvaro.blaze.common.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.databinding.ItemProductBinding

class ProductHolder private constructor(
    private val binding: ItemProductBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read at click time, so while it is null, clicks do nothing.
     */
    var clickListener: (() -> Unit)? = null

    init {
        itemView.setOnClickListener {
            clickListener?.invoke()
        }
    }

    fun setup(
        productName: String,
        illustration: NodeIllustration,
        issue: String? = null
    ) {
        binding.product.text = productName
        binding.productIcon.showProductIcons(illustration)
        binding.warningText.text = issue
        // Both warning views show only for non-blank text; null, empty or "  " hides them, though
        // "  " is still set as the text.
        binding.warningText.isVisible = issue.isNullOrBlank().not()
        binding.warningIcon.isVisible = issue.isNullOrBlank().not()
    }

    fun setup(
        productName: String,
        illustration: ProductIllustration
    ) {
        binding.product.text = productName
        binding.productIcon.showProductIllustration(illustration)
        binding.warningText.isVisible = false
        binding.warningIcon.isVisible = false
    }

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView attaches rows itself.
         */
        fun inflate(parent: ViewGroup) = ProductHolder(
            binding = ItemProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
