package io.zalvaro.lightmyfire.core.audio.model

/**
 * Represents the room adaptation settings and status of the audio system.
 *
 * @property mode the room adaptation mode.
 * @property state the current room adaptation state.
 * @property isAutoSwitching whether room adaptation is automatically switching between modes.
 */
data class RoomAdaptationState(
    val mode: Mode,
    val state: State,
    val isAutoSwitching: Boolean,
) {
    /**
     * Mode and State each carry Unknown, so a when over either must cover it. isAutoSwitching is a
     * separate flag from mode.
     */
    enum class Mode { Omni, Space, Unknown }

    @Suppress("Unused")
    enum class State { Off, Idle, SpeakerStable, SpeakerMoved, ReadyToCalibrate, Calibrating, Unknown }
}
