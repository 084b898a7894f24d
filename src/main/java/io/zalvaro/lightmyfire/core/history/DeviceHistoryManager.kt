/*
 * Defines a device history contract: seen devices as entries keyed by string, plus an observable
 * initialization flag. The default dumpState appends a readable report to the given builder, or to
 * a new one, and returns that builder.
 */
package io.zalvaro.lightmyfire.core.history

import io.zalvaro.lightmyfire.core.history.model.DeviceEntry
import kotlinx.coroutines.flow.StateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

interface DeviceHistoryManager {
    val devicesSeen: Map<String, DeviceEntry>

    val initialized: StateFlow<Boolean>

    fun dumpState(stringBuilder: StringBuilder = StringBuilder()): StringBuilder {
        stringBuilder.append("🟢 Dumping state of ${this::class.java.simpleName}").append("\n")
        stringBuilder.append("\t Initialized = ${initialized.value}").append("\n")
        // A new formatter is created on each call because SimpleDateFormat instances are not
        // thread-safe.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT)
        stringBuilder.append("\t Devices seen:").append("\n")
        // Sorted newest first by firstSeenAt, which Date reads as epoch milliseconds.
        devicesSeen.values.sortedByDescending { it.firstSeenAt }.forEach {
            val firstSeenDate = simpleDateFormat.format(Date(it.firstSeenAt))
            val updatedDate = simpleDateFormat.format(Date(it.lastUpdatedAt))
            stringBuilder.append("\t\t ${it.serial}, added: $firstSeenDate, updated: $updatedDate").append("\n")
        }
        stringBuilder.append("\n")
        return stringBuilder
    }
}
