/*
 * User actions that a RatingManager can turn into review prompts.
 */
package io.zalvaro.blaze.utils.rating

enum class RatingEvent {
    SettingsClosed,
    NightModeEnabled,
    StereoPairCreated,
    PlayerControllerOpened
}
