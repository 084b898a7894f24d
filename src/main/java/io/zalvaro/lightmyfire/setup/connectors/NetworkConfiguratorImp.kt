/*
 * Joins a BLE device to a Wi-Fi network through the device's network configuration service.
 * connect opens the link, then sends the credentials encrypted with a public key read from the
 * device, then polls the device's status until it reports connected. Because the steps are chained
 * with andThen, polling starts only after the credential write completes. The wait fails on a
 * wrong-password status or after the timeout.
 */
package io.zalvaro.lightmyfire.setup.connectors

import io.zalvaro.lightmyfire.common.encryption.CryptographyHelper
import io.zalvaro.lightmyfire.common.extensions.rx.requireOnEach
import io.zalvaro.lightmyfire.common.network.ipcontrol.model.serializer.defaultJsonFormat
import io.zalvaro.lightmyfire.setup.common.model.NetworkCredentials
import io.zalvaro.lightmyfire.setup.common.model.NetworkStatus
import io.zalvaro.lightmyfire.setup.diablo.DiabloBleDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * A [NetworkConfigurator] implementation relying on the Diablo device network configuration service.
 */
internal class NetworkConfiguratorImp(
    private val diabloBleDevice: DiabloBleDevice,
    private val jsonFormat: Json = defaultJsonFormat
) : NetworkConfigurator {

    /**
     * Polls run every 5 s and the whole wait is capped at 60 s, so about 12 status reads happen
     * before the timeout fires. The first read comes only after one full interval.
     */
    companion object {
        private const val connectionTimeoutMs: Long = 60_000
        private const val statusCheckIntervalMs: Long = 5_000
        /**
         * Uses the interface's class name rather than this implementation's, so log lines from any
         * configurator share one tag.
         */
        internal val TAG = NetworkConfigurator::class.java.name
    }

    /**
     * Keeps the BLE link up for the whole sequence. On success, error or dispose, the link is then dropped,
     * and any failure while disconnecting is swallowed so it cannot replace the real outcome.
     */
    override fun connect(ssid: String, password: String): Completable =
        diabloBleDevice
            .connect()
            .andThen(sendNetworkCredentials(ssid, password))
            .andThen(waitForDevice())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { diabloBleDevice.disconnect().onErrorComplete().subscribe() }

    /**
     * If reading the key, encrypting or writing fails, this Completable errors and stops connect
     * before any polling begins.
     */
    private fun sendNetworkCredentials(ssid: String, password: String): Completable =
        diabloBleDevice
            .connectEncryptionRsaKey
            .fetchValue()
            .doOnSuccess { Timber.tag(TAG).i("Fetched network encryption key") }
            .map { rawRsaPublicKey ->
                encryptNetworkCredentials(
                    ssid = ssid,
                    password = password,
                    rawRsaPublicKey = rawRsaPublicKey
                )
            }
            .flatMapCompletable {
                // The send step completes only when this characteristic write itself completes.
                diabloBleDevice.networkConnectConfiguration.setValue(it)
            }
            .doOnComplete { Timber.tag(TAG).i("Sent network credentials") }
            .doOnError { Timber.tag(TAG).e("Failed to send network credentials: ${it.message}") }

    /**
     * The credentials are serialized to JSON with jsonFormat, turned into UTF-8 bytes, and then
     * RSA-encrypted with the device's key. That key comes as a Base64 X.509 string.
     */
    private fun encryptNetworkCredentials(
        ssid: String,
        password: String,
        rawRsaPublicKey: String
    ): ByteArray {
        // The encryption type is always WPA here, whatever the actual network uses.
        val credentials = NetworkCredentials(
            networkSid = ssid,
            password = password,
            encryption = NetworkCredentials.Encryption.WPA
        )
        return credentials.let {
            jsonFormat.encodeToString(it)
        }.let {
            CryptographyHelper.encryptWithRSAX509(data = it.encodeToByteArray(), rsaKeyX509B64 = rawRsaPublicKey)
        }
    }

    private fun waitForDevice(): Completable =
        // Fetch the device network configuration status
        Observable.interval(
            statusCheckIntervalMs,
            TimeUnit.MILLISECONDS
        )
            .concatMapSingle {
                // concatMapSingle waits for each read to finish before the next tick, so reads
                // never overlap. A failed read counts as Disconnected, which keeps polling instead
                // of aborting the wait.
                diabloBleDevice.networkConfigurationStatus
                    .fetchValue()
                    .doOnSuccess {
                        Timber.tag(TAG).d("Target device status: ${it}")
                    }
                    // take into account status only
                    .map { it.status }
                    .onErrorReturnItem(NetworkStatus.Status.Disconnected)
            }
            // Stop process and throw error on invalid network password
            .requireOnEach { it != NetworkStatus.Status.PasswordNotCorrect }
            // Complete once connected
            .takeUntil { it == NetworkStatus.Status.Connected }
            // Wait until connected or timed out
            .ignoreElements()
            .timeout(connectionTimeoutMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe { Timber.tag(TAG).i("Waiting for the target device to come online") }
            .doOnError { Timber.tag(TAG).e("Target device failed to connect: ${it.message}") }
            .doOnComplete { Timber.tag(TAG).i("Target device is now online") }
}
