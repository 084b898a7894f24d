/*
 * Fills all available space and paints the theme's main page background.
 */
package io.zalvaro.materialgirl.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import io.zalvaro.materialgirl.theme.DevialetTheme

fun Modifier.devialetFullScreenPage(): Modifier =
    composed {
        // Unlike the modal, no window insets are applied, so children are not kept clear of system
        // bars.
        fillMaxSize()
            .background(DevialetTheme.colorScheme.pageBackgroundMain)
    }
