/*
 * Options for the middle player control: playback, mute, or None.
 */
package io.zalvaro.blaze.home.controller

enum class PlayerControlMiddle {
    None,
    Play,
    Pause,
    TogglePlay,
    Mute,
    Unmute,
}
