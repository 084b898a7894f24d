/*
 * Bottom-controls state: the rendering modes offered, the active mode, and whether switching is
 * allowed.
 */
package io.zalvaro.blaze.home.controller

import io.zalvaro.lightmyfire.core.source.model.RenderingModes

data class AudioModeControls(
    val modes: List<RenderingModes.Mode>,
    val activeMode: RenderingModes.Mode,
    val isSelectionEnabled: Boolean,
) : BottomControls()
