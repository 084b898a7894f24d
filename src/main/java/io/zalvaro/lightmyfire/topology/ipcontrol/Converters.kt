/*
 * Converts device and system records received over IP control into the topology module's own model
 * types, and converts a setup state back the other way. Role and setup-state values with no
 * counterpart become an Unknown case instead of failing.
 */
package io.zalvaro.lightmyfire.topology.ipcontrol

import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCDevice
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.IPCSystem
import io.zalvaro.lightmyfire.topology.model.Device
import io.zalvaro.lightmyfire.topology.model.System
import java.util.UUID

fun IPCDevice.toGenericModel(): Device =
    Device(
        // Identity
        id = deviceId,
        accountId = UUID(0, 0),
        systemId = systemId,
        groupId = groupId,

        // Description
        name = deviceName,
        model = model,
        serial = serial,

        // Role stuff
        role = role.toGenericModel(),
        setupState = setupState.toGenericModel()
    )

/**
 * Only Mono, FrontLeft and FrontRight carry over, and any other role becomes Unknown.
 */
fun IPCDevice.Role.toGenericModel() = when (this) {
    IPCDevice.Role.Mono -> Device.Role.Mono
    IPCDevice.Role.FrontLeft -> Device.Role.FrontLeft
    IPCDevice.Role.FrontRight -> Device.Role.FrontRight
    else -> Device.Role.Unknown
}

fun IPCDevice.SetupState.toGenericModel() = when (this) {
    IPCDevice.SetupState.Finalized -> Device.SetupState.Finalized
    IPCDevice.SetupState.Ongoing -> Device.SetupState.Ongoing
    else -> Device.SetupState.Unknown
}

/**
 * This is the reverse of the setup-state mapping above, so a generic Unknown comes back as the IP
 * control Unknown.
 */
fun Device.SetupState.toIpcModel() = when (this) {
    Device.SetupState.Finalized -> IPCDevice.SetupState.Finalized
    Device.SetupState.Ongoing -> IPCDevice.SetupState.Ongoing
    else -> IPCDevice.SetupState.Unknown
}

/**
 * The caller supplies the member device ids, and the type is derived from their count. Muting is
 * always requested.
 */
fun IPCSystem.toGenericModel(deviceIds: Set<UUID>): System =
    System(
        id = systemId,
        groupId = groupId,
        deviceIds = deviceIds,
        type = if (deviceIds.size == 1) {
            // One device id gives Solo. Every other count, such as an empty set or three ids,
            // falls to Duo below.
            System.Type.Solo
        } else {
            System.Type.Duo
        },
        name = systemName,
        shouldMute = true
    )
