/*
 * Bt event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class IsConnectedChanged(source: PlaybackSource) : PlaybackSourceBtEvent(source)
