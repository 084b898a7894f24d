package io.zalvaro.lightmyfire.core.audio.model

/**
 * Behavior of the night mode switch with regard to profile switching.
 */
enum class NightModeOverlay {
    Enabled,

    Disabled,

    /**
     * Unknown is kept apart from Disabled, so callers must treat it separately.
     */
    Unknown,
}
