/*
 * Defines a composable lambda that emits three toggle elements through Content in a fixed order:
 * room adaptation, LEDs, then neutral rendering mode. The top, middle and bottom section modifiers
 * match that order, so an inserted or moved toggle needs its modifier changed to keep the first
 * and last positions right.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop

/**
 * All three toggles are enabled, and only the LEDs toggle is checked.
 */
internal val togglesContent: @Composable() (ColumnScope.() -> Unit) = {

    // First of list
    Content(
        item = SystemSettingsElement.Toggle.RoomAdaptation(
            isChecked = false,
            isEnabled = true,
        ),
        modifier = Modifier.asDevialetSectionTop(),
    ) {}
    Content(
        item = SystemSettingsElement.Toggle.Leds(
            isChecked = true,
            isEnabled = true,
        ),
        modifier = Modifier.asDevialetSectionMiddle(),
    ) {}
    Content(
        item = SystemSettingsElement.Toggle.NeutralRenderingMode(
            isChecked = false,
            isEnabled = true,
        ),
        modifier = Modifier.asDevialetSectionBottom(),
    ) {}
}
