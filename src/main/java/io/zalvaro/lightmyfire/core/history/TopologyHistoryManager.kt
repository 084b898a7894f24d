/*
 * Defines a record of seen devices exposed as observable state, with suspend calls to drop one
 * entry, wake one by serial or reset everything, and a default text dump of the current snapshot.
 */
package io.zalvaro.lightmyfire.core.history

import io.zalvaro.lightmyfire.core.history.model.DeviceEntry
import io.zalvaro.lightmyfire.core.topology.model.Device
import kotlinx.coroutines.flow.StateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

interface TopologyHistoryManager {
    val initialized: StateFlow<Boolean>

    val devicesSeen: StateFlow<Map<String, DeviceEntry>>

    suspend fun removeDevice(serial: String)

    suspend fun wakeUp(serial: String): Device?

    @Suppress("unused")
    suspend fun reset()

    @Suppress("unused")
    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        return stringBuilder.apply {
            appendLine("\uD83D\uDFE2 Dumping state of ${this@TopologyHistoryManager::class.java.simpleName}")
            appendLine("\t Initialized = ${initialized.value}")
            // A formatter is built per call, so no SimpleDateFormat, which is not thread-safe, is
            // shared; Locale.ROOT keeps output locale-independent.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT)
            appendLine("\t Devices seen:")
            // Newest first: an entry first seen at 2000 ms prints before one at 1000 ms.
            devicesSeen.value.values.sortedByDescending { it.firstSeenAt }.forEach { device ->
                appendLine("\t\t ${device.serial} @ ${device.id}")
                appendLine("\t\t\t System: ${device.systemName} @ ${device.systemId}")
                appendLine("\t\t\t Group: ${device.groupId}")
                appendLine("\t\t\t Role: ${device.role}")
                appendLine("\t\t\t Standby supported: ${device.supportsStandby}")
                appendLine("\t\t\t WiFi = ${device.wifiInterface}")
                appendLine("\t\t\t Ethernet = ${device.ethernetInterface}")
                appendLine("\t\t\t Added: ${dateFormat.format(Date(device.firstSeenAt))}, updated: ${dateFormat.format(Date(device.lastUpdatedAt))}")
            }
            appendLine()
        }
    }
}
