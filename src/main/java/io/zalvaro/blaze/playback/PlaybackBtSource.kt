/*
 * Playback source that also exposes its current Bt configuration and a stream of configuration
 * updates.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.playback.base.PlaybackSource
import io.reactivex.Observable

interface PlaybackBtSource : PlaybackSource {
    /**
     * Never null, like what observeBtConfiguration emits.
     */
    var btConfiguration: PlaybackBtConfiguration

    val observeBtConfiguration: Observable<PlaybackBtConfiguration>
}
