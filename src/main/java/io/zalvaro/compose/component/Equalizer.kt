/*
 * Draws a row of vertical equalizer sliders, one per labelled value, with optional category
 * headings, dashed graduations and a filled curve through the thumbs behind them. Each slider
 * reports where its track and thumb are placed. These positions are converted into the row's
 * coordinates and stored per index in state lists. Derived states turn the stored positions into
 * graph bounds and points once every slider has reported. The two drawing modifiers read them
 * lazily, so the graph is drawn only after a full layout pass.
 */
package io.zalvaro.compose.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.layout.bottomRight
import io.zalvaro.compose.layout.center
import io.zalvaro.compose.layout.layoutVertically
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetColors
import io.zalvaro.compose.theme.DevialetTheme

import kotlin.ranges.coerceIn

@Composable
fun <Label> DevialetEqualizer(
    modifier: Modifier = Modifier,
    categories: List<String>? = null,
    values: List<Pair<Label, Float>>,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    enabled: Boolean = true,
    withGraduations: Boolean = true,
    withGraph: Boolean = true,
    gainContent: @Composable (Float) -> Unit = {},
    categoryContent: @Composable (String) -> Unit = {},
    labelContent: @Composable (Label) -> Unit = {},
    onValueChanged: (Label, Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    // Coordinates of the slider row, captured on placement; the track and thumb positions are
    // converted relative to it, and they stay null if this is not set yet.
    val coordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // One slot per slider, indexed like values; recreated with all nulls when the number of values
    // changes, so stale positions from a different band count are never mixed in.
    val trackBounds = remember(values.size) { mutableStateListOf<TrackBounds?>(*arrayOfNulls(values.size)) }
    // Thumb centres in row coordinates, filled the same way as trackBounds, one per slider index.
    val thumbPoints = remember(values.size) { mutableStateListOf<Offset?>(*arrayOfNulls(values.size)) }


    // Stays null until every track has reported bounds, so the graph never draws with a partial
    // layout; only the first track is then used to compute the bounds.
    val graphBounds = remember(range, trackBounds) {
        derivedStateOf {
            val bounds = trackBounds.filterNotNull().takeIf { it.size == trackBounds.size }
            if (bounds == null) {
                null
            } else {
                computeGraphBounds(range = range, trackBounds = bounds)
            }
        }
    }
    // Yields the thumb points only when there is one for each value, otherwise null, so the curve
    // skips drawing until all thumbs are placed.
    val graphPoints = remember(thumbPoints) {
        derivedStateOf {
            val points = thumbPoints.filterNotNull()
            if (points.size == values.size) {
                points
            } else {
                null
            }
        }
    }

    val graphColor = when (enabled) {
        true -> DevialetTheme.colorScheme.primary
        false -> DevialetTheme.colorScheme.neutralMediumContrast
    }

    // Graduations and graph are chained onto the same row, so both draw against the coordinates
    // that coordinates captures.
    val graphModifier = when {
        withGraduations -> Modifier.drawGraduations(
            steps = steps,
            graphBoundsGet = { graphBounds.value },
            dashColor = DevialetTheme.colorScheme.neutralMediumContrast,
        )
        else -> Modifier
    } then when {
        withGraph -> Modifier.withGraph(
            graphBoundsGet = { graphBounds.value },
            graphPointsGet = { graphPoints.value },
            curveColor = graphColor,
            fillColor = graphColor,
        )
        else -> Modifier
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // More than five bands narrows each column, e.g. six bands give 48 dp each and a 288 dp
        // minimum width for the category row.
        val itemWidth = when {
            values.size > 5 -> 48.dp
            else -> 64.dp
        }

        // The categories are spread across at least the combined band width, independent of how
        // many bands there are.
        if (!categories.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .widthIn(min = itemWidth * values.size)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                categories.forEach { category ->
                    categoryContent(category)
                }
            }
        }

        // The weighted row takes the height left after the category row, and its placement
        // callback must run for any track or thumb position to be converted.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .onPlaced { coordinates.value = it }
                .then(graphModifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The index ties each slider's placement callbacks to its slot in trackBounds and
            // thumbPoints.
            values.forEachIndexed { index, (label, value) ->

                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .width(itemWidth)
                        .wrapContentWidth(align = Alignment.CenterHorizontally, unbounded = true),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // Keyed on label and onValueChanged, so each slider keeps the same callback
                    // instance until the caller passes a new one.
                    val onLabelValueChanged = remember(label, onValueChanged) {
                        { newValue: Float -> onValueChanged(label, newValue) }
                    }

                    // The gain is shown above the slider and the label below it, with the slider
                    // taking the remaining column height.
                    gainContent(value)

                    EqualizerSlider(
                        modifier = Modifier
                            .weight(1f),
                        value = value,
                        range = range,
                        steps = steps,
                        enabled = enabled,
                        onValueChanged = onLabelValueChanged,
                        onValueChangeFinished = onValueChangeFinished,
                        onTrackPlaced = { trackCoordinates ->
                            trackBounds[index] = coordinates.value?.localTrackBounds(
                                sourceCoordinates = trackCoordinates,
                            )
                        },
                        onThumbPlaced = { thumbCoordinates ->
                            thumbPoints[index] = coordinates.value?.localThumbCoordinates(
                                sourceCoordinates = thumbCoordinates,
                            )
                        },
                    )

                    labelContent(label)
                }
            }
        }
    }
}

/**
 * Draws [steps] + 2 evenly spaced dashed lines between the graph top and bottom,
 * plus a solid line at the graph origin when it lies within the bounds.
 */
private fun Modifier.drawGraduations(
    graphBoundsGet: () -> GraphBounds?,
    steps: Int,
    dashColor: Color = DevialetColors.mediumGray,
    dashCap: StrokeCap = StrokeCap.Round,
    dashThickness: Dp = 1.dp,
    dashWidth: Dp = 2.dp,
    dashSpacing: Dp = 8.dp,
): Modifier = drawWithCache {
    // Zero steps yields an empty draw block, so no graduations and no origin line are drawn at
    // all.
    if (steps == 0) {
        return@drawWithCache onDrawBehind { }
    }

    val thickness = dashThickness.toPx()
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidth.toPx(), dashSpacing.toPx()))

    // The bounds are read inside the cache block, so a change in the derived graph bounds rebuilds
    // these lines. With bounds top 0, bottom 120 and 11 steps, stepHeight is 10 and 13 lines fall
    // at y 0, 10, …, 120.
    val graduations = buildList(steps + 2) {
        val bounds = graphBoundsGet()
        if (bounds != null) {
            val stepHeight = (bounds.bottom - bounds.top) / (steps + 1)
            var y = bounds.top
            repeat(steps + 2) {
                add(Offset(0f, y) to Offset(this@drawWithCache.size.width, y))
                y += stepHeight
            }
        }
    }

    // The origin line is drawn only when the zero position lies within the graph, e.g. for a range
    // that excludes zero it can fall outside and is skipped.
    val originLine = graphBoundsGet()?.let { bounds ->
        if (bounds.origin in bounds.top..bounds.bottom) {
            Offset(0f, bounds.origin) to Offset(size.width, bounds.origin)
        } else {
            null
        }
    }

    onDrawBehind {
        graduations.forEach { (start, end) ->
            drawLine(
                color = dashColor,
                start = start,
                end = end,
                strokeWidth = thickness,
                cap = dashCap,
                pathEffect = pathEffect,
            )
        }
        // Same colour and thickness as the graduations but without the dash effect, so the origin
        // stands out as a solid line.
        if (originLine != null) {
            drawLine(
                color = dashColor,
                start = originLine.first,
                end = originLine.second,
                strokeWidth = thickness,
                cap = dashCap,
            )
        }
    }
}

/**
 * Draws a smooth curve through the thumb points, filled with a gradient towards the graph origin.
 */
private fun Modifier.withGraph(
    graphBoundsGet: () -> GraphBounds?,
    graphPointsGet: () -> List<Offset>?,
    curveThickness: Dp = 4.dp,
    curveCap: StrokeCap = StrokeCap.Round,
    curveColor: Color = Color.LightGray,
    fillColor: Color = Color.LightGray,
): Modifier = composed {
    // The paths are remembered per modifier instance and rewound on each cache rebuild instead of
    // being allocated for every frame.
    val curvePath = remember { Path() }
    val fillPath = remember { Path() }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

    drawWithCache {
        val bounds = graphBoundsGet()
        val points = graphPointsGet()

        if (bounds != null && !points.isNullOrEmpty()) {
            // The fill closes against the origin clamped into the graph, so an origin outside the
            // track still yields a fill that stays within the bounds.
            val graphOriginY = bounds.origin.coerceIn(bounds.top, bounds.bottom)
            // The gradient runs from transparent at the origin to full colour at the farther
            // bound; Mirror tiling repeats it on the other side. For example, origin 60 in 0..120
            // gives endY 0, and below 60 it mirrors towards 120.
            val gradientEndY = if (bounds.origin >= (bounds.top + bounds.bottom) / 2f) {
                bounds.top
            } else {
                bounds.bottom
            }
            val fillBrush = Brush.verticalGradient(
                colors = listOf(Color.Transparent, fillColor),
                startY = graphOriginY,
                endY = gradientEndY,
                tileMode = TileMode.Mirror,
            )
            val stroke = Stroke(width = curveThickness.toPx(), cap = curveCap)

            curvePath.setGraphCurve(points, size.width, isRtl)
            // An unspecified or transparent fill skips building the fill path, and the empty path
            // is then not drawn.
            if (fillColor.isUnspecified || fillColor == Color.Transparent) {
                fillPath.rewind()
            } else {
                fillPath.setGraphFill(curvePath, size.width, graphOriginY, isRtl)
            }

            // The fill and curve are drawn before the content, so the sliders stay on top of the
            // graph.
            return@drawWithCache onDrawWithContent {
                if (!fillPath.isEmpty) {
                    drawPath(fillPath, brush = fillBrush, style = Fill)
                }
                if (!curvePath.isEmpty) {
                    drawPath(curvePath, color = curveColor, style = stroke)
                }
                drawContent()
            }
        }

        // Without bounds or points, only the content is drawn.
        onDrawWithContent {
            drawContent()
        }
    }
}

/**
 * Builds a curve from the start edge, left or right in RTL, at the first point's height, through
 * each point, out to the opposite edge at the last point's height; requires a non-empty list.
 */
private fun Path.setGraphCurve(
    points: List<Offset>,
    canvasWidth: Float,
    isRtl: Boolean,
) {
    var previousX = if (isRtl) canvasWidth else 0f
    var previousY = points.first().y

    rewind()
    moveTo(previousX, previousY)
    points.forEachIndexed { index, point ->
        if (index == 0) {
            // The first point is reached by a straight segment from the edge, at the same height.
            lineTo(point.x, point.y)
        } else {
            // Horizontal tangents at each point, control points halfway between them
            val controlX = (previousX + point.x) / 2f
            // Both controls share the midpoint x, e.g. from (0,10) to (40,30) they are (20,10) and
            // (20,30), giving a smooth S-shape that is flat at every point.
            cubicTo(controlX, previousY, controlX, point.y, point.x, point.y)
        }
        previousX = point.x
        previousY = point.y
    }
    lineTo(if (isRtl) 0f else canvasWidth, previousY)
}

/**
 * Continues from the curve's end down to the origin at the far edge, back along the origin to the
 * start edge, then closes, so the area between the curve and the origin is enclosed.
 */
private fun Path.setGraphFill(
    curvePath: Path,
    canvasWidth: Float,
    graphOriginY: Float,
    isRtl: Boolean,
) {
    rewind()
    addPath(curvePath)
    lineTo(if (isRtl) 0f else canvasWidth, graphOriginY)
    lineTo(if (isRtl) canvasWidth else 0f, graphOriginY)
    close()
}

@Composable
private fun EqualizerSlider(
    modifier: Modifier = Modifier,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    enabled: Boolean = true,
    onValueChanged: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    onTrackPlaced: (LayoutCoordinates) -> Unit,
    onThumbPlaced: (LayoutCoordinates) -> Unit,
) {
    val hapticFeedback = LocalHapticFeedback.current
    // The slider shows an animated value, so external changes glide to the new position instead of
    // jumping.
    val animatedValue by animateFloatAsState(targetValue = value, label = "sliderAnimatedValue")

    val trackColor = when (enabled) {
        true -> DevialetTheme.colorScheme.neutralMediumContrast
        false -> DevialetTheme.colorScheme.neutralLowContrast
    }
    val thumbColor = when (enabled) {
        true -> DevialetTheme.colorScheme.onPrimary
        false -> DevialetTheme.colorScheme.neutralHighContrast
    }

    // The change check compares against the target value, not the animated one, so repeated
    // callbacks for the same snapped step don't re-notify the caller or vibrate again.
    Slider(
        value = animatedValue,
        onValueChange = { newValue ->
            if (newValue != value) {
                onValueChanged(newValue)
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        },
        modifier = modifier.layoutVertically(false),
        enabled = enabled,
        onValueChangeFinished = onValueChangeFinished,
        colors = DevialetEqualizerDefaults.colors(),
        steps = steps,
        thumb = {
            Thumb(
                thumbColor = thumbColor,
                onPlaced = onThumbPlaced,
            )
        },
        track = {
            Track(
                trackColor = trackColor,
                onPlaced = onTrackPlaced,
            )
        },
        valueRange = range,
    )
}

/**
 * Draws the track as a round-capped line as thick as the box and reports the box's placement for
 * the graph bounds.
 */
@Composable
private fun Track(
    trackColor: Color = DevialetTheme.colorScheme.neutralMediumContrast,
    trackThickness: Dp = 4.dp,
    trackCap: StrokeCap = StrokeCap.Round,
    onPlaced: (LayoutCoordinates) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(trackThickness)
            .onPlaced(onPlaced)
            .drawWithCache {
                // The line runs along the vertical middle, with its stroke width equal to the box
                // height, so it fills the box.
                val centerY = size.height / 2
                val start = Offset(0f, centerY)
                val end = Offset(size.width, centerY)
                onDrawWithContent {
                    drawContent()
                    drawLine(
                        color = trackColor,
                        start = start,
                        end = end,
                        strokeWidth = size.height,
                        cap = trackCap,
                    )
                }
            }
    )
}

/**
 * Draws a thumb with a larger touch box than its visible shape and reports its placement for the
 * graph points.
 */
@Composable
private fun Thumb(
    thumbColor: Color = DevialetTheme.colorScheme.onPrimary,
    thumbSize: Dp = 12.dp,
    thumbShape: Shape = CircleShape,
    onPlaced: (LayoutCoordinates) -> Unit,
) {
    // Keep a minimum touch area around the visible thumb
    val touchSize = thumbSize.coerceAtLeast(32.dp)
    // With the defaults, a 12 dp thumb gets a 32 dp box and 10 dp padding on each side, so the
    // coloured circle stays 12 dp.
    val touchPadding = ((touchSize - thumbSize) / 2).coerceAtLeast(0.dp)

    Box(
        modifier = Modifier
            .size(touchSize)
            .padding(touchPadding)
            .background(thumbColor, thumbShape)
            .onPlaced(onPlaced)
    )
}

/**
 * Maps two corners of the track into this row's coordinates and keeps only their y values. The
 * higher one becomes top, so the bounds stay ordered even when the track's own axes are flipped
 * relative to the row.
 */
private fun LayoutCoordinates.localTrackBounds(
    sourceCoordinates: LayoutCoordinates,
): TrackBounds {
    val topLeft = localPositionOf(sourceCoordinates, Offset.Zero)
    val bottomRight = localPositionOf(sourceCoordinates, sourceCoordinates.bottomRight())
    return if (topLeft.y >= bottomRight.y) {
        TrackBounds(bottomRight.y, topLeft.y)
    } else {
        TrackBounds(topLeft.y, bottomRight.y)
    }
}

/**
 * Converts the point given by center() on the thumb into this row's coordinates; this becomes one
 * curve point.
 */
private fun LayoutCoordinates.localThumbCoordinates(
    sourceCoordinates: LayoutCoordinates,
): Offset = localPositionOf(sourceCoordinates, sourceCoordinates.center())

/**
 * Returns null for an empty list. Otherwise the first track's bounds serve for the whole graph, so
 * every track is assumed to span the same height.
 */
private fun computeGraphBounds(
    range: ClosedFloatingPointRange<Float>,
    trackBounds: List<TrackBounds>,
): GraphBounds? {
    val bounds = trackBounds.firstOrNull() ?: return null
    val top = bounds.top
    val bottom = bounds.bottom
    // Y position of the zero value within the track
    val origin = range.endInclusive / (range.endInclusive - range.start) * (bottom - top) + top
    return GraphBounds(top, bottom, origin)
}

@Preview
@Composable
private fun Preview() {
    // The range is symmetric around zero, so the graph origin falls mid-track and the gradient
    // mirrors both ways.
    val range = -6f..+6f
    val values = remember { mutableStateOf(
        listOf(
            "80Hz" to -3f,
            "160Hz" to -1f,
            "320Hz" to -5f,
            "640Hz" to 1f,
            "1,2kHz" to 4f,
            "2,4kHz" to 2f,
        )
    ) }

    val categories = listOf("Low", "Medium", "High")

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DevialetTheme.colorScheme.screenBackground)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            DevialetEqualizer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                categories = categories,
                values = values.value,
                range = range,
                steps = 11,
                onValueChanged = { label, newValue ->
                    val index = values.value.indexOfFirst { it.first == label }
                    if (index >= 0 && index < values.value.size) {
                        values.value = values.value.toMutableList().apply { set(index, label to newValue) }
                    }
                },
            )
        }
    }
}
