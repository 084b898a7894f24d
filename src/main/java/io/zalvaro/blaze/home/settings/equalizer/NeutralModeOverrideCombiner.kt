/*
 * Merges a current neutral-mode override with an optional next one; null keeps the current value.
 */
package io.zalvaro.blaze.home.settings.equalizer

internal class NeutralModeOverrideCombiner : suspend (Boolean, Boolean?) -> Boolean {
    override suspend fun invoke(
        currentNeutralModeOverride: Boolean,
        nextNeutralModeOverride: Boolean?
    ): Boolean = nextNeutralModeOverride ?: currentNeutralModeOverride
}
