/*
 * Holds the optional content of a tutorial screen (logo, headline, subtitle, instructions,
 * actions), each defaulting to null.
 */
package io.zalvaro.blaze.home.sources.tutorial

import androidx.annotation.DrawableRes

data class TutorialUiState(
    @DrawableRes val logoIconRes: Int? = null,
    val logoText: String? = null,
    val headline: String? = null,
    val subtitle: String? = null,
    val instructions: List<TutorialInstruction>? = null,
    val actions: List<TutorialAction>? = null,
)
