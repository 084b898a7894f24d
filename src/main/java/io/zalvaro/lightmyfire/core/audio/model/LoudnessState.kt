/*
 * Three-valued loudness setting: on, off, or an Unknown state.
 */
package io.zalvaro.lightmyfire.core.audio.model

enum class LoudnessState {
    On,
    Off,
    Unknown,
}
