/*
 * Builds the view holder for the arc setting tip row. It keeps no binding and has no bind step, so
 * all setup happens once at inflation.
 */
package io.zalvaro.blaze.home.settings.twix.tips

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.zalvaro.blaze.databinding.ItemTwixTipsArcSettingBinding

class TwixTipsArcSettingHolder private constructor(
    binding: ItemTwixTipsArcSettingBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun inflate(parent: ViewGroup) = ItemTwixTipsArcSettingBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                // The underline flag is OR'd onto the existing flags so they are kept.
                // LinkMovementMethod makes links in the text clickable.
                actionLearnMore.paintFlags = actionLearnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                actionLearnMore.movementMethod = LinkMovementMethod.getInstance()
            }
            .let(::TwixTipsArcSettingHolder)
    }
}
