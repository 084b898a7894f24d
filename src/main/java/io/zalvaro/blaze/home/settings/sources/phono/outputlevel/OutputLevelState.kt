/*
 * Pairs a phono source's cartridge type with its maximum output level for display.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel

import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings

data class OutputLevelState(
    val cartridgeType: PhonoInputSettings.CartridgeType,
    val maxOutputLevel: PhonoInputSettings.MaxOutputLevel
)
