/*
 * Runs a per-device Chromecast setup as a state machine published through state. initialize goes
 * to DataSharing when the source already reports Enabled, and otherwise to ReadyForConfiguration.
 * From there, acceptTermsOfServices leads to DataSharing, and setChromecastDataSharingPolicy then
 * leads to ConfigureGoogleHome. Each source call shows an in-progress state on subscribe and moves
 * to an error state on failure, from which the same call can be retried. Pending subscriptions are
 * kept in watchers so skip and finish can cancel them.
 */
package io.zalvaro.lightmyfire.ipcontrol.source.chromecast

import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager.State
import io.zalvaro.lightmyfire.core.source.model.ChromecastState
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.util.UUID

class ChromecastConfigurationManagerImp(
    private val sourceManager: SourceManager,
) : ChromecastConfigurationManager {

    /**
     * Starts Idle, and only Idle or Completed let initialize begin a new flow.
     */
    override val state = MutableStateFlow<State>(State.Idle)

    /**
     * Disposing these stops a late success or error callback from overwriting state after skip or
     * finish.
     */
    private val watchers = mutableListOf<Disposable>()

    override fun initialize(deviceId: UUID) {
        // A call made mid-flow is logged and ignored, leaving the current flow untouched.
        if (state.value !is State.Idle && state.value !is State.Completed) {
            Timber.tag(TAG).e("Unexpected call to initialize while state is ${state.value}")
            return
        }

        val status = sourceManager.chromecastStatuses[deviceId]
        Timber.tag(TAG).i("Initializing flow for $deviceId: $status")

        // A device with no status entry is not Enabled, so it starts at ReadyForConfiguration.
        state.value = if (status is ChromecastState.Enabled) {
            State.DataSharing(deviceId)
        } else {
            State.ReadyForConfiguration(deviceId)
        }
    }

    override fun setChromecastDataSharingPolicy(allowed: Boolean) {
        // The error state is accepted too, so a failed policy update can be retried for the same
        // device.
        val deviceId = when (val s = state.value) {
            is State.DataSharing -> s.deviceId
            is State.DataSharingConfigurationError -> s.deviceId
            else -> {
                Timber.tag(TAG)
                    .e("Unexpected call to setChromecastDataSharingPolicy on state: $state")
                return
            }
        }

        sourceManager.setChromecastDataSharingPolicy(deviceId, allowed)
            .observeOn(mainThread())
            .doOnSubscribe {
                Timber.tag(TAG).i("Setting data sharing policy for $deviceId to $allowed")
                // Set on subscribe, so a second call during the request finds
                // ConfiguringDataSharing and is rejected by the check above.
                state.value = State.ConfiguringDataSharing(deviceId)
            }
            .subscribe({
                Timber.tag(TAG)
                    .i("Sucessfully set data sharing policy for $deviceId to $allowed")
                state.value = State.ConfigureGoogleHome(deviceId)
            }, { e ->
                Timber.tag(TAG).e(e, "Failed to set Chromecast data sharing policy")
                state.value = State.DataSharingConfigurationError(deviceId)
            })
            .apply { watchers.add(this) }
    }

    override fun acceptTermsOfServices() {
        // ChromecastConfigurationError is accepted so that a failed terms acceptance can be
        // retried.
        val deviceId = when (val s = state.value) {
            is State.ReadyForConfiguration -> s.deviceId
            is State.ChromecastConfigurationError -> s.deviceId
            else -> {
                Timber.tag(TAG)
                    .e("Unexpected call to acceptTermsOfServices on state: $state")
                return
            }
        }

        sourceManager.acceptChromecastTermsOfService(deviceId)
            .observeOn(mainThread())
            .doOnSubscribe {
                Timber.tag(TAG).i("Activating source for $deviceId")
                state.value = State.ConfiguringChromecast(deviceId)
            }
            .subscribe({
                Timber.tag(TAG).i("Successfully activated source for $deviceId")
                // After the terms are accepted, the flow moves on to the data sharing choice, the
                // same point initialize uses for already enabled devices.
                state.value = State.DataSharing(deviceId)
            }, { e ->
                Timber.tag(TAG).e(e, "Failed to accept Chromecast terms of service")
                state.value = State.ChromecastConfigurationError(deviceId)
            })
            .apply { watchers.add(this) }
    }

    override fun skip() {
        Timber.tag(TAG).i("Skipping configuration flow")
        // Disposing before setting Completed keeps a pending callback from replacing it.
        watchers.forEach { it.dispose() }
        watchers.clear()
        // Completed lets initialize start again without first calling finish.
        state.value = State.Completed
    }

    override fun finish() {
        Timber.tag(TAG).i("Finishing flow")

        state.value = State.Idle
        // Clearing drops the disposed handles so the list does not grow across flows.
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    companion object {
        private const val TAG = "ChromecastConfigurationManager"
    }
}
