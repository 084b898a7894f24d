package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeFlowRowPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Indeterminate spinner in the theme's bold colour, with an unspecified track colour.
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
 * Determinate variant with theme colours, taking progress as a percentage.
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
    // Progress is a percentage clamped to 0..100 and scaled to a fraction, e.g. 75 -> 0.75, 150 ->
    // 1.0, -5 -> 0.0. Changes animate instead of jumping.
    val progressAnimation by animateFloatAsState(
        targetValue = progress.coerceIn(0..100) / 100f,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
        label = "progressAnimation",
    )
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
        DevialetCircularProgress(color = LightColorScheme().borderNeutral200, trackColor = LightColorScheme().backgroundBold)
        DevialetCircularProgress(color = LightColorScheme().interfaceGradientMax, trackColor = LightColorScheme().interfaceGradientMin)
        DevialetCircularProgress(progress = 75)
    }
}
