/*
 * Drives the ADH calibration screen for a single system, whose id comes from saved navigation
 * arguments. The screen state is seeded from the manager's stored calibration state and then
 * changed only by the two actions. Each action runs only from its expected state and switches to a
 * transient state while the manager call is awaited. On success the state settles; on failure it
 * reverts and a one-shot error-toast command is sent through the channel.
 */
package io.zalvaro.blaze.home.settings.adhcalibration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.adhcalibration.components.ADHCalibrationScreen
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.ADHCalibrationState
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.runAtLeast
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

class ADHCalibrationViewModel @Inject constructor(
    private val audioSettingsManager: AudioSettingsManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * When no system id is stored, orEmpty supplies the key used for every manager lookup and call
     * below.
     */
    private val systemId = savedStateHandle.getSystemId().orEmpty()

    /**
     * Only a stored Calibrated entry maps to Calibrated; any other or missing entry starts as
     * Uncalibrated.
     */
    private val _state = MutableStateFlow(
        if (audioSettingsManager.adhCalibrationStates[systemId] == ADHCalibrationState.Calibrated) {
            ADHCalibrationScreen.State.Calibrated
        } else {
            ADHCalibrationScreen.State.Uncalibrated
        }
    )
    val state = _state.asStateFlow()

    /**
     * With capacity one and DROP_OLDEST, send never suspends: a second pending command evicts the
     * older one, which the callback logs as undelivered.
     */
    private val _commands = Channel<ADHCalibrationScreen.Commands>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ) { commands ->
        Timber.w("Could not deliver command $commands")
    }
    /**
     * receiveAsFlow hands each command to one collector only, so commands are not replayed or
     * broadcast.
     */
    val commands: Flow<ADHCalibrationScreen.Commands>
        get() = _commands.receiveAsFlow()

    fun startCalibration() {
        // Calls made while Calibrating, Erasing or Calibrated are logged and ignored, so repeated
        // taps cannot start overlapping requests.
        if (_state.value != ADHCalibrationScreen.State.Uncalibrated) {
            Timber.e("Unexpected call to startCalibration() while state is ${_state.value}")
            return
        }

        viewModelScope.launch {
            _state.value = ADHCalibrationScreen.State.Calibrating
            // The calibration request takes at least two seconds
            runAtLeast(2.seconds, true) { audioSettingsManager.calibrateADH(systemId) }.awaitResult().onSuccess {
                _state.value = ADHCalibrationScreen.State.Calibrated
            }.onFailure {
                // Reverting to Uncalibrated lets the user retry, and the toast command explains
                // why the state went back.
                _state.value = ADHCalibrationScreen.State.Uncalibrated
                _commands.send(ADHCalibrationScreen.Commands.DisplayErrorToast)
            }
        }
    }

    fun disableCalibration() {
        // Erasing is only allowed from Calibrated, mirroring the guard in startCalibration.
        if (_state.value != ADHCalibrationScreen.State.Calibrated) {
            Timber.e("Unexpected call to disableCalibration() while state is ${_state.value}")
            return
        }

        viewModelScope.launch {
            _state.value = ADHCalibrationScreen.State.Erasing
            audioSettingsManager.disableADHCalibration(systemId).awaitResult().onSuccess {
                _state.value = ADHCalibrationScreen.State.Uncalibrated
            }.onFailure {
                // A failed erase leaves the calibration treated as still active, so the state
                // returns to Calibrated.
                _state.value = ADHCalibrationScreen.State.Calibrated
                _commands.send(ADHCalibrationScreen.Commands.DisplayErrorToast)
            }
        }
    }
}
