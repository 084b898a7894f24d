/*
 * Reports peer and discoverability state. The query methods default to false, zero or an empty
 * string, so implementers need only supply start, stop and release.
 */
package io.zalvaro.blaze.playback

interface PlaybackBtConfiguration {

    fun getHasRemoteDevice(): Boolean {
        return false
    }

    fun isDiscoverable(): Boolean {
        return false
    }

    fun getDiscoverabilityDuration(): Int {
        return 0
    }

    fun isPeerPaired(): Boolean {
        return false
    }

    fun isPeerConnected(): Boolean {
        return false
    }

    fun getPeerFriendlyName(): String {
        return ""
    }

    fun startDiscoverability()

    fun stopDiscoverability()

    fun release()
}
