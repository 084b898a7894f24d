/*
 * Non-abstract implementation that overrides nothing, so every PlaybackSourceSoundControl member
 * must have a default.
 */
package io.zalvaro.blaze.playback

class EmptyPlaybackSourceSoundControlImp : PlaybackSourceSoundControl {
}
