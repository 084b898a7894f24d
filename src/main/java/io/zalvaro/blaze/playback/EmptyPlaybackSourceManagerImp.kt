/*
 * Non-abstract implementation that overrides nothing, so every PlaybackSourceManager member must
 * have a default.
 */
package io.zalvaro.blaze.playback

class EmptyPlaybackSourceManagerImp : PlaybackSourceManager {

}
