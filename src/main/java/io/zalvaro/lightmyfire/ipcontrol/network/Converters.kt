/*
 * Translates the IP-control layer's network models into the app's generic network models, and
 * translates the preferred-interface choice back the other way. Each function is a stateless
 * extension with no shared state, so they can be called in any order. Enum conversions are
 * exhaustive `when` expressions, so a constant added on either side stops compilation until it
 * gets a branch. Absent optional values become defaults rather than nulls: an empty SSID or BSSID,
 * and Unknown for a band. A Wi-Fi signal is rounded with roundToInt, so -61.5 becomes -61, because
 * ties round towards positive infinity.
 */
package io.zalvaro.lightmyfire.ipcontrol.network

import io.zalvaro.lightmyfire.core.network.model.MacAddress
import io.zalvaro.lightmyfire.core.network.model.NetworkInterfaces
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.lightmyfire.core.network.model.WiFiBand
import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import io.zalvaro.lightmyfire.core.network.model.WiFiCredentials
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCDevice
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkInterfaceList
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCNetworkPreferredInterface
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiBand
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiBssid
import io.zalvaro.lightmyfire.ipcontrol.common.model.IPCWiFiCredentials
import io.zalvaro.lightmyfire.ipcontrol.update.toGenericModel
import kotlin.io.encoding.Base64
import kotlin.math.roundToInt

/**
 * Only the preferredInterface field is read, and each constant maps to its same-named counterpart,
 * so Unknown passes through instead of being rejected.
 */
fun IPCNetworkPreferredInterface.toGenericModel(): PreferredNetworkInterface =
    when (preferredInterface) {
        IPCNetworkPreferredInterface.Interface.Auto -> PreferredNetworkInterface.Auto
        IPCNetworkPreferredInterface.Interface.PLC -> PreferredNetworkInterface.PLC
        IPCNetworkPreferredInterface.Interface.Wifi -> PreferredNetworkInterface.Wifi
        IPCNetworkPreferredInterface.Interface.Unknown -> PreferredNetworkInterface.Unknown
    }

/**
 * Returns the inner Interface enum rather than a whole IPCNetworkPreferredInterface, so a caller
 * that needs the full IPC object has to build it around this value.
 */
fun PreferredNetworkInterface.toIpcModel(): IPCNetworkPreferredInterface.Interface =
    when (this) {
        PreferredNetworkInterface.Auto -> IPCNetworkPreferredInterface.Interface.Auto
        PreferredNetworkInterface.PLC -> IPCNetworkPreferredInterface.Interface.PLC
        PreferredNetworkInterface.Wifi -> IPCNetworkPreferredInterface.Interface.Wifi
        // With the mapping above, Unknown maps to Unknown in both directions, so converting a
        // value there and back gives the same value.
        PreferredNetworkInterface.Unknown -> IPCNetworkPreferredInterface.Interface.Unknown
    }

// Values that are not valid Base64 are replaced by an empty array.
fun IPCWiFiCredentials.toGenericModel(originFirmwareFamily: IPCDevice.FirmwareFamily): WiFiCredentials =
    WiFiCredentials(
        ssid = wiFi.ssid,
        password = try { Base64.decode(wiFi.password) } catch (e: Exception) { byteArrayOf() },
        encryption = wiFi.encryption.toGenericModel(),
        reusableCredentials = try { Base64.decode(wiFiReusable) } catch (e: Exception) { byteArrayOf() },
        reusableWith = originFirmwareFamily.toGenericModel(),
        active = active,
    )

/**
 * Only the two IPC encryption constants exist here, so a new IPC constant breaks compilation at
 * this `when` until it is mapped.
 */
fun IPCWiFiCredentials.Encryption.toGenericModel(): WiFiCredentials.Encryption =
    when (this) {
        IPCWiFiCredentials.Encryption.None -> WiFiCredentials.Encryption.None
        IPCWiFiCredentials.Encryption.WpaPsk -> WiFiCredentials.Encryption.WpaPsk
    }

// Without a reported state, an interface counts as active when it has network addresses.
fun IPCNetworkInterfaceList.toGenericModel() =
    NetworkInterfaces(
        wifi = interfaces
            .firstOrNull { it.`interface` == IPCNetworkInterface.Interface.WiFi }
            ?.let { ipcInterface ->
                NetworkInterfaces.Wifi(
                    active = ipcInterface.active ?: ipcInterface.networkAddresses.isNotEmpty(),
                    networkAddresses = ipcInterface.networkAddresses,
                    hardwareAddress = MacAddress.safeParse(ipcInterface.hardwareAddress),
                    ssid = ipcInterface.wiFi?.ssid ?: "",
                    band = ipcInterface.wiFi?.band.toGenericModel(),
                    signal = ipcInterface.wiFi?.signal?.roundToInt(),
                )
            },
        ethernet = interfaces
            .firstOrNull { it.`interface` == IPCNetworkInterface.Interface.Ethernet }
            ?.let { ipcInterface ->
                NetworkInterfaces.Ethernet(
                    active = ipcInterface.active ?: ipcInterface.networkAddresses.isNotEmpty(),
                    networkAddresses = ipcInterface.networkAddresses,
                    hardwareAddress = MacAddress.safeParse(ipcInterface.hardwareAddress),
                )
            },
    )

/**
 * The receiver is nullable so that callers can pass an optional band straight through a safe-call
 * chain, as the interface-list conversion does with wiFi?.band.
 */
fun IPCWiFiBand?.toGenericModel(): WiFiBand = when (this) {
    IPCWiFiBand.Band2_4GHz -> WiFiBand.Band2_4GHz
    IPCWiFiBand.Band5GHz -> WiFiBand.Band5GHz
    IPCWiFiBand.Band6GHz -> WiFiBand.Band6GHz
    // An explicit Unknown and an absent band both collapse to Unknown, so the result is never
    // null.
    IPCWiFiBand.Unknown, null -> WiFiBand.Unknown
}

/**
 * The state decides which fields survive: alternatives are kept only when Ready, Refreshing keeps
 * only the current BSSID, and Connecting and Disabled carry no data.
 */
fun IPCWiFiBssid.toGenericModel(): WiFiBssidStatus = when (state) {
    // A null currentBssid becomes an empty string, so a Ready result with no current BSSID has
    // currentBssid equal to "" while still listing its alternatives.
    IPCWiFiBssid.State.Ready -> WiFiBssidStatus.Ready(
        currentBssid = currentBssid.orEmpty(),
        availableBssids = alternatives.map { it.toGenericModel() }
    )
    // Any alternatives the IPC object lists are dropped while refreshing.
    IPCWiFiBssid.State.Refreshing -> WiFiBssidStatus.Refreshing(
        currentBssid = currentBssid.orEmpty(),
    )
    IPCWiFiBssid.State.Connecting -> WiFiBssidStatus.Connecting
    IPCWiFiBssid.State.Disabled -> WiFiBssidStatus.Disabled
}

/**
 * The band goes through the band mapper above, so an Unknown band stays Unknown, while frequency
 * and signal are copied unchanged, with no rounding here.
 */
fun IPCWiFiBssid.BssidInfo.toGenericModel(): WiFiBssidStatus.BssidInfo = WiFiBssidStatus.BssidInfo(
    bssid = bssid,
    band = band.toGenericModel(),
    frequency = frequency,
    signal = signal,
)
