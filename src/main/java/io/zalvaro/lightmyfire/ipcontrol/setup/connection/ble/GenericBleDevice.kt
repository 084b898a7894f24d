/*
 * Exposes a gateway as a setup device with the same configuration and status properties as
 * DiabloBleDevice, but its RSA key property never touches Bluetooth. The key is chosen once from
 * the firmware family passed in. The DOS and SDOS families map to fixed constants, and any other
 * family gets no key, so fetching it fails. The family also appears in toString for logging.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble

import android.bluetooth.BluetoothGattCharacteristic
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.defaultJsonFormat
import io.zalvaro.lightmyfire.ipcontrol.setup.common.model.NetworkStatus
import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.zalvaro.theblueprint.property.ByteArrayPropertyWriter
import io.zalvaro.theblueprint.property.ObservableReadableBleProperty
import io.zalvaro.theblueprint.property.ObservableReadableBlePropertyImp
import io.zalvaro.theblueprint.property.ObservableWritableBleProperty
import io.zalvaro.theblueprint.property.ObservableWritableBlePropertyImp
import io.zalvaro.theblueprint.property.PropertyReader
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.json.Json

class GenericBleDevice constructor(
    private val gateway: BluetoothGateway,
    private val jsonFormat: Json = defaultJsonFormat,
    private val firmwareFamily: DeviceFirmware.Family,
) : SetupBleDevice {

    override val networkConnectConfiguration: ObservableWritableBleProperty<ByteArray> =
        ObservableWritableBlePropertyImp(
            propertyName = "networkConnectConfiguration",
            gatewayObservable = gateway,
            writer = ByteArrayPropertyWriter(),
            bluetoothService = SetupGattApi.Services.WifiPairingService,
            bluetoothCharacteristic = SetupGattApi.Characteristics.NetworkConnectConfiguration
        )

    override val networkConfigurationStatus: ObservableReadableBleProperty<NetworkStatus> =
        ObservableReadableBlePropertyImp(
            propertyName = "networkConfigurationStatus",
            gatewayObservable = gateway,
            reader = NetworkConfigurationStatusReader(jsonFormat),
            bluetoothService = SetupGattApi.Services.WifiPairingService,
            bluetoothCharacteristic = SetupGattApi.Characteristics.NetworkConnectionStatus,
        )

    override val connectEncryptionRsaKey = object : ObservableReadableBleProperty<String> {

        // Evaluated once when the object is built, and firmwareFamily is a constructor val, so the
        // key is fixed for the life of this device.
        private val encryptionKey = when (firmwareFamily) {
            DeviceFirmware.Family.DOS -> SetupGattApi.Constants.setupEncryptionKeyDOS
            DeviceFirmware.Family.SDOS -> SetupGattApi.Constants.setupEncryptionKeySDOS
            else -> null
        }

        override val name: String
            get() = "connectEncryptionRsaKey"

        // Returns the constant directly, so it is non-null for DOS and SDOS even before any fetch,
        // and null for every other family.
        override val cachedValue: String?
            get() = encryptionKey

        // timeoutMs and maxRetry are ignored, since nothing is read from the device.
        override fun fetchValue(timeoutMs: Long?, maxRetry: Long?): Single<String> {
            encryptionKey?.let {
                return Single.just(it)
            }

            // For a family other than DOS or SDOS, the Single fails with a message ending in that
            // family's string form.
            return Single.error(Exception("No encryption key associated with $firmwareFamily"))
        }

        // There is nothing to subscribe to, so this completes at once whether enabled is true or
        // false.
        override fun toggleNotification(enabled: Boolean): Completable =
            Completable.complete()

        override var isVerbose: Boolean = false
    }

    override fun connect(): Completable {
        // Deferred in the same way as DiabloBleDevice.connect, so the gateway call runs on each
        // subscription and not at construction.
        return Completable.defer {
            gateway.connect()
        }
    }

    override fun disconnect(): Completable {
        return Completable.defer {
            gateway.disconnect()
        }
    }

    override fun toString(): String {
        return "GenericBleDevice[$firmwareFamily]@${gateway.info.address}"
    }

    private class NetworkConfigurationStatusReader constructor(
        private val jsonFormat: Json
    ) : PropertyReader<NetworkStatus> {
        override fun readValue(characteristic: BluetoothGattCharacteristic): NetworkStatus {
            // Decodes exactly as DiabloBleDevice's reader does: the string from offset 0 must be
            // JSON matching NetworkStatus, or decodeFromString throws.
            val stringValue = characteristic.getStringValue(0)
            return jsonFormat.decodeFromString(stringValue)
        }
    }
}
