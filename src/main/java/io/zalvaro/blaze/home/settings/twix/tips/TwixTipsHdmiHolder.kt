/*
 * Holds a static HDMI tip item whose content comes entirely from its layout, so the binding is
 * used only for its root view.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.databinding.ItemTwixTipsHdmiBinding

internal class TwixTipsHdmiHolder private constructor(
    binding: ItemTwixTipsHdmiBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates without attaching to the parent, leaving attachment to RecyclerView.
         */
        fun inflate(parent: ViewGroup): TwixTipsHdmiHolder {
            val binding = ItemTwixTipsHdmiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return TwixTipsHdmiHolder(binding)
        }
    }
}
