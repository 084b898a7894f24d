/*
 * Maps each orientation mode to the string id of its settings label; Unknown has no label and
 * yields null, so callers must skip or replace it.
 */
package io.zalvaro.blaze.common.resources.wording

import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.audio.model.OrientationState

val OrientationState.Orientation.nameRes: Int?
    get() = when (this) {
        OrientationState.Orientation.Auto -> R.string.twixSettings_orientation_mode_autoItem
        OrientationState.Orientation.Shelf -> R.string.twixSettings_orientation_mode_shelfItem
        OrientationState.Orientation.Wall -> R.string.twixSettings_orientation_mode_wallItem
        OrientationState.Orientation.Unknown -> null
    }
