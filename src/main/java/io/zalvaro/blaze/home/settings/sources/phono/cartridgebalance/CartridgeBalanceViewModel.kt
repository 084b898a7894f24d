/*
 * Exposes the phono cartridge balance of one source and lets the UI change it. The balance is
 * re-read from SourceManager's settings map whenever a relevant source event arrives. Writes go
 * through SourceManager, and their effect reaches the state only through that same event stream. A
 * separate suspend call waits on system availability together with the update state.
 */
package io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import java.util.UUID
import javax.inject.Inject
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

class CartridgeBalanceViewModel @Inject constructor(
  private val sourceManager: SourceManager,
  private val topologyManager: TopologyManager,
  private val updateManager: UpdateManager,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * orEmpty turns a missing navigation argument into a non-null UUID, so lookups proceed instead
   * of throwing.
   */
  private val sourceId: UUID = savedStateHandle.getSourceId().orEmpty()
  private val systemId: UUID = savedStateHandle.getSystemId().orEmpty()

  /**
   * Yields null when the settings map holds no entry for sourceId.
   */
  private fun buildCartridgeBalanceState(): Int? =
    sourceManager.phonoInputSettings[sourceId]?.balance

  /**
   * Event payloads are ignored, and each matching event re-reads the whole map. The unbounded
   * buffer keeps the Rx source from being back-pressured. Eagerly starts collecting at
   * construction, seeded with a synchronous read.
   */
  val state: StateFlow<Int?> = sourceManager.observe
    .asFlow()
    .buffer(Int.MAX_VALUE)
    .filter { it is PhonoInputSettingsChanged || it is SourceAddedToGroup || it is SourceRemovedFromGroup }
    .map { buildCartridgeBalanceState() }
    .stateIn(viewModelScope, SharingStarted.Eagerly, buildCartridgeBalanceState())

  fun setPhonoCartridgeBalance(balance: Int) {
    viewModelScope.launch {
      Timber.i("setPhonoCartridgeBalance: sourceId = $sourceId, balance = $balance")
      // A failure is only logged and never rethrown, so state keeps its last value.
      try {
        sourceManager
          .setPhonoCartridgeBalance(sourceId, balance)
          .await()
      } catch (e: Exception) {
        Timber.e(e, "setPhonoCartridgeBalance: ${e.message}")
      }
    }
  }

  /**
   * Nothing is emitted until both flows have emitted once. It returns at the first pair whose
   * first value is false and whose update state is not PresentingUpdateFlow.
   */
  suspend fun awaitSystemLoss() {
    topologyManager.observeSystemAvailability(systemId)
      .combine(updateManager.observeState()) { isLost, updateState ->
        isLost to updateState
      }
      .takeWhile { (isLost, state) -> isLost || state is UpdateManager.State.PresentingUpdateFlow }
      .collect()
  }
}
