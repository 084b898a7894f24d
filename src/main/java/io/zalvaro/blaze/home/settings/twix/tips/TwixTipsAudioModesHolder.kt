/*
 * Binds one audio mode tip page, filling its title, icon and description from an AudioModeTip
 * value. The private constructor means instances come only from inflate, which inflates the item
 * layout without attaching it to the parent, as RecyclerView requires.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.databinding.ItemTwixTipsAudioModeHeaderBinding

class TwixTipsAudioModesHolder private constructor(
    private val binding: ItemTwixTipsAudioModeHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun inflate(parent: ViewGroup): TwixTipsAudioModesHolder {
            val binding = ItemTwixTipsAudioModeHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return TwixTipsAudioModesHolder(binding)
        }
    }

    /**
     * Can be called again on a recycled holder, since it overwrites all three views.
     */
    fun setup(audioModeTip: TwixTipsAudioModesFragment.AudioModeTip) {
        binding.title.setText(audioModeTip.titleRes)
        binding.audioModeIcon.setImageResource(audioModeTip.drawableRes)
        binding.description.setText(audioModeTip.descriptionRes)
    }
}
