/*
 * Wraps the Material3 CircularProgressIndicator in two variants styled from the theme: an
 * indeterminate spinner, and a determinate ring that animates toward the value its progress lambda
 * returns. Two dark-scheme previews exercise them, one of them advancing progress randomly every
 * second.
 */
package io.zalvaro.compose.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Preview
@Composable
private fun PreviewIndeterminateCircularProgress() {
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark
    ) {
        DevialetCircularProgress()
    }
}

@Preview
@Composable
private fun PreviewCircularProgress() {
    // Held in remembered state so the loop's writes below recompose the preview with the new
    // value.
    var progress by remember { mutableFloatStateOf(0.4f) }
    DevialetTheme(
        colorScheme = DevialetColorScheme.dark
    ) {
        DevialetCircularProgress(
            progress = {
                progress
            },
            modifier = Modifier
                .padding(80.dp)
                .size(80.dp)
        )
    }
    // Keyed on Unit, so the loop starts once on entering composition and is cancelled on leaving,
    // which isActive observes.
    LaunchedEffect(Unit) {
        while (isActive) {
            delay(1000)
            val random = Random.nextDouble(0.01, 0.2).toFloat()
            // For example 0.95 plus 0.1 gives 1.05, which mod 1 turns into 0.05.
            val start = progress + random
            // Wrap around into [0, 1)
            progress = start.mod(1.0f)
        }
    }
}

/**
 * With no progress parameter the indicator spins endlessly.
 */
@Composable
fun DevialetCircularProgress(
    modifier: Modifier = Modifier,
    strokeColor: Color = DevialetTheme.colorScheme.primary,
    strokeWidth: Dp = DevialetCircularProgressDefaults.strokeThick,
    strokeCap: StrokeCap = DevialetCircularProgressDefaults.strokeCap,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = strokeColor,
        strokeWidth = strokeWidth,
        strokeCap = strokeCap,
    )
}

@Composable
fun DevialetCircularProgress(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    strokeColor: Color = DevialetTheme.colorScheme.primary,
    strokeWidth: Dp = DevialetCircularProgressDefaults.strokeThick,
    strokeCap: StrokeCap = DevialetCircularProgressDefaults.strokeCap,
) {
    // The progress lambda is invoked during composition, so state it reads recomposes this
    // function. The animation then eases from the last value to the new target, running backward
    // when progress wraps from near 1 to near 0.
    val animatedProgress = animateFloatAsState(
        targetValue = progress(),
        label = "DevialetCircularProgress"
    )
    // Passing a lambda lets the indicator read each animation frame's value itself.
    CircularProgressIndicator(
        progress = {
            animatedProgress.value
        },
        modifier = modifier,
        color = strokeColor,
        strokeWidth = strokeWidth,
        strokeCap = strokeCap,
    )
}
