package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The IPCBattery object is able to:
 * - report information about the internal battery
 */
@Serializable
data class IPCBattery(
    /**
     * The source of the charging power.
     *
     * - enumerated string values:
     *   - none: No charging source is connected.
     *   - usb-c: The device is charging through a USB-C cable.
     *   - dock: The device is charging on a dock.
     *   - error: Hardware condition that provides electricity but doesn't allow charging.
     */
    val chargerConnected: ChargingSource = ChargingSource.None,
    /**
     * The charging power in units of milliwatts mW.
     */
    val chargerPower: Int,
    /**
     * True or false indicating whether the battery charge is in progress.
     */
    val chargeInProgress: Boolean,
    /**
     * The remaining capacity of the battery in units of milliamp-hours mAh.
     */
    val remainingCapacity: Int,
    /**
     * The remaining capacity of the battery as a percentage in units of %.
     */
    val chargeLevel: Int,
    /**
     * The minutes until the battery is completely discharged in units of minutes min.
     *
     * Note: Only available when the battery is being discharged.
     */
    val fullDischargeTime: Int? = null,
    /**
     * The minutes until the battery is completely charged in units of minutes min.
     *
     * Note: Only available when the battery is being charged.
     */
    val fullChargeTime: Int? = null,
    /**
     * The total number of battery charge/discharge cycles in units of cycles.
     */
    val totalCycles: Int,
    /**
     * The statistics about the battery current in units of milliamps mA.
     */
    val current: Current,
    /**
     * The statistics about the battery voltage in units of millivolts mV.
     */
    val voltage: Voltage,
    /**
     * The statistics about the battery temperature in units of degrees centigrade C.
     */
    val temperature: Temperature,
    /**
     *  The statistics about the battery power in units of milliwatts mW.
     */
    val power: Power,
) {

    @Serializable
    enum class ChargingSource {
        /**
         * Also the value used when chargerConnected is absent from the payload, because the
         * property defaults to None.
         */
        @SerialName("none")
        None,

        /**
         * The wire value is "usb-c", not the constant name, so a name-based lookup such as valueOf
         * would not find it.
         */
        @SerialName("usb-c")
        USB,

        @SerialName("dock")
        Dock,

        /**
         * Power is present but charging is not possible, so this is not the same as None when
         * deciding whether a charger is attached.
         */
        @SerialName("error")
        Error,
    }
    /**
     * @property min The minimum current in a series of measurements.
     * @property max The maximum current in a series of measurements.
     * @property average The average current in a series of measurements.
     */
    @Serializable
    data class Current(
        val min: Int,
        val max: Int,
        val average: Int,
    )

    /**
     * @property min The minimum voltage in a series of measurements.
     * @property max The maximum voltage in a series of measurements.
     * @property average The average voltage in a series of measurements.
     */
    @Serializable
    data class Voltage(
        val min: Int,
        val max: Int,
        val average: Int,
    )

    /**
     * @property min The minimum temp in a series of measurements.
     * @property max The maximum temp in a series of measurements.
     * @property average The average temp in a series of measurements.
     * @property pack The temp of the battery pack.
     */
    @Serializable
    data class Temperature(
        val min: Int,
        val max: Int,
        val average: Int,
        val pack: Int,
    )

    /**
     * @property instantaneous The instantaneous power in a series of measurements.
     * @property average The average power in a series of measurements.
     */
    @Serializable
    data class Power(
        val instantaneous: Int,
        val average: Int,
    )
}
