/*
 * Shows a draggable bottom sheet over a fading scrim and reports when it has fully closed. One
 * anchored-drag state drives everything. Its anchors are set from the card's measured height, its
 * offset moves the card and sets the scrim alpha, and back presses, scrim taps and the content's
 * dismiss lambda all animate it to Closed. The dialog is dismissed only afterwards, by an effect
 * that waits until the state rests on Closed with no drag or animation in progress. The first
 * composition animates the sheet from Closed to Open once.
 */
package io.zalvaro.materialgirl.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.component.DevialetPreview
import io.zalvaro.materialgirl.theme.DevialetTheme
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch

/**
 * Subclasses supply only the sheet body. The dialog itself is dismissed with
 * dismissAllowingStateLoss once the close animation ends.
 */
abstract class ComposableBottomSheetDialog : ComposableDialog() {
    @Composable
    final override fun DialogContent() {
        DevialetTheme(colorScheme = DevialetColorScheme.dark) {
            BottomSheetDialog(
                onDismissDialog = ::dismissAllowingStateLoss,
                content = { onDismiss ->
                    SheetContent(onDismiss = onDismiss)
                },
            )
        }
    }

    @Composable
    protected abstract fun ColumnScope.SheetContent(onDismiss: () -> Unit)
}


/**
 * Renders only the card on a plain box, without the scrim or drag state, so the layout can be
 * checked in isolation.
 */
@DevialetPreview
@Composable
private fun PreviewComposableBottomSheetDialog() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            BottomSheetCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DevialetTheme.colorScheme.pageBackgroundMain)
            ) {
                Box(modifier = Modifier.size(500.dp))
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BottomSheetDialog(
    onDismissDialog: () -> Unit,
    content: @Composable ColumnScope.(dismiss: () -> Unit) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // This is shared by the scrim, the card and the effects below. Its offset is the card's
    // downward shift in pixels.
    val anchoredDraggableState = rememberAnchoredDraggableState()
    // Both draggable surfaces report into this one source, so a drag on either counts as the sheet
    // being dragged.
    val interactionSource = remember { MutableInteractionSource() }
    val isSheetDragged by interactionSource.collectIsDraggedAsState()

    // Back does not dismiss directly. It animates to Closed and leaves the dismissal to the effect
    // at the bottom.
    BackHandler {
        scope.launch { anchoredDraggableState.animateTo(SheetState.Closed) }
    }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // This stays NaN until the card is first measured. backgroundAlpha treats NaN as fully
        // opaque.
        val height = remember { mutableFloatStateOf(Float.NaN) }

        // The negative z-index keeps the scrim under the card inside this box, whatever the child
        // order.
        val scrimModifier = Modifier
            .zIndex(Float.NEGATIVE_INFINITY)
            .fillMaxSize()
            .graphicsLayer {
                // This is read inside the layer block, so a changing offset updates alpha at draw
                // time.
                alpha = BottomSheetDialogDefaults.backgroundAlpha(
                    sheetHeightPx = height.floatValue,
                    dragOffsetPx = anchoredDraggableState.offset,
                )
            }
            .background(BottomSheetDialogDefaults.backgroundColor())

        // A tap on the scrim closes the sheet with the same animation as back, without a ripple.
        // Dragging on the scrim also moves the sheet.
        Box(
            modifier = scrimModifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    scope.launch { anchoredDraggableState.animateTo(SheetState.Closed) }
                }
                .anchoredDraggable(
                    state = anchoredDraggableState,
                    orientation = Orientation.Vertical,
                    interactionSource = interactionSource,
                    startDragImmediately = false,
                )
        )

        // The status-bar inset plus 32dp keeps the card below the top edge. The width is capped at
        // 500dp.
        BottomSheetCard(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(top = 32.dp)
                .widthIn(max = BottomSheetDialogDefaults.maxWidth())
                .onSizeChanged {
                    // Each size change resets the anchors, so Closed always sits exactly one card
                    // height down, and the scrim alpha uses the same height.
                    height.floatValue = it.height.toFloat()
                    anchoredDraggableState.updateAnchors(height.floatValue)
                }
                .graphicsLayer {
                    // This shifts the card by the drag offset at draw time. Layout still measures
                    // it in its Open position.
                    BottomSheetDialogDefaults.applyDragTransformation(
                        dragOffsetPx = anchoredDraggableState.offset,
                        graphicsLayerScope = this,
                    )
                }
                .anchoredDraggable(
                    state = anchoredDraggableState,
                    orientation = Orientation.Vertical,
                    interactionSource = interactionSource,
                    startDragImmediately = false,
                )
        ) {
            // The lambda given to the content closes with animation, like back and scrim taps.
            content {
                scope.launch { anchoredDraggableState.animateTo(SheetState.Closed) }
            }
        }
    }

    // In inspection mode the state starts Open, so this starts true and the opening animation is
    // skipped.
    var didInitialAnimation by remember(anchoredDraggableState) {
        mutableStateOf(anchoredDraggableState.currentValue == SheetState.Open)
    }
    // This runs once per composition entry and plays the opening animation from Closed to Open.
    LaunchedEffect(Unit) {
        if (!didInitialAnimation) {
            didInitialAnimation = true
            anchoredDraggableState.animateTo(SheetState.Open)
        }
    }
    // The effect is keyed on drag and animation flags so it re-checks each time either settles. It
    // dismisses only when the sheet has come to rest on Closed after the opening has been started.
    LaunchedEffect(didInitialAnimation, isSheetDragged, anchoredDraggableState.isAnimationRunning) {
        if (didInitialAnimation
            && !isSheetDragged
            && !anchoredDraggableState.isAnimationRunning
            && anchoredDraggableState.currentValue == SheetState.Closed
        ) {
            onDismissDialog()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun rememberAnchoredDraggableState(): AnchoredDraggableState<SheetState> {
    val inspectionMode = LocalInspectionMode.current
    val density = LocalDensity.current
    // Keyed on density because the velocity threshold is converted to pixels with it.
    val anchoredDraggableState = remember(density) {
        AnchoredDraggableState(
            initialValue = if (inspectionMode) SheetState.Open else SheetState.Closed,
            anchors = DraggableAnchors {},
            positionalThreshold = { distance: Float ->
                BottomSheetDialogDefaults.dragThresholdToDismiss(distance)
            },
            velocityThreshold = {
                with(density) {
                    // 1000dp per second is converted to pixels per second. A faster fling settles
                    // in the fling's direction regardless of distance.
                    BottomSheetDialogDefaults.dragVelocityToDismiss().toPx()
                }
            },
            snapAnimationSpec = BottomSheetDialogDefaults.snapAnimationSpec(),
            decayAnimationSpec = BottomSheetDialogDefaults.decayAnimationSpec(),
        )
    }
    return anchoredDraggableState
}

// Open rests at the top, Closed is the sheet pushed down by its own height.
@OptIn(ExperimentalFoundationApi::class)
private fun AnchoredDraggableState<SheetState>.updateAnchors(sheetHeight: Float) {
    updateAnchors(
        DraggableAnchors {
            SheetState.Open at 0f
            SheetState.Closed at sheetHeight
        }
    )
}

/**
 * Rounds only the top corners and puts the grabber above the caller's content.
 */
@Composable
private fun BottomSheetCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = DevialetTheme.shapes.bottomSheetRadius,
                    topEnd = DevialetTheme.shapes.bottomSheetRadius,
                )
            )
            .background(DevialetTheme.colorScheme.pageBackgroundMain),
    ) {
        Grabber(
            modifier = Modifier.padding(top = 8.dp),
        )
        content()
    }
}

/**
 * A centred pill whose size, shape and colour come from the theme.
 */
@Composable
private fun ColumnScope.Grabber(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .align(Alignment.CenterHorizontally)
            .width(DevialetTheme.shapes.bottomSheetGrabberWidth)
            .height(DevialetTheme.shapes.bottomSheetGrabberHeight)
            .background(
                DevialetTheme.colorScheme.backgroundNeutral400,
                DevialetTheme.shapes.bottomSheetGrabberShape,
            )
    )
}
