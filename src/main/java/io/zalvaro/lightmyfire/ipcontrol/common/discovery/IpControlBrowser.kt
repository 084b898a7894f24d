/*
 * Discovery contract. services holds the current snapshot of found IpControlService entries keyed
 * by string, observe emits ServiceFound and ServiceLost events, start and stop control the
 * browser, and probeDevice targets one address directly. dumpState gives a default text report of
 * the snapshot.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface IpControlBrowser {
    val services: StateFlow<Map<String, IpControlService>>

    fun start()

    fun stop()

    interface Event {
        val service: IpControlService
    }

    data class ServiceFound(override val service: IpControlService): Event
    data class ServiceLost(override val service: IpControlService): Event

    val observe: SharedFlow<Event>

    fun probeDevice(address: String)

    fun dumpState(stringBuilder: StringBuilder = java.lang.StringBuilder()): StringBuilder {
        stringBuilder.append("🟢 Dumping state of ${this::class.java.simpleName}").append('\n')
        // service.timestamp is read as epoch milliseconds and printed in the default time zone,
        // e.g. 0 in UTC gives 01/01/1970 00:00:00.000.
        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.ROOT)
        stringBuilder.append("\tServices discovered:").append('\n')
        // Reads one snapshot of the map; when it is empty, only the header lines and a trailing
        // blank line are written.
        services.value.entries.forEach {
            val service = it.value
            val timestamp = sdf.format(Date(service.timestamp))
            stringBuilder.append("\t\t$service $timestamp").append('\n')
        }
        stringBuilder.append('\n')
        return stringBuilder
    }
}
