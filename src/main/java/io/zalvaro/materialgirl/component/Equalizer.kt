package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.layout.bottomRight
import io.zalvaro.materialgirl.layout.center
import io.zalvaro.materialgirl.layout.layoutVertically
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlin.math.abs

@Composable
private fun PreviewDevialetEqualizer() {
    val range = -6f..6f
    val values = remember {
        mutableStateOf(
            listOf(
                80 to -3f,
                160 to -1f,
                320 to -5f,
                640 to 1f,
                1200 to 4f,
                2400 to 2f
            )
        )
    }
    val categories = listOf(
        "Low",
        "Medium",
        "High"
    )
    ColorSchemeColumnPreview {
        DevialetEqualizer(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            categories = categories,
            values = values.value,
            range = range,
            steps = 23,
            enabled = true,
            labelContent = { },
            onValueChanged = { key, value ->
                val index = values.value.indexOfFirst { it.first == key }
                if (index >= 0 && index < values.value.size) {
                    // A new list is assigned because changing the existing list in place would not
                    // notify the state.
                    values.value = values.value.toMutableList().also {
                        it[index] = key to value
                    }
                }
            }
        )
    }
}

/**
 * A row of N sliders with labels and graphs to render an equalizer.
 *
 * @param modifier The Composable modifier to apply to the view.
 * @param categories Optional. List of Strings to show above the equalizer columns. Used for values "Low", "Medium", "High"
 * when having 3 Equalizer columns. A column can still contain no category in case of categories list having a smaller size than the values list.
 * @param values List of Label/Float pairs of values. Each Label identifies the corresponding Float value. Float must be in [range], and
 * must have a multiple of [steps] increments.
 * For instance, if you use a device EQ you might use the frequency as the Label, or you might simply use the column index as the Label.
 * @param range A closed range defining the min value and max value the labels can go. For instance, -12f..12f.
 * @param steps The amount of allowed steps between the range min and max value.
 * @param enabled Whether the sliders are enabled or not.
 * @param withGraduations Whether the graduation bars are enabled or not.
 * @param withGraph Whether the graph is enabled or not.
 * @param trackContent The track composition shared by all sliders.
 * @param thumbContent The thumb composition shared by all sliders.
 * @param gainContent The composition of gain values shown above each slider. When [gainContent] is not empty,
 * it should be used to display the Float value, which can be updated in [onValueChanged].
 * @param categoryContent Composition appearing above the equalizer columns, once per category.
 * @param labelContent Composition appearing under each equalizer column. When [labelContent] is not empty, it should be in sync
 * with the values keys.
 * @param onValueChanged Called while a slider is being dragged, providing the new value; make sure to update your values accordingly.
 * It will not be called after releasing the slider. If you need to check when dragging is finished, use [onValueChangeFinished].
 * @param onValueChangeFinished Called every time the dragging of a slider is finished.
 */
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
  trackContent: @Composable BoxScope.() -> Unit = { DevialetEqualizer.Track() },
  thumbContent: @Composable BoxScope.() -> Unit = { DevialetEqualizer.Thumb() },
  gainContent: @Composable (Float) -> Unit = { DevialetEqualizer.Gain(it) },
  categoryContent: @Composable (String) -> Unit = { DevialetEqualizer.Category(it) },
  labelContent: @Composable (Label) -> Unit = { DevialetEqualizer.Label(it.toString()) },
  onValueChanged: (Label, Float) -> Unit,
  onValueChangeFinished: (() -> Unit)? = null
) {
  val frame = remember { mutableStateOf<LayoutCoordinates?>(null) }
  // One slot per column, reset when the column count changes. A slot stays null until its track
  // has been placed inside a placed frame.
  val sliderBounds = remember(values.size) { mutableStateListOf<TrackBounds?>(*(arrayOfNulls(values.size))) }
  val thumbPositions = remember(values.size) { mutableStateListOf<Offset?>(*(arrayOfNulls(values.size))) }
  // Stays null until every track has reported, so graduations never draw from partial bounds.
  val graphBounds by remember(sliderBounds, range) {
    derivedStateOf {
      val filledSliderBounds = sliderBounds.filterNotNull()
      if (filledSliderBounds.count() != sliderBounds.size) {
        null
      } else computeGraphBounds(range, filledSliderBounds)
    }
  }
  // Same all-or-nothing rule for thumbs: a partial list would draw a curve through only some
  // columns.
  val graphPoints by remember(thumbPositions) {
    derivedStateOf {
      thumbPositions.filterNotNull().takeIf { it.count() == values.size }
    }
  }

  // A symmetric range in 0.5 increments gets one graduation per whole unit
  val hasSymmetricRange = range.endInclusive == abs(range.start) && (range.endInclusive - range.start) / 0.5f - 1 == steps.toFloat()
  // With -6f..6f and 23 steps the check is 12 / 0.5 - 1 = 23, so this gives (23 - 1) / 2 = 11
  // inner lines plus top and bottom: 13 lines, one per whole unit from -6 to 6.
  val actualSteps = if (hasSymmetricRange) (steps - 1) / 2 else steps
  val graduations = if (withGraduations) Modifier.drawGraduations(
    graphBoundsGet = { graphBounds },
    steps = actualSteps,
    dashColor = DevialetTheme.colorScheme.borderNeutral300,
    originDashColor = DevialetTheme.colorScheme.borderNeutral600
  ) else Modifier
  val graph = if (withGraph) Modifier.withGraph(
    graphBoundsGet = { graphBounds },
    graphPointsGet = { graphPoints },
    curveColor = DevialetTheme.colorScheme.borderNeutral600
  ) else Modifier
  val alpha = if (enabled) 1f else DevialetTheme.colorScheme.disabledAlpha
  val sliderColumnWidth = if (values.size > 5) 48.dp else 64.dp
  // Alpha comes before the caller's modifier, so the whole equalizer dims when disabled.
  Column(
    modifier = Modifier
      .alpha(alpha)
      .then(modifier),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    if (!categories.isNullOrEmpty()) {
      Row(
        modifier = Modifier
          .widthIn(min = sliderColumnWidth * values.size)
          .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
      ) {
        categories.forEach {
          categoryContent(it)
        }
      }
    }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .onPlaced { frame.value = it }
        .then(graduations)
        .then(graph),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      values.forEachIndexed { index, (label, value) ->
        Column(
          modifier = Modifier
            .width(sliderColumnWidth)
            .wrapContentWidth(Alignment.CenterHorizontally, unbounded = true),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          gainContent(value)
          EqualizerSlider(
            modifier = Modifier.weight(1f),
            value = value,
            range = range,
            steps = steps,
            enabled = enabled,
            trackContent = trackContent,
            thumbContent = thumbContent,
            onValueChanged = { onValueChanged(label, it) },
            onValueChangeFinished = onValueChangeFinished,
            onTrackPlaced = { sliderBounds[index] = frame.value?.let { frame -> frame.localTrackBounds(it) } },
            onThumbPlaced = { thumbPositions[index] = frame.value?.let { frame -> frame.localThumbCoordinates(it) } }
          )
          labelContent(label)
        }
      }
    }
  }
}

private fun LayoutCoordinates.localTrackBounds(coordinates: LayoutCoordinates): TrackBounds {
  val localTop = localPositionOf(coordinates, Offset.Zero)
  val localBottom = localPositionOf(coordinates, coordinates.bottomRight())
  // The mapped corners may come out in either vertical order; sorting keeps top <= bottom.
  return if (localTop.y >= localBottom.y) {
    TrackBounds(localBottom.y, localTop.y)
  } else {
    TrackBounds(localTop.y, localBottom.y)
  }
}

private fun LayoutCoordinates.localThumbCoordinates(coordinates: LayoutCoordinates): Offset {
  return localPositionOf(coordinates, coordinates.center())
}

private fun computeGraphBounds(
  range: ClosedFloatingPointRange<Float>,
  trackBounds: List<TrackBounds>
): GraphBounds? {
  // Only the first track is measured, so all tracks are expected to share the same vertical
  // extent.
  trackBounds.firstOrNull()?.let {
    val graduationsTop = it.top
    val graduationsBottom = it.bottom
    // Y position of the zero value between the track top and bottom
    val originY = range.endInclusive / (range.endInclusive - range.start) *
            (graduationsBottom - graduationsTop) +
            graduationsTop

    return GraphBounds(graduationsTop, graduationsBottom, originY)
  }
  return null
}

private fun Modifier.drawGraduations(
  graphBoundsGet: () -> GraphBounds?,
  steps: Int,
  dashColor: Color,
  originDashColor: Color,
  dashCap: StrokeCap = StrokeCap.Round,
  dashThickness: Dp = 1.dp,
  dashWidth: Dp = 2.dp,
  dashSpacing: Dp = 6.dp
): Modifier = drawWithCache {
  // With zero steps nothing is drawn, not even the top, bottom or origin lines.
  if (steps == 0) return@drawWithCache onDrawBehind { }

  val dashThicknessPx = dashThickness.toPx()
  val dashPathEffect = PathEffect.dashPathEffect(
    intervals = floatArrayOf(
      dashWidth.toPx(),
      dashSpacing.toPx()
    ),
    phase = 0f
  )

  // The cache block reads graphBoundsGet, so drawWithCache rebuilds these lines when the bounds
  // state changes.
  val lines = mutableListOf<Pair<Offset, Offset>>()

  graphBoundsGet()?.let {
    // Top 0, bottom 240 and 11 steps give a spacing of 20 and lines at 0, 20, ..., 240.
    val spaceBetweenLines = (it.bottom - it.top) / (steps + 1)
    var lineY = it.top
    repeat(steps + 2) { _ ->
      lines.add(Offset(0f, lineY) to Offset(size.width, lineY))
      lineY += spaceBetweenLines
    }
  }

  val originLine = graphBoundsGet()?.let {
    // The origin line is skipped when zero lies outside the track.
    if (it.top <= it.origin && it.origin <= it.bottom) Offset(0f, it.origin) to Offset(size.width, it.origin)
    else null
  }


  // Drawn behind the content so the sliders stay on top of the dashes.
  onDrawBehind {
    lines.forEach {
      drawLine(
        color = dashColor,
        start = it.first,
        end = it.second,
        strokeWidth = dashThicknessPx,
        cap = dashCap,
        pathEffect = dashPathEffect
      )
    }
    originLine?.let {
      drawLine(
        color = originDashColor,
        start = it.first,
        end = it.second,
        strokeWidth = dashThicknessPx,
        cap = dashCap,
        pathEffect = dashPathEffect
      )
    }
  }
}

private fun Modifier.withGraph(
  graphBoundsGet: () -> GraphBounds?,
  graphPointsGet: () -> List<Offset>?,
  curveThickness: Dp = 1.dp,
  curveCap: StrokeCap = StrokeCap.Round,
  curveColor: Color = Color.LightGray,
  fillColor: Color = Color.Unspecified
) = composed {
  // The paths are reused and rewound on each rebuild instead of being allocated per draw.
  val graphPath = remember { Path() }
  val fillPath = remember { Path() }
  val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl

  val drawCache = remember<CacheDrawScope.() -> DrawResult>(
    graphBoundsGet,
    graphPointsGet,
    fillColor,
    curveThickness,
    curveCap,
    graphPath,
    isRtl,
    fillPath,
    curveColor,
  ) {
    {
      val graphBounds = graphBoundsGet()
      val graphPoints = graphPointsGet()

      // Until every bound and point is known only the content is drawn.
      if (graphBounds == null || graphPoints.isNullOrEmpty()) {
        onDrawWithContent { drawContent() }
      } else {
        // Clamped so the gradient and fill never extend past the track.
        val originY = graphBounds.origin.coerceIn(graphBounds.top, graphBounds.bottom)
        // The gradient runs from the origin towards the farther edge. Mirror reflects it beyond
        // that span, so on both sides colour grows away from zero.
        val fillY = if (graphBounds.origin >= (graphBounds.top + graphBounds.bottom) / 2f) graphBounds.top else graphBounds.bottom
        val brush = Brush.verticalGradient(
          listOf(Color.Transparent, fillColor),
          originY,
          fillY,
          TileMode.Mirror
        )
        val stroke = Stroke(
          width = curveThickness.toPx(),
          cap = curveCap,
        )

        graphPath.setGraphCurve(graphPoints, size.width, isRtl)

        // With the default unspecified colour there is no fill, and rewind clears any fill left
        // from an earlier colour.
        if (fillColor == Color.Unspecified || fillColor == Color.Transparent) {
          fillPath.rewind()
        } else {
          fillPath.setGraphFill(
            curvePath = graphPath,
            canvasWidth = size.width,
            graphOriginY = originY,
            isRtl = isRtl
          )
        }

        // Order matters: fill, then curve, then the sliders over both.
        onDrawWithContent {
          if (!fillPath.isEmpty) {
            drawPath(
              fillPath,
              brush = brush,
              style = Fill
            )
          }
          if (!graphPath.isEmpty) drawPath(graphPath, curveColor, style = stroke)
          drawContent()
        }
      }
    }
  }
  drawWithCache(drawCache)
}

private fun Path.setGraphCurve(graphPoints: List<Offset>, canvasWidth: Float, isRtl: Boolean) {
  // In RTL the first column sits on the right, so the curve starts at the right edge.
  var previousX = if (isRtl) canvasWidth else 0f
  // Callers pass a non-empty list; first() would throw otherwise.
  var previousY = graphPoints.first().y
  rewind()
  moveTo(previousX, previousY)
  graphPoints.forEachIndexed { i, it ->
    if (i > 0) {
      // Both controls sit at the horizontal midpoint, giving a smooth S with flat tangents at each
      // thumb. From (0, 100) to (40, 60) the controls are (20, 100) and (20, 60).
      val controlX = (previousX + it.x) / 2
      cubicTo(controlX, previousY, controlX, it.y, it.x, it.y)
    } else {
      // The first point is joined by a straight, usually flat, lead-in from the edge at its own
      // height.
      lineTo(it.x, it.y)
    }
    previousX = it.x
    previousY = it.y
  }
  // Flat tail out to the opposite edge at the last thumb's height.
  lineTo(if (isRtl) 0f else canvasWidth, previousY)
}

private fun Path.setGraphFill(
  curvePath: Path,
  canvasWidth: Float,
  graphOriginY: Float,
  isRtl: Boolean
) {
  rewind()
  addPath(curvePath)
  // Drops from the curve's end to the origin line, runs back along it, and close() returns to the
  // curve's start, enclosing the area between the curve and zero.
  lineTo(x = if (isRtl) 0f else canvasWidth, y = graphOriginY)
  lineTo(x = if (isRtl) canvasWidth else 0f, y = graphOriginY)
  close()
}

/**
 * A vertical stepped slider used by [DevialetEqualizer].
 * If used directly, make sure you provide the Float [value] and the [range] in which the value lies.
 * Optionally, you can also provide the [trackContent] and the [thumbContent].
 * Location callbacks [onTrackPlaced] and [onThumbPlaced] are called once the track and the thumb are placed.
 * Be careful using any state variable in location callbacks because it can
 * lead to infinite layout recomposition loop.
 *
 * @param modifier The Composable modifier to apply to this view.
 * @param value The current Float value of the slider.
 * @param range A closed range defining the min value and max value the labels can go. For instance, -12f..12f.
 * @param steps The amount of allowed steps between the range min and max value.
 * @param enabled Whether the slider is enabled or not.
 * @param trackContent The track composition.
 * @param thumbContent The thumb composition.
 * @param onValueChanged Called while the slider value is being dragged by the user. It will not trigger
 * when the slider is released. If you need to check when dragging is finished, use [onValueChangeFinished].
 * @param onValueChangeFinished Called every time the dragging of a slider is finished.
 * @param onTrackPlaced Location callback called when the track component has been placed, **providing its layout coordinates**.
 * @param onThumbPlaced Location callback called when the thumb component has been placed, **providing its layout coordinates**.
 */
@Composable
private fun EqualizerSlider(
  modifier: Modifier = Modifier,
  value: Float,
  range: ClosedFloatingPointRange<Float>,
  steps: Int,
  enabled: Boolean = true,
  trackContent: @Composable BoxScope.() -> Unit = { DevialetEqualizer.Track() },
  thumbContent: @Composable BoxScope.() -> Unit = { DevialetEqualizer.Thumb() },
  onValueChanged: (Float) -> Unit,
  onValueChangeFinished: (() -> Unit)? = null,
  onTrackPlaced: (LayoutCoordinates) -> Unit,
  onThumbPlaced: (LayoutCoordinates) -> Unit
) {
  val haptic = LocalHapticFeedback.current
  // The slider shows the animated value, so external changes glide, while comparisons below use
  // the target value.
  val animatedValue: Float by animateFloatAsState(value, label = "sliderAnimatedValue")
  val sliderColors: SliderColors = SliderDefaults.colors(
    thumbColor = Color.Unspecified,
    activeTickColor = Color.Unspecified,
    activeTrackColor = Color.Unspecified,
    inactiveTickColor = Color.Unspecified,
    inactiveTrackColor = Color.Unspecified
  )

  val layout = modifier.layoutVertically(startSideUp = false)
  // Keyed on value so the comparison always uses the latest value. A drag within the same step
  // neither reports nor vibrates; each step change gives one haptic pulse.
  val onValueChanged = remember(value, onValueChanged, haptic) {
    { newValue: Float ->
      if (newValue != value) {
        onValueChanged(newValue)
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
      }
    }
  }
  Slider(
    value = animatedValue,
    onValueChange = onValueChanged,
    modifier = layout,
    enabled = enabled,
    valueRange = range,
    steps = steps,
    onValueChangeFinished = onValueChangeFinished,
    colors = sliderColors,
    thumb = {
      Box(modifier = Modifier.onPlaced {
        onThumbPlaced(it)
      }, contentAlignment = Alignment.TopStart) {
        thumbContent()
      }
    },
    track = {
      Box(modifier = Modifier.onPlaced {
        onTrackPlaced(it)
      }, contentAlignment = Alignment.Center) {
        trackContent()
      }
    }
  )
}
