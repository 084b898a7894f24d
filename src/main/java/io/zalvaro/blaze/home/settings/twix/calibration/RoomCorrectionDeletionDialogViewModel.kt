/*
 * Erases the stored calibration for one device and exposes a loading flag and one-shot commands to
 * the deletion screen. The device id comes from the dialog's arguments through the
 * SavedStateHandle. Each call to deleteRoomCorrection starts a coroutine in viewModelScope that
 * raises the loading flag and awaits the Rx erase call. It then sends either a success or a
 * failure command.
 */
package io.zalvaro.blaze.home.settings.twix.calibration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.twix.calibration.components.RoomCorrectionDeleteScreen
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
class RoomCorrectionDeletionDialogViewModel @Inject constructor(
    private val audioSettingsManager: AudioSettingsManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object {
        private val TAG = RoomCorrectionDeletionDialogViewModel::class.java.name
    }

    /**
     * Resolved once when the view model is built, so every deletion in this view model's lifetime
     * targets the same device.
     */
    val deviceId: UUID = savedStateHandle.getDeviceId().orEmpty()

    /**
     * With capacity 1 and DROP_OLDEST, send never suspends. A newer command replaces one not yet
     * collected, and the replaced command is logged instead of lost silently.
     */
    private val _commands = Channel<RoomCorrectionDeleteScreen.Command>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        onUndeliveredElement = {
            Timber.i("Dropped command: $it")
        }
    )
    /**
     * receiveAsFlow hands each command to only one collector and only once, so a recollecting
     * screen does not replay an old result.
     */
    val commands: Flow<RoomCorrectionDeleteScreen.Command> = _commands.receiveAsFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading

    fun deleteRoomCorrection() {
        Timber.tag(TAG).i("The deletion of the room correction is in progress. deviceId = $deviceId.")
        viewModelScope.launch {
            // Loading is cleared only on failure. After success it stays true while the success
            // command finishes the activity.
            _isLoading.value = true
            try {
                // await suspends until the erase completes. An Rx error is rethrown here and
                // handled by the catch below.
                audioSettingsManager.eraseCalibration(deviceId).await()
                Timber.tag(TAG).i("The deletion of the room correction was successfully completed. deviceId = $deviceId.")
                _commands.send(RoomCorrectionDeleteScreen.Command.ShowSuccessfulDeletion)
            } catch (e: Exception) {
                // Re-enables the UI so the user can try again after the failure message.
                _isLoading.value = false
                Timber.tag(TAG).e("An error occurred during the deletion of the room correction. deviceId = $deviceId.")
                _commands.send(RoomCorrectionDeleteScreen.Command.ShowFailedDeletion)
            }
        }
    }
}
