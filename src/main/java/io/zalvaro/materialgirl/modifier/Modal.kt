/*
 * Turns any Modifier into a full-screen modal: the page background spans the whole screen, and a
 * rounded, pop-in-coloured card sits inside the safe drawing area with margins. Modifiers apply
 * outer to inner, so the step order sets what each one covers.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.materialgirl.tokens.DevialetRadiusTokens

/**
 * composed gives a composable scope, which is needed to read DevialetTheme colours and tokens each
 * time the modifier is applied.
 */
fun Modifier.devialetFullScreenModal(): Modifier =
    composed {
        // This background comes before the insets and padding, so it fills the full area,
        // including behind system bars. The final background covers only the clipped inner card.
        background(DevialetTheme.colorScheme.pageBackgroundMain)
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .padding(
                horizontal = 12.dp,
                vertical = 26.dp,
            )
            .clip(
                RoundedCornerShape(DevialetRadiusTokens.default.dSetupTroubleContent),
            )
            .background(DevialetTheme.colorScheme.popIn)
    }
