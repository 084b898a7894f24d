/*
 * Bt event that carries only the source that raised it.
 */
package io.zalvaro.blaze.playback.base

class FriendlyNameChanged(source: PlaybackSource) : PlaybackSourceBtEvent(source)
