/*
 * Holds one battery status snapshot as a kotlinx.serialization model, with nested min/max/average
 * records and a charging-source enum.
 */
package io.zalvaro.lightmyfire.ipcontrol.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing chargerConnected decodes as None, and both time fields may be absent or null; every
 * other field is required, so decoding fails without it.
 */
@Serializable
data class IPCBattery(
    val chargerConnected: ChargingSource = ChargingSource.None,
    val chargerPower: Int,
    val chargeInProgress: Boolean,
    val remainingCapacity: Int,
    val chargeLevel: Int,
    val fullDischargeTime: Int? = null,
    val fullChargeTime: Int? = null,
    val totalCycles: Int,
    val current: Current,
    val voltage: Voltage,
    val temperature: Temperature,
    val power: Power
) {
    /**
     * Values are read and written by their wire names, so "usb-c" decodes to USB and an unlisted
     * string fails decoding.
     */
    @Serializable
    enum class ChargingSource {
        @SerialName("none")
        None,
        @SerialName("usb-c")
        USB,
        @SerialName("dock")
        Dock,
        @SerialName("error")
        Error
    }
    @Serializable
    data class Current(
        val min: Int,
        val max: Int,
        val average: Int
    )


    @Serializable
    data class Power(
        val instantaneous: Int,
        val average: Int
    )

    @Serializable
    data class Temperature(
        val min: Int,
        val max: Int,
        val average: Int,
        val pack: Int
    )
    @Serializable
    data class Voltage(
        val min: Int,
        val max: Int,
        val average: Int
    )
}
