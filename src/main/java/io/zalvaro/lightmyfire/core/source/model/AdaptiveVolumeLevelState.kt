/*
 * Three-way state where Unknown is a separate value from both On and Off.
 */
package io.zalvaro.lightmyfire.core.source.model

enum class AdaptiveVolumeLevelState {
    On,
    Off,
    Unknown,
}
