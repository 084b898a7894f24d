/*
 * Reads the device's microphone status from HardwareManager when calibration is requested, then
 * answers with one screen command: a dialog asking for mics, or navigation to room calibration.
 * The screen gets these commands by receiving from a one-slot channel.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.found

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import timber.log.Timber

class RoomCorrectionCalibrationFoundViewModel @Inject constructor(
    private val hardwareManager: HardwareManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    companion object {
        private val TAG = RoomCorrectionCalibrationFoundViewModel::class.java.name
    }

    /**
     * With one slot and DROP_OLDEST, send never suspends. A command the screen has not yet
     * received is replaced by the newer one and logged as dropped.
     */
    private val _commands = Channel<RoomCorrectionCalibrationFoundScreen.Command>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = {
            Timber.tag(TAG).i("Dropped command: $it")
        },
    )

    val deviceId: UUID = savedStateHandle.getDeviceId().orEmpty()
    val commands: ReceiveChannel<RoomCorrectionCalibrationFoundScreen.Command> get() = _commands

    fun startCalibration() {
        viewModelScope.launch {
            val microphoneStatus = hardwareManager.microphoneStatus[deviceId]
            // Only an explicit Disabled blocks calibration. A missing entry for this device, or
            // any other status, goes on to the calibration screen.
            if (microphoneStatus == MicrophoneStatus.Disabled) {
                Timber.i("Cannot start calibration. Mics are not active. deviceId = $deviceId.")
                _commands.send(RoomCorrectionCalibrationFoundScreen.Command.ShowMicsRequiredDialog)
                return@launch
            }

            _commands.send(RoomCorrectionCalibrationFoundScreen.Command.GoToRoomCalibrationScreen)
        }
    }
}
