/*
 * Binds one SelectableSource row. The inflate factory builds the layout, the init block registers
 * click handlers once, and setup refreshes the texts, the visibility and the playing indicator on
 * every bind. The click handlers call through the mutable listener fields, so the adapter can swap
 * listeners on each rebind without registering view listeners again.
 */
package io.zalvaro.blaze.home.sources

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.common.view.extension.loadResource
import io.zalvaro.blaze.databinding.ItemAuxAudioSourceBinding

class SelectableSourceHolder private constructor(
    private val binding: ItemAuxAudioSourceBinding
) : RecyclerView.ViewHolder(binding.root) {

    var selectionListener: (() -> Unit)? = null
    var clickSettingsListener: (() -> Unit)? = null

    init {
        // Both button and buttonAlt fire the same selection callback; title and buttonTitle decide
        // which of them is visible.
        binding.button.setOnClickListener {
            selectionListener?.invoke()
        }
        binding.buttonAlt.setOnClickListener {
            selectionListener?.invoke()
        }
        // The settings action has its own callback, and it is only reachable when
        // displaySettingsOption is true.
        binding.actionSettings.setOnClickListener {
            clickSettingsListener?.invoke()
        }
    }

    fun setup(state: SelectableSource, isActive: Boolean, isPlaying: Boolean) {
        binding.setup(state, isActive, isPlaying)
    }

    private fun ItemAuxAudioSourceBinding.setup(sourceItem: SelectableSource, isActive: Boolean, isPlaying: Boolean) {
        name.text = sourceItem.title

        buttonAlt.isVisible = sourceItem.title != null
        button.text = sourceItem.buttonTitle
        button.isVisible = sourceItem.buttonTitle != null

        icon.loadResource(sourceItem.sourceIcon)

        actionSettings.isVisible = sourceItem.displaySettingsOption

        // On an active row the playing indicator replaces rightIcon and animates only while
        // isPlaying is true. An inactive row always stops it, so a holder reused from an active
        // row does not keep animating.
        if (isActive) {
            rightIcon.isVisible = false
            playing.isVisible = true
            if (isPlaying) {
                playing.start()
            } else {
                playing.stop()
            }
        } else {
            rightIcon.isVisible = true
            playing.isVisible = false
            playing.stop()
        }
    }

    companion object {
        fun inflate(container: ViewGroup): SelectableSourceHolder = SelectableSourceHolder(
            ItemAuxAudioSourceBinding.inflate(LayoutInflater.from(container.context), container, false)
        )
    }
}
