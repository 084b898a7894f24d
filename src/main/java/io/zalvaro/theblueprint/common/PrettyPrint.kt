/*
 * Renders Bluetooth devices, GATT clients, services, characteristics and descriptors as text for
 * logging. Each prettyPrint gives a one-line summary by default or, with verbose set, the matching
 * jsonDescription indented by two spaces. The JSON builders nest top-down: a gatt embeds its
 * device and services, a service its characteristics, and a characteristic its descriptors, while
 * children name their parent only by uuid. Numeric codes and bitmasks are mapped to entries
 * rendered as name-and-code objects.
 */
package io.zalvaro.theblueprint.common

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService

import org.json.JSONObject

fun BluetoothDevice.prettyPrint(verbose: Boolean = false): String {
    return if (verbose) {
        jsonDescription().toString(2)
    } else {
        "{ address: $address, name: $name, bond: ${BtBondState.getFromCode(bondState)} }"
    }
}

fun BluetoothGatt.prettyPrint(verbose: Boolean = false): String {
    return if (verbose) {
        jsonDescription().toString(2)
    } else {
        "{ gatt: ${hashCode()}, device: ${device?.address} }"
    }
}

fun BluetoothGattService.prettyPrint(verbose: Boolean = false): String {
    return if (verbose) {
        jsonDescription().toString(2)
    } else {
        "{ uuid: $uuid }"
    }
}

/**
 * The short form embeds the parent service's short form, and a descriptor's embeds its
 * characteristic's, so one descriptor line names the descriptor, characteristic and service uuids.
 */
fun BluetoothGattCharacteristic.prettyPrint(verbose: Boolean = false): String {
    return if (verbose) {
        jsonDescription().toString(2)
    } else {
        "{ uuid: $uuid, service: ${service.prettyPrint()} }"
    }
}

fun BluetoothGattDescriptor.prettyPrint(verbose: Boolean = false): String {
    return if (verbose) {
        jsonDescription().toString(2)
    } else {
        "{ uuid: $uuid, characteristic: ${characteristic.prettyPrint()} }"
    }
}

fun IntCode.jsonDescription(): JSONObject {
    val json = JSONObject()
    json.put("name", prettyName)
    json.put("code", code)
    return json
}

fun BluetoothDevice.jsonDescription(): JSONObject {
    val json = JSONObject()
    json.put("address", address)
    json.put("name", name)
    json.put("type", BtDeviceType.getFromCode(type).jsonDescription())
    json.put("bond", BtBondState.getFromCode(bondState).jsonDescription())
    return json
}

fun BluetoothGatt.jsonDescription(): JSONObject {
    val json = JSONObject()
    json.put("gatt", hashCode())
    json.put("device", device.jsonDescription())
    // accumulate stores the first value as a plain object and turns the key into an array from the
    // second on: one service gives "services": {...}, two give an array of two, and none leaves
    // the key out.
    services.map {
        it.jsonDescription()
    }.forEach {
        json.accumulate("services", it)
    }
    return json
}

fun BluetoothGattService.jsonDescription(): JSONObject {
    val json = JSONObject()
    json.put("uuid", uuid)
    json.put("instanceId", instanceId)
    characteristics.map {
        it.jsonDescription()
    }.forEach {
        json.accumulate("characteristics", it)
    }
    return json
}

fun BluetoothGattCharacteristic.jsonDescription(): JSONObject {
    val json = JSONObject()

    json.put("uuid", uuid)
    // Only the parent uuid is written here, because embedding the full service would recurse back
    // into this characteristic through the service's own characteristic list.
    json.put("service", service.uuid)
    json.put("instanceId", instanceId)
    json.put("writeType", GattCharacteristicWriteType.getFromCode(writeType).jsonDescription())

    // Each entry found in the properties bitmask becomes one name-and-code object under
    // "properties", following the same single-object-or-array rule.
    GattCharacteristicProperty.getFromBitmask(properties).map {
        it.jsonDescription()
    }.forEach {
        json.accumulate("properties", it)
    }

    GattCharacteristicPermission.getFromBitmask(permissions).map {
        it.jsonDescription()
    }.forEach {
        json.accumulate("permissions", it)
    }

    descriptors.map {
        it.jsonDescription()
    }.forEach {
        json.accumulate("descriptors", it)
    }

    return json
}

fun BluetoothGattDescriptor.jsonDescription(): JSONObject {
    val json = JSONObject()

    json.put("uuid", uuid)
    json.put("characteristic", characteristic.uuid)

    GattDescriptorPermission.getFromBitmask(permissions).map {
        it.jsonDescription()
    }.forEach {
        json.accumulate("permissions", it)
    }

    return json
}
