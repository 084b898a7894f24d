/*
 * Open subtype of the sealed PlaybackSourceEvent, built from the source it concerns.
 */
package io.zalvaro.blaze.playback

open class PlaybackSourceControlEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
