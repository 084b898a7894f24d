/*
 * Builds the settings sections for the system with the given systemId when it is a stereo pair,
 * and carries out the actions those sections offer. get reads the current topology, keeps only
 * systems of type Duo and keys their available devices by role. It returns a channels section and
 * a speakers section, or an empty list for any other system. flow reruns get once topology events
 * settle. identifyDevice and swapChannels pass user actions to the managers and suspend until
 * those finish.
 */
package io.zalvaro.blaze.home.settings.system.domain

import io.zalvaro.blaze.common.product.getProductFamily
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.lightmyfire.core.common.extensions.topology.getAvailableSystemDevices
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class StereoSectionsUseCase(
    private val systemId: UUID,
    private val topologyManager: TopologyManager,
    private val hardwareManager: HardwareManager,
) {
    operator fun invoke() = get()

    fun get(): List<SystemSettingsSection> {
        return buildList {
            // A missing system, or one of any other type, leaves the list empty rather than null.
            topologyManager.systems[systemId]?.takeIf { it.type == System.Type.Duo }?.let { system ->
                val productFamily = system.getProductFamily()
                val availableDevices = topologyManager.getAvailableSystemDevices(system)
                    .associateBy(Device::role)
                // Swapping is enabled only when every device of the system is available. For
                // example, two devices with one offline gives 2 != 1. Two devices sharing a role
                // also count as one once keyed by role.
                val isComplete = system.devices.size == availableDevices.size

                // A role with no available device yields null, which reaches the section as null
                // ids, serials and product types.
                val cLeft = availableDevices[Device.Role.FrontLeft]
                val cRight = availableDevices[Device.Role.FrontRight]

                add(
                    SystemSettingsSection(
                        items = listOf(
                            SystemSettingsElement.StereoChannels(
                                leftDeviceId = cLeft?.id,
                                leftSerial = cLeft?.serial,
                                leftProductType = cLeft?.getProductType(),
                                rightDeviceId = cRight?.id,
                                rightSerial = cRight?.serial,
                                rightProductType = cRight?.getProductType(),
                                systemProductFamily = productFamily,
                                isSwapEnabled = isComplete,
                            ),
                            SystemSettingsElement.Redirect.SplitSystem,
                        ),
                    ),
                )

                val deviceLeft = cLeft
                val deviceRight = cRight

                // Both sides are always present, left first. A missing device becomes an Offline
                // entry pinned to the role it should fill.
                val elements = listOf(
                    deviceLeft?.let {
                        SystemSettingsElement.Speaker.Online(
                            deviceId = it.id,
                            productType = it.getProductType(),
                            deviceName = it.name,
                            channel = it.role,
                        )
                    } ?: SystemSettingsElement.Speaker.Offline(
                        productFamily = productFamily,
                        systemName = system.name,
                        channel = Device.Role.FrontLeft,
                    ),
                    deviceRight?.let {
                        SystemSettingsElement.Speaker.Online(
                            deviceId = it.id,
                            productType = it.getProductType(),
                            deviceName = it.name,
                            channel = it.role,
                        )
                    } ?: SystemSettingsElement.Speaker.Offline(
                        productFamily = productFamily,
                        systemName = system.name,
                        channel = Device.Role.FrontRight,
                    ),
                )
                add(
                    SystemSettingsSection(
                        title = SystemSettingsElement.Section.Speakers,
                        items = elements,
                    ),
                )
            }
        }
    }

    fun flow(): Flow<List<SystemSettingsSection>> {
        // The unlimited buffer keeps topology events queued while debounce waits. A burst of
        // events less than 500 ms apart leads to a single get call after the last one.
        return topologyManager.observe
            .asFlow()
            .buffer(Channel.UNLIMITED)
            .debounce(500.milliseconds)
            .map { get() }
    }

    suspend fun identifyDevice(deviceId: UUID) {
        Timber.i("identifyDevice on $deviceId")
        // Suspends until the hardware call completes. The result is not examined here.
        hardwareManager.identifyDevice(deviceId).awaitResult()
    }

    suspend fun swapChannels() {
        val availableDevices = topologyManager.getAvailableSystemDevices(systemId)
        // Swapping needs exactly two available devices. With one or three, it logs and returns
        // without changing anything.
        if (availableDevices.size != 2) {
            Timber.e("swapChannels: $systemId has ${availableDevices.size} available devices")
            return
        }

        // Current left speaker first, current right speaker last
        val (deviceLeft, deviceRight) = availableDevices.sortedBy {
            // FrontLeft sorts first and FrontRight last. Any other role ranks 1, so a FrontLeft
            // plus an unassigned device still destructures with the unassigned one as deviceRight.
            when (it.role) {
                Device.Role.FrontLeft -> 0
                Device.Role.FrontRight -> 2
                else -> 1
            }
        }

        // Each device takes the opposite side: the old right becomes FrontLeft and the old left
        // becomes FrontRight.
        val leftId = deviceRight.id
        val rightId = deviceLeft.id

        Timber.i("swapChannels: left = $leftId, right = $rightId")

        topologyManager.setDeviceRoles(
            systemId = systemId,
            roles = mapOf(
                leftId to Device.Role.FrontLeft,
                rightId to Device.Role.FrontRight,
            ),
        ).awaitResult().also { result ->
            result.exceptionOrNull()?.let {
                // A failed role update is only logged. The method still returns normally, so the
                // caller sees no error.
                Timber.e(it, "swapChannels: ${it.message}")
            }
        }
    }
}
