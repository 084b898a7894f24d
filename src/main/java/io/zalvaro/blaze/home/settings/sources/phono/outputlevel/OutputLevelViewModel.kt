/*
 * Exposes one phono source's output-level settings as a state flow, changes its maximum level, and
 * waits until its system is lost. State is rebuilt from the source manager's current phono
 * settings, once at construction and again after each settings or group change event. A level
 * change only sends the request, and the state changes when a later event arrives.
 */
package io.zalvaro.blaze.home.settings.sources.phono.outputlevel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.zalvaro.blaze.common.args.getSourceId
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeSystemAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.source.PhonoInputSettingsChanged
import io.zalvaro.lightmyfire.core.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
class OutputLevelViewModel @Inject constructor(
  private val sourceManager: SourceManager,
  private val topologyManager: TopologyManager,
  private val updateManager: UpdateManager,
  savedState: SavedStateHandle
) : ViewModel() {
  private val sourceId = savedState.getSourceId().orEmpty()
  private val systemId = savedState.getSystemId().orEmpty()

  /**
   * Each event only triggers a re-read of the settings map, and its payload is ignored. The
   * unlimited buffer keeps the Rx upstream from waiting on a rebuild, and Eagerly starts
   * collecting at construction.
   */
  val state = sourceManager.observe.asFlow()
    .buffer(Channel.UNLIMITED)
    .filter { it is PhonoInputSettingsChanged || it is SourceAddedToGroup || it is SourceRemovedFromGroup }
    .map { buildOutputLevelState() }
    .stateIn(viewModelScope, SharingStarted.Eagerly, buildOutputLevelState())

  internal fun buildOutputLevelState(): OutputLevelState? {
    val phonoSettings = sourceManager.phonoInputSettings[sourceId] ?: return null
    // A missing maxLevel also yields null, even when the cartridge type is known.
    return OutputLevelState(
      cartridgeType = phonoSettings.cartridgeType,
      maxOutputLevel = phonoSettings.maxLevel ?: return null
    )
  }

  fun setPhonoMaxOutputLevel(maxLevel: Int) {
    // This runs in viewModelScope, so clearing the ViewModel cancels the await.
    viewModelScope.launch {
      Timber.i("setPhonoMaxOutputLevel: sourceId = $sourceId, maxLevel = $maxLevel")
      try {
        sourceManager.setPhonoMaxOutputLevel(sourceId, maxLevel).await()
      } catch (e: Exception) {
        // Failures are only logged, so state stays as last emitted.
        Timber.e(e, "setPhonoMaxOutputLevel: ${e.message}")
      }
    }
  }

  // Suspends while the system is available or an update flow is being presented
  suspend fun awaitSystemLoss() {
    // combine emits only after both sources have emitted. The function returns at the first pair
    // that is unavailable and not presenting an update flow.
    topologyManager.observeSystemAvailability(systemId)
      .combine(updateManager.observeState()) { available, updateState -> available to updateState }
      .takeWhile { (available, updateState) ->
        available || updateState is UpdateManager.State.PresentingUpdateFlow
      }
      .collect()
  }
}
