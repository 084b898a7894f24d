/*
 * Shows the left and right speaker channels side by side with a swap button, and relays taps on
 * either device or the swap button to one Listener. The owning section inflates the holder,
 * assigns listener, then calls setup on each bind with the current channel pair. setup only
 * rewrites view state, so a recycled holder can be set up again safely. Swap taps are debounced
 * through a Runnable posted on the item view.
 */
package io.zalvaro.blaze.home.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.zalvaro.blaze.R
import kotlin.jvm.JvmStatic

class SwapChannelsHolder(view: View) : SettingHolder(view) {

    @BindView(R.id.action_swap)
    lateinit var swapButton: FloatingActionButton

    @BindView(R.id.device_left)
    lateinit var leftChannelView: View

    @BindView(R.id.device_left_name)
    lateinit var leftDevice: TextView

    @BindView(R.id.device_left_icon)
    lateinit var leftDeviceIcon: ImageView

    @BindView(R.id.device_left_content)
    lateinit var leftChannelContentView: View

    @BindView(R.id.device_right)
    lateinit var rightChannelView: View

    @BindView(R.id.device_right_name)
    lateinit var rightDevice: TextView

    @BindView(R.id.device_right_icon)
    lateinit var rightDeviceIcon: ImageView

    @BindView(R.id.device_right_content)
    lateinit var rightChannelContentView: View

    var listener: Listener? = null

    init {
        ButterKnife.bind(this, view)
    }

    fun setup(leftChannel: SystemChannelsSection.ChannelInfo, rightChannel: SystemChannelsSection.ChannelInfo) {
        // The tint is resolved only if a side has a tinted icon, and at most once per setup call;
        // both sides share it.
        val tint = lazy { ResourcesCompat.getColorStateList(itemView.resources, android.R.color.white, null) }

        // Swapping needs both channels, so one unavailable side disables the button. Unavailable
        // sides also have their name disabled and their content dimmed to 40% opacity.
        swapButton.isEnabled = leftChannel.isAvailable && rightChannel.isAvailable
        leftDevice.text = leftChannel.name
        leftDevice.isEnabled = leftChannel.isAvailable
        leftChannelContentView.alpha = if (leftChannel.isAvailable) 1.0f else 0.4f
        // apply returns the icon itself, so the elvis branch clears the image only when
        // productIcon is null. This keeps a recycled view from showing the previous icon.
        leftChannel.productIcon?.apply {
            leftDeviceIcon.setImageResource(iconRes)
            leftDeviceIcon.imageTintList = if (isTintedIcon) tint.value else null
        } ?: leftDeviceIcon.setImageDrawable(null)

        rightDevice.text = rightChannel.name
        rightDevice.isEnabled = rightChannel.isAvailable
        rightChannelContentView.alpha = if (rightChannel.isAvailable) 1.0f else 0.4f
        rightChannel.productIcon?.apply {
            rightDeviceIcon.setImageResource(iconRes)
            rightDeviceIcon.imageTintList = if (isTintedIcon) tint.value else null
        } ?: rightDeviceIcon.setImageDrawable(null)
    }

    /**
     * This is kept as one instance so removeCallbacks can find and cancel an earlier pending post.
     */
    private val onClickSwapEvent = Runnable {
        listener?.onClickSwap()
    }

    @OnClick(R.id.action_swap)
    fun onClickSwap() {
        // Each tap cancels the pending swap and reposts it, so a burst of taps yields one
        // onClickSwap call 400 ms after the last tap. For example, three taps 100 ms apart fire
        // once, 400 ms after the third.
        itemView?.apply {
            removeCallbacks(onClickSwapEvent)
            postDelayed(onClickSwapEvent, 400L)
        }
    }

    @OnClick(R.id.device_left)
    fun onClickLeftDevice() {
        listener?.onClickLeftDevice()
    }

    @OnClick(R.id.device_right)
    fun onClickRightDevice() {
        listener?.onClickRightDevice()
    }

    interface Listener {

        fun onClickSwap()

        fun onClickLeftDevice()

        fun onClickRightDevice()
    }

    companion object {

        @JvmStatic
        fun inflate(parent: ViewGroup): SwapChannelsHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_system_settings_swap_channels, parent, false)
            return SwapChannelsHolder(itemView)
        }
    }
}
