/*
 * Settings row with a title, optional subtitle and optional icon, clickable as a whole through
 * clickListener. Both setup overloads write the views directly: one takes strings, the other hands
 * resource ids straight to the views instead of resolving them first.
 */
package io.zalvaro.bigwilliestyle.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.databinding.ItemSettingsRedirectBinding
import io.zalvaro.myfavoritethings.view.extension.setImageResourceAndInferVisibility
import io.zalvaro.myfavoritethings.view.extension.setTextAndInferVisibility

/**
 * Settings item holder that displays a single redirection row a title and a subtitle and an
 * optional icon (redirection arrow).
 */
class RedirectViewHolder private constructor(
    private val binding: ItemSettingsRedirectBinding
) : RecyclerView.ViewHolder(binding.root) {

    var clickListener: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            clickListener?.invoke()
        }
    }

    /**
     * iconRes defaults to null here, so unlike the card holder there is no default icon; a reused
     * row only keeps an icon if each call passes one.
     */
    fun setup(
        title: String,
        subtitle: String? = null,
        @DrawableRes iconRes: Int? = null
    ) {
        binding.title.text = title
        binding.subtitle.setTextAndInferVisibility(subtitle)
        binding.icon.setImageResourceAndInferVisibility(iconRes)
    }

    fun setup(
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int? = null,
        @DrawableRes iconRes: Int? = null
    ) {
        binding.title.setText(titleRes)
        // The Int? subtitle id goes to the setTextAndInferVisibility variant for resource ids, so
        // a null id is handled there rather than here.
        binding.subtitle.setTextAndInferVisibility(subtitleRes)
        binding.icon.setImageResourceAndInferVisibility(iconRes)
    }

    companion object {
        fun inflate(parent: ViewGroup): RedirectViewHolder =
            ItemSettingsRedirectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::RedirectViewHolder)
    }

}
