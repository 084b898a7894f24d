/*
 * serialName is the string written to and read from the interfaceType columns.
 */
package io.zalvaro.lightmyfire.android.history.model

enum class RoomNetworkInterface(val serialName: String) {
    Wifi("wifi"),
    Ethernet("ethernet"),
    Unknown("unknown"),
}
