/*
 * Holds a row whose only action is a shutdown button, built with view binding rather than
 * ButterKnife. Taps on that button, not on the whole row, call clickListener.
 */
package io.zalvaro.blaze.home.settings.views

import android.view.LayoutInflater
import android.view.ViewGroup
import io.zalvaro.blaze.databinding.ItemShutdownBinding
import io.zalvaro.blaze.utils.recycler.GenericHolder

class ShutdownHolder private constructor(private val binding: ItemShutdownBinding) : GenericHolder(binding.root) {
  var clickListener: (() -> Unit)? = null

  init {
    // While clickListener is null, a tap does nothing.
    binding.actionShutdown.setOnClickListener { clickListener?.invoke() }
  }

  companion object {
    fun inflate(parent: ViewGroup): ShutdownHolder {
      val binding = ItemShutdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ShutdownHolder(binding)
    }
  }
}
