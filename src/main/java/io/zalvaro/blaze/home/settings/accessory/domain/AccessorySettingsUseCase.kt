/*
 * Assembles the settings screen for one accessory device as an ordered list of sections, and
 * forwards the user's setting changes for that device to the source manager. get() reads the
 * current topology and source state on every call and builds the sections from it, while flow()
 * re-runs get() whenever a configuration event for this device arrives. The setters await the
 * source manager's Rx result and log any exception instead of rethrowing it, so callers never see
 * a failure.
 */
package io.zalvaro.blaze.home.settings.accessory.domain

import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.resources.wording.getGroupName
import io.zalvaro.lightmyfire.core.source.AuxConfigurationEvent
import io.zalvaro.lightmyfire.core.source.ManoloConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.product.ProductType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds

/**
 * Scoped to a single deviceId and holds no state of its own besides the injected managers, so each
 * result reflects their state at the moment of the call.
 */
class AccessorySettingsUseCase(
    private val deviceId: UUID,
    private val topologyManager: TopologyManager,
    private val sourceManager: SourceManager,
) {

    operator fun invoke(): List<AccessorySettingsSection> = get()

    fun get(): List<AccessorySettingsSection> {
        val sections = mutableListOf<AccessorySettingsSection>()
        // An unknown device yields an empty list, not even the network, product info or shutdown
        // sections.
        val device = topologyManager.devices[deviceId] ?: return sections.toList()

        val supportsLatencyControl = device.availableFeatures.contains(Device.Feature.LatencyControlPerSource)
        val supportsPreferredInterface = device.availableFeatures.contains(Device.Feature.PreferredInterfaceControl)

        // The optical auto-switch section appears only when exactly one Generic aux configuration
        // belongs to this device; zero, two or more matches add nothing.
        sourceManager.auxConfigurations.values
            .filter { it.deviceId == deviceId && it is AuxConfiguration.Generic }
            .map { it as AuxConfiguration.Generic }
            .takeIf { it.size == 1 }
            ?.run { addPhysicalAutoSwitch(sections, first()) }

        // Manolo devices get name, room and input sections, placed after the optional Advanced
        // section and before Network.
        if (device.getProductType().family == ProductType.Family.Manolo) {
            sections.add(
                AccessorySettingsSection(items = listOf(AccessorySettingsElement.Information.ManoloName(device.name)))
            )

            // The room name comes from the group name if the target is a group id, otherwise from
            // the system name; it is null when there is no target or the system is unknown, and
            // the room item is still added with that null.
            val playbackTargetId = sourceManager.playbackTargets[deviceId]
            val playbackTargetName = playbackTargetId?.let { target ->
                if (topologyManager.groups.keys.contains(target)) {
                    topologyManager.getGroupName(target)
                } else {
                    topologyManager.systems[target]?.name
                }
            }
            sections.add(
                AccessorySettingsSection(items = listOf(AccessorySettingsElement.Information.ManoloRoomName(playbackTargetName)))
            )

            val supportsInputConfiguration = device.availableFeatures.contains(Device.Feature.InputConfiguration)
            // The Sources section needs both a stored configuration for this device and the
            // InputConfiguration feature.
            sourceManager.manoloConfigurations[deviceId]?.let { inputConfiguration ->
                if (supportsInputConfiguration) {
                    addManoloInputSettings(sections, inputConfiguration)
                }
            }
        }


        // Item order is latency, status, interfaces; for example, a device with both features gets
        // three items, and one with neither gets only NetworkStatus.
        val networkSettings = mutableListOf<AccessorySettingsElement>().apply {
            if (supportsLatencyControl) {
                add(AccessorySettingsElement.Redirect.SourceLatency)
            }
            add(AccessorySettingsElement.Redirect.NetworkStatus)
            if (supportsPreferredInterface) {
                add(AccessorySettingsElement.Redirect.NetworkInterfaces)
            }
        }.toList()
        sections.add(
            AccessorySettingsSection(AccessorySettingsElement.Section.Network, networkSettings)
        )
        // Product info and the untitled shutdown section always close the list for any known
        // device.
        sections.add(
            AccessorySettingsSection(
                AccessorySettingsElement.Section.ProductInfo,
                listOf(AccessorySettingsElement.Redirect.ProductInfo),
            )
        )
        sections.add(
            AccessorySettingsSection(
                items = listOf(AccessorySettingsElement.IconButton.Shutdown),
            )
        )

        return sections.toList()
    }

    /**
     * Events for other devices are filtered out on the Rx side, and the flow emits nothing until
     * the first matching event, so the initial state must come from get(). The unlimited buffer
     * keeps upstream events from being held back while debounce waits; three events 100 ms apart
     * lead to a single get() 300 ms after the last one.
     */
    fun flow(): Flow<List<AccessorySettingsSection>> = sourceManager.observe
        .filter {
            (it is AuxConfigurationEvent.Changed && it.hostId == deviceId) || (it is ManoloConfigurationChanged && it.deviceId == deviceId)
        }
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .debounce(300.milliseconds)
        .map {
            get()
        }

    /**
     * Failures, including a rejected request, are only logged, so the caller cannot tell success
     * from failure.
     */
    suspend fun setActiveInput(inputMode: ManoloConfiguration.InputMode) {
        Timber.i("setActiveInput: hostId = $deviceId, input = $inputMode")
        try {
            sourceManager.setActiveInput(deviceId, inputMode).await()
        } catch (ex: Exception) {
            Timber.e(ex, "setActiveInput: ${ex.message}")
        }
    }

    // Sets the autoswitch state of an input of this device
    suspend fun setAutoSwitch(input: ManoloConfiguration.InputMode, isAutoSwitchActive: Boolean) {
        Timber.i("setAutoSwitch: hostId = $deviceId, input = $input ,autoSwitchEnabled = $isAutoSwitchActive")
        try {
            sourceManager.setAutoSwitch(deviceId, input, isAutoSwitchActive).await()
        } catch (ex: Exception) {
            Timber.e(ex, "setAutoSwitch: ${ex.message}")
        }
    }

    /**
     * Targets the aux source by its own sourceId, the one carried by the OpticalAutoSwitch toggle,
     * rather than by the device id.
     */
    suspend fun setOpticalAutoSwitch(sourceId: UUID, enabled: Boolean) {
        Timber.i("Setting the optical auto switch: $enabled of source $sourceId @ device $deviceId")
        try {
            sourceManager.setAutoSwitch(sourceId, enabled).await()
        } catch (ex: Exception) {
            Timber.e(ex, "setOpticalAutoSwitch: ${ex.message}")
        }
    }

    suspend fun setInputSensitivity(input: ManoloConfiguration.InputMode, sensitivity: Long) {
        Timber.i("setInputSensitivity: hostId = $deviceId, input = $input ,sensitivity = $sensitivity")
        try {
            sourceManager.setInputSensitivity(deviceId, input, sensitivity).await()
        } catch (ex: Exception) {
            Timber.e(ex, "setInputSensitivity: ${ex.message}")
        }
    }

    /**
     * Adds one element per input configuration that is present, in the order line, phono, digital
     * left, digital right, each marked active when it matches activeInputMode; the Sources section
     * is added even when none are present, with no items.
     */
    private fun addManoloInputSettings(
        sections: MutableList<AccessorySettingsSection>,
        inputConfiguration: ManoloConfiguration
    ) {
        val currentInputMode = inputConfiguration.activeInputMode
        listOfNotNull(
            inputConfiguration.lineConfiguration?.let {
                AccessorySettingsElement.Input.Line(currentInputMode == ManoloConfiguration.InputMode.Line, it.default, it.min, it.max, it.step, it.sensitivity)
            },
            inputConfiguration.phonoConfiguration?.let {
                AccessorySettingsElement.Input.Phono(currentInputMode == ManoloConfiguration.InputMode.Phono, it.default, it.min, it.max, it.step, it.sensitivity)
            },
            inputConfiguration.digitalLeftConfiguration?.let {
                AccessorySettingsElement.Input.DigitalLeft(currentInputMode == ManoloConfiguration.InputMode.DigitalLeft, it.isAutoSwitchEnabled)
            },
            inputConfiguration.digitalRightConfiguration?.let {
                AccessorySettingsElement.Input.DigitalRight(currentInputMode == ManoloConfiguration.InputMode.DigitalRight, it.isAutoSwitchEnabled)
            },
        ).let {
            sections.add(
                AccessorySettingsSection(AccessorySettingsElement.Section.Sources, it)
            )
        }
    }

    private fun addPhysicalAutoSwitch(
        sections: MutableList<AccessorySettingsSection>,
        auxSource: AuxConfiguration.Generic
    ) {
        // Only an explicit Enabled or Disabled state produces a toggle; any other AutoSwitch value
        // adds no section.
        if (auxSource.autoswitch != AuxConfiguration.AutoSwitch.Enabled && auxSource.autoswitch != AuxConfiguration.AutoSwitch.Disabled) {
            return
        }
        listOf(
            AccessorySettingsElement.Toggle.OpticalAutoSwitch(
                enabled = auxSource.autoswitch == AuxConfiguration.AutoSwitch.Enabled,
                sourceId = auxSource.sourceId,
            )
        ).let {
            sections.add(
                AccessorySettingsSection(AccessorySettingsElement.Section.Advanced, it)
            )
        }
    }
}
