/*
 * Night mode state, where NotWritable and Unknown sit beside Enabled and Disabled.
 */
package io.zalvaro.lightmyfire.core.audio.model

enum class NightModeState {
    Enabled,
    Disabled,
    NotWritable,
    Unknown,
}
