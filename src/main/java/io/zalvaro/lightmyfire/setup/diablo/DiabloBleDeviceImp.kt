/*
 * Binds each DiabloBleDevice property to one characteristic of the pairing service through one
 * shared BluetoothGateway. Each property gets a reader or writer that converts its bytes. The
 * status is decoded from JSON text with the injected format, the key is read as a plain string,
 * and the configuration is written as raw bytes. Connecting and disconnecting go straight to the
 * gateway.
 */
package io.zalvaro.lightmyfire.setup.diablo

import android.bluetooth.BluetoothGattCharacteristic
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.defaultJsonFormat
import io.zalvaro.lightmyfire.setup.common.model.NetworkStatus
import io.zalvaro.theblueprint.gateway.BluetoothGateway
import io.zalvaro.theblueprint.property.ByteArrayPropertyWriter
import io.zalvaro.theblueprint.property.ObservableReadableBleProperty
import io.zalvaro.theblueprint.property.ObservableReadableBlePropertyImp
import io.zalvaro.theblueprint.property.ObservableWritableBleProperty
import io.zalvaro.theblueprint.property.ObservableWritableBlePropertyImp
import io.zalvaro.theblueprint.property.PropertyReader
import io.zalvaro.theblueprint.property.StringPropertyReader
import io.reactivex.Completable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * jsonFormat is used only by the status reader, so passing another Json changes only how the
 * status text is decoded.
 */
class DiabloBleDeviceImp(
    private val gateway: BluetoothGateway,
    private val jsonFormat: Json = defaultJsonFormat
) : DiabloBleDevice {

    /**
     * All three properties are built once, at construction, and share the same gateway instance.
     */
    override val networkConnectConfiguration: ObservableWritableBleProperty<ByteArray> =
        ObservableWritableBlePropertyImp(
            "networkConnectConfiguration",
            gateway,
            ByteArrayPropertyWriter(),
            DiabloAPI.Services.wifiPairingService,
            DiabloAPI.Characteristics.networkConnectConfiguration
        )
    override val networkConfigurationStatus: ObservableReadableBleProperty<NetworkStatus> =
        ObservableReadableBlePropertyImp(
            "networkConfigurationStatus",
            gateway,
            NetworkConfigurationStatusReader(jsonFormat),
            DiabloAPI.Services.wifiPairingService,
            DiabloAPI.Characteristics.networkConnectionStatus
        )
    override val connectEncryptionRsaKey: ObservableReadableBleProperty<String> =
        ObservableReadableBlePropertyImp(
            "connectEncryptionRsaKey",
            gateway,
            StringPropertyReader(),
            DiabloAPI.Services.wifiPairingService,
            DiabloAPI.Characteristics.connectEncryptionRsaKey
        )

    /**
     * Defer delays calling gateway.connect() until subscription, so each subscriber triggers its
     * own call and merely creating the Completable does nothing.
     */
    override fun connect(): Completable = Completable.defer { gateway.connect() }

    override fun disconnect(): Completable = Completable.defer { gateway.disconnect() }

    // Decodes the characteristic's JSON string into a NetworkStatus
    private class NetworkConfigurationStatusReader(
        private val jsonFormat: Json
    ) : PropertyReader<NetworkStatus> {
        override fun readValue(characteristic: BluetoothGattCharacteristic): NetworkStatus {
            // Reads the value from offset 0 as a string, so the whole characteristic payload is
            // decoded.
            val stringValue = characteristic.getStringValue(0)
            // decodeFromString throws if the text is not valid JSON for NetworkStatus, so a bad
            // payload surfaces as an exception from this reader.
            return jsonFormat.decodeFromString(stringValue)
        }
    }
}
