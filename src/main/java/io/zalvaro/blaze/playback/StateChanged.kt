/*
 * Control event with no payload; listeners match it by class.
 */
package io.zalvaro.blaze.playback

class StateChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
