@file:JvmName("IpControlServiceKt")

package io.zalvaro.lightmyfire.common.network.discovery.ipcontrol

import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourService

/**
 * Returns the manufacturer registered in the TXTRecord of [this] service
 */
val BonjourService.manufacturerRecord: String?
    get() = txtRecord["manufacturer"]

/**
 * Returns the serial number registered in the TXTRecord of [this] service
 */
val BonjourService.serialNumberRecord: String?
        get() = txtRecord["serialNumber"]

/**
 * Returns the model registered in the TXTRecord of [this] service
 */
val BonjourService.modelRecord: String?
        get() = txtRecord["model"]

/**
 * Returns the firwmare version registered in the TXTRecord of [this] service
 */
val BonjourService.firmwareVersionRecord: String?
        get() = txtRecord["firmwareVersion"]

/**
 * Returns the firwmare family registered in the TXTRecord of [this] service
 */
val BonjourService.firmwareFamilyRecord: String?
    get() = txtRecord["firmwareFamily"]

/**
 * Returns the IP Control version registered in the TXTRecord of [this] service
 */
val BonjourService.ipControlVersionRecord: String?
    get() = txtRecord["ipControlVersion"]

/**
 * Returns the IP Control path registered in the TXTRecord of [this] service.
 */
val BonjourService.ipControlPathRecord: String?
    get() = txtRecord["path"]

/**
 * Returns the IP Control uid to associate the [BonjourService] to a physical device
 */
val BonjourService.ipControlUid: String?
    get() = serialNumberRecord
