/*
 * Shows a title row and a swap row for the system's left and right channels, and translates the
 * swap holder's click callbacks into this section's Listener. Channel state lives in the two
 * mutable fields. onBindViewHolder pushes that state into the holder, and notifyChannelChange
 * replaces it and asks the adapter to refresh. Row type equals position, so row 0 is always the
 * title and row 1 the swap controls.
 */
package io.zalvaro.blaze.home.settings

import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.recycler.EmptyHolder
import io.zalvaro.blaze.utils.recycler.GenericAdapter
import io.zalvaro.blaze.utils.recycler.GenericHolder
import io.zalvaro.blaze.utils.recycler.GenericSection
import io.zalvaro.blaze.utils.recycler.SectionTitleHolder
import io.zalvaro.blaze.view.ProductIcon

/**
 * This section is responsible to display the swap channels action, that will swap both left & right speakers.
 */
class SystemChannelsSection(private var leftChannel: ChannelInfo, private var rightChannel: ChannelInfo) : GenericSection() {

    /**
     * Snapshot of one channel. isAvailable drives the enabled state, the dimming and the swap
     * button in SwapChannelsHolder, and a null productIcon clears the icon.
     */
    data class ChannelInfo(
        val name: String,
        val productIcon: ProductIcon?,
        val isAvailable: Boolean
    )

    interface Listener {
        fun onSwapChannels()
        fun onIdentifyLeftChannel()
        fun onIdentifyRightChannel()
    }

    private val rowCount = 2

    var listener: Listener? = null

    override fun getRowCount(): Int {
        return rowCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericHolder {
        return when (viewType) {
            0 ->
                SectionTitleHolder.inflate(parent)
            1 ->
                SwapChannelsHolder.inflate(parent).apply {
                    // The adapter object resolves the section listener on every click, so
                    // replacing that listener later needs no rebind. Swap clicks arrive here
                    // already debounced by the holder.
                    listener = object : SwapChannelsHolder.Listener {
                        override fun onClickSwap() {
                            this@SystemChannelsSection.listener?.onSwapChannels()
                        }

                        override fun onClickLeftDevice() {
                            this@SystemChannelsSection.listener?.onIdentifyLeftChannel()
                        }

                        override fun onClickRightDevice() {
                            this@SystemChannelsSection.listener?.onIdentifyRightChannel()
                        }
                    }
                }
            else -> EmptyHolder.inflate(parent)
        }
    }

    /**
     * Any other holder type, such as the EmptyHolder for unknown types, is left untouched.
     */
    override fun onBindViewHolder(holder: GenericHolder, position: Int) {
        if (holder is SectionTitleHolder) {
            holder.titleView.setText(R.string.systemSettings_swapSection)
        } else if (holder is SwapChannelsHolder) {
            holder.setup(leftChannel, rightChannel)
        }
    }

    /**
     * Both fields are assigned before the adapter is notified, so the swap row's setup, run from
     * onBindViewHolder, sees the new pair rather than the old one.
     */
    fun notifyChannelChange(leftChannel: ChannelInfo, rightChannel: ChannelInfo, adapter: GenericAdapter) {
        this.leftChannel = leftChannel
        this.rightChannel = rightChannel
        adapter.notifySectionChange(this, 1)
    }

    override fun getRowType(position: Int): Int {
        return position
    }
}
