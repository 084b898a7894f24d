/*
 * Defines a composable lambda that passes Content a single microphone status element, using the
 * plain section modifier rather than a top, middle or bottom one.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.modifier.devialetSection

/**
 * The sample pairs presence false with isEnabled true and passes no trailing lambda.
 */
internal val microphoneContent: @Composable() (ColumnScope.() -> Unit) = {

    Content(
        item = SystemSettingsElement.MicrophoneStatus(
            presence = false,
            isEnabled = true,
        ),
        modifier = Modifier.devialetSection(),
    )
}
