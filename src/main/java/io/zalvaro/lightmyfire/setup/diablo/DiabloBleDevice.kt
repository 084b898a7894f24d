/*
 * Declares the device contract beyond DevialetBleDevice: one writable raw-byte configuration
 * property and two readable properties, a decoded network status and a string key.
 */
package io.zalvaro.lightmyfire.setup.diablo

import io.zalvaro.lightmyfire.setup.common.model.DevialetBleDevice
import io.zalvaro.lightmyfire.setup.common.model.NetworkStatus
import io.zalvaro.theblueprint.property.ObservableReadableBleProperty
import io.zalvaro.theblueprint.property.ObservableWritableBleProperty

interface DiabloBleDevice : DevialetBleDevice {
    val networkConnectConfiguration: ObservableWritableBleProperty<ByteArray>
    val networkConfigurationStatus: ObservableReadableBleProperty<NetworkStatus>
    val connectEncryptionRsaKey: ObservableReadableBleProperty<String>
}
