/*
 * Shows a full-area loading state: a fixed-size progress indicator with an optional message
 * centred below it that fades out and back in for as long as it is shown. The preview composes it
 * inside the colour-scheme preview wrapper with no message, so only the indicator appears there.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Previews only the message-less case, so the fading text path is never rendered here.
 */
@Composable
private fun PreviewDevialetLoading() {
    ColorSchemeColumnPreview {
        DevialetLoading()
    }
}

/**
 * The caller's modifier sizes the outer Box, and the inner Column fills it. A null message shows
 * the indicator alone, and no animation is created.
 */
@Composable
fun DevialetLoading(
        modifier: Modifier = Modifier,
        message: String? = null
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // spacedBy with CenterVertically keeps a 42dp gap between the indicator and the message
        // and centres the pair vertically. The clip keeps anything drawn outside the Column's
        // bounds from showing.
        Column(
                modifier = Modifier.fillMaxSize().clip(RectangleShape),
                verticalArrangement = Arrangement.spacedBy(42.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DevialetCircularProgress(Modifier.size(88.dp))
            // Apply a transitive alpha effect on the message
            if (message != null) {
                // Because this sits inside the null check, the transition exists only while a
                // message is present. If the message goes null and comes back, the fade restarts
                // from full opacity.
                val infiniteTransition = rememberInfiniteTransition("loadingMessage")
                // Each half-cycle waits 300ms and then fades over 1300ms, and Reverse runs it back
                // the other way. So 1 stays for 300ms and falls to 0 by 1600ms, then 0 stays until
                // 1900ms and rises back to 1 by 3200ms.
                val alpha by
                        infiniteTransition.animateFloat(
                                initialValue = 1f,
                                targetValue = 0f,
                                animationSpec =
                                        infiniteRepeatable(
                                                animation = tween(durationMillis = 1300, delayMillis = 300),
                                                repeatMode = RepeatMode.Reverse
                                        )
                                )
                // The alpha is read inside the graphicsLayer lambda, so each frame updates only
                // the layer's opacity. The Text does not recompose as the value changes.
                Text(
                        modifier = Modifier.padding(horizontal = 48.dp).graphicsLayer { this.alpha = alpha },
                        text = message,
                        style = DevialetTheme.typography.titleAndDescDescription,
                        color = DevialetTheme.colorScheme.textSecondary,
                        textAlign = TextAlign.Center
                )
            }
        }
    }
}
