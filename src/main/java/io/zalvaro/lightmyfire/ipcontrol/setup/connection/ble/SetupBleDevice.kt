/*
 * Declares what setup code needs from a Bluetooth device beyond its parent interface: a writable
 * connect configuration, a readable network status and a readable RSA key string, as implemented
 * by DiabloBleDevice and GenericBleDevice.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble

import io.zalvaro.lightmyfire.ipcontrol.setup.common.model.DevialetBleDevice
import io.zalvaro.lightmyfire.ipcontrol.setup.common.model.NetworkStatus
import io.zalvaro.theblueprint.property.ObservableReadableBleProperty
import io.zalvaro.theblueprint.property.ObservableWritableBleProperty

interface SetupBleDevice: DevialetBleDevice {

    val networkConnectConfiguration: ObservableWritableBleProperty<ByteArray>

    val networkConfigurationStatus: ObservableReadableBleProperty<NetworkStatus>

    val connectEncryptionRsaKey: ObservableReadableBleProperty<String>
}
