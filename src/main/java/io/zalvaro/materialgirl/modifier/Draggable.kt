/*
 * Turns a drag gesture into a stream of signed angle changes around a pivot point, which the
 * caller adds up and applies, as the preview does with graphicsLayer rotationZ. The draggableZ
 * modifier installs pointer input whose drag callbacks share the pointer's last offset from the
 * pivot and its angle. Each move is converted to a new angle and only the difference is reported.
 * Drag start, end and cancel also emit DragInteraction events to an optional interaction source
 * through a remembered coroutine scope.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.atan2
import io.zalvaro.materialgirl.common.radiansToDegrees
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch

@Preview
@Composable
private fun PreviewDraggableZ() {
    // The preview accumulates the reported deltas; Kotlin's % keeps the sign of the dividend, so
    // the stored rotation stays strictly between -360 and 360.
    val rotation = remember { mutableFloatStateOf(0f) }
    DevialetTheme(
            colorScheme = DevialetColorScheme.dark
    ) {
        Icon(
                painter = rememberVectorPainter(Icons.Filled.Star),
                contentDescription = null,
                modifier = Modifier
                        .background(DevialetTheme.colorScheme.pageBackgroundMain)
                        .size(300.dp)
                        .graphicsLayer { rotationZ = rotation.floatValue }
                        .draggableZ(
                                onDrag = { rotation.floatValue = (rotation.floatValue + it) % 360f }
                        )
        )
    }
}

/**
 * A modifier that reports the rotation of a drag gesture around [dragPivot] to [onDrag], in degrees.
 * If the pointer comes within [cancelRadius] of the pivot, the gesture stops being tracked.
 */
@Composable
fun Modifier.draggableZ(
        dragPivot: (IntSize) -> Offset = remember {
            { size -> Offset(x = size.center.x.toFloat(), y = size.center.y.toFloat()) }
        },
        cancelRadius: Dp = 0.dp,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        onDrag: (Float) -> Unit
): Modifier {
    // The pointerInput block is not restarted when onDrag changes, so it reads the callback
    // through this state to always call the latest one.
    val dragCallback by rememberUpdatedState(onDrag)
    // Changing the interaction source does not restart detection either; each emit reads whatever
    // source is current at that moment.
    val interactions by rememberUpdatedState(interactionSource)
    // The drag callbacks are not suspend functions, so interaction emits are launched in this
    // scope instead of being called directly.
    val coroutineScope = rememberCoroutineScope()
    // Only dragPivot, enabled and cancelRadius restart gesture detection; the pivot is computed
    // once per start from the current size.
    return pointerInput(dragPivot, enabled, cancelRadius) {
        // When disabled, the block returns at once and installs no drag detection; enabled is a
        // key, so toggling it restarts the block.
        if (!enabled) return@pointerInput
        val cancelRadiusPx = cancelRadius.toPx()
        val cancelRadiusSquared = cancelRadiusPx * cancelRadiusPx
        val pivot = dragPivot(size)
        // These three variables are shared by the callbacks below; a null lastOffset or lastAngle
        // means no rotation is being tracked, and onDrag then ignores moves until the next drag
        // start.
        var lastOffset: Offset? = null
        var lastAngle: Float? = null
        var dragInteraction: DragInteraction.Start? = null
        // onDragStart receives a position in the element's local coordinates, so subtracting the
        // pivot gives the vector whose angle is measured.
        detectDragGestures(
                onDragStart = { offset ->
                    val relativeOffset = offset - pivot
                    lastOffset = relativeOffset
                    lastAngle = atan2(relativeOffset).radiansToDegrees()
                    interactions?.run {
                        // The Start instance is kept so the matching Stop or Cancel can refer to
                        // the same interaction.
                        val interaction = DragInteraction.Start()
                        dragInteraction = interaction
                        coroutineScope.launch { emit(interaction) }
                    }
                },
                onDragEnd = {
                    lastOffset = null
                    lastAngle = null
                    dragInteraction?.let {
                        // Stop is emitted only if a Start was emitted for this gesture.
                        coroutineScope.launch { interactions?.emit(DragInteraction.Stop(it)) }
                    }
                    dragInteraction = null
                },
                onDragCancel = {
                    lastOffset = null
                    lastAngle = null
                    dragInteraction?.let {
                        // Cancel mirrors onDragEnd but emits DragInteraction.Cancel.
                        coroutineScope.launch { interactions?.emit(DragInteraction.Cancel(it)) }
                    }
                    dragInteraction = null
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    val previousOffset = lastOffset ?: return@detectDragGestures
                    val previousAngle = lastAngle ?: return@detectDragGestures
                    val newOffset = previousOffset + dragAmount
                    // Stop tracking once the pointer gets too close to the pivot
                    if (cancelRadiusSquared > 0f && newOffset.getDistanceSquared() < cancelRadiusSquared) {
                        // Clearing the tracking state ignores the rest of this gesture, but the
                        // drag interaction stays open until the gesture ends or is cancelled.
                        lastOffset = null
                        lastAngle = null
                        return@detectDragGestures
                    }
                    val newAngle = atan2(newOffset).radiansToDegrees()
                    var delta = newAngle - previousAngle
                    // Keep the delta within [-180, 180] when crossing the angle wrap-around
                    if (delta > 180f) {
                        // For example, a previous angle of 170 and a new angle of -170 give a raw
                        // delta of -340, which becomes 20.
                        delta -= 360f
                    } else if (delta < -180f) {
                        // Symmetrically, -170 to 170 gives 340, which becomes -20.
                        delta += 360f
                    }
                    lastOffset = newOffset
                    lastAngle = newAngle
                    dragCallback(delta)
                }
        )
    }
}
