/*
 * Sound-control event carrying only the playback source, with no flag value attached.
 */
package io.zalvaro.blaze.playback

class IsActiveChanged(source: PlaybackSource) : PlaybackSourceSoundControlEvent(source)
