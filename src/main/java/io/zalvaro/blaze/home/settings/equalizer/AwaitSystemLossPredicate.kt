/*
 * Suspend predicate over a pair made of a Boolean flag and an update manager state.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlin.Pair

internal class AwaitSystemLossPredicate : suspend (Pair<Boolean, UpdateManager.State>) -> Boolean {
    override suspend fun invoke(param: Pair<Boolean, UpdateManager.State>): Boolean {
        val (discoveredSystem, updateState) = param
        // True when the flag is set or the update manager is presenting its update flow; otherwise
        // false.
        return discoveredSystem || updateState is UpdateManager.State.PresentingUpdateFlow
    }
}
