/*
 * One numbered tutorial step; the number also serves as its list identity.
 */
package io.zalvaro.blaze.home.sources.tutorial

data class TutorialInstruction(
    val number: Int,
    val description: String
)
