/*
 * Settings event carrying only its source; identified by class alone.
 */
package io.zalvaro.blaze.playback

class PrettyNameChanged(source: PlaybackSource) : PlaybackSourceSettingsEvent(source)
