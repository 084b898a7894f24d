/*
 * Defines a composable lambda that lays out five redirect elements through Content, one after
 * another in a ColumnScope. The modifiers follow list position: the first gets the top section
 * modifier, the last the bottom one, and the three between the middle one, so adding or reordering
 * items means moving these modifiers too. Each call passes an empty trailing lambda.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.lightmyfire.core.audio.model.EqualizerState
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop

/**
 * Sample values are a custom equalizer preset, preset id 50 and balance level -20; source latency
 * and split system carry no data.
 */
internal val redirectsContent: @Composable() (ColumnScope.() -> Unit) = {

    // First of list
    Content(
        item = SystemSettingsElement.Redirect.Equalizer(
            preset = EqualizerState.Preset.Custom,
        ),
        modifier = Modifier.asDevialetSectionTop(),
    ) {}
    Content(
        item = SystemSettingsElement.Redirect.Sam(
            presetId = 50,
        ),
        modifier = Modifier.asDevialetSectionMiddle(),
    ) {}
    Content(
        item = SystemSettingsElement.Redirect.Balance(
            level = -20,
        ),
        modifier = Modifier.asDevialetSectionMiddle(),
    ) {}
    Content(
        item = SystemSettingsElement.Redirect.SourceLatency,
        modifier = Modifier.asDevialetSectionMiddle(),
    ) {}
    Content(
        item = SystemSettingsElement.Redirect.SplitSystem,
        modifier = Modifier.asDevialetSectionBottom(),
    ) {}
}
