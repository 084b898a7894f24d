/*
 * Provisions a device's Wi-Fi over BLE. Each subscription to connect builds a new BLE client and
 * connects, retrying on failure. It then writes encrypted network credentials to the device and
 * polls the device's network status until it reports Connected, reports a wrong password, or times
 * out. Full credentials are serialized to JSON and RSA-encrypted with a key read from the device,
 * while PreBaked bytes are written unchanged. doFinally disconnects the client on completion,
 * error or disposal.
 */
package io.zalvaro.lightmyfire.ipcontrol.setup.connection

import io.zalvaro.lightmyfire.core.common.extensions.rx.delayError
import io.zalvaro.lightmyfire.core.update.model.DeviceFirmware
import io.zalvaro.lightmyfire.ipcontrol.common.encryption.CryptographyHelper
import io.zalvaro.lightmyfire.ipcontrol.common.model.serializer.defaultJsonFormat
import io.zalvaro.lightmyfire.ipcontrol.setup.common.model.NetworkCredentials
import io.zalvaro.lightmyfire.ipcontrol.setup.common.model.NetworkStatus
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupBleDevice
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.ble.SetupBleDeviceProvider
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class NetworkConfiguratorImp(
    private val bleAddress: String,
    private val productType: ProductType,
    private val firmwareFamily: DeviceFirmware.Family,
    private val setupBleDeviceProvider: SetupBleDeviceProvider,
    private val jsonFormat: Json = defaultJsonFormat,
): NetworkConfigurator {
    companion object {
        private val TAG = NetworkConfigurator::class.java.name

        /**
         * Only the status-polling phase is bounded by this timeout; the BLE connect and the
         * credential write have no limit of their own here. With a 5 s poll interval, about a
         * dozen status reads fit into the 60 s window.
         */
        private const val connectionTimeoutMs = 60_000L
        private const val statusCheckIntervalMs = 5_000L
    }

    override fun connect(credentials: NetworkConfigurator.Credentials): Completable {
        // Deferring makes the provider lookup happen per subscription, so a null client becomes an
        // error signal and not an exception thrown at call time.
        return Completable.defer {
            // Build a BLE client for the target device
            val setupBleDevice = setupBleDeviceProvider.provide(bleAddress, productType, firmwareFamily)
                ?: throw IllegalArgumentException("Could not build BLE client for $this")

            // retry(5) resubscribes to the connect step up to five more times, so six attempts in
            // all. Credentials are written only after a successful connect, and polling starts
            // only after the write completes.
            setupBleDevice
                .connect()
                .delayError(3_000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .retry(5)
                .andThen(sendNetworkCredentials(setupBleDevice, credentials))
                .andThen(waitForDevice(setupBleDevice))
                .doFinally {
                    // Silently disconnect the BLE client when we are done. Ignore exceptions and errors.
                    setupBleDevice
                        .disconnect()
                        .onErrorComplete()
                        .subscribe()
                }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { Timber.tag(TAG).i("Configuring $this with $credentials") }
        .doOnComplete { Timber.tag(TAG).i("Successfully configured $this with $credentials") }
        .doOnError { exception -> Timber.tag(TAG).e("Failed to configure $this with $credentials: $exception") }
    }

    /**
     * Full credentials must wait for the device's key to be fetched and used for encryption before
     * the write. PreBaked bytes skip that fetch.
     */
    private fun sendNetworkCredentials(device: SetupBleDevice, credentials: NetworkConfigurator.Credentials): Completable {
        return when (credentials) {
            is NetworkConfigurator.Credentials.Full -> encryptNetworkCredentials(
                device,
                credentials.ssid,
                credentials.password
            ).flatMapCompletable { encryptedNetworkCredentials ->
                sendNetworkCredentials(device, encryptedNetworkCredentials)
            }
            is NetworkConfigurator.Credentials.PreBaked -> sendNetworkCredentials(device, credentials.encryptedCredentials)
        }
    }

    /**
     * Both credential paths end in this single characteristic write.
     */
    private fun sendNetworkCredentials(device: SetupBleDevice, encryptedNetworkCredentials: ByteArray): Completable {
        return device.networkConnectConfiguration.setValue(encryptedNetworkCredentials)
            .doOnComplete { Timber.tag(TAG).i("Sent network credentials") }
            .doOnError { exception -> Timber.tag(TAG).e(exception, "Failed to send network credentials") }
    }

    private fun encryptNetworkCredentials(
        device: SetupBleDevice,
        ssid: String,
        password: String,
    ): Single<ByteArray> {
        return device.connectEncryptionRsaKey.fetchValue()
            .doOnSuccess { Timber.tag(TAG).i("Fetched network encryption key") }
            .doOnSuccess { Timber.tag(TAG).v(it) }
            .map { rawRsaPublicKey ->
                val bleModel = NetworkCredentials(
                    ssid,
                    password,
                    if (password.isNotEmpty()) NetworkCredentials.Encryption.WPA else NetworkCredentials.Encryption.None
                )
                // The encryption field is derived from the password: an empty password gives None
                // and "abc" gives WPA. The JSON is UTF-8 encoded before RSA encryption.
                val payload = jsonFormat.encodeToString(bleModel).encodeToByteArray()
                CryptographyHelper.encryptWithRSAX509(payload, rawRsaPublicKey)
            }
    }

    private fun waitForDevice(device: SetupBleDevice): Completable {
        // interval emits its first tick after 5 s, not immediately. concatMapSingle keeps at most
        // one status read in flight at a time, and takeUntil completes the stream on the first
        // Connected status.
        return Observable.interval(statusCheckIntervalMs, TimeUnit.MILLISECONDS)
            .concatMapSingle {
                // A failed read is mapped to Disconnected, so a transient BLE error keeps polling
                // instead of ending the wait.
                device.networkConfigurationStatus.fetchValue()
                    .doOnSuccess { status -> Timber.tag(TAG).i("Target device status: $status") }
                    .map(NetworkStatus::status)
                    .onErrorReturnItem(NetworkStatus.Status.Disconnected)
            }
            .doOnNext { status ->
                if (status == NetworkStatus.Status.PasswordNotCorrect) {
                    // Throwing inside doOnNext turns into an onError that stops polling and fails
                    // connect.
                    throw WrongPasswordException()
                }
            }
            .takeUntil { status -> status == NetworkStatus.Status.Connected }
            .ignoreElements()
            .timeout(connectionTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe { Timber.tag(TAG).i("Waiting for the target device to come online") }
            .doOnError { Timber.tag(TAG).e("Target device failed to connect: ${it.message}") }
            .doOnComplete { Timber.tag(TAG).i("Target device is now online") }
    }

    /**
     * This text appears in the connect logs and in the message raised when no BLE client can be
     * built.
     */
    override fun toString() = "$productType[$firmwareFamily] @ $bleAddress"
}
