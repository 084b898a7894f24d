/*
 * Base event type for sound-control changes on a playback source.
 */
package io.zalvaro.blaze.playback

open class PlaybackSourceSoundControlEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
