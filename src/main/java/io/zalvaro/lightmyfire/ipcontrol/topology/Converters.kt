/*
 * Converts IP Control device and system models into the generic topology model, and maps roles,
 * setup states and system types back the other way. The device and system converters call the
 * small per-enum converters for their fields. They then add features that the device did not
 * report, based on the product type that `ProductType.fromSerial` reads from member serials. All
 * features are gathered into a mutable set, so a feature that is both reported and inferred
 * appears once, and the set is then copied to a read-only set with `toSet()`.
 */
package io.zalvaro.lightmyfire.ipcontrol.topology

import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.topology.model.SyncFamily
import io.zalvaro.lightmyfire.core.topology.model.System
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCSystem
import io.zalvaro.myfavoritethings.product.ProductType
import java.util.UUID

/**
 * Builds a generic `Device` from an IPC device, passing a zero UUID as the second constructor
 * argument. The feature set starts with the mapped reported features and then gains any features
 * derived from the serial.
 */
fun IPCDevice.toGenericModel(): Device =
    Device(
        deviceId,
        UUID(0, 0),
        systemId,
        groupId,
        isSystemLeader,
        deviceName,
        model,
        serial,
        role.toGenericModel(),
        mutableSetOf<Device.Feature>().apply {
            availableFeatures.forEach { add(it.toGenericModel()) }

            // A Diablo serial always adds BatteryPowered and PowerManagement, even if the device
            // did not report them. If it did report them, the set keeps a single entry for each.
            if (ProductType.fromSerial(serial) is ProductType.Diablo) {
                add(Device.Feature.BatteryPowered)
                add(Device.Feature.PowerManagement)
            }
        }.toSet(),
        setupState.toGenericModel(),
    )

fun IPCDevice.Role.toGenericModel() =
    when (this) {
        IPCDevice.Role.Unknown -> Device.Role.Unknown
        IPCDevice.Role.Mono -> Device.Role.Mono
        IPCDevice.Role.FrontRight -> Device.Role.FrontRight
        IPCDevice.Role.FrontLeft -> Device.Role.FrontLeft
        // The eight IPC loop roles become one generic `Loop` role that carries a letter
        // identifier. `Device.Role.toIpcModel` reverses this using the same letters.
        IPCDevice.Role.LoopA -> Device.Role.Loop("A")
        IPCDevice.Role.LoopB -> Device.Role.Loop("B")
        IPCDevice.Role.LoopC -> Device.Role.Loop("C")
        IPCDevice.Role.LoopD -> Device.Role.Loop("D")
        IPCDevice.Role.LoopE -> Device.Role.Loop("E")
        IPCDevice.Role.LoopF -> Device.Role.Loop("F")
        IPCDevice.Role.LoopG -> Device.Role.Loop("G")
        IPCDevice.Role.LoopH -> Device.Role.Loop("H")
    }

/**
 * Inverse of the role mapping. A `Loop` whose identifier is not one of "A" through "H", for
 * example Loop("Z"), becomes Unknown. Such a role therefore does not survive a round trip.
 */
fun Device.Role.toIpcModel(): IPCDevice.Role =
    when (this) {
        Device.Role.Mono -> IPCDevice.Role.Mono
        Device.Role.FrontLeft -> IPCDevice.Role.FrontLeft
        Device.Role.FrontRight -> IPCDevice.Role.FrontRight
        is Device.Role.Loop -> when (this.identifier) {
            "A" -> IPCDevice.Role.LoopA
            "B" -> IPCDevice.Role.LoopB
            "C" -> IPCDevice.Role.LoopC
            "D" -> IPCDevice.Role.LoopD
            "E" -> IPCDevice.Role.LoopE
            "F" -> IPCDevice.Role.LoopF
            "G" -> IPCDevice.Role.LoopG
            "H" -> IPCDevice.Role.LoopH
            else -> IPCDevice.Role.Unknown
        }
        Device.Role.Unknown -> IPCDevice.Role.Unknown
    }

fun IPCDevice.Feature.toGenericModel() =
    when (this) {
        IPCDevice.Feature.AutomaticInstallationId -> Device.Feature.AutomaticInstallationId
        IPCDevice.Feature.BatteryPowered -> Device.Feature.BatteryPowered
        IPCDevice.Feature.Chromecast -> Device.Feature.Chromecast
        IPCDevice.Feature.ExplicitInstallationId -> Device.Feature.ExplicitInstallationId
        IPCDevice.Feature.InputConfiguration -> Device.Feature.InputConfiguration
        IPCDevice.Feature.LatencyControlPerSource -> Device.Feature.LatencyControlPerSource
        IPCDevice.Feature.Orientation -> Device.Feature.Orientation
        IPCDevice.Feature.PowerManagement -> Device.Feature.PowerManagement
        IPCDevice.Feature.PreferredInterfaceControl -> Device.Feature.PreferredInterfaceControl
        IPCDevice.Feature.RoomCorrection -> Device.Feature.RoomCorrection
        IPCDevice.Feature.Standby -> Device.Feature.Standby
        IPCDevice.Feature.StreamQuality -> Device.Feature.StreamQuality
    }

/**
 * Any IPC setup state other than Ongoing or Finalized falls into the else branch and becomes
 * Unknown.
 */
fun IPCDevice.SetupState.toGenericModel() =
    when (this) {
        IPCDevice.SetupState.Ongoing -> Device.SetupState.Ongoing
        IPCDevice.SetupState.Finalized -> Device.SetupState.Finalized
        else -> Device.SetupState.Unknown
    }

/**
 * Most names carry over unchanged, but AdhCalibration becomes ADHCalibration and SamConfiguration
 * becomes SAM.
 */
fun IPCSystem.Feature.toGenericModel() =
    when (this) {
        IPCSystem.Feature.AdaptiveVolumeLevelPerSource -> System.Feature.AdaptiveVolumeLevelPerSource
        IPCSystem.Feature.AdaptiveVolumeLevelPerMode -> System.Feature.AdaptiveVolumeLevelPerMode
        IPCSystem.Feature.AdhCalibration -> System.Feature.ADHCalibration
        IPCSystem.Feature.Balance -> System.Feature.Balance
        IPCSystem.Feature.BatteryPowered -> System.Feature.BatteryPowered
        IPCSystem.Feature.BassReducerPerMode -> System.Feature.BassReducerPerMode
        IPCSystem.Feature.Display -> System.Feature.Display
        IPCSystem.Feature.Equalizer -> System.Feature.Equalizer
        IPCSystem.Feature.EqualizerPerMode -> System.Feature.EqualizerPerMode
        IPCSystem.Feature.LatencyControlPerSource -> System.Feature.LatencyControlPerSource
        IPCSystem.Feature.LatencyControlPerSystem -> System.Feature.LatencyControlPerSystem
        IPCSystem.Feature.LedMode -> System.Feature.LedMode
        IPCSystem.Feature.LoudnessPerMode -> System.Feature.LoudnessPerMode
        IPCSystem.Feature.NightMode -> System.Feature.NightMode
        IPCSystem.Feature.NightModeOverlay -> System.Feature.NightModeOverlay
        IPCSystem.Feature.NightModePerSource -> System.Feature.NightModePerSource
        IPCSystem.Feature.NeutralModeOverride -> System.Feature.NeutralModeOverride
        IPCSystem.Feature.PerDeviceBluetoothControl -> System.Feature.PerDeviceBluetoothControl
        IPCSystem.Feature.PowerManagement -> System.Feature.PowerManagement
        IPCSystem.Feature.PreferredInterfaceControl -> System.Feature.PreferredInterfaceControl
        IPCSystem.Feature.PreOutPerSource -> System.Feature.PreOutPerSource
        IPCSystem.Feature.RenderingMode -> System.Feature.RenderingMode
        IPCSystem.Feature.RenderingModesPerSourceType -> System.Feature.RenderingModesPerSourceType
        IPCSystem.Feature.RoomAdaptation -> System.Feature.RoomAdaptation
        IPCSystem.Feature.SamConfiguration -> System.Feature.SAM
        IPCSystem.Feature.Standby -> System.Feature.Standby
    }

/**
 * Mirrors the setup state mapping above. Generic states other than Ongoing and Finalized become
 * the IPC Unknown state.
 */
fun Device.SetupState.toIpcModel() =
    when (this) {
        Device.SetupState.Ongoing -> IPCDevice.SetupState.Ongoing
        Device.SetupState.Finalized -> IPCDevice.SetupState.Finalized
        else -> IPCDevice.SetupState.Unknown
    }

/**
 * Single maps to Solo and Stereo maps to Duo, and the other types keep their names.
 * `System.Type.toIPCModel` below must stay the exact inverse of this mapping.
 */
fun IPCSystem.Type.toGenericModel() =
    when (this) {
        IPCSystem.Type.Single -> System.Type.Solo
        IPCSystem.Type.Stereo -> System.Type.Duo
        IPCSystem.Type.Surround -> System.Type.Surround
        IPCSystem.Type.Multi -> System.Type.Multi
        IPCSystem.Type.Loop -> System.Type.Loop
    }

fun System.Type.toIPCModel() =
    when (this) {
        System.Type.Solo -> IPCSystem.Type.Single
        System.Type.Duo -> IPCSystem.Type.Stereo
        System.Type.Surround -> IPCSystem.Type.Surround
        System.Type.Multi -> IPCSystem.Type.Multi
        System.Type.Loop -> IPCSystem.Type.Loop
    }

/**
 * Converts the IPC multiroom family into the generic `SyncFamily`. The `when` covers the two IPC
 * values None and Sync33.
 */
fun IPCSystem.MultiroomFamily.toGenericModel() =
    when (this) {
        IPCSystem.MultiroomFamily.None -> SyncFamily.None
        IPCSystem.MultiroomFamily.Sync33 -> SyncFamily.Sync33
    }

/**
 * Fills in missing fields of a system member: a null `deviceId` becomes the zero UUID and a null
 * leader flag becomes false. A null role stays null.
 */
fun IPCSystem.Device.toGenericModel() =
    System.Device(
        deviceId ?: UUID(0, 0),
        isSystemLeader ?: false,
        role?.toGenericModel(),
        deviceName,
        serial
    )

/**
 * Builds the member map, then the system's feature set. When the IPC system carries no device
 * list, a single member is created under `defaultMemberDeviceId`. Its fields come from
 * `defaultMemberDevice`, and it defaults to leader = true and role Mono when that device is null.
 */
fun IPCSystem.toGenericModel(
    defaultMemberDeviceId: UUID,
    defaultMemberDevice: Device?
): System {
    val members = mutableMapOf<UUID, System.Device>().apply {
        // The elvis branch runs only when `devices` is null, because a non-null list makes `let`
        // return Unit. A non-null but empty list therefore yields an empty member map with no
        // default member.
        devices?.let {
            it.map { it.toGenericModel() }.forEach {
                // Members are keyed by their id, so a later entry with the same id replaces an
                // earlier one. All members whose id was null share the zero UUID key, so only the
                // last of them remains.
                this[it.id] = it
            }
        } ?: this.put(
            defaultMemberDeviceId,
            System.Device(
                defaultMemberDeviceId,
                defaultMemberDevice?.isSystemLeader ?: true,
                defaultMemberDevice?.role ?: Device.Role.Mono,
                defaultMemberDevice?.name,
                defaultMemberDevice?.serial
            )
        )
    }.toMap()

    return System(
        systemId,
        groupId,
        members,
        systemType.toGenericModel(),
        systemName,
        mutableSetOf<System.Feature>().apply {
            // A null member serial is checked as an empty string. If any member is a Phoenix, the
            // system gains ConfigurationBundle.
            availableFeatures.forEach { add(it.toGenericModel()) }

            if (members.values.any { ProductType.fromSerial(it.serial ?: "") is ProductType.Phoenix }) {
                add(System.Feature.ConfigurationBundle)
            }

            // LedMode is added only for a system with exactly one member whose serial is a Diablo.
            // An empty member map has size 0, so `first()` is never reached.
            if (members.size == 1) {
                members.values.first().serial.let { serial ->
                    if (ProductType.fromSerial(serial ?: "") is ProductType.Diablo) {
                        add(System.Feature.LedMode)
                    }
                }
            }
        }.toSet(),
        multiroomFamily.toGenericModel(),
        isGroupLeader
    )
}
