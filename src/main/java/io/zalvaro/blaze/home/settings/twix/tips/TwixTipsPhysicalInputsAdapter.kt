package io.zalvaro.blaze.home.settings.twix.tips

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of the physical-inputs tips: HDMI ARC, optical, then the TV's ARC settings. The
 * position is the view type, as each page has its own static layout.
 */
class TwixTipsPhysicalInputsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = 3

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> TwixTipsHdmiHolder.inflate(parent)
        1 -> TwixTipsOpticalHolder.inflate(parent)
        else -> TwixTipsArcSettingHolder.inflate(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
