/*
 * Stateless singleton suspend function that hands both arguments to
 * EqualizerViewModel.awaitSystemLossLambda10, giving a pair whose type matches what
 * AwaitSystemLossPredicate takes.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlin.Pair

// Pairs the discovery flag with the update state.
internal object AwaitSystemLossReference : suspend (Boolean, UpdateManager.State) -> Pair<Boolean, UpdateManager.State> {
    override suspend fun invoke(
        discoveredSystem: Boolean,
        updateState: UpdateManager.State
    ): Pair<Boolean, UpdateManager.State> = EqualizerViewModel.awaitSystemLossLambda10(
        discoveredSystem,
        updateState
    )
}
