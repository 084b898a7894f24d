/*
 * Implements PlaybackSourceControl with no overrides, so it uses only the interface defaults.
 */
package io.zalvaro.blaze.playback.base

class EmptyPlaybackSourceControlImp : PlaybackSourceControl
