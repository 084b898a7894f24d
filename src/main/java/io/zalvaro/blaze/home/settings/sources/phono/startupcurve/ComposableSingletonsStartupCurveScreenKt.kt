/*
 * Shows the startup curve screen without a view model by keeping the chosen curve in remembered
 * local state, so selecting a curve updates the screen; it starts at COLUMBIA and back navigation
 * does nothing.
 */
package io.zalvaro.blaze.home.settings.sources.phono.startupcurve

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage

object ComposableSingletonsStartupCurveScreenKt {
    // Standalone screen content whose curve selection is held in local state
    internal val `lambda$2042496325`: @Composable () -> Unit = {
        val selectedCurve = remember {
            // remember keeps the same state holder across recompositions, so a selection lasts
            // while this content stays composed.
            mutableStateOf(PhonoInputSettings.StartupCurve.COLUMBIA)
        }

        StartupCurveScreen(
            selectedCurve = selectedCurve.value,
            modifier = Modifier.devialetFullScreenPage(),
            onStartupCurveSelected = { curve: PhonoInputSettings.StartupCurve ->
                selectedCurve.value = curve
            },
            onNavBack = { Unit },
        )
    }
}
