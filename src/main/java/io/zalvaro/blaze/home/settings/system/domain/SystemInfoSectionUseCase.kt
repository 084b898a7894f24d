/*
 * Builds the ordered list of settings sections for one system from the current topology and
 * hardware snapshots. The list can be read on demand or as a flow. `get` reads fresh state on
 * every call, so each result reflects the managers at that moment. `flow` ignores the content of
 * each hardware event and simply rebuilds the whole list with `get`.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.blaze.common.product.productType
import io.zalvaro.lightmyfire.core.common.extensions.topology.supportedSystemTypes
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import java.util.UUID

class SystemInfoSectionUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager
) {

    operator fun invoke(): List<SystemSettingsSection> = get()
    fun get(): List<SystemSettingsSection> {
        val result = mutableListOf<SystemSettingsSection>()
        // An unknown system id yields an empty list rather than an error.
        val system = topologyManager.systems[systemId] ?: return result
        val devices = topologyManager.devices
        // Device ids that the topology's device map lacks are dropped silently.
        val systemDevices = system.devices.keys.mapNotNull { devices[it] }

        // Battery status
        if (system.availableFeatures.contains(System.Feature.BatteryPowered)) {
            // A battery section appears only when exactly one device reports battery power and the
            // hardware manager has a status for it. With zero or two such devices, or no status
            // yet, the section is skipped.
            systemDevices.filter { it.availableFeatures.contains(Device.Feature.BatteryPowered) }
                .takeIf { it.size == 1 }
                ?.first()?.let { device ->
                    hardwareManager.batteryStatus[device.id]?.let { battery ->
                        result.add(
                            SystemSettingsSection(
                                items = listOf(
                                    SystemSettingsElement.BatteryStatus(
                                        productType = device.productType,
                                        chargeLevel = battery.chargeLevel,
                                        isPlugged = battery.isPlugged
                                    )
                                )
                            )
                        )
                    }
                }
        }

        // System name
        result.add(
            SystemSettingsSection(
                items = listOf(SystemSettingsElement.Redirect.SystemName(name = system.name))
            )
        )

        // Ampli configuration
        if (system.availableFeatures.contains(System.Feature.ConfigurationBundle)) {
            result.add(
                SystemSettingsSection(
                    items = listOf(SystemSettingsElement.Redirect.AmplifierConfiguration)
                )
            )
        }

        // Mono section
        if (system.devices.size == 1) {
            // Only single-device systems get a pairing option. Duo support is checked first, so a
            // product supporting both Duo and Loop gets only CreateStereo.
            system.productType.supportedSystemTypes.let {
                if (it.contains(System.Type.Duo)) {
                    result.add(
                        SystemSettingsSection(
                            items = listOf(SystemSettingsElement.Redirect.CreateStereo)
                        )
                    )
                } else if (it.contains(System.Type.Loop)) {
                    result.add(
                        SystemSettingsSection(
                            items = listOf(SystemSettingsElement.Redirect.CreateDualAmp)
                        )
                    )
                }
            }
        }

        // Sections come out in a fixed order: battery, name, amplifier configuration, then
        // pairing.
        return result
    }

    fun flow(): Flow<List<SystemSettingsSection>> {
        // The unlimited buffer queues every hardware event while a slow collector runs `get`, so
        // no rebuild is dropped.
        val hardwareEvent = hardwareManager.observe
            .asFlow()
            .buffer(Channel.UNLIMITED)

        // Nothing is emitted until the first hardware event arrives.
        return hardwareEvent.map { get() }
    }
}
