/*
 * Builds the audio part of one system's settings screen from the state already held by the
 * topology, audio settings and source managers, and rebuilds it when related events arrive. get()
 * reads maps keyed by systemId and adds at most one element per supported feature, in a fixed
 * order, returning an empty list when no element applies. flow() merges debounced audio-settings
 * and rendering-mode events and calls get() again for each emission. The suspend setters send
 * writes to the audio settings manager and log failures instead of passing them to the caller.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.NeutralModeState
import io.zalvaro.lightmyfire.core.audio.model.NightModeOverlay
import io.zalvaro.lightmyfire.core.audio.model.NightModeState
import io.zalvaro.lightmyfire.core.audio.model.containsSam
import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AudioSettingsSectionUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val sourceManager: SourceManager
) {
    /**
     * Lets callers use the use case like a function; the result is the same as get().
     */
    operator fun invoke(): List<SystemSettingsSection> = get()

    fun get(): List<SystemSettingsSection> {
        // An unknown systemId gives empty devices and features, so no branch below adds anything
        // and the result is an empty list.
        val system = topologyManager.systems[systemId]
        val devices = system?.devices?.keys ?: emptySet()
        val availableFeatures = system?.availableFeatures ?: emptySet()

        val elements = mutableListOf<SystemSettingsElement>()

        // Any one of the four per-mode features is enough for a single rendering-modes redirect;
        // the shown mode falls back to Unknown when no modes are known for this system.
        if (availableFeatures.contains(System.Feature.AdaptiveVolumeLevelPerMode) ||
            availableFeatures.contains(System.Feature.BassReducerPerMode) ||
            availableFeatures.contains(System.Feature.EqualizerPerMode) ||
            availableFeatures.contains(System.Feature.LoudnessPerMode)
        ) {
            val mode = sourceManager.renderingModes[systemId]?.applied ?: RenderingModes.Mode.Unknown
            elements.add(SystemSettingsElement.Redirect.RenderingModes(mode))
        }

        // Equalizer
        if (availableFeatures.contains(System.Feature.Equalizer)) {
            // Added only when an equalizer state exists for the system; Phoenix products get a
            // Tone redirect with the same preset, and all other product types get an Equalizer
            // redirect.
            audioSettingsManager.equalizerStates[systemId]?.let {
                val preset = it.preset
                val element = when (system?.getProductType()) {
                    is ProductType.Phoenix -> SystemSettingsElement.Redirect.Tone(preset)
                    else -> SystemSettingsElement.Redirect.Equalizer(preset)
                }
                elements.add(element)
            }
        }

        // Night mode overlay
        if (availableFeatures.contains(System.Feature.NightModeOverlay)) {
            val isActive = audioSettingsManager.nightModeOverlayStates[systemId] == NightModeOverlay.Enabled
            // The overlay toggle can't be changed while neutral mode is On; a missing neutral
            // state counts as changeable, and a missing overlay state counts as inactive.
            val isEnabled = audioSettingsManager.neutralModeStates[systemId] != NeutralModeState.On
            elements.add(SystemSettingsElement.Toggle.NightModeOverlay(isActive, isEnabled))
        }

        // Neutral mode
        if (availableFeatures.contains(System.Feature.NeutralModeOverride)) {
            val isActive = audioSettingsManager.neutralModeStates[systemId] == NeutralModeState.On
            elements.add(SystemSettingsElement.Toggle.NeutralRenderingMode(isActive))
        }

        // Balance
        if (availableFeatures.contains(System.Feature.Balance)) {
            // The element is added even with no balance state, in which case it carries null.
            val balance = audioSettingsManager.balanceStates[systemId]?.balance
            elements.add(SystemSettingsElement.Redirect.Balance(balance))
        }

        // SAM
        if (availableFeatures.contains(System.Feature.SAM)) {
            val samAmplifierConfig =
                audioSettingsManager.amplifierConfigurations[systemId]
            // The SAM amount is shown only if the amplifier configuration contains SAM; with no
            // configuration, or one without SAM, the value is null.
            val value =
                if (samAmplifierConfig?.containsSam == true) audioSettingsManager.samStates[systemId]?.quantity else null
            elements.add(SystemSettingsElement.Redirect.Sam(value))
        }

        // Rendering modes per source
        if (availableFeatures.contains(System.Feature.RenderingModesPerSourceType)) {
            elements.add(SystemSettingsElement.Redirect.SourceSettings)
        }

        // Night mode
        if (availableFeatures.contains(System.Feature.NightMode)) {
            // Active when Enabled and changeable unless NotWritable; with no night mode state,
            // nothing is added.
            audioSettingsManager.nightModeStates[systemId]?.let {
                elements.add(
                    SystemSettingsElement.Toggle.NightMode(
                        it == NightModeState.Enabled,
                        it != NightModeState.NotWritable
                    )
                )
            }
        }

        // Room correction
        if (devices.size == 1) {
            // Room correction depends on a device feature, not a system feature, and is offered
            // only for one-device systems: a two-device system gets no element even if both
            // devices support it.
            val deviceId = devices.first()
            val device = topologyManager.devices[deviceId]
            if (device?.availableFeatures?.contains(Device.Feature.RoomCorrection) == true) {
                elements.add(SystemSettingsElement.Redirect.RoomCorrection(deviceId))
            }
        }

        // Room adaption
        if (availableFeatures.contains(System.Feature.RoomAdaptation)) {
            audioSettingsManager.roomAdaptationStates[systemId]?.let {
                // The second argument is always true here, so this toggle is never shown as
                // unchangeable.
                elements.add(SystemSettingsElement.Toggle.RoomAdaptation(it.isAutoSwitching, true))
            }
        }

        // All elements go into one Audio section; with none, no section is returned and the screen
        // leaves audio out.
        if (elements.isNotEmpty()) {
            return listOf(
                SystemSettingsSection(
                    SystemSettingsElement.Section.Audio,
                    elements
                )
            )
        }

        return emptyList()
    }

    fun flow(): Flow<List<SystemSettingsSection>> {
        // The unbounded buffer lets events queue up while debounce waits, and debounce merges
        // bursts: ten events within 200 ms lead to one rebuild. These events are not filtered by
        // systemId.
        val audioSettingsEvents = audioSettingsManager.observe.asFlow()
            .buffer(Int.MAX_VALUE)
            .debounce(200.toDuration(DurationUnit.MILLISECONDS))

        // Only rendering-mode changes for this system cause a rebuild.
        val renderingModesEvents = sourceManager.observe.ofType(RenderingModesChanged::class.java).asFlow()
            .filter { it.systemId == systemId }
            .buffer(Int.MAX_VALUE)
            .debounce(200.toDuration(DurationUnit.MILLISECONDS))

        val flow = merge(audioSettingsEvents, renderingModesEvents)

        // The event's content is ignored and each emission is a fresh get() result, so the first
        // list is emitted only after the first event.
        return flow.map { get() }
    }

    suspend fun toggleNightMode(isActive: Boolean) {
        Timber.i("toggleNightMode: $isActive @ $systemId")

        try {
            // A failed write is logged and not rethrown.
            audioSettingsManager.setNightMode(systemId, isActive).await()
        } catch (e: Exception) {
            Timber.e(e, "toggleNightMode: ${e.message}")
        }
    }

    suspend fun setNightModeOverlay(enabled: Boolean) {
        Timber.i("setNightModeOverlay: systemId = $systemId , enabled = $enabled")
        // awaitResult gives a Result, so a failure is logged through onFailure instead of a
        // try/catch.
        audioSettingsManager.setNightModeOverlay(systemId, enabled).awaitResult().onFailure {
            Timber.e(it, "setNightModeOverlay: ${it.message}")
        }
    }

    suspend fun setNeutralMode(enabled: Boolean) {
        Timber.i("setNeutralMode: systemId = $systemId , enabled = $enabled")

        try {
            audioSettingsManager.setNeutralMode(systemId, enabled).await()
        } catch (e: Exception) {
            Timber.e(e, "setNeutralMode: ${e.message}")
        }
    }

    suspend fun toggleRoomAdaptation(isActive: Boolean) {
        Timber.i("toggleRoomAdaptation: $isActive @ $systemId")

        try {
            audioSettingsManager.toggleRoomAdaptation(systemId, isActive).await()
        } catch (e: Exception) {
            Timber.e(e, "toggleRoomAdaptation: ${e.message}")
        }
    }
}
