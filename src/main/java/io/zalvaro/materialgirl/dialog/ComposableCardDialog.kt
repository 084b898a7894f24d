/*
 * Shows a light-themed card near the bottom of a dark gradient backdrop, with optional bottom
 * content beneath it. Back presses, backdrop taps and the content's onDismiss all call
 * dismissAllowingStateLoss directly, with no closing animation. isFullScreen chooses between a
 * card that wraps its content up to a height cap and one that stretches to fill the space above
 * the bottom content, also changing the gap kept above it.
 */
package io.zalvaro.materialgirl.dialog

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * A Compose card dialog that can be displayed inside a [DialogFragment].
 */
abstract class ComposableCardDialog : ComposableDialog() {
    /**
     * Override this to make your card visible fullscreen.
     */
    open val isFullScreen = false

    @Composable
    final override fun DialogContent() {
        // Every dismiss path uses dismissAllowingStateLoss, so the dialog closes at once.
        CardDialog(
            isFullScreen = isFullScreen,
            onDismissDialog = ::dismissAllowingStateLoss,
            bottomContent = { BottomContent(onDismiss = ::dismissAllowingStateLoss) },
            content = { CardContent(::dismissAllowingStateLoss) },
        )
    }

    /**
     * Override this to add bottom content to the dialog.
     */
    @Composable
    protected open fun BoxScope.BottomContent(onDismiss: () -> Unit) {}

    /**
     * Write the content of your card here.
     */
    @Composable
    protected abstract fun ColumnScope.CardContent(onDismiss: () -> Unit)
}


@Suppress("MagicNumber")
@Preview
@Composable
private fun PreviewComposableCardDialog() {
    // Previews the default, non-fullscreen card with empty content.
    CardDialog(
        onDismissDialog = {},
        bottomContent = {},
        content = {},
    )
}

@Composable
private fun CardDialog(
    isFullScreen: Boolean = false,
    onDismissDialog: () -> Unit,
    bottomContent: @Composable BoxScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Space kept above the card
    val topHeight = if (isFullScreen) {
        12.dp
    } else {
        80.dp
    }

    // Back dismisses immediately, unlike the bottom sheet, which animates first.
    BackHandler(onBack = onDismissDialog)

    // Dark theme for the backdrop, light theme for the card
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // Provides maxHeight, measured over the whole window, for the backdrop brush.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The backdrop spans the whole window under the column because of its negative
            // z-index. A tap anywhere outside the column dismisses without a ripple.
            Box(
                modifier = Modifier
                    .zIndex(Float.NEGATIVE_INFINITY)
                    .fillMaxSize()
                    .background(
                        brush = ComposableCardDialogDefaults.backgroundBrush(
                            maxHeight,
                        ),
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismissDialog,
                    ),
            )
            // Children stack from the bottom. The column stays within the safe-drawing insets plus
            // its own padding, and its width fills up to 384dp.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.safeDrawing)
                    .padding(
                        start = 24.dp,
                        top = topHeight,
                        end = 24.dp,
                        bottom = 8.dp,
                    )
                    .sizeIn(maxWidth = ComposableCardDialogDefaults.maxWidth())
                    .fillMaxWidth(),
            ) {
                DevialetTheme(colorScheme = DevialetColorScheme.light) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .then(
                                if (isFullScreen) {
                                    // weight(1f) gives the card all height left after the top
                                    // padding and the bottom content.
                                    Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                } else {
                                    // The card wraps its content but never grows past 472dp.
                                    Modifier
                                        .fillMaxWidth()
                                        .sizeIn(maxHeight = ComposableCardDialogDefaults.maxHeight())
                                },
                            )
                            .clip(DevialetTheme.shapes.modalShape)
                            .background(DevialetTheme.colorScheme.pageBackgroundMain),
                    ) {
                        content()
                    }
                }
                // This sits outside the light theme block, so bottom content uses the dark scheme
                // and is not clipped to the card shape.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier,
                ) {
                    bottomContent()
                }
            }
        }
    }
}
