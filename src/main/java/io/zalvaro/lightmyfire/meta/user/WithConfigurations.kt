/*
 * Replaces the amplifier configurations in a LoggedIn state's user info through copies, leaving
 * other fields unchanged; other states pass through, and the given configurations are dropped.
 */
package io.zalvaro.lightmyfire.meta.user

import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.user.UserAccountManager

internal fun withConfigurations(
    state: UserAccountManager.State,
    configurations: List<AmplifierConfiguration.Selectable>,
): UserAccountManager.State =
    if (state is UserAccountManager.State.LoggedIn) {
        state.copy(
            userInfo = state.userInfo.copy(amplifierConfigurations = configurations)
        )
    } else {
        state
    }
