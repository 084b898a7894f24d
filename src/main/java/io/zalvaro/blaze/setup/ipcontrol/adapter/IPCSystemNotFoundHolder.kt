/*
 * Wraps the device-not-found card in a RecyclerView holder whose troubleshoot button calls
 * whatever listener the adapter assigns.
 */
package io.zalvaro.blaze.setup.ipcontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.databinding.FragmentSetupDeviceNotFoundCardBinding

class IPCSystemNotFoundHolder private constructor(binding: FragmentSetupDeviceNotFoundCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is read at tap time, so it can be assigned after inflation; while it is
        // null, a tap does nothing.
        binding.actionTroubleshoot.setOnClickListener {
            listener?.invoke()
        }
    }

    var listener: (() -> Unit)? = null

    companion object {
        fun inflate(parent: ViewGroup): IPCSystemNotFoundHolder {
            val binding = FragmentSetupDeviceNotFoundCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return IPCSystemNotFoundHolder(binding)
        }
    }
}
