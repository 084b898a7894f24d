/*
 * Control event carrying only the playback source, with no feature data attached.
 */
package io.zalvaro.blaze.playback

class FeaturesChanged(source: PlaybackSource) : PlaybackSourceControlEvent(source)
