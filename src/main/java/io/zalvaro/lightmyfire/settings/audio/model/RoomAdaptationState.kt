/*
 * Pairs a room adaptation mode with its current calibration state and an auto-switching flag; both
 * enums include Unknown.
 */
package io.zalvaro.lightmyfire.settings.audio.model

data class RoomAdaptationState(
    val mode: Mode,
    val state: State,
    val isAutoSwitching: Boolean
) {
    enum class Mode {
        Omni, Space, Unknown
    }

    enum class State {
        Off, Idle, SpeakerStable, SpeakerMoved, ReadyToCalibrate, Calibrating, Unknown
    }
}
