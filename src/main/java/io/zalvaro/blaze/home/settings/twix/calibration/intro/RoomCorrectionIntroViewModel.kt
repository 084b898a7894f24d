/*
 * Decides, when calibration is requested, whether the screen should show a microphones-required
 * dialog or go on to the room calibration screen. The decision uses the hardware manager's
 * microphone status for the device id read from saved state. Commands flow one way to the screen
 * through a single-slot channel it receives from.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.hardware.HardwareManager
import io.zalvaro.lightmyfire.core.hardware.model.MicrophoneStatus
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import timber.log.Timber

class RoomCorrectionIntroViewModel @Inject constructor(
  private val hardwareManager: HardwareManager,
  private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * With capacity 1 and DROP_OLDEST, a send never suspends. A command the screen has not yet taken
   * is replaced by the newer one, and the dropped command is logged.
   */
  private val _commands =
    Channel<RoomCorrectionIntroScreen.Command>(
      capacity = 1,
      onBufferOverflow = BufferOverflow.DROP_OLDEST,
      onUndeliveredElement = { command -> Timber.tag(TAG).i("Dropped command: $command") }
    )
  val commands: ReceiveChannel<RoomCorrectionIntroScreen.Command> = _commands
  val deviceId: UUID = savedStateHandle.getDeviceId().orEmpty()

  fun startCalibration() {
    viewModelScope.launch {
      // Only an explicit Disabled status blocks calibration; any other status lets it proceed.
      if (hardwareManager.microphoneStatus[deviceId] == MicrophoneStatus.Disabled) {
        Timber.i("Cannot start calibration. Mics are not active. deviceId = $deviceId.")
        _commands.send(RoomCorrectionIntroScreen.Command.ShowMicsRequiredDialog)
      } else {
        _commands.send(RoomCorrectionIntroScreen.Command.GoToRoomCalibrationScreen)
      }
    }
  }

  companion object {
    private val TAG = RoomCorrectionIntroViewModel::class.java.name
  }
}
