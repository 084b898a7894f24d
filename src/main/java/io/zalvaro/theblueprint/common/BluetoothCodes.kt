/*
 * Wraps the raw integer codes Android reports for adapter state, bond state, device type and BLE
 * scan failures in sealed classes. Each class holds its known codes as objects and an Unknown
 * class for any other value, and prints as name(code) for logs. getFromCode searches a fixed list
 * in order and falls back to a new Unknown that keeps the raw value.
 */
package io.zalvaro.theblueprint.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback

/**
 * Codes from BluetoothAdapter, BluetoothDevice and ScanCallback. A code with no name decodes to
 * Unknown, which keeps the raw value.
 */
sealed class BtAdapterState(override val code: Int, override val prettyName: String) : IntCode {
    object Off : BtAdapterState(BluetoothAdapter.STATE_OFF, "Off")
    object TurningOn : BtAdapterState(BluetoothAdapter.STATE_TURNING_ON, "TurningOn")
    object On : BtAdapterState(BluetoothAdapter.STATE_ON, "On")
    object TurningOff : BtAdapterState(BluetoothAdapter.STATE_TURNING_OFF, "TurningOff")
    /**
     * Unknown is a class, not a singleton, so each unrecognised code gets a new instance. Two
     * Unknowns with the same code are not equal, because equals is not overridden, so compare them
     * by code.
     */
    class Unknown(code: Int) : BtAdapterState(code, "Unknown")

    /**
     * For example, getFromCode(99) prints as "Unknown(99)".
     */
    override fun toString() = "$prettyName($code)"

    companion object {
        /**
         * Builds the list on each call and returns the first entry whose code matches.
         */
        fun getFromCode(code: Int): BtAdapterState =
            listOf(Off, TurningOn, On, TurningOff).firstOrNull { it.code == code } ?: Unknown(code)
    }
}

sealed class BtBondState(override val code: Int, override val prettyName: String) : IntCode {
    object None : BtBondState(BluetoothDevice.BOND_NONE, "None")
    object Bonding : BtBondState(BluetoothDevice.BOND_BONDING, "Bonding")
    object Bonded : BtBondState(BluetoothDevice.BOND_BONDED, "Bonded")
    class Unknown(code: Int) : BtBondState(code, "Unknown")

    override fun toString() = "$prettyName($code)"

    companion object {
        fun getFromCode(code: Int): BtBondState =
            listOf(None, Bonding, Bonded).firstOrNull { it.code == code } ?: Unknown(code)
    }
}

sealed class BtDeviceType(override val code: Int, override val prettyName: String) : IntCode {
    object Classic : BtDeviceType(BluetoothDevice.DEVICE_TYPE_CLASSIC, "Classic")
    object Le : BtDeviceType(BluetoothDevice.DEVICE_TYPE_LE, "Le")
    object Dual : BtDeviceType(BluetoothDevice.DEVICE_TYPE_DUAL, "Dual")
    class Unknown(code: Int) : BtDeviceType(code, "Unknown")

    override fun toString() = "$prettyName($code)"

    companion object {
        fun getFromCode(code: Int): BtDeviceType =
            listOf(Classic, Le, Dual).firstOrNull { it.code == code } ?: Unknown(code)
    }
}

/**
 * ScanCallback.SCAN_FAILED_* codes.
 */
sealed class BleScannerError(override val code: Int, override val prettyName: String) : IntCode {
    object AlreadyStarted : BleScannerError(ScanCallback.SCAN_FAILED_ALREADY_STARTED, "AlreadyStarted")
    object ApplicationRegistrationFailed : BleScannerError(ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED, "ApplicationRegistrationFailed")
    object InternalError : BleScannerError(ScanCallback.SCAN_FAILED_INTERNAL_ERROR, "InternalError")
    object FeatureUnsupported : BleScannerError(ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED, "FeatureUnsupported")
    object OutOfHardwareResources : BleScannerError(ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES, "OutOfHardwareResources")
    object ScanningTooFrequently : BleScannerError(ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY, "ScanningTooFrequently")
    class Unknown(code: Int) : BleScannerError(code, "Unknown")

    override fun toString() = "$prettyName($code)"

    companion object {
        /**
         * A failure code not in this list, such as one from a later platform, gives Unknown with
         * that code, so logs keep the raw value.
         */
        fun getFromCode(code: Int): BleScannerError = listOf(
            AlreadyStarted, ApplicationRegistrationFailed, InternalError, FeatureUnsupported,
            OutOfHardwareResources, ScanningTooFrequently
        ).firstOrNull { it.code == code } ?: Unknown(code)
    }
}
