/*
 * Bottom-controls state holding a night mode state per UUID, where each state may be null.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.lightmyfire.core.audio.model.NightModeState

import java.util.UUID

data class NightModeControls(
    val nightModeStates: Map<UUID, NightModeState?>,
) : BottomControls()
