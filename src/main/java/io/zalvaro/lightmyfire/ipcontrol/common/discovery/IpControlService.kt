/*
 * Describes one discovered device endpoint: serial, host, port defaulting to 80, base path,
 * discovery origin and timestamp.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.discovery

data class IpControlService(
    val serial: String,
    val host: String,
    val port: Int = 80,
    val basePath: String = "/ipcontrol/v1",
    val origin: Origin,
    val timestamp: Long
) {
    enum class Origin {
        Bonjour,
        WhatsUp,
        Broadcast,
        Cache
    }
}
