/*
 * Exposes the SAM setting of one system, chosen by the system id in the saved state, and sends
 * changes back to the audio settings manager. samState mirrors that system's entry in samStates,
 * re-reading it after change events for the same node. setSamQuantity and toggleSam each change
 * one field, keep the other from the current entry, and send both through setSAM. awaitSystemLoss
 * suspends until the system is gone.
 */
package io.zalvaro.blaze.home.settings.sam

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.sam.domain.SAMState
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.core.audio.SamStateChanged
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

class SamViewModel @Inject constructor(
    private val topologyManager: TopologyManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val updateManager: UpdateManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Every event filter and samStates lookup below keys on this id.
     */
    private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

    /**
     * Events only trigger a fresh read of samStates. The unlimited buffer keeps events while the
     * collector is busy. The 200 ms debounce turns a burst, such as three events 50 ms apart, into
     * one read 200 ms after the last. Eager start plus a synchronous initial read means a value
     * exists from construction, and it is null while no entry exists.
     */
    val samState: StateFlow<SAMState?> =
        audioSettingsManager
            .observe
            .ofType(SamStateChanged::class.java)
            .filter { it.nodeId == systemId }
            .asFlow()
            .buffer(Channel.UNLIMITED)
            .debounce(200.milliseconds)
            .map { getSAMState() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = getSAMState(),
            )

    /**
     * Returns null when samStates has no entry for this system.
     */
    private fun getSAMState(): SAMState? =
        audioSettingsManager.samStates[systemId]?.let {
            SAMState(
                enabled = it.enabled,
                quantity = it.quantity,
            )
        }

    /**
     * The entry is read before launching, so enabled keeps its value from the time of the call.
     * With no entry, nothing is sent and the call is only logged.
     */
    fun setSamQuantity(quantity: Int) {
        val samSetting = audioSettingsManager.samStates[systemId]

        if (samSetting == null) {
            Timber.i("setSamQuantity: : systemId = $systemId current Sam setting state is null.")
        } else {
            viewModelScope.launch {
                Timber.i(
                    "setSamQuantity: systemId = $systemId, isEnabled = ${samSetting.enabled}, samQuantity = $quantity",
                )

                try {
                    (audioSettingsManager.setSAM(systemId, samSetting.enabled, quantity)).await()
                } catch (exception: Exception) {
                    // Failures are logged, not rethrown, and samState changes only when the
                    // manager emits an event.
                    Timber.e(exception, "setSamQuantity: ${exception.message}")
                }
            }
        }
    }

    /**
     * Keeps the current quantity and replaces only the enabled flag.
     */
    fun toggleSam(isEnabled: Boolean) {
        val samSetting = audioSettingsManager.samStates[systemId]

        if (samSetting == null) {
            Timber.i("toggleSam: : systemId = $systemId current Sam setting state is null.")
        } else {
            viewModelScope.launch {
                Timber.i(
                    "toggleSam: systemId = $systemId, isEnabled = $isEnabled, samQuantity = ${samSetting.quantity}",
                )

                try {
                    (audioSettingsManager.setSAM(systemId, isEnabled, samSetting.quantity)).await()
                } catch (exception: Exception) {
                    Timber.e(exception, "toggleSam: ${exception.message}")
                }
            }
        }
    }

    /**
     * Combine waits until both flows have emitted once. It returns at the first pair where the
     * system is unavailable and no update flow is shown, so a drop during an update waits until
     * that flow ends. It also returns if either flow completes.
     */
    suspend fun awaitSystemLoss() {
        topologyManager.observeSystemAvailability(systemId)
            .combine(updateManager.observeState(), ::Pair)
            .takeWhile { (systemAvailable, updateState) ->
                systemAvailable || updateState is UpdateManager.State.PresentingUpdateFlow
            }
            .collect()
    }
}
