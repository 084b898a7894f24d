/*
 * Holds the state of one volume page.
 */
package io.zalvaro.blaze.home.controller

import java.util.UUID
import kotlin.math.roundToInt

data class VolumeControlState(
    val nodeId: UUID,
    val nodeName: String,
    val volume: Double,
    val volumeDB: Double?,
    val isGroup: Boolean = false
) {
    /**
     * Rounds the volume first, so 0.4 counts as muted and 0.5 does not.
     */
    val isMuted: Boolean = volume.roundToInt() == 0
}
