/*
 * Builds a modal pop-in overlay for Compose. It stacks a full-screen translucent scrim, which
 * calls the dismiss callback when tapped, under a content panel that stays bottom-centered. The
 * panel sits inside the safe-drawing insets and the caller's padding, is capped at 500 by 900 dp,
 * and is clipped to the theme's pop-in shape. The previews keep one boolean that decides whether
 * the pop-in is shown: dismissing sets it false, and an effect turns it back on.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.delay

/**
 * Sample pop-in body: a star icon, title and description, padded 40 dp on all sides.
 */
internal val PopInPreviewOne: @Composable ColumnScope.() -> Unit = {
    val painter = painterResource(R.drawable.ico_star)
    DevialetTitleAndDescription(
        modifier = Modifier
            .padding(40.dp),
        title = "Hello there",
        description = "This is a popin",
        topIcon = painter,
    )
}


@Composable
private fun PreviewDevialetPopIn() {
    // Starts true, so the pop-in is visible on first composition.
    val state = remember { mutableStateOf(true) }

    // This value is read into a local so it can key the effect below; each change restarts the
    // effect and cancels any delay still running.
    val displayState = state.value

    // Show the pop-in again two seconds after it was dismissed.
    LaunchedEffect(displayState) {
        // When the key is true the effect does nothing, so only a dismissal starts the two-second
        // timer.
        if (!state.value) {
            delay(2000)
            state.value = true
        }
    }

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        Box(
            modifier = Modifier.devialetFullScreenPage(),
            contentAlignment = Alignment.TopStart,
        ) {
            if (state.value) {
                // Both a tap on the scrim and the Exit button clear the same state, so both hide
                // the pop-in and start the timer.
                DevialetPopIn(onDismiss = { state.value = false }) {
                    PreviewDevialetPopInContent(state)
                }
            }
        }
    }
}

@Composable
private fun PreviewDevialetPopInContent(
    state: MutableState<Boolean>,
) {
    // The Action button does nothing, and Exit dismisses by writing to the shared state passed in.
    DevialetColumnScaffold(
        actions = {
            DevialetBoldButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { },
                text = "Action",
            )
            DevialetOutlineButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { state.value = false },
                text = "Exit",
            )
        },
    ) {
        Box(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * The default windowPadding is 8 dp horizontally, with the theme's vertical pop-in padding.
 * windowAlignment positions the content inside the panel, not the panel on screen. When onDismiss
 * is null, the scrim's clickable is disabled, so tapping outside does nothing.
 */
@Composable
fun DevialetPopIn(
    onDismiss: (() -> Unit)? = null,
    windowPadding: PaddingValues = PaddingValues(8.dp, DevialetTheme.shapes.popinPaddingVertical),
    windowAlignment: Alignment = Alignment.BottomCenter,
    content: @Composable BoxScope.() -> Unit,
) {
    // The scrim gets a z-index of negative infinity, so it is drawn below the panel whatever the
    // order of declaration. The panel applies insets and padding before sizeIn and clip, so the
    // padding stays outside the rounded, size-capped area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Background and tap to dismiss.
        Box(
            modifier =
                Modifier
                    .zIndex(Float.NEGATIVE_INFINITY)
                    .fillMaxSize()
                    .background(DevialetTheme.colorScheme.backgroundNeutral100.copy(alpha = 0.7f))
                    .clickable(
                        enabled = onDismiss != null,
                        interactionSource = null,
                        indication = null,
                        onClick = onDismiss ?: {},
                    ),
        )

        // Content
        Box(
            modifier =
                Modifier
                    .windowInsetsPadding(WindowInsets.safeDrawing)
                    .padding(windowPadding)
                    .sizeIn(
                        maxWidth = 500.dp,
                        maxHeight = 900.dp,
                    )
                    .clip(DevialetTheme.shapes.popinShape)
                    .background(DevialetTheme.colorScheme.pageBackgroundAlternative),
            contentAlignment = windowAlignment,
        ) {
            // Content is laid out in the panel's BoxScope and aligned by windowAlignment.
            content()
        }
    }
}
