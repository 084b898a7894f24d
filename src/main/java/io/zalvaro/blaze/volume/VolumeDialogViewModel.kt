/*
 * Backs a volume dialog for the active group. It exposes the names of the group's systems and the
 * group's volume as StateFlows, built from the topology and source change streams. A volume
 * request is shown at once as a pending override and sent to the source manager. About three
 * seconds after that call ends, the override is dropped and groupVolume falls back to the reported
 * value.
 */
package io.zalvaro.blaze.volume

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager
import io.zalvaro.lightmyfire.core.common.extensions.topology.getGroupSystems
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.VolumeChanged
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class VolumeDialogViewModel
@Inject
constructor(
  private val topologyManager: TopologyManager,
  private val sourceManager: SourceManager,
  private val groupStateManager: GroupStateManager,
) : ViewModel() {
  // Assigning a new job cancels the previous one. The older cancelled coroutine then never reaches
  // its reset, so it cannot clear a newer pending value.
  private var pendingVolumeJob: Job? = null
    set(value) {
      field?.cancel()
      field = value
    }

  // Read once at construction, so every flow and request here stays tied to this group.
  private val activeGroupId: UUID = groupStateManager.activeGroupId.orEmpty()

  // Event contents are ignored. After a 500 ms quiet period, the names are recomputed from the
  // topology, and the initial value is read synchronously.
  val groupNames: StateFlow<List<String>> =
    topologyManager.observe
      .asFlow()
      .buffer(Channel.UNLIMITED)
      .debounce(500.milliseconds)
      .map { topologyManager.getGroupSystems(groupId = activeGroupId).map { it.name } }
      .stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        topologyManager.getGroupSystems(groupId = activeGroupId).map { it.name },
      )

  // Emits the stored volume only for VolumeChanged events on this group, and that volume may be
  // null.
  private val actualVolumeState =
    sourceManager.observe
      .asFlow()
      .buffer(Channel.UNLIMITED)
      .filter { event -> event is VolumeChanged && event.nodeId == activeGroupId }
      .map { sourceManager.volumeByNode[activeGroupId] }
      .stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        sourceManager.volumeByNode[activeGroupId],
      )

  private val pendingVolumeState: MutableStateFlow<Int?> = MutableStateFlow<Int?>(null)

  // A pending value takes priority over the reported one.
  val groupVolume =
    combine(actualVolumeState, pendingVolumeState) { actualValue, pendingValue ->
        pendingValue ?: actualValue
      }
      .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), actualVolumeState.value)

  fun setGroupVolume(volume: Int) {
    val safeVolume = volume.coerceIn(0, 100)
    pendingVolumeJob = viewModelScope.launch {
      pendingVolumeState.value = safeVolume
      // NonCancellable lets the request finish even if a newer request cancels this job.
      val result = withContext(NonCancellable) {
        sourceManager.setVolume(activeGroupId, safeVolume).awaitResult()
      }
      // Keep showing the requested volume for a while after the call completes
      delay(3.seconds)
      pendingVolumeState.value = null
      result.onSuccess { Timber.e("Successfully set volume $volume on $activeGroupId") }
      result.onFailure { Timber.e("Failed to set volume $volume on $activeGroupId: $it") }
    }
  }

  fun increaseGroupVolume() {
    // For example, 97 becomes 102 and is clamped to 100. Nothing happens while no volume is known.
    groupVolume.value?.let { value -> setGroupVolume((value + 5).coerceIn(0..100)) }
  }

  fun decreaseGroupVolume() {
    groupVolume.value?.let { value -> setGroupVolume((value - 5).coerceIn(0..100)) }
  }
}
