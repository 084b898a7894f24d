package io.zalvaro.lightmyfire.ipcontrol.topology

import io.zalvaro.lightmyfire.core.topology.DeviceEvent
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.ipcontrol.common.client.IpControlClient
import io.reactivex.Observable
import java.util.UUID

/**
 * Tracks IP Control devices and the clients used to reach them.
 */
interface DeviceManager {
    /**
     * Device events observable source.
     */
    val observe: Observable<DeviceEvent>

    /**
     * Currently known devices, keyed by device id.
     */
    val devices: Map<UUID, Device>

    /**
     * Returns the map of the currently tracked IP Control
     * clients. Use it to send IPC commands to the devices.
     */
    val deviceClients: Map<UUID, IpControlClient>

    /**
     * Get the IP Control client corresponding to the system with the [systemId] UUID.
     *
     * @param systemId UUID of the system.
     */
    fun getSystemClient(systemId: UUID): IpControlClient?

    /**
     * Get the IP Control client corresponding to the device with the [nodeId] UUID.
     *
     * @param nodeId UUID of the device.
     */
    fun getNodeClient(nodeId: UUID): Pair<IpControlClient, String>?

    /**
     * Get the IP Control client corresponding to the group with the [groupId] UUID.
     *
     * @param groupId UUID of the group.
     */
    fun getGroupClient(groupId: UUID): IpControlClient?

    /**
     * Dumps the current state of devices and subscriptions in a String format.
     */
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        // The header names the implementing class, so dumps from different managers can be told
        // apart.
        stringBuilder.appendLine("\uD83D\uDFE2 Dumping state of ${this.javaClass.simpleName}")

        // Devices
        stringBuilder.appendLine("\tIP control devices")
        // Only the device values are printed, in the map's iteration order.
        for ((_, device) in devices) {
            stringBuilder.appendLine("\t\t$device")
        }

        // Clients
        stringBuilder.appendLine("\tIP control clients")
        // Each client gets one block headed by its device id, followed by its active, required and
        // ignored subscriptions.
        for ((deviceId, client) in deviceClients) {

            stringBuilder.appendLine("\t\t$deviceId")
            stringBuilder.appendLine("\t\t\tserial = ${client.serial}")
            stringBuilder.appendLine("\t\t\tstate = ${client.state}")
            stringBuilder.appendLine("\t\t\tbasePath = \"${client.basePath}\"")

            // Active subscriptions
            stringBuilder.appendLine("\t\t\tActive subscriptions")
            for (sub in client.activeSubscriptions) {
                // Each active subscription is printed next to the value latestNotifications holds
                // for it.
                stringBuilder.appendLine("\t\t\t\t$sub = ${client.latestNotifications[sub]}")
            }

            // Required subscriptions
            stringBuilder.appendLine("\t\t\tRequired subscriptions")
            for (sub in client.requiredSubscriptions) {
                stringBuilder.appendLine("\t\t\t\t$sub")
            }

            // Ignored subscriptions
            stringBuilder.appendLine("\t\t\tIgnored subscriptions")
            for (sub in client.ignoredSubscriptions) {
                stringBuilder.appendLine("\t\t\t\t$sub")
            }

        }

        // Trailing new line
        stringBuilder.appendLine()
        // The same builder that was passed in is returned, so several dumps can be appended into
        // one.
        return stringBuilder
    }
}
