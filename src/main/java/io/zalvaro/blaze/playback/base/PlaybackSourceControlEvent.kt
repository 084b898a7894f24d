/*
 * Open subclass of the source event root that only passes on the source it concerns.
 */
package io.zalvaro.blaze.playback.base

open class PlaybackSourceControlEvent(source: PlaybackSource) : PlaybackSourceEvent(source)
