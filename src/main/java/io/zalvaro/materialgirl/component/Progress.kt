/*
 * Wraps Material 3 CircularProgressIndicator in four overloads, all with a 2 dp round-capped
 * stroke. The two overloads without progress draw an indeterminate spinner. The two that take an
 * Int treat it as a percentage, clamp it to 0..100 and animate toward the resulting fraction. The
 * overloads without colors use the theme's backgroundBold for the indicator, and the determinate
 * one also uses borderNeutral200 for the track.
 */
package io.zalvaro.materialgirl.component

import androidx.collection.intListOf
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeFlowRowPreview
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * The fixed values include -10 and 110 to show the clamping. One more indicator is animated by the
 * effect below, and the last has no progress and spins.
 */
internal val ProgressPreviewOne: @Composable FlowRowScope.() -> Unit = {
    val values = intListOf(-10, 0, 10, 30, 60, 80, 95, 100, 110)
    repeat(values.size) { DevialetCircularProgress(progress = values[it]) }

    val progress = remember { mutableIntStateOf(20) }
    DevialetCircularProgress(progress = progress.intValue)

    DevialetCircularProgress()

    // Cycles the progress through the values forwards, then backwards, one second each
    LaunchedEffect(Unit) {
        // Ends when the effect's coroutine is cancelled, which happens when the preview leaves
        // composition; each delay is also a point where it can be cancelled.
        while (isActive) {
            for (i in values.indices) {
                progress.intValue = values[i]
                delay(1_000)
            }
            // The backward pass starts at lastIndex, so the end values repeat at each turn. For
            // example, 110 is shown for two seconds in a row before the sequence heads back down.
            for (i in values.lastIndex downTo 0) {
                progress.intValue = values[i]
                delay(1_000)
            }
        }
    }
}


/**
 * Indeterminate spinner in the theme's bold color, with trackColor left as Color.Unspecified
 * instead of a theme color.
 */
@Composable
fun DevialetCircularProgress(
    modifier: Modifier = Modifier,
) = CircularProgressIndicator(
    modifier = modifier,
    color = DevialetTheme.colorScheme.backgroundBold,
    strokeWidth = 2.dp,
    trackColor = Color.Unspecified,
    strokeCap = StrokeCap.Round,
)

@Composable
fun DevialetCircularProgress(
    modifier: Modifier = Modifier,
    color: Color,
    trackColor: Color,
) = CircularProgressIndicator(
    modifier = modifier,
    color = color,
    strokeWidth = 2.dp,
    trackColor = trackColor,
    strokeCap = StrokeCap.Round,
)

/**
 * Fills in the theme's bold and neutral border colors and delegates to the fully specified
 * determinate overload.
 */
@Composable
fun DevialetCircularProgress(
    modifier: Modifier = Modifier,
    progress: Int,
) = DevialetCircularProgress(
    modifier = modifier,
    color = DevialetTheme.colorScheme.backgroundBold,
    trackColor = DevialetTheme.colorScheme.borderNeutral200,
    progress = progress,

    )

@Composable
fun DevialetCircularProgress(
    modifier: Modifier = Modifier,
    color: Color,
    trackColor: Color,
    progress: Int,
) {
    // Converts the percentage to a fraction: 75 becomes 0.75, 110 clamps to 100 and gives 1.0, and
    // -10 gives 0.0. A new value animates from the current fraction instead of jumping to it.
    val progressAnimation by animateFloatAsState(
        targetValue = progress.coerceIn(0..100) / 100f,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "progressAnimation",
    )
    // Progress is passed as a lambda, so the animated value is read when the indicator calls it.
    // gapSize 0 draws the track flush against the indicator.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = 2.dp,
        trackColor = trackColor,
        strokeCap = StrokeCap.Round,
        gapSize = 0.dp,
        progress = { progressAnimation },
    )
}

@ComponentPreview
@Composable
private fun PreviewDevialetCircularProgress() {
    ColorSchemeFlowRowPreview(
        horizontalSpacing = 16.dp,
        verticalSpacing = 16.dp,
    ) {
        DevialetCircularProgress()
        // Swaps the light scheme's bold and border colors, so the track is bold and the spinner is
        // faint.
        DevialetCircularProgress(color = DevialetColorScheme.light.borderNeutral200, trackColor = DevialetColorScheme.light.backgroundBold)
        DevialetCircularProgress(color = DevialetColorScheme.light.gradientOnPageBackgroundMain, trackColor = DevialetColorScheme.light.gradientOnPageBackgroundAlternative)
        DevialetCircularProgress(progress = 75)
    }
}
