/*
 * Binds one row of a RecyclerView list of source settings. The companion factory inflates the item
 * layout without attaching it to the parent, so the RecyclerView can attach it itself. A single
 * click handler forwards taps to a replaceable listener, and setup fills the name and audio-mode
 * text from a SourceState.
 */
package io.zalvaro.blaze.home.settings.sources.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.blaze.databinding.ItemSourceSettingsBinding

class SourceSettingsViewHolder private constructor(private val binding: ItemSourceSettingsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun inflate(parent: ViewGroup): SourceSettingsViewHolder =
            SourceSettingsViewHolder(
                binding = ItemSourceSettingsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    /**
     * Null until the owner assigns it; while null, taps on the row do nothing.
     */
    var listener: (() -> Unit)? = null

    init {
        // Installed once and reads listener at click time, so reassigning it on rebind needs no
        // new handler.
        binding.root.setOnClickListener { listener?.invoke() }
    }

    fun setup(state: SourceSettingsListScreen.SourceState) {
        binding.sourceName.setText(state.name)
        // Clearing the text when audioModeRes is null stops a recycled holder from showing the
        // previous row's mode.
        state.audioModeRes?.let { binding.sourceMode.setText(it) }
            ?: run { binding.sourceMode.setText("") }
    }
}
