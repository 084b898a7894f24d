/*
 * Night mode is either enabled, disabled, or reported as not writable.
 */
package io.zalvaro.lightmyfire.settings.audio.model

enum class NightModeState {
    Enabled,
    Disabled,
    NotWritable
}
