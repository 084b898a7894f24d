/*
 * Holder for an unregistered-product row with serial, model and a register action, and no
 * illustration. setup replaces the click listener on each bind. While loading, it shows the
 * progress view instead of the register button and restores the button once loading ends.
 */
package io.zalvaro.blaze.common.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.databinding.ItemUnregisteredProductBinding

class UnregisteredProductViewHolder private constructor(private val binding: ItemUnregisteredProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setup(serial: String, model: String, isLoading: Boolean, onClick: () -> Unit) {
        binding.serial.text = serial
        binding.name.text = model
        binding.actionRegisterProduct.setOnClickListener {
            onClick()
        }
        // Both branches set both views, since a recycled holder may carry the opposite state.
        if (isLoading) {
            binding.progress.isVisible = true
            binding.actionRegisterProduct.isGone = true
        } else {
            binding.progress.isGone = true
            binding.actionRegisterProduct.isVisible = true
        }
    }

    companion object {
        /**
         * The only way to build the holder, as the constructor is private.
         */
        fun inflate(parent: ViewGroup) = UnregisteredProductViewHolder(
            binding = ItemUnregisteredProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
