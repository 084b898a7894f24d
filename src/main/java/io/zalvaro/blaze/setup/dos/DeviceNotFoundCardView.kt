/*
 * Builds the not-found card with reset, troubleshoot and help buttons, each forwarding its click
 * to the optional listener; when no listener is set, clicks do nothing.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.zalvaro.blaze.databinding.FragmentSetupDeviceNotFoundCardBinding

class DeviceNotFoundCardView(context: Context) : FrameLayout(context) {

    private val binding = FragmentSetupDeviceNotFoundCardBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: DeviceNotFoundListener? = null

    var adapterPosition = -2

    init {
        binding.actionReset.setOnClickListener { listener?.onClickResetSetup() }
        binding.actionTroubleshoot.setOnClickListener { listener?.onClickTroubleshoot() }
        binding.actionHelp.setOnClickListener { listener?.onClickHelp() }
    }
}
