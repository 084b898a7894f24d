/*
 * Java reaches these as static methods of WordingAccessorsKt. Every result may be null, and
 * WiFiBand.getNameRes returns a String? rather than an Int? like the others.
 */
@file:JvmName("WordingAccessorsKt")

package io.zalvaro.blaze.common.resources.wording

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import io.zalvaro.lightmyfire.core.network.model.WiFiBand
import io.zalvaro.lightmyfire.core.source.model.RenderingModes

// Call forms of the stringRes and nameRes properties.
fun GroupState.PlaybackAction.getStringRes(): Int? = stringRes
fun RenderingModes.Mode.getStringRes(): Int? = stringRes
fun OrientationState.Orientation.getNameRes(): Int? = nameRes
fun WiFiBand.getNameRes(): String? = nameRes
