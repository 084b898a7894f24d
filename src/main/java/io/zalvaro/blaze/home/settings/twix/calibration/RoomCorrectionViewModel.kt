/*
 * Runs the room calibration screen for one device. The first state comes from the stored room
 * correction state, and startCalibration moves it through Calibrating to Success or Failure.
 * Problems the user must act on, such as disabled microphones, are sent as one-off commands rather
 * than states. The UI watches state as a StateFlow and collects commands through receiveAsFlow, so
 * each command reaches a single collector.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.twix.calibration.components.CalibrationScreen.Commands
import io.zalvaro.blaze.home.settings.twix.calibration.components.CalibrationScreen.State
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.RoomCorrectionState
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.rx2.await

import timber.log.Timber

class RoomCorrectionViewModel @Inject constructor(
    private val audioSettingsManager: AudioSettingsManager,
    private val hardwareManager: HardwareManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val deviceId: UUID = savedStateHandle.getDeviceId().orEmpty()

    /**
     * A device marked Calibrated opens on FoundCalibration. Any other value, including no entry
     * for this deviceId, opens on Intro.
     */
    private val _state = MutableStateFlow(
        when (audioSettingsManager.roomCorrectionStates[deviceId]) {
            RoomCorrectionState.Calibrated -> State.FoundCalibration
            else -> State.Intro
        }
    )
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With one slot and DROP_OLDEST, send never suspends. A newer command replaces one the UI
     * hasn't read yet, and the lambda logs the replaced one.
     */
    private val _commands = Channel<Commands>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) {
        Timber.w("Dropped command: $it")
    }
    val commands: Flow<Commands> get() = _commands.receiveAsFlow()

    fun startCalibration() {
        // A start is allowed only from Intro, FoundCalibration or Failure, so Failure works as a
        // retry. Calls during Calibrating or after Success are logged and ignored.
        if (
            _state.value != State.Intro &&
            _state.value != State.FoundCalibration &&
            _state.value != State.Failure
        ) {
            Timber.e("Unexpected call to startCalibration() while state is ${_state.value}")
            return
        }
        viewModelScope.launch {
            // The microphone check comes before any state change, so the screen keeps its current
            // state while the dialog shows.
            if (hardwareManager.microphoneStatus[deviceId] == MicrophoneStatus.Disabled) {
                Timber.i("Cannot start calibration. Mics are not active. deviceId = $deviceId.")
                _commands.send(Commands.ShowMicsRequiredDialog)
                return@launch
            }

            _state.value = State.Calibrating
            try {
                Timber.i("Launching the calibration. deviceId = $deviceId.")
                // NonCancellable lets the await finish even if viewModelScope is cancelled while
                // calibration is running.
                withContext(NonCancellable) {
                    audioSettingsManager
                        .calibrateForRoom(deviceId)
                        .await()
                }
                _state.value = State.Success
            } catch (e: Exception) {
                Timber.e(e, "The calibration failed. deviceId = $deviceId.")
                _state.value = State.Failure
            }
        }
    }
}
