/*
 * Holder for a registered-product row showing an illustration, serial and model, with an
 * unregister action. setup rebinds everything on each call, including the click listener, so a
 * recycled row does not keep an earlier item's callback. The loading flag swaps the progress
 * indicator and the action button so that exactly one shows.
 */
package io.zalvaro.blaze.common.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.databinding.ItemRegisteredProductBinding

class RegisteredProductViewHolder private constructor(private val binding: ItemRegisteredProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setup(
        productIllustration: ProductIllustration?,
        serial: String,
        model: String,
        isLoading: Boolean,
        onClick: () -> Unit,
    ) {
        // The illustration may be null and is passed on unchanged.
        binding.productIcon.showProductIllustration(
            productIllustration = productIllustration
        )
        binding.serial.text = serial
        binding.name.text = model
        binding.actionUnregisterProduct.setOnClickListener {
            onClick()
        }
        // Each branch sets both views, because a recycled holder may still be in the other state;
        // GONE frees the hidden view's layout space.
        if (isLoading) {
            binding.progress.isVisible = true
            binding.actionUnregisterProduct.isGone = true
        } else {
            binding.progress.isGone = true
            binding.actionUnregisterProduct.isVisible = true
        }
    }

    companion object {
        /**
         * The only way to build the holder, since the constructor is private; the row is not
         * attached to the parent here.
         */
        fun inflate(parent: ViewGroup) = RegisteredProductViewHolder(
            binding = ItemRegisteredProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
