/*
 * Builds the content of a bottom sheet with three tappable rows: copy the given text to the
 * clipboard, contact support, and share technical data. Tapping the copy row writes a plain-text
 * clip, plays a long-press haptic and sets showCheckIcon. That flag drives an AnimatedContent that
 * swaps the clipboard icon for a check icon, and a LaunchedEffect that clears the flag after three
 * seconds. The other two rows hold no state and only call the callbacks passed in.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import android.content.ClipData
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.adamglin.PhosphorIcons
import com.adamglin.phosphoricons.Regular
import com.adamglin.phosphoricons.regular.Check
import com.adamglin.phosphoricons.regular.ClipboardText
import com.adamglin.phosphoricons.regular.Info
import com.adamglin.phosphoricons.regular.Question

import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Preview
@Composable
private fun NetworkStatusActionsPreview() {
    ColorSchemeColumnPreview {
        // Renders the content with no-op callbacks so the three rows can be inspected under each
        // color scheme.
        NetworkStatusMenuBottomSheet.Content(
            textToCopy = "",
            onContactSupportClick = {},
            onShareTechnicalDataClick = {}
        )
    }
}

/**
 * Declared as an extension on the companion, so callers write
 * NetworkStatusMenuBottomSheet.Content(...). The modifier is applied only to the outer Column, not
 * to the rows.
 */
@Composable
fun NetworkStatusMenuBottomSheet.Companion.Content(
    modifier: Modifier = Modifier,
    textToCopy: String,
    onContactSupportClick: () -> Unit,
    onShareTechnicalDataClick: () -> Unit,
) {
    // setClipEntry is a suspend call, so it needs a coroutine. This scope is tied to the
    // composition, so a copy still running is cancelled if the content leaves the screen.
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboard.current
    // Rebuilt on every recomposition, so it always holds the current textToCopy. The clip label
    // reuses the bug-report string.
    val textToClipEntry =
        ClipData.newPlainText(stringResource(R.string.systemSettings_networkStatus_bottomsheet_bug_report), textToCopy).toClipEntry()
    val hapticFeedback = LocalHapticFeedback.current
    val density = LocalDensity.current

    // Slide distance shared by all four vertical transitions, converted to pixels inside each
    // lambda. At density 2.0 it is 64 px; the half and three-quarter variants give 32 px and 48
    // px.
    val horizontalDpOffset = 32.dp
    // Entry of the check icon: it slides up from 32dp below over 500 ms and fades in after a 100
    // ms delay. The negative control point makes the easing dip slightly before it rises.
    val enterTransitionSwitch = fadeIn(animationSpec = tween(durationMillis = 500, delayMillis = 100, easing = CubicBezierEasing(0.7f, -0.13f, 0.6f, 1.0f))) +
            slideInVertically(animationSpec = tween(durationMillis = 500, easing = CubicBezierEasing(0.7f, -0.13f, 0.6f, 1.0f))) { with(density) { horizontalDpOffset.roundToPx() } }
    // Exit of the check icon when the flag returns to false: it fades out and slides down by the
    // full offset.
    val exitTransitionSwitch = fadeOut(animationSpec = tween(durationMillis = 500, easing = CubicBezierEasing(0.5f, 0.0f, 0.6f, 1.0f))) +
            slideOutVertically(animationSpec = tween(durationMillis = 500, easing = CubicBezierEasing(0.5f, 0.0f, 0.6f, 1.0f))) { with(density) { horizontalDpOffset.roundToPx() } }
    // Entry of the clipboard icon: it starts from half the offset, and both the fade and the slide
    // wait 100 ms so the check icon has begun leaving first.
    val enterTransitionInvSwitch = fadeIn(animationSpec = tween(durationMillis = 500, delayMillis = 100, easing = CubicBezierEasing(0.5f, 0.0f, 0.6f, 1.0f))) +
            slideInVertically(animationSpec = tween(durationMillis = 500, delayMillis = 100, easing = CubicBezierEasing(0.5f, 0.0f, 0.6f, 1.0f))) { with(density) { (horizontalDpOffset / 2).roundToPx() } }
    // Exit of the clipboard icon when the check appears: it slides down three quarters of the
    // offset using the same dipping easing as the check icon's entry.
    val exitTransitionInvSwitch = fadeOut(animationSpec = tween(durationMillis = 500, easing = CubicBezierEasing(0.7f, -0.13f, 0.6f, 1.0f))) +
            slideOutVertically(animationSpec = tween(durationMillis = 500, easing = CubicBezierEasing(0.7f, -0.13f, 0.6f, 1.0f))) { with(density) { (horizontalDpOffset / 4 * 3).roundToPx() } }
    // Read by both the AnimatedContent and the LaunchedEffect; true means the check icon is shown.
    var showCheckIcon by remember { mutableStateOf(false) }
    // Switches back to the clipboard icon a few seconds after copying
    LaunchedEffect(showCheckIcon) {
        // The effect restarts only when the flag changes. A second tap while it is already true
        // leaves the value unchanged, so the 3000 ms timer is not extended. Resetting to false
        // restarts the effect, which then does nothing.
        if (showCheckIcon) {
            delay(3000L)
            showCheckIcon = false
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DevialetListItem(
            modifier = Modifier.fillMaxWidth().clickable {
                // The haptic and the check icon follow only after setClipEntry returns, so the
                // feedback reflects a completed copy.
                scope.launch {
                    clipboardManager.setClipEntry(textToClipEntry)
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    showCheckIcon = true
                }
            },
            title = stringResource(R.string.systemSettings_networkStatus_bottomsheet_copyall),
            endContent = {
                AnimatedContent(
                    targetState = showCheckIcon,
                    transitionSpec = {
                        if (targetState) {
                            // targetState true means the check icon is coming in, so the check's
                            // entry is paired with the clipboard icon's exit.
                            enterTransitionSwitch togetherWith exitTransitionInvSwitch
                        } else {
                            enterTransitionInvSwitch togetherWith exitTransitionSwitch
                        }
                    }
                ) { targetState ->
                    if (targetState) {
                        Icon(
                            imageVector = PhosphorIcons.Regular.Check,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    } else {
                        Icon(
                            imageVector = PhosphorIcons.Regular.ClipboardText,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.outline
                        )
                    }
                }
            }
        )

        // Forwards the tap to the caller and keeps no state of its own.
        DevialetListItem(
            modifier = Modifier.fillMaxWidth().clickable { onContactSupportClick() },
            title = stringResource(R.string.systemSettings_networkStatus_bottomsheet_contact_support),
            endContent = {
                Icon(
                    imageVector = PhosphorIcons.Regular.Question,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.outline
                )
            }
        )

        // Same pattern as the support row, sharing the bug-report string that also serves as the
        // clip label.
        DevialetListItem(
            modifier = Modifier.fillMaxWidth().clickable { onShareTechnicalDataClick() },
            title = stringResource(R.string.systemSettings_networkStatus_bottomsheet_bug_report),
            endContent = {
                Icon(
                    imageVector = PhosphorIcons.Regular.Info,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.outline
                )
            }
        )
    }
}
