/*
 * Applies one saved amplifier configuration to a system and exposes progress as a state flow for
 * the confirmation dialog. The system id and the configuration id come from the saved-state
 * arguments. The configuration itself is looked up once, at construction, among the logged-in
 * account's saved configurations. applyConfiguration moves the state from Idle to Applying and
 * then to Success or Error, and nothing here ever sets it back to Idle.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.apply

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.components.ApplyAmplifierConfigurationDialog
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.myfavoritethings.coroutines.runAtLeast
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class ApplyConfigurationViewModel @Inject constructor(
    private val audioSettingsManager: AudioSettingsManager,
    private val userAccountManager: UserAccountManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val systemId = savedStateHandle.getSystemId().orEmpty()
    /**
     * A stored value that is missing or is not a Long, for example an Int, yields 0L. That only
     * matches a configuration whose id is 0.
     */
    private val configurationId = savedStateHandle.get<Any>("configurationId") as? Long ?: 0L
    /**
     * Read from the account state's current value, so later account changes don't update it. It is
     * null when the account is not LoggedIn or when no id matches.
     */
    val targetConfiguration = userAccountManager
        .state
        .value
        .let { account ->
            when (account) {
                is UserAccountManager.State.LoggedIn -> account
                    .userInfo
                    .amplifierConfigurations
                    .find { it.id == configurationId }

                else -> {
                    Timber.e("Unexpected user account state: $account")
                    null
                }
            }
        }

    private val _state =
        MutableStateFlow<ApplyAmplifierConfigurationDialog.State>(ApplyAmplifierConfigurationDialog.State.Idle)
    val state = _state.asStateFlow()

    fun applyConfiguration() {
        viewModelScope.launch {
            _state.value = ApplyAmplifierConfigurationDialog.State.Applying
            try {
                runAtLeast(2.seconds, true) {
                    // A missing configuration throws IllegalArgumentException here, and the catch
                    // below turns that into the Error state.
                    requireNotNull(targetConfiguration) { "Could not find configuration #$configurationId" }
                    audioSettingsManager.setAmplifierConfiguration(systemId, targetConfiguration).await()
                }
                _state.value = ApplyAmplifierConfigurationDialog.State.Success
            } catch (e: Exception) {
                Timber.e(e, "Failed to apply configuration to $targetConfiguration")
                _state.value = ApplyAmplifierConfigurationDialog.State.Error
            }
        }
    }
}
