/*
 * Builds an endlessly repeating float animation on an InfiniteTransition that swings between two
 * values and back, returned as Compose State to read each frame.
 */
package io.zalvaro.compose.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * animationDuration is a full there-and-back cycle: each leg gets half, and Reverse plays the
 * return leg. For example, 1000 gives 500 ms up and 500 ms down. Integer division drops an odd
 * millisecond, so 1001 also gives 500. The delay is applied once, before the first cycle only.
 */
@Composable
fun InfiniteTransition.oscillateFloat(
  animationDuration: Int,
  animationDelay: Int = 0,
  animationEasing: Easing = LinearEasing,
  initialValue: Float = 0f,
  targetValue: Float = 1f,
  label: String = "oscillatingFloat"
): State<Float> = animateFloat(
  initialValue = initialValue,
  targetValue = targetValue,
  animationSpec = infiniteRepeatable(
    animation = tween(
      durationMillis = (animationDuration / 2),
      easing = animationEasing
    ),
    repeatMode = RepeatMode.Reverse,
    initialStartOffset = StartOffset(animationDelay, StartOffsetType.Delay)
  ),
  label = label
)
