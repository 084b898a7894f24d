/*
 * Clickable card row with a title, optional subtitle, optional tinted left icon and a redirect
 * icon, where a tap anywhere on the root reaches clickListener. Of the two setup overloads, the
 * resource-id one looks up the strings from itemView's resources and hands everything to the
 * string one, which alone writes the views.
 */
package io.zalvaro.bigwilliestyle.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import io.zalvaro.bigwilliestyle.R
import io.zalvaro.bigwilliestyle.databinding.ItemRedirectCardBokaraBinding
import io.zalvaro.myfavoritethings.resources.color.getColorStateListCompat
import io.zalvaro.myfavoritethings.view.extension.setImageResourceAndInferVisibility
import io.zalvaro.myfavoritethings.view.extension.setTextAndInferVisibility

/**
 * List item holder that displays a single redirection row (a whole row is clickable) a title and a
 * subtitle and an optional left icon and an optional redirect icon (redirection arrow).
 */
class RedirectCardHolder private constructor(
    private val binding: ItemRedirectCardBokaraBinding
) : RecyclerView.ViewHolder(binding.root) {

    var clickListener: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            clickListener?.invoke()
        }
    }

    /**
     * Defaults give a medium gray tint and a chevron redirect icon; passing null for
     * redirectIconRes hands null to setImageResourceAndInferVisibility, and the tint default
     * applies even when leftIconRes is null.
     */
    fun setup(
        title: String,
        subtitle: String? = null,
        @DrawableRes leftIconRes: Int? = null,
        @ColorRes @SuppressLint("SupportAnnotationUsage")
        leftIconTintRes: Int? = R.color.medium_gray,
        @DrawableRes redirectIconRes: Int? = R.drawable.ico_chevron_right
    ) = with(itemView.resources) {
        binding.title.text = title
        binding.subtitle.setTextAndInferVisibility(subtitle)
        binding.leftIcon.setImageResourceAndInferVisibility(leftIconRes)
        // A null tint id clears any tint left from a previous binding, since a recycled holder
        // otherwise keeps its earlier view state.
        binding.leftIcon.imageTintList = leftIconTintRes?.let(::getColorStateListCompat)
        binding.redirectIcon.setImageResourceAndInferVisibility(redirectIconRes)
    }

    fun setup(
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int? = null,
        @DrawableRes leftIconRes: Int? = null,
        @ColorRes @SuppressLint("SupportAnnotationUsage")
        leftIconTintRes: Int? = R.color.medium_gray,
        @DrawableRes redirectIconRes: Int? = R.drawable.ico_chevron_right
    ) = with(itemView.resources) {
        // A null subtitleRes becomes a null subtitle, e.g. passing only titleRes shows the
        // resolved title with the default tint and chevron.
        setup(
            title = getString(titleRes),
            subtitle = subtitleRes?.let { getString(it) },
            leftIconRes = leftIconRes,
            leftIconTintRes = leftIconTintRes,
            redirectIconRes = redirectIconRes
        )
    }

    companion object {
        fun inflate(parent: ViewGroup): RedirectCardHolder =
            ItemRedirectCardBokaraBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::RedirectCardHolder)
    }

}
