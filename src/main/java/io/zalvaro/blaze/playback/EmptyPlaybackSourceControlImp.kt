/*
 * Non-abstract implementation that overrides nothing, so every PlaybackSourceControl member must
 * have a default.
 */
package io.zalvaro.blaze.playback

class EmptyPlaybackSourceControlImp : PlaybackSourceControl {

}
