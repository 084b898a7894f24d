/*
 * Bt event that carries the source plus a hasRemote flag.
 */
package io.zalvaro.blaze.playback.base

class HasRemoteDeviceChanged(source: PlaybackSource, val hasRemote: Boolean) : PlaybackSourceBtEvent(source)
