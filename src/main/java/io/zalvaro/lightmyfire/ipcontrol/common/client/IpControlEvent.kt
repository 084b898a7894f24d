/*
 * Sealed root of client events; each concrete subtype must supply its serial.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.client

sealed class IpControlEvent {
    abstract val serial: String
}
