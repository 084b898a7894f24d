/*
 * Three-valued neutral mode setting: on, off, or an Unknown state.
 */
package io.zalvaro.lightmyfire.core.audio.model

enum class NeutralModeState {
    On,
    Off,
    Unknown,
}
