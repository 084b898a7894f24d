/*
 * Backs a screen that lists the amplifier configurations from the logged-in account which fit the
 * current system, and marks the one active on that system. The active configuration is read from
 * the audio settings manager. It is read again whenever a change event for this system arrives,
 * then combined with account state to rebuild the list. Refreshing reloads the account's
 * configurations, toggles a refreshing flag and, on failure, sends an error-toast command through
 * a one-slot channel. The system id taken from saved state keys every topology and audio-settings
 * lookup.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.components.AmplifierConfigurationScreen
import io.zalvaro.lightmyfire.core.audio.AmplifierConfigurationChanged
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class AmplifierConfigurationViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val updateManager: UpdateManager,
    private val userAccountManager: UserAccountManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction, so the view model stays tied to one system for its whole life.
     */
    private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

    /**
     * The unlimited buffer keeps change events from the source from being dropped while the
     * collector is busy. Only amplifier-configuration changes for this system trigger a re-read of
     * the active configuration; each subscription starts from a fresh read, so a change made
     * while nothing collected is not missed.
     */
    private val activeConfigurationState = audioSettingsManager.observe
        .asFlow()
        .buffer(Channel.UNLIMITED)
        .filter { it is AmplifierConfigurationChanged && systemId == it.nodeId }
        .map { getActiveConfiguration() }
        .onStart { emit(getActiveConfiguration()) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
            initialValue = getActiveConfiguration()
        )


    /**
     * The initial value is built synchronously from the current account state and active
     * configuration, so the screen has a list before any collector subscribes.
     */
    val configurations = userAccountManager.state.combine(activeConfigurationState) { account, activeConfiguration ->
        buildConfigurationList(account, activeConfiguration)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000L),
        initialValue = buildConfigurationList(userAccountManager.state.value, getActiveConfiguration())
    )

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * With capacity 1 and DROP_OLDEST, send never suspends: a new command replaces one not yet
     * consumed, and the replaced command is logged.
     */
    private val _command = Channel<AmplifierConfigurationScreen.Command>(1, BufferOverflow.DROP_OLDEST) {
        Timber.w("Dropped command: $it")
    }
    val command: Flow<AmplifierConfigurationScreen.Command> = _command.receiveAsFlow()

    /**
     * runCatching keeps a failing refresh from escaping the coroutine, so the refreshing flag is
     * always reset after a thrown exception.
     */
    fun refreshConfigurationList() {
        viewModelScope.launch {
            _isRefreshing.value = true
            val amplifierConfigurationResult = runCatching { userAccountManager.refreshAmplifierConfigurations() }
            val e = amplifierConfigurationResult.exceptionOrNull()
            if (e != null) {
                _command.send(AmplifierConfigurationScreen.Command.ShowErrorToast)
            }
            _isRefreshing.value = false
        }
    }

    /**
     * Builds the list from the account's configurations whose device count matches the system,
     * with the active configuration spliced in.
     */
    private fun buildConfigurationList(
        account: UserAccountManager.State,
        activeConfiguration: AmplifierConfiguration.Active?
    ): List<AmplifierConfigurationScreen.Configuration> {
        // An unknown system counts as zero devices, which keeps only configurations with empty
        // device metadata.
        val numberOfDevices = topologyManager.systems[systemId]?.devices?.size ?: 0

        // Any state other than logged in yields an empty list.
        val configurations = (account as? UserAccountManager.State.LoggedIn)?.userInfo
            ?.amplifierConfigurations
            ?.filter { numberOfDevices == it.deviceMetadata.size }
            ?: emptyList()

        // With no active configuration, every configuration is shown as selectable.
        if (activeConfiguration == null) {
            return configurations.map { AmplifierConfigurationScreen.Configuration.Selectable(it) }
        }

        val result: MutableList<AmplifierConfigurationScreen.Configuration> = mutableListOf()
        var isCurrentConfigurationNameMatched = false

        // Each configuration that matches the active one is shown as the active entry, not
        // outdated; if several match, each one becomes an active entry.
        configurations.forEach {
            if (activeConfiguration.matches(it)) {
                result.add(AmplifierConfigurationScreen.Configuration.Active(activeConfiguration, outdated = false))
                isCurrentConfigurationNameMatched = true
            } else {
                result.add(AmplifierConfigurationScreen.Configuration.Selectable(it))
            }
        }

        // An active configuration that matches nothing in the account is still shown, marked
        // outdated, and placed by name. Example: names A and C with active B gives indexOfFirst 1,
        // so the result is A, B, C. If no name sorts after it, indexOfFirst returns -1, which
        // falls outside the range, so the item is appended.
        if (!isCurrentConfigurationNameMatched) {
            val activeItem = AmplifierConfigurationScreen.Configuration.Active(
                configuration = activeConfiguration,
                outdated = true
            )
            val activeNameComesAfterIndex = result.indexOfFirst {
                it.name > activeConfiguration.name
            }
            if (activeNameComesAfterIndex in 0..result.size) {
                result.add(activeNameComesAfterIndex, activeItem)
            } else {
                result.add(activeItem)
            }
        }

        // Returns a read-only copy rather than the mutable working list.
        return result.toList()
    }

    /**
     * Suspends until the system is no longer available while no update is being presented.
     */
    suspend fun awaitSystemLoss() = topologyManager.observeSystemAvailability(systemId).combine(
        updateManager.observeState()
    ) { isSystemAvailable, updateState ->
        isSystemAvailable to updateState
    }
        .takeWhile { (isSystemAvailable, updateState) ->
            isSystemAvailable || updateState is UpdateManager.State.PresentingUpdateFlow
        }
        .collect()

    /**
     * Null when the audio settings manager holds no configuration for this system, which makes
     * every listed entry selectable.
     */
    private fun getActiveConfiguration(): AmplifierConfiguration.Active? =
        audioSettingsManager.amplifierConfigurations[systemId]
}
