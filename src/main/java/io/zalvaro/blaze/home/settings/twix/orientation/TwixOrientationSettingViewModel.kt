/*
 * Backs an orientation setting screen for one device, whose id comes from the saved navigation
 * arguments. Screen state is read from the audio settings manager's cached orientation map, once
 * at construction and again after each matching change event from its observable stream. Choosing
 * an orientation sends it to the manager, then emits a one-off command on events so the screen
 * shows a warning dialog or an error toast.
 */
package io.zalvaro.blaze.home.settings.twix.orientation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.twix.orientation.components.TwixOrientationSettingScreen.Command
import io.zalvaro.blaze.home.settings.twix.orientation.components.TwixOrientationSettingScreen.State
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.OrientationChanged
import io.zalvaro.lightmyfire.core.audio.model.OrientationState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class TwixOrientationSettingViewModel @Inject constructor(
	private val audioSettingsManager: AudioSettingsManager,
	private val savedStateHandle: SavedStateHandle
) : ViewModel() {

	companion object {
		private val TAG: String = TwixOrientationSettingViewModel::class.java.name
	}

	/**
	 * With no replay, a command emitted while nothing collects events is dropped, and emit
	 * suspends until current collectors take it.
	 */
	private val commands = MutableSharedFlow<Command>()

	val events: SharedFlow<Command>
		get() = commands

	/**
	 * Read once at construction, so the filter and every manager call use this id.
	 */
	private val deviceId: UUID = savedStateHandle.getDeviceId().orEmpty()

	// Re-emits the current state whenever this device's orientation changes
	val uiState: StateFlow<State> = audioSettingsManager.observe.asFlow()
			.buffer(Channel.UNLIMITED)
			.filter {
				it is OrientationChanged && it.nodeId == deviceId
			}.map { toUiState() }
			.stateIn(viewModelScope, SharingStarted.Eagerly, toUiState())

	/**
	 * Reads the manager's cache rather than the event payload, falling back to Unknown when the
	 * device has no entry or no selection.
	 */
	private fun toUiState(): State {
		val orientation =
			audioSettingsManager.orientationStates[deviceId]?.selected
				?: OrientationState.Orientation.Unknown

		return State(orientation = orientation)
	}

	fun setOrientation(orientation: OrientationState.Orientation) {
		viewModelScope.launch {
			try {
				audioSettingsManager.setOrientation(deviceId, orientation).await()
				Timber.tag(TAG).i("Orientation changed successfully. deviceId = $deviceId. orientation = $orientation.")
				// Reached only after the manager's call completes without error.
				commands.emit(Command.ShowOrientationWarningDialog(orientation))
			} catch (e: Exception) {
				Timber.tag(TAG).e(e, "Unable to change orientation. deviceId = $deviceId. orientation = $orientation.")
				commands.emit(Command.ShowOrientationErrorToast)
			}
		}
	}
}
