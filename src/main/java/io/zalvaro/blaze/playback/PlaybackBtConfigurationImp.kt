/*
 * Adapts a possibly null Configuration to PlaybackBtConfiguration and answers every query with the
 * interface defaults when it is null.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blue.Configuration
import io.zalvaro.blue.PeerDevice

internal class PlaybackBtConfigurationImp(private var configuration: Configuration?) : PlaybackBtConfiguration {

    /**
     * Captured once at construction, so peer answers reflect the device current at that moment.
     */
    private val peerDevice: PeerDevice? = configuration?.currentPeerDevice()

    override fun getHasRemoteDevice(): Boolean {
        return configuration?.hasRemoteDevice() ?: false
    }

    override fun isDiscoverable(): Boolean {
        return configuration?.isDiscoverable ?: false
    }

    override fun getDiscoverabilityDuration(): Int {
        return configuration?.discoverabilityDuration() ?: 0
    }

    override fun isPeerPaired(): Boolean {
        return peerDevice?.isPaired ?: false
    }

    override fun isPeerConnected(): Boolean {
        return peerDevice?.isConnected ?: false
    }

    override fun getPeerFriendlyName(): String {
        return peerDevice?.friendlyName() ?: ""
    }


    override fun startDiscoverability() {
        configuration?.startDiscoverability()
    }

    override fun stopDiscoverability() {
        configuration?.stopDiscoverability()
    }

    override fun release() {
        // Nulling the configuration after release turns later discoverability calls into no-ops
        // and configuration queries into defaults. A second release then does nothing.
        configuration?.release()
        configuration = null
    }
}
