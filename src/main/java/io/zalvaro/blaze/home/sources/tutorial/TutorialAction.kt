/*
 * A tutorial button's label and click callback, split into an app-launch variant and a link
 * variant that are rendered differently.
 */
package io.zalvaro.blaze.home.sources.tutorial

sealed interface TutorialAction {

    val onClick: () -> Unit
    val title: String

    data class Application(override val title: String, override val onClick: () -> Unit) : TutorialAction
    data class Link(override val title: String, override val onClick: () -> Unit) : TutorialAction
}
