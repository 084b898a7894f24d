/*
 * Immutable pair of phono load resistance and capacitance settings, either of which may be null.
 */
package io.zalvaro.blaze.home.settings.sources.phono.loading

import io.zalvaro.lightmyfire.core.source.model.PhonoInputSettings

data class ParallelLoadingState(
    val loadResistance: PhonoInputSettings.LoadResistance?,
    val loadCapacitance: PhonoInputSettings.LoadCapacitance?,
)
