/*
 * Erases a device's room calibration and reports the result to the dialog. deleteRoomCorrection
 * starts a coroutine in viewModelScope, sets isLoading, and awaits the Rx erase call. It then
 * sends a success or failure command through a one-slot channel that the UI reads from commands.
 */
package io.zalvaro.blaze.home.settings.twix.calibration.deletion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class RoomCorrectionDeletionDialogViewModel @Inject constructor(
    private val audioSettingsManager: AudioSettingsManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The id comes from the saved-state arguments and is read once, when the ViewModel is built;
     * orEmpty covers a missing argument.
     */
    val deviceId: UUID = savedStateHandle.getDeviceId().orEmpty()

    /**
     * Capacity 1 with DROP_OLDEST means send never suspends; an unread command is replaced by the
     * newer one and logged.
     */
    private val _commands = Channel<RoomCorrectionDeleteScreen.Command>(
        1,
        BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = { Timber.i("Dropped command: $it") },
    )
    val commands: ReceiveChannel<RoomCorrectionDeleteScreen.Command> = _commands

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    fun deleteRoomCorrection() {
        Timber.tag(TAG).i("The deletion of the room correction is in progress. deviceId = $deviceId.")
        viewModelScope.launch {
            // On success the flag is left true; only the failure branch clears it.
            _isLoading.value = true
            try {
                audioSettingsManager.eraseCalibration(deviceId).await()
                Timber.tag(TAG).i("The deletion of the room correction was successfully completed. deviceId = $deviceId.")
                // await() turns the Rx completion into a suspend call, so any error it raises
                // lands in the catch below.
                _commands.send(RoomCorrectionDeleteScreen.Command.ShowSuccessfulDeletion)
            } catch (e: Exception) {
                _isLoading.value = false
                Timber.tag(TAG).e("An error occurred during the deletion of the room correction. deviceId = $deviceId.")
                _commands.send(RoomCorrectionDeleteScreen.Command.ShowFailedDeletion)
            }
        }
    }

    companion object {
        private val TAG = RoomCorrectionDeletionDialogViewModel::class.java.name
    }
}
