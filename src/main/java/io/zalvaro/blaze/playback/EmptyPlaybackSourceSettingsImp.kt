/*
 * Non-abstract implementation that overrides nothing, so every PlaybackSourceSettings member must
 * have a default.
 */
package io.zalvaro.blaze.playback

class EmptyPlaybackSourceSettingsImp : PlaybackSourceSettings {

}
