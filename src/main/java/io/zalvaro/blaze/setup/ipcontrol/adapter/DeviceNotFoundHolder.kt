/*
 * A RecyclerView row for when no device was found. It offers reset, troubleshooting and help
 * buttons through three optional callbacks that the owner assigns after inflate.
 */
package io.zalvaro.blaze.setup.ipcontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.databinding.FragmentSetupDeviceNotFoundCardBinding

class DeviceNotFoundHolder private constructor(binding: FragmentSetupDeviceNotFoundCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var resetSetupListener: (() -> Unit)? = null
    var troubleshootingListener: (() -> Unit)? = null
    var helpListener: (() -> Unit)? = null

    /**
     * Each listener reads its callback field at click time, so a callback assigned or replaced
     * after construction still takes effect. A null callback makes the click do nothing.
     */
    init {
        binding.actionReset.setOnClickListener { resetSetupListener?.invoke() }
        binding.actionTroubleshoot.setOnClickListener { troubleshootingListener?.invoke() }
        binding.actionHelp.setOnClickListener { helpListener?.invoke() }
    }

    companion object {
        fun inflate(parent: ViewGroup): DeviceNotFoundHolder =
            DeviceNotFoundHolder(
                FragmentSetupDeviceNotFoundCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
