/*
 * Night mode states, separating enabled and disabled from not writable and unavailable.
 */
package io.zalvaro.blaze.installation

enum class NightModeState {
    Enabled,
    Disabled,
    NotWritable,
    Unavailable
}
