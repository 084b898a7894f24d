package io.zalvaro.blaze.playback

import io.zalvaro.blaze.playback.base.PlaybackSource
import io.reactivex.Observable

interface PlaybackBtSource : PlaybackSource {
    /**
     * Unlike this property, an RxJava Observable never emits null.
     */
    var btConfiguration: PlaybackBtConfiguration?

    val observeBtConfiguration: Observable<PlaybackBtConfiguration>
}
