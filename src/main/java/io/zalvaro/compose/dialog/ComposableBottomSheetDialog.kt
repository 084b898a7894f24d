/*
 * Hosts dialog content in a bottom sheet that slides up, can be dragged or flung down, and
 * dismisses its host dialog once it rests closed. The scrim and the card share one anchored
 * draggable state. Measuring the card sets the anchors, and the state's offset drives the card's
 * translation and scale and the scrim's alpha. Back presses, scrim taps and the content's dismiss
 * callback all just animate the state to Closed. The settled check then calls onDismissDialog only
 * after the opening animation began and no drag or animation is in progress.
 */
package io.zalvaro.compose.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex
import io.zalvaro.compose.component.DevialetCard
import kotlinx.coroutines.launch

/**
 * Subclasses supply only the sheet body, since the theme, sheet frame and dismiss wiring are fixed
 * by the final DialogContent.
 */
abstract class ComposableBottomSheetDialog : ComposableDialog() {

    @Composable
    protected abstract fun ColumnScope.SheetContent(onDismiss: () -> Unit)

    @Composable
    final override fun DialogContent() {
        DevialetTheme(
            colorScheme = DevialetColorScheme.dark,
        ) {
            BottomSheetDialog(
                content = { onDismiss -> SheetContent(onDismiss = onDismiss) },
                onDismissDialog = this::dismissAllowingStateLoss,
            )
        }
    }
}


@Preview
@Composable
private fun Preview() = DevialetTheme(
  colorScheme = DevialetColorScheme.dark,
) { BottomSheetDialog(onDismissDialog = {}) {} }

@Composable
internal fun BottomSheetDialog(
  onDismissDialog: () -> Unit,
  content: @Composable ColumnScope.(onDismiss: () -> Unit) -> Unit,
) {
  val scope = rememberCoroutineScope()
  // Starts with empty anchors, which are filled in only once the card reports its size.
  val state = rememberAnchoredDraggableState()
  val interactionSource = remember { MutableInteractionSource() }
  val isDragged by interactionSource.collectIsDraggedAsState()

  // Back does not dismiss directly: it animates to Closed, and the settled check below performs
  // the dismiss.
  BackHandler {
    scope.launch { state.animateTo(SheetState.Closed) }
  }

  BoxWithConstraints(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.BottomCenter,
  ) {
    // Stays NaN until the card is first measured, which keeps backgroundAlpha at 1.
    val sheetHeight = remember { mutableFloatStateOf(Float.NaN) }
    Box(
      Modifier
        .zIndex(Float.NEGATIVE_INFINITY)
        .fillMaxSize()
        .graphicsLayer { alpha = BottomSheetDialogDefaults.backgroundAlpha(sheetHeight.floatValue, state.offset) }
        .background(BottomSheetDialogDefaults.backgroundColor())
        .clickable(
          indication = null,
          interactionSource = remember { MutableInteractionSource() },
        ) { scope.launch { state.animateTo(SheetState.Closed) } }
        .anchoredDraggable(
          state = state,
          orientation = Orientation.Vertical,
          interactionSource = interactionSource,
          startDragImmediately = false,
        )
    )

    // Caps the card at 500dp wide and at 70% of the height available to BoxWithConstraints.
    BottomSheetCard(
      modifier = Modifier
        .widthIn(max = BottomSheetDialogDefaults.maxWidth())
        .heightIn(max = BottomSheetDialogDefaults.maxHeight(maxHeight))
        .onSizeChanged { size ->
          sheetHeight.floatValue = size.height.toFloat()
          // Closed sits one sheet height below Open, so the Closed offset translates the card
          // exactly off the bottom. For example, a 400px card gets anchors 0 and 400.
          updateAnchors(state, sheetHeight.floatValue)
        }
        .graphicsLayer { BottomSheetDialogDefaults.applyDragTransformation(state.offset, this) }
        .anchoredDraggable(
          state = state,
          orientation = Orientation.Vertical,
          startDragImmediately = false,
        ),
    ) { content { scope.launch { state.animateTo(SheetState.Closed) } } }
  }

  // Seed state on first composition
  var didInitialAnimation by remember(state) { mutableStateOf(state.currentValue == SheetState.Open) }
  // Keyed on Unit, so the opening animation is requested once when this dialog enters composition.
  LaunchedEffect(Unit) {
    if (!didInitialAnimation) {
      didInitialAnimation = true
      state.animateTo(SheetState.Open)
    }
  }

  // if "state.isAnimationRunning" is false while "currentValue" is Closed, then we are at rest and can
  // safely call "onDismissDialog"
  val isBottomSheetSettled = didInitialAnimation && !isDragged && !state.isAnimationRunning
  // Relaunches whenever the settled flag flips. A gesture that comes to rest on Closed calls
  // onDismissDialog, while one that snaps back to Open does nothing.
  LaunchedEffect(isBottomSheetSettled) {
    if (isBottomSheetSettled && state.currentValue == SheetState.Closed)
      onDismissDialog()
  }
}

@Composable
private fun rememberAnchoredDraggableState(): AnchoredDraggableState<SheetState> {
  val isInspectionMode = LocalInspectionMode.current
  val density = LocalDensity.current
  // Keyed on density because the velocity threshold captures it. A density change builds a fresh
  // state at the initial value.
  return remember(density) {
    AnchoredDraggableState(
      initialValue = when (isInspectionMode) {
        true -> SheetState.Open  // so that the dialog is displayed in Android Studio > Preview
        else -> SheetState.Closed
      },
      anchors = DraggableAnchors { },
      positionalThreshold = { distance -> BottomSheetDialogDefaults.dragThresholdToDismiss(distance) },
      velocityThreshold = { with(density) { BottomSheetDialogDefaults.dragVelocityToDismiss().toPx() } },
      snapAnimationSpec = BottomSheetDialogDefaults.snapAnimationSpec(),
      decayAnimationSpec = BottomSheetDialogDefaults.decayAnimationSpec(),
    )
  }
}

/**
 * Replaces all anchors on each call, so repeated size changes leave only the latest height.
 */
private fun updateAnchors(state: AnchoredDraggableState<SheetState>, sheetHeight: Float) {
  state.updateAnchors(
    DraggableAnchors {
      SheetState.Open at 0f
      SheetState.Closed at sheetHeight
    }
  )
}

@Composable
private fun BottomSheetCard(
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit,
) = DevialetCard(
  modifier = modifier,
  content = content,
  shape = BottomSheetDialogDefaults.shape(),
)
