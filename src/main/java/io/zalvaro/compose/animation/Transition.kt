/*
 * Horizontal slide transitions for navigation: forward enter, forward exit, re-enter when going
 * back, and exit when going back. Each offset lambda receives the full width and returns a signed
 * pixel offset. isRtl flips every sign so the motion mirrors for right-to-left layouts. The exit
 * and re-enter pair add scale and fade.
 */
package io.zalvaro.compose.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween

/**
 * The new screen starts one full width to the right, or to the left under RTL, and slides in over
 * 300 ms.
 */
fun slideXInTransition(
  isRtl: Boolean = false
): EnterTransition {
  return slideInHorizontally(
    animationSpec = tween(300)
  ) { if (isRtl) -it else it }
}

/**
 * The outgoing screen slides a full width the opposite way over 600 ms while it shrinks to 95% and
 * fades out in 400 ms, so it is invisible before the slide ends.
 */
fun slideXOutTransition(
  isRtl: Boolean = false
): ExitTransition {
  return slideOutHorizontally(
    animationSpec = tween(600)
  ) { if (isRtl) it else -it }
    .plus(
      scaleOut(
        animationSpec = tween(400),
        targetScale = 0.95f
      )
    )
    .plus(
      fadeOut(
        animationSpec = tween(
          durationMillis = 400
        ),
        targetAlpha = 0f
      )
    )
}

/**
 * Mirrors the forward exit: the returning screen starts only half a width off on the left, grows
 * from 95% and fades in over 400 ms.
 */
fun slideXInReenterTransition(
  isRtl: Boolean = false
): EnterTransition {
  return slideInHorizontally(
    animationSpec = tween(300),
    initialOffsetX = { if (isRtl) it / 2 else -it / 2 }
  ).plus(
    scaleIn(
      animationSpec = tween(300),
      initialScale = 0.95f
    )
  )
    .plus(
      fadeIn(
        animationSpec = tween(
          durationMillis = 400
        ),
        initialAlpha = 0f
      )
    )
}

/**
 * The popped screen leaves toward the side a forward enter comes from, over 300 ms.
 */
fun slideXOutReenterTransition(
  isRtl: Boolean = false
): ExitTransition {
  return slideOutHorizontally(
    animationSpec = tween(300)
  ) { if (isRtl) -it else it }
}
