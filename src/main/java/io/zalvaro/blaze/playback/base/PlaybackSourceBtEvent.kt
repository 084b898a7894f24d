/*
 * Open base for Bt events; passes the source and null upward.
 */
package io.zalvaro.blaze.playback.base

open class PlaybackSourceBtEvent(source: PlaybackSource) : PlaybackSourceEvent(source, null)
