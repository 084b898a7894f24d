/*
 * Models a Bluetooth payload whose JSON "advertising" field is serialized as "on" or "off" and
 * decodes into the AdvertisingStatus enum.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class IPCBluetooth(
    @SerialName("advertising") val advertisingStatus: AdvertisingStatus
) {

    @Serializable
    enum class AdvertisingStatus {
        @SerialName("on") On,
        @SerialName("off") Off,
    }

}
