/*
 * Presenter contract for the equalizer screen: attach and detach for a system, band gain changes,
 * band release and preset selection.
 */
package io.zalvaro.blaze.home.settings.equalizer

import io.zalvaro.lightmyfire.settings.audio.model.EqualizerState
import java.util.UUID

interface EqualizerPresenter {

    fun attach(view: EqualizerScreen, systemId: UUID)
    fun detach()

    fun onEqualizerBandChange(band: EqualizerState.Band, gain: Double)
    fun onEqualizerBandReleased()
    fun onPresetSelect(equalizerPreset: EqualizerState.Preset)

}
