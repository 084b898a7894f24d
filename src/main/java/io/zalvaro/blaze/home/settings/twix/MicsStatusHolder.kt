/*
 * Shows a mic-status row in a recycler list; inflate builds the holder with a binding created for
 * the parent but not attached, and setup then picks the icon.
 */
package io.zalvaro.blaze.home.settings.twix

import android.view.LayoutInflater
import android.view.ViewGroup

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ItemMicsStatusBinding
import io.zalvaro.blaze.utils.recycler.GenericHolder

class MicsStatusHolder private constructor(
  private val binding: ItemMicsStatusBinding,
) : GenericHolder(binding.root) {

  fun setup(areMicsMuted: Boolean?) {
    binding.mics.setImageResource(
      when (areMicsMuted) {
        false -> R.drawable.ico_mic_on
        // An unknown state (null) is drawn as muted, the same as true.
        true, null -> R.drawable.ico_mic_off
      },
    )
  }

  companion object {
    fun inflate(parent: ViewGroup) = MicsStatusHolder(
      ItemMicsStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    )
  }
}
