/*
 * Builds the "Advanced" settings section for one system from the current snapshots held by the
 * topology, hardware, assistant and source managers. get() reads those snapshots synchronously and
 * adds elements in a fixed order: assistants, power modes, LEDs, orientation, microphone, aux
 * auto-switch, display, calibration. flow() reruns get() whenever any manager emits, so the
 * section is rebuilt from fresh state rather than patched. setLedMode and setAutoSwitch forward
 * user changes and log failures instead of throwing. The only cached state is the lazily computed
 * Alexa availability.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.common.product.getProductFamily
import io.zalvaro.blaze.home.settings.powermodes.domain.ActiveMode
import io.zalvaro.lightmyfire.core.assistants.AssistantManager
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.model.LedStatus
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus
import io.zalvaro.lightmyfire.core.hardware.model.PowerManagement
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AdvancedSettingsSectionUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager,
    private val assistantManager: AssistantManager,
    private val sourceManager: SourceManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val application: BlazeApplication,
) {
    /**
     * Computed once per instance on first access, so a region change after that is not reflected
     * until a new use case is created.
     */
    private val alexaConfigurable by lazy {
        AlexaConfigurationManager.isAlexaAvailable(application.getRegion())
    }

    operator fun invoke() = get()

    /**
     * Returns an empty list when the system is unknown or no element applies, and otherwise
     * exactly one section.
     */
    fun get(): List<SystemSettingsSection> {
        val system = topologyManager.systems[systemId] ?: return listOf()

        val elements = buildList<SystemSettingsElement> {
            // Each assistant entry can add its own Assistants element, so several Alexa entries
            // give several redirects; assistant kinds not matched here add nothing.
            assistantManager.systemAssistants[systemId].orEmpty().forEach { assistant ->
                when (assistant) {
                    is SystemAssistant.Alexa.Enabled -> {
                        add(SystemSettingsElement.Redirect.Assistants(alexaEnabled = true))
                    }

                    // Multiple is shown as not enabled whatever the region.
                    SystemAssistant.Alexa.Multiple -> {
                        add(SystemSettingsElement.Redirect.Assistants(alexaEnabled = false))
                    }

                    is SystemAssistant.Alexa.Disabled -> {
                        // A disabled Alexa is offered only in regions where it can be configured;
                        // elsewhere no assistants entry is added for it.
                        if (alexaConfigurable) {
                            add(SystemSettingsElement.Redirect.Assistants(alexaEnabled = false))
                        }
                    }
                }
            }

            if (system.availableFeatures.contains(System.Feature.PowerManagement)) {
                val powerManagement = hardwareManager.powerManagements[systemId]
                // Unplugged and Always both count as active; a missing power-management entry
                // makes both flags false and so gives AlwaysOn.
                val autoPowerOff = powerManagement?.autoPowerOff == PowerManagement.AutoPowerOffMode.Unplugged ||
                    powerManagement?.autoPowerOff == PowerManagement.AutoPowerOffMode.Always
                val autoStandBy = powerManagement?.autoStandby == PowerManagement.AutoStandByMode.Unplugged ||
                    powerManagement?.autoStandby == PowerManagement.AutoStandByMode.Always

                // Auto power-off wins over standby, so a system with power-off Unplugged and
                // standby Always reports AutoPowerOff.
                val activeMode = when {
                    autoPowerOff -> ActiveMode.AutoPowerOff
                    autoStandBy -> ActiveMode.AutoStandBy
                    else -> ActiveMode.AlwaysOn
                }

                add(SystemSettingsElement.Redirect.PowerModes(activeMode = activeMode))
            }

            val ledStatus = hardwareManager.ledStatus[systemId]
            // LED settings apply only to systems without a display that support LedMode and whose
            // LED status is known.
            if (!system.availableFeatures.contains(System.Feature.Display) &&
                system.availableFeatures.contains(System.Feature.LedMode) &&
                ledStatus != null
            ) {
                // Set equality ignores order, so only exactly {On, Off} gives the toggle, which is
                // enabled only under manual control. Any other set with two or more modes gives
                // the behaviour screen instead, and a single mode adds nothing.
                if (ledStatus.supportedModes == setOf(LedStatus.Mode.On, LedStatus.Mode.Off)) {
                    add(
                        SystemSettingsElement.Toggle.Leds(
                            isActive = ledStatus.currentMode == LedStatus.Mode.On,
                            isEnabled = ledStatus.currentControl == LedStatus.Control.Manual,
                        ),
                    )
                } else if (ledStatus.supportedModes.size > 1) {
                    add(SystemSettingsElement.Redirect.LedBehavior)
                }
            }

            // Orientation and microphone apply only to single-device systems, where the first key
            // is that device.
            if (system.devices.size == 1) {
                val deviceId = system.devices.keys.first()
                topologyManager.devices[deviceId]?.let { device ->
                    if (device.availableFeatures.contains(Device.Feature.Orientation)) {
                        add(SystemSettingsElement.Redirect.TwixOrientation(deviceId))
                    }
                }
            }

            if (system.devices.size == 1) {
                val deviceId = system.devices.keys.first()
                val microphoneStatus = hardwareManager.microphoneStatus[deviceId]

                // A missing or Unknown status hides the element rather than showing a guessed
                // state.
                if (microphoneStatus != null && microphoneStatus != MicrophoneStatus.Unknown) {
                    add(
                        SystemSettingsElement.MicrophoneStatus(
                            isEnabled = microphoneStatus == MicrophoneStatus.Enabled,
                            isTwix = system.getProductFamily() == ProductType.Family.Twix,
                        ),
                    )
                }
            }

            // Only sources hosted by this system's devices count, so other systems in the same
            // group are ignored.
            val auxConfigurations = fetchAuxConfigurations(sourceManager, system)

            // With zero or several aux configurations, no auto-switch toggle is shown.
            if (auxConfigurations.size == 1) {
                val auxConfig = auxConfigurations.first()

                // Any other auto-switch value adds nothing.
                if (auxConfig.autoswitch == AuxConfiguration.AutoSwitch.Enabled ||
                    auxConfig.autoswitch == AuxConfiguration.AutoSwitch.Disabled
                ) {
                    // If the source cannot be found, the type is null and isJackOptical is false.
                    val sourceType = fetchSourceType(sourceManager, auxConfig.sourceId)
                    add(
                        SystemSettingsElement.Toggle.PhysicalAutoSwitch(
                            isActive = auxConfig.autoswitch == AuxConfiguration.AutoSwitch.Enabled,
                            sourceId = auxConfig.sourceId,
                            isJackOptical = sourceType == Source.Type.OpticalJack,
                        ),
                    )
                }
            }

            if (system.availableFeatures.contains(System.Feature.Display)) {
                add(SystemSettingsElement.Redirect.DisplaySettings)
            }

            if (system.availableFeatures.contains(System.Feature.ADHCalibration)) {
                add(SystemSettingsElement.Redirect.ADHCalibration)
            }
        }

        return if (elements.isEmpty()) {
            listOf()
        } else {
            listOf(
                SystemSettingsSection(
                    title = SystemSettingsElement.Section.Advanced,
                    items = elements,
                ),
            )
        }
    }

    /**
     * The values emitted by the managers are ignored and serve only as triggers for get(). The
     * unlimited buffer keeps the Rx sources from being held back, and the 200 ms debounce turns a
     * burst of updates into one rebuild once 200 ms pass without another emission. A list is
     * produced only after some manager emits.
     */
    fun flow(): Flow<List<SystemSettingsSection>> = Observable.mergeArray(
        topologyManager.observe,
        hardwareManager.observe,
        assistantManager.observe,
        sourceManager.observe,
        audioSettingsManager.observe,
    ).asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(200.toDuration(DurationUnit.MILLISECONDS))
        .map { get() }

    /**
     * Suspends until the hardware call completes. Any exception is logged and swallowed, so
     * callers get no signal that it failed.
     */
    suspend fun setLedMode(keepLEDsOn: Boolean) {
        Timber.i("setLedMode: keepLEDsOn = $keepLEDsOn, systemId = $systemId")
        val mode = if (keepLEDsOn) LedStatus.Mode.On else LedStatus.Mode.Off
        try {
            hardwareManager.setLedMode(systemId, mode).await()
        } catch (e: Exception) {
            Timber.e(e, "setLedMode: ${e.message}")
        }
    }

    /**
     * Same contract as setLedMode: it suspends until the source manager completes, and failures
     * are only logged.
     */
    suspend fun setAutoSwitch(sourceId: UUID, enabled: Boolean) {
        Timber.i("setAutoSwitch: source = $sourceId , enabled = $enabled")
        try {
            sourceManager.setAutoSwitch(sourceId, enabled).await()
        } catch (e: Exception) {
            Timber.e(e, "setAutoSwitch: ${e.message}")
        }
    }

    /**
     * Keeps the sources in the system's group whose host device belongs to this system, then drops
     * those with no configuration or a non-Generic one.
     */
    private fun fetchAuxConfigurations(
        sourceManager: SourceManager,
        system: System,
    ): List<AuxConfiguration.Generic> {
        val sources = sourceManager.sourcesByGroup[system.groupId].orEmpty().filter { source ->
            system.devices.containsKey(source.hostDeviceId)
        }

        return sources.mapNotNull { source ->
            sourceManager.auxConfigurations[source.id] as? AuxConfiguration.Generic
        }
    }

    private fun fetchSourceType(
        sourceManager: SourceManager,
        sourceId: UUID,
    ): Source.Type? {
        // Searches every group, not just this system's, and returns the type of the first source
        // with a matching id, or null if there is none.
        val source = sourceManager.sourcesByGroup.values.flatten().find { source -> source.id == sourceId }
        return source?.type
    }
}
