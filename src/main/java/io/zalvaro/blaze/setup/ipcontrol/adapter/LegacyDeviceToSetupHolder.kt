/*
 * Shows the legacy-setup card by reusing the device card layout with fixed headline, description
 * and picture resources instead of device data. Content is set once in init, so the holder needs
 * no per-position binding. The click handler reads legacySetupListener at click time, so a
 * listener assigned after inflation, as the adapter does, still takes effect.
 */
package io.zalvaro.blaze.setup.ipcontrol.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ItemIpcSetupDeviceCardBinding

class LegacyDeviceToSetupHolder private constructor(
    private val binding: ItemIpcSetupDeviceCardBinding,
) : RecyclerView.ViewHolder(binding.root) {
    var legacySetupListener: (() -> Unit)? = null

    companion object {
        fun inflate(parent: ViewGroup): LegacyDeviceToSetupHolder = LegacyDeviceToSetupHolder(
            ItemIpcSetupDeviceCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    init {
        with(binding) {
            deviceName.setText(R.string.setup_carousel_dosLegacyProduct_headline)
            deviceId.setText(R.string.setup_carousel_dosLegacyProduct_description)
            picture.setImageResource(R.drawable.device_legacy)
            actionSetup.setOnClickListener {
                legacySetupListener?.invoke()
            }
        }
    }
}
