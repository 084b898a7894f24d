/*
 * Open subtype of the sealed PlaybackSourceEvent, built from the source it concerns.
 */
package io.zalvaro.blaze.playback

open class PlaybackSourceBtEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
