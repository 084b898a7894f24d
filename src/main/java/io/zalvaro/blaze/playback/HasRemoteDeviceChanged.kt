/*
 * PlaybackSourceBtEvent subtype that also carries the new hasRemote flag alongside the source.
 */
package io.zalvaro.blaze.playback

class HasRemoteDeviceChanged(source: PlaybackSource, val hasRemote: Boolean) : PlaybackSourceBtEvent(source)
