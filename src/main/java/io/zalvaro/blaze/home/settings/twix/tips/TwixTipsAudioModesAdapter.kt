/*
 * Shows one page per AudioModeTip constant in declaration order. The item count and the lookup by
 * position both use values(), so they stay in step.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class TwixTipsAudioModesAdapter : RecyclerView.Adapter<TwixTipsAudioModesHolder>() {
    override fun getItemCount() = TwixTipsAudioModesFragment.AudioModeTip.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TwixTipsAudioModesHolder.inflate(parent)

    override fun onBindViewHolder(holder: TwixTipsAudioModesHolder, position: Int) {
        holder.setup(TwixTipsAudioModesFragment.AudioModeTip.values()[position])
    }
}
