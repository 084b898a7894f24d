/*
 * Runs a room-correction calibration for one device and tells the screen whether it succeeded
 * through a one-slot command channel. A flag in the SavedStateHandle records that a calibration is
 * running. When the ViewModel starts with the flag set, it does not start a new calibration.
 * Instead it checks the device's current room-correction state, or waits for the next status
 * event, to pick the success or error screen.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.calibrating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.RoomCorrectionStatusChanged
import io.zalvaro.lightmyfire.core.audio.model.RoomCorrectionState
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class RoomCorrectionCalibratingViewModel @Inject constructor(
    private val audioSettingsManager: AudioSettingsManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        private const val TAG_CALIBRATING = "tag_calibrating"

        private val TAG = RoomCorrectionCalibratingViewModel::class.java.name
    }

    /**
     * Holds one command; sending never suspends, and a newer command replaces an unread one, which
     * is logged.
     */
    private val _commands = Channel<RoomCorrectionCalibratingScreen.Command>(1, BufferOverflow.DROP_OLDEST) {
        Timber.i("Dropped command: $it")
    }

    val commands: ReceiveChannel<RoomCorrectionCalibratingScreen.Command>
        get() = _commands

    val deviceId: UUID = savedStateHandle.getDeviceId().orEmpty()

    /**
     * Kept in the SavedStateHandle rather than a field so a recreated ViewModel can tell that a
     * calibration was already started.
     */
    private var isCalibrationInProgress: Boolean
        get() = savedStateHandle.get<Boolean>(TAG_CALIBRATING) ?: false
        set(value) = savedStateHandle.set(TAG_CALIBRATING, value)

    init {
        viewModelScope.launch {
            if (isCalibrationInProgress) {
                // A missing state (null) is treated the same as Uncalibrated and leads to the
                // error screen.
                when (roomCorrectionState) {
                    RoomCorrectionState.Calibrated -> _commands.send(RoomCorrectionCalibratingScreen.Command.GoToSuccessScreen)
                    RoomCorrectionState.Calibrating -> waitForCalibrationCompletion()
                    RoomCorrectionState.Uncalibrated, null -> _commands.send(RoomCorrectionCalibratingScreen.Command.GoToErrorScreen)
                }
            } else {
                calibrate()
            }
        }
    }

    /**
     * Looked up by deviceId on each access, so it always reflects the manager's latest states.
     */
    internal val roomCorrectionState
        get() = audioSettingsManager.getRoomCorrectionStates().get(deviceId)

    private suspend fun calibrate() {
        try {
            isCalibrationInProgress = true
            Timber.tag(TAG).i("Launching the calibration. deviceId = $deviceId.")

            // The calibration request itself is not cancellable.
            withContext(NonCancellable) {
                audioSettingsManager.calibrateForRoom(deviceId).await()
            }
            _commands.send(RoomCorrectionCalibratingScreen.Command.GoToSuccessScreen)
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "The calibration failed. deviceId = $deviceId.")
            _commands.send(RoomCorrectionCalibratingScreen.Command.GoToErrorScreen)
        } finally {
            // Clears the flag after both success and failure.
            isCalibrationInProgress = false
        }
    }

    private suspend fun waitForCalibrationCompletion() {
        // Only status events for this device pass, and each is replaced by a fresh read of the
        // state. onStart emits the current state first, so a calibration that already finished
        // ends the wait at once.
        val endState = audioSettingsManager.observe.asFlow().filter { it is RoomCorrectionStatusChanged && it.nodeId == deviceId }
            .map { this.roomCorrectionState }
            .onStart { emit(this@RoomCorrectionCalibratingViewModel.roomCorrectionState) }
            .transformWhile {
                // Emits before testing, so the first state that is not Calibrating is still
                // delivered. For example, Calibrating, Calibrating, Calibrated gives lastOrNull()
                // = Calibrated and the success screen.
                emit(it)
                it == RoomCorrectionState.Calibrating
            }
            .lastOrNull()
        if (endState == RoomCorrectionState.Calibrated) {
            _commands.send(RoomCorrectionCalibratingScreen.Command.GoToSuccessScreen)
        } else {
            _commands.send(RoomCorrectionCalibratingScreen.Command.GoToErrorScreen)
        }
        // Not in a finally block, so if the wait is cancelled the flag stays true and a recreated
        // ViewModel waits again.
        isCalibrationInProgress = false
    }
}
