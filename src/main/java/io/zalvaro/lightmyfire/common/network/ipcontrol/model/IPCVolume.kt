/*
 * Two kotlinx-serializable models, each holding one integer volume; SetVolume is nested inside
 * IPCVolume.
 */
package io.zalvaro.lightmyfire.common.network.ipcontrol.model

import kotlinx.serialization.Serializable

@Serializable
data class IPCVolume(val volume: Int) {
    // {"volume": <number>}
    @Serializable
    data class SetVolume(val volume: Int)
}
