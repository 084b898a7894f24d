/*
 * Wraps one Bluetooth gateway as a setup device whose three properties all sit on
 * SetupGattApi.Services.WifiPairingService: a writable byte array for the connect configuration, a
 * readable status decoded from JSON, and a readable RSA key string. Every property is bound to the
 * same gateway, so connect and disconnect on that gateway govern all of them. The key is read from
 * the device through a private delegate, and any failed read is replaced by a fixed constant, so
 * callers get a value instead of an error.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble

import android.bluetooth.BluetoothGattCharacteristic
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.defaultJsonFormat
import io.zalvaro.lightmyfire.ipcontrol.setup.common.model.NetworkStatus
import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.zalvaro.theblueprint.property.ByteArrayPropertyWriter
import io.zalvaro.theblueprint.property.ObservableReadableBleProperty
import io.zalvaro.theblueprint.property.ObservableReadableBlePropertyImp
import io.zalvaro.theblueprint.property.ObservableWritableBleProperty
import io.zalvaro.theblueprint.property.ObservableWritableBlePropertyImp
import io.zalvaro.theblueprint.property.PropertyReader
import io.zalvaro.theblueprint.property.StringPropertyReader
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.json.Json

class DiabloBleDevice constructor(
    private val gateway: BluetoothGateway,
    private val jsonFormat: Json = defaultJsonFormat
) : SetupBleDevice {

    /**
     * ByteArrayPropertyWriter writes the bytes as given, and this class does no encoding of its
     * own.
     */
    override val networkConnectConfiguration: ObservableWritableBleProperty<ByteArray> =
        ObservableWritableBlePropertyImp(
            propertyName = "networkConnectConfiguration",
            gatewayObservable = gateway,
            writer = ByteArrayPropertyWriter(),
            bluetoothService = SetupGattApi.Services.WifiPairingService,
            bluetoothCharacteristic = SetupGattApi.Characteristics.NetworkConnectConfiguration
        )

    /**
     * Values come from the nested reader at the end of this class, which parses the
     * characteristic's text as JSON into NetworkStatus.
     */
    override val networkConfigurationStatus: ObservableReadableBleProperty<NetworkStatus> =
        ObservableReadableBlePropertyImp(
            propertyName = "networkConfigurationStatus",
            gatewayObservable = gateway,
            reader = NetworkConfigurationStatusReader(jsonFormat),
            bluetoothService = SetupGattApi.Services.WifiPairingService,
            bluetoothCharacteristic = SetupGattApi.Characteristics.NetworkConnectionStatus
        )

    /**
     * Kept private so that callers reach this characteristic only through the wrapper below, which
     * adds the fallback.
     */
    private val connectEncryptionRsaKeyDelegate: ObservableReadableBleProperty<String> =
        ObservableReadableBlePropertyImp(
            propertyName = "connectEncryptionRsaKeyDelegate",
            gatewayObservable = gateway,
            reader = StringPropertyReader(),
            bluetoothService = SetupGattApi.Services.WifiPairingService,
            bluetoothCharacteristic = SetupGattApi.Characteristics.ConnectEncryptionRsaKey
        )

    /**
     * Every member except fetchValue forwards to the delegate, so cachedValue and notifications
     * reflect only what was read from the characteristic and never the fallback.
     */
    override val connectEncryptionRsaKey =
        object : ObservableReadableBleProperty<String> by connectEncryptionRsaKeyDelegate {
            override fun fetchValue(timeoutMs: Long?, maxRetry: Long?): Single<String> {
                // Any error the delegate's Single emits is replaced by setupEncryptionKeySDOS, so
                // this Single never ends in an error.
                return connectEncryptionRsaKeyDelegate.fetchValue(timeoutMs, maxRetry)
                    .onErrorReturnItem(SetupGattApi.Constants.setupEncryptionKeySDOS)
            }
        }

    override fun connect(): Completable {
        // defer runs gateway.connect() only when the result is subscribed, and again on each new
        // subscription, so building the Completable starts nothing.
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
        // Shows only the gateway's address and is used in the provider's log line.
        return "DiabloBleDevice@${gateway.info.address}"
    }

    private class NetworkConfigurationStatusReader constructor(
        private val jsonFormat: Json
    ) : PropertyReader<NetworkStatus> {
        override fun readValue(characteristic: BluetoothGattCharacteristic): NetworkStatus {
            // Reads the whole value from offset 0 as a string; text that is not valid JSON for
            // NetworkStatus makes decodeFromString throw.
            val stringValue = characteristic.getStringValue(0)
            return jsonFormat.decodeFromString(stringValue)
        }
    }
}
