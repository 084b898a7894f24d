/*
 * Builds settings sections for a loop system of exactly two amplifier devices from a fresh
 * topology snapshot on each call. get returns a system section with a DualAmplifier summary and a
 * SplitSystem redirect, then an Amplifiers section with one online or offline speaker per device.
 * flow reruns get once topology changes settle, and invoke just calls get.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.blaze.common.product.orUnknown
import io.zalvaro.blaze.common.product.productFamily
import io.zalvaro.blaze.common.product.productType
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement.DualAmplifier
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement.Redirect
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement.Section
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement.Speaker
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class DualAmplifierUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager
) {

    operator fun invoke() = get()

    fun get(): List<SystemSettingsSection> {
        // An unknown system id yields no sections rather than an error.
        val system = topologyManager.systems[systemId]
            ?: return emptyList()

        // Only loop systems with exactly two devices qualify; a loop with one or three devices, or
        // any other system type, yields an empty list.
        if (system.type != System.Type.Loop || system.devices.size != 2) {
            return emptyList()
        }

        // Devices are ordered by role, and sortedBy puts a null role first; this is the same slot
        // order used for the DualAmplifier entry.
        val sectionSpeaker = SystemSettingsSection(
            title = Section.Amplifiers,
            items = system.devices.values
                .sortedBy { it.role }
                .map { device ->
                    if (topologyManager.configuredDevices.containsKey(device.id)) {
                        // A device present in configuredDevices is shown as online; its name falls
                        // back to the system name and a missing role becomes Unknown.
                        Speaker.Online(
                            deviceId = device.id,
                            productType = device.productType.orUnknown(),
                            deviceName = device.name ?: system.name,
                            channel = device.role ?: Device.Role.Unknown
                        )
                    } else {
                        // Otherwise the entry carries no device id and describes the device only
                        // through the system's family and name.
                        Speaker.Offline(
                            productFamily = system.productFamily,
                            systemName = system.name,
                            channel = device.role ?: Device.Role.Unknown
                        )
                    }
                }
        )

        // Devices sorted by role; a slot is left empty when its device is not currently known
        val sectionSystem = SystemSettingsSection(
            items = listOf(
                DualAmplifier(
                    amplifierAId = system.devices.values.sortedBy { it.role }.getOrNull(0)?.takeIf { topologyManager.devices.containsKey(it.id) }?.id,
                    amplifierASerial = system.devices.values.sortedBy { it.role }.getOrNull(0)?.takeIf { topologyManager.devices.containsKey(it.id) }?.serial,
                    amplifierAProductType = system.devices.values.sortedBy { it.role }.getOrNull(0)?.takeIf { topologyManager.devices.containsKey(it.id) }?.productType,
                    amplifierBId = system.devices.values.sortedBy { it.role }.getOrNull(1)?.takeIf { topologyManager.devices.containsKey(it.id) }?.id,
                    amplifierBSerial = system.devices.values.sortedBy { it.role }.getOrNull(1)?.takeIf { topologyManager.devices.containsKey(it.id) }?.serial,
                    amplifierBProductType = system.devices.values.sortedBy { it.role }.getOrNull(1)?.takeIf { topologyManager.devices.containsKey(it.id) }?.productType,
                    systemProductFamily = system.productFamily
                ),
                Redirect.SplitSystem
            )
        )

        // The system section is returned first even though it is built second.
        return listOf(sectionSystem, sectionSpeaker)
    }

    /**
     * Topology emissions are buffered without limit, and debounce passes on only the last one
     * after 500 ms of quiet; the payload is ignored because get re-reads the manager.
     */
    fun flow(): Flow<List<SystemSettingsSection>> {
        return topologyManager.observe
            .asFlow()
            .buffer(capacity = Channel.UNLIMITED)
            .debounce(500.milliseconds)
            .map { get() }
    }
}
