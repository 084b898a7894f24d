/*
 * A three-valued night mode state, with Unknown alongside On and Off.
 */
package io.zalvaro.lightmyfire.core.source.model

enum class NightModeState {
    On,
    Off,
    Unknown
}
