/*
 * Names the integer constants of Android's Bluetooth GATT API, and each value exposes its raw code
 * and a readable prettyName through IntCode. Values that a callback reports (statuses, connection
 * states and write types) are sealed classes. Their getFromCode searches the named objects and
 * falls back to an Unknown that keeps the raw code, so no input code is rejected. Flag values are
 * enums whose getFromBitmask splits a mask into the flags that are set. The events in GattEvent
 * hold decoded statuses and states, and their success checks test for these named objects.
 */
package io.zalvaro.theblueprint.common

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile

/**
 * Status of a GATT callback (BluetoothGatt.GATT_* and the stack's common error codes).
 */
sealed class GattCommandStatus(override val code: Int, override val prettyName: String) : IntCode {
    /**
     * Success is the only status that the events' isSuccessful checks accept; any other code,
     * Unknown included, counts as a failure.
     */
    object Success : GattCommandStatus(0, "Success")
    object ReadNotPermitted : GattCommandStatus(0x02, "ReadNotPermitted")
    object WriteNotPermitted : GattCommandStatus(0x03, "WriteNotPermitted")
    object InsufficientAuthentication : GattCommandStatus(0x05, "InsufficientAuthentication")
    object RequestNotSupported : GattCommandStatus(0x06, "RequestNotSupported")
    object InvalidOffset : GattCommandStatus(0x07, "InvalidOffset")
    object ConnectionTimeout : GattCommandStatus(0x08, "ConnectionTimeout")
    object InvalidAttributeLength : GattCommandStatus(0x0d, "InvalidAttributeLength")
    object InsufficientEncryption : GattCommandStatus(0x0f, "InsufficientEncryption")
    object TerminatedByPeer : GattCommandStatus(0x13, "TerminatedByPeer")
    object TerminatedByHost : GattCommandStatus(0x16, "TerminatedByHost")
    object Error : GattCommandStatus(0x85, "Error")
    object ConnectionCongested : GattCommandStatus(0x8f, "ConnectionCongested")
    object Failure : GattCommandStatus(0x101, "Failure")
    /**
     * Unknown is a plain class, not an object or a data class: each miss in getFromCode builds a
     * new instance, and two Unknown values with the same code are not equal.
     */
    class Unknown(code: Int) : GattCommandStatus(code, "Unknown")

    /**
     * Prints the name and the decimal code: Error prints "Error(133)", and an unlisted 0x22 prints
     * "Unknown(34)".
     */
    override fun toString() = "$prettyName($code)"

    companion object {
        /**
         * Searches the listed objects in order for an equal code and builds the list anew on each
         * call. A status object declared above but left out of this list would decode as Unknown.
         * For example, 0x13 gives TerminatedByPeer and 0x99 gives Unknown(153).
         */
        fun getFromCode(code: Int): GattCommandStatus = listOf(
            Success, ReadNotPermitted, WriteNotPermitted, InsufficientAuthentication,
            RequestNotSupported, InvalidOffset, ConnectionTimeout, InvalidAttributeLength,
            InsufficientEncryption, TerminatedByPeer, TerminatedByHost, Error, ConnectionCongested,
            Failure
        ).firstOrNull { it.code == code } ?: Unknown(code)
    }
}

sealed class GattConnectionState(override val code: Int, override val prettyName: String) : IntCode {
    object Disconnected : GattConnectionState(BluetoothProfile.STATE_DISCONNECTED, "Disconnected")
    object Connecting : GattConnectionState(BluetoothProfile.STATE_CONNECTING, "Connecting")
    object Connected : GattConnectionState(BluetoothProfile.STATE_CONNECTED, "Connected")
    object Disconnecting : GattConnectionState(BluetoothProfile.STATE_DISCONNECTING, "Disconnecting")
    class Unknown(code: Int) : GattConnectionState(code, "Unknown")

    override fun toString() = "$prettyName($code)"

    companion object {
        /**
         * Uses the same lookup as for statuses: STATE_CONNECTED gives Connected, and any code
         * outside the four states gives a fresh Unknown that keeps it.
         */
        fun getFromCode(code: Int): GattConnectionState =
            listOf(Disconnected, Connecting, Connected, Disconnecting).firstOrNull { it.code == code }
                ?: Unknown(code)
    }
}

/**
 * Integer layouts for BluetoothGattCharacteristic.getIntValue.
 */
enum class GattCharacteristicFormat(override val code: Int) : IntCode {
    UInt8(BluetoothGattCharacteristic.FORMAT_UINT8),
    UInt16(BluetoothGattCharacteristic.FORMAT_UINT16),
    UInt32(BluetoothGattCharacteristic.FORMAT_UINT32),
    SInt8(BluetoothGattCharacteristic.FORMAT_SINT8),
    SInt16(BluetoothGattCharacteristic.FORMAT_SINT16),
    SInt32(BluetoothGattCharacteristic.FORMAT_SINT32);

    /**
     * Entries take their enum name as prettyName, so prettyName and toString agree, for example
     * "UInt16"; this enum has no reverse lookup.
     */
    override val prettyName: String get() = name
}

sealed class GattCharacteristicWriteType(override val code: Int, override val prettyName: String) : IntCode {
    object NoResponse : GattCharacteristicWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, "NoResponse")
    object Default : GattCharacteristicWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, "Default")
    object Signed : GattCharacteristicWriteType(BluetoothGattCharacteristic.WRITE_TYPE_SIGNED, "Signed")
    class Unknown(code: Int) : GattCharacteristicWriteType(code, "Unknown")

    override fun toString() = "$prettyName($code)"

    companion object {
        /**
         * For example, WRITE_TYPE_SIGNED gives Signed, and any other code gives Unknown with that
         * code.
         */
        fun getFromCode(code: Int): GattCharacteristicWriteType =
            listOf(NoResponse, Default, Signed).firstOrNull { it.code == code } ?: Unknown(code)
    }
}

/**
 * Has one entry per property bit of a characteristic; each code is a single bit, so several can be
 * set in one properties value.
 */
enum class GattCharacteristicProperty(override val code: Int) : IntCode {
    Broadcast(BluetoothGattCharacteristic.PROPERTY_BROADCAST),
    Read(BluetoothGattCharacteristic.PROPERTY_READ),
    WriteNoResponse(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE),
    Write(BluetoothGattCharacteristic.PROPERTY_WRITE),
    Notify(BluetoothGattCharacteristic.PROPERTY_NOTIFY),
    Indicate(BluetoothGattCharacteristic.PROPERTY_INDICATE),
    SignedWrite(BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE),
    ExtendedProps(BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS);

    override val prettyName: String get() = name

    companion object {
        /**
         * Keeps every entry whose bit is set, in declaration order, because the infix and binds
         * tighter than !=. Properties 0x12 (READ 0x02 plus NOTIFY 0x10) give [Read, Notify]. A
         * mask of 0 gives an empty list, and bits with no entry are ignored.
         */
        fun getFromBitmask(bitmask: Int): List<GattCharacteristicProperty> =
            entries.filter { bitmask and it.code != 0 }
    }
}

enum class GattCharacteristicPermission(override val code: Int) : IntCode {
    Read(BluetoothGattCharacteristic.PERMISSION_READ),
    ReadEncrypted(BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED),
    ReadEncryptedMitm(BluetoothGattCharacteristic.PERMISSION_READ_ENCRYPTED_MITM),
    Write(BluetoothGattCharacteristic.PERMISSION_WRITE),
    WriteEncrypted(BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED),
    WriteEncryptedMitm(BluetoothGattCharacteristic.PERMISSION_WRITE_ENCRYPTED_MITM),
    WriteSigned(BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED),
    WriteSignedMitm(BluetoothGattCharacteristic.PERMISSION_WRITE_SIGNED_MITM);

    override val prettyName: String get() = name

    companion object {
        /**
         * Decodes the permission bits the same way as the properties; a mask with no known bit
         * gives an empty list.
         */
        fun getFromBitmask(bitmask: Int): List<GattCharacteristicPermission> =
            entries.filter { bitmask and it.code != 0 }
    }
}

enum class GattDescriptorPermission(override val code: Int) : IntCode {
    Read(BluetoothGattDescriptor.PERMISSION_READ),
    ReadEncrypted(BluetoothGattDescriptor.PERMISSION_READ_ENCRYPTED),
    ReadEncryptedMitm(BluetoothGattDescriptor.PERMISSION_READ_ENCRYPTED_MITM),
    Write(BluetoothGattDescriptor.PERMISSION_WRITE),
    WriteEncrypted(BluetoothGattDescriptor.PERMISSION_WRITE_ENCRYPTED),
    WriteEncryptedMitm(BluetoothGattDescriptor.PERMISSION_WRITE_ENCRYPTED_MITM),
    WriteSigned(BluetoothGattDescriptor.PERMISSION_WRITE_SIGNED),
    WriteSignedMitm(BluetoothGattDescriptor.PERMISSION_WRITE_SIGNED_MITM);

    override val prettyName: String get() = name

    companion object {
        /**
         * Descriptor permissions are decoded like the characteristic ones, but from
         * BluetoothGattDescriptor's constants.
         */
        fun getFromBitmask(bitmask: Int): List<GattDescriptorPermission> =
            entries.filter { bitmask and it.code != 0 }
    }
}
