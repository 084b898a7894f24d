/*
 * Binds a microphone-status row whose icon reflects whether mics are enabled. Holders are built
 * only through inflate.
 */
package io.zalvaro.blaze.common.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ItemMicsStatusBinding

class MicrophonesViewHolder private constructor(private val binding: ItemMicsStatusBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setup(isEnabled: Boolean, isTwix: Boolean) {
        if (isEnabled) {
            binding.mics.setImageResource(R.drawable.ico_mic_on)
        } else {
            binding.mics.setImageResource(R.drawable.ico_mic_off)
        }

        // The description depends only on isTwix, not on whether the mics are enabled.
        if (isTwix) {
            binding.description.setText(R.string.systemSettings_muteMicsDescription)
        } else {
            binding.description.setText(R.string.systemSettings_muteMicsDescription2)
        }
    }

    companion object {
        fun inflate(parent: ViewGroup): MicrophonesViewHolder =
            ItemMicsStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { MicrophonesViewHolder(it) }
    }
}
