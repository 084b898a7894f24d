/*
 * Draws a titled value row that can show a lock icon and can copy its value when tapped. A tap
 * writes the value to the clipboard, fires haptic feedback and sets a flag. The flag selects which
 * enter/exit transition pair the trailing animated area uses. A keyed effect clears the flag three
 * seconds later. The transition specs are rebuilt on each composition, using the current density
 * to turn dp offsets into pixels.
 */
package io.zalvaro.materialgirl.component

import android.content.ClipData
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Preview(showBackground = true)
@Composable
private fun NetworkInfoRowPreview() = ColorSchemeColumnPreview { }

/**
 * Declared as an extension on NetworkCard, so callers write NetworkCard.Row. The title also serves
 * as the clipboard label. isLocked adds a trailing lock icon after the value. canBeCopied enables
 * both the tap handler and the animated trailing area.
 */
@Composable
fun NetworkCard.Row(
  modifier: Modifier = Modifier,
  title: String,
  value: String,
  isLocked: Boolean = false,
  canBeCopied: Boolean = false,
) {
  // A coroutine scope is needed because Clipboard.setClipEntry is a suspend function and onClick
  // is not.
  val scope = rememberCoroutineScope()
  val clipboard = LocalClipboard.current
  val feedback = LocalHapticFeedback.current

  // The flag is true from a completed copy until the timeout, and it is the AnimatedContent target
  // state.
  var showCheckIcon by remember { mutableStateOf(false) }

  // The slide lambdas take pixels, so dp offsets go through density; for example, 32.dp at density
  // 2.0 becomes 64 px.
  val density = LocalDensity.current
  // All four specs share this duration, so an enter with a 100 ms delay ends at 600 ms.
  val transitionDuration = 500
  // This enter spec runs when the flag turns true. The slide from 32dp below starts at once, while
  // the fade waits 100 ms, so the content moves before it becomes visible.
  val transitionStyleTextTop = fadeIn(
    animationSpec = tween(
      durationMillis = transitionDuration,
      delayMillis = 100,
      easing = CubicBezierEasing(0.7f, -0.13f, 0.6f, 1f),
    ),
    initialAlpha = 0f,
  ) + slideInVertically(
    animationSpec = tween(
      durationMillis = transitionDuration,
      delayMillis = 0,
      easing = CubicBezierEasing(0.7f, -0.13f, 0.6f, 1f),
    ),
    initialOffsetY = { with(density) { 32.dp.roundToPx() } },
  )

  // This exit spec runs when the flag turns false, sliding down 32dp while fading out, with no
  // delay.
  val transitionStyleCheckTop = fadeOut(
    animationSpec = tween(
      durationMillis = transitionDuration,
      delayMillis = 0,
      easing = CubicBezierEasing(0.5f, 0f, 0.6f, 1f),
    ),
    targetAlpha = 0f,
  ) + slideOutVertically(
    animationSpec = tween(
      durationMillis = transitionDuration,
      delayMillis = 0,
      easing = CubicBezierEasing(0.5f, 0f, 0.6f, 1f),
    ),
    targetOffsetY = { with(density) { 32.dp.roundToPx() } },
  )

  // This enter spec runs when the flag turns false. Both fade and slide wait 100 ms, and the slide
  // starts from only 16dp below.
  val transitionStyleCheckBottom = fadeIn(
    animationSpec = tween(
      durationMillis = transitionDuration,
      delayMillis = 100,
      easing = CubicBezierEasing(0.5f, 0f, 0.6f, 1f),
    ),
    initialAlpha = 0f,
  ) + slideInVertically(
    animationSpec = tween(
      durationMillis = transitionDuration,
      delayMillis = 100,
      easing = CubicBezierEasing(0.5f, 0f, 0.6f, 1f),
    ),
    initialOffsetY = { with(density) { 16.dp.roundToPx() } },
  )

  // This exit spec runs when the flag turns true, sliding down 24dp as it fades.
  val transitionStyleTextBottom = fadeOut(
    animationSpec = tween(
      durationMillis = transitionDuration,
      delayMillis = 0,
      easing = CubicBezierEasing(0.7f, -0.13f, 0.6f, 1f),
    ),
    targetAlpha = 0f,
  ) + slideOutVertically(
    animationSpec = tween(
      durationMillis = transitionDuration,
      delayMillis = 0,
      easing = CubicBezierEasing(0.7f, -0.13f, 0.6f, 1f),
    ),
    targetOffsetY = { with(density) { 24.dp.roundToPx() } },
  )

  // Hide the check icon again after a short delay.
  LaunchedEffect(showCheckIcon) {
    // Setting the flag to true while it is already true does not change the key, so the timer is
    // not restarted; three seconds count from the first tap. Clearing the flag relaunches the
    // effect, which then does nothing.
    if (showCheckIcon) {
      delay(3000)
      showCheckIcon = false
    }
  }

  // Because clickable comes before padding, the touch area includes the padding.
  Row(
    modifier = modifier
      .clickable(
        enabled = canBeCopied,
        onClick = {
          scope.launch {
            // ClipData receives the title as its label and the value as its text.
            clipboard.setClipEntry(ClipData.newPlainText(title, value).toClipEntry())
            feedback.performHapticFeedback(HapticFeedbackType.LongPress)
            // The flag is set only after the clipboard write resumes, so the animation follows the
            // completed copy.
            showCheckIcon = true
          }
        },
      )
      .padding(
        horizontal = DevialetTheme.shapes.networkCardRowPaddingHorizontal,
        vertical = DevialetTheme.shapes.networkCardRowPaddingVertical,
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Weight 1f lets the column take the remaining width, which pushes the animated area to the
    // end.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(DevialetTheme.shapes.networkCardRowTitleandValueGap),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        color = DevialetTheme.colorScheme.textSecondary,
        textAlign = TextAlign.Start,
        style = DevialetTheme.typography.networkCardRowTitle,
      )
      Row(
        verticalAlignment = Alignment.Top,
      ) {
        // The weight keeps long values wrapping inside the row instead of pushing the lock icon
        // out.
        Text(
          modifier = Modifier.weight(1f),
          text = value,
          color = DevialetTheme.colorScheme.textPrimary,
          textAlign = TextAlign.Start,
          style = DevialetTheme.typography.networkCardRowValue,
        )
        if (isLocked) {
          // A null contentDescription means accessibility services do not announce the lock.
          Icon(
            modifier = Modifier
              .padding(start = DevialetTheme.shapes.networkCardRowValueandLockIconGap)
              .size(DevialetTheme.shapes.networkCardRowLockIconSize),
            painter = painterResource(R.drawable.ico_lock),
            contentDescription = null,
          )
        }
      }
    }
    // Non-copyable rows compose no trailing area at all.
    if (canBeCopied) {
      // When the target is true, the spec pairs TextTop entering with TextBottom exiting. When it
      // is false, CheckBottom enters and CheckTop exits.
      AnimatedContent(
        targetState = showCheckIcon,
        transitionSpec = {
          if (targetState) {
            transitionStyleTextTop togetherWith transitionStyleTextBottom
          } else {
            transitionStyleCheckBottom togetherWith transitionStyleCheckTop
          }
        },
      ) { showCheckIcon ->
      }
    }
  }
}
