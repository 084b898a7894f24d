/*
 * Java calls these as static methods of DrawableAccessorsKt with the receiver first. Each result
 * may be null, so callers must check it before using it as a resource.
 */
@file:JvmName("DrawableAccessorsKt")

package io.zalvaro.blaze.common.resources.drawable

import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.StreamInfo

// Call forms of the drawableRes properties.
fun GroupState.PlaybackAction.getDrawableRes(): Int? = drawableRes
fun StreamInfo.AudioQuality.getDrawableRes(): Int? = drawableRes
fun RenderingModes.Mode.getDrawableRes(): Int? = drawableRes
