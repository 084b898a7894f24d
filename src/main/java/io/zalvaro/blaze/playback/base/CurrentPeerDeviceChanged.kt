/*
 * PlaybackSourceBtEvent subclass with no state that forwards its PlaybackSource.
 */
package io.zalvaro.blaze.playback.base

class CurrentPeerDeviceChanged(source: PlaybackSource) : PlaybackSourceBtEvent(source)
