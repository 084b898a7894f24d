/*
 * Backs the source selection screen for one group by turning topology and source manager data into
 * three lists of selectable sources: online, physical and Bluetooth. Each list is shared as a
 * StateFlow built from common upstream StateFlows, so the source manager and topology are
 * collected once however many lists are observed. Clicks are routed by source kind. Physical
 * sources start playback through the source manager. Online and Bluetooth clicks, and settings
 * clicks on certain physical inputs, become one-shot navigation commands that the screen collects
 * from a channel.
 */
package io.zalvaro.blaze.home.sources.selection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.common.args.getGroupId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.sources.selection.component.SourceSelectionScreen
import io.zalvaro.blaze.home.sources.selection.domain.accessoriesFlow
import io.zalvaro.blaze.home.sources.selection.domain.activeSourceFlow
import io.zalvaro.blaze.home.sources.selection.domain.availableSourcesFlow
import io.zalvaro.blaze.home.sources.selection.domain.bluetoothConfigurationFlow
import io.zalvaro.blaze.home.sources.selection.domain.bluetoothSourcesFlow
import io.zalvaro.blaze.home.sources.selection.domain.groupSystemsFlow
import io.zalvaro.blaze.home.sources.selection.domain.onlineSourcesFlow
import io.zalvaro.blaze.home.sources.selection.domain.physicalSourcesFlow
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.core.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.myfavoritethings.coroutines.awaitResult
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class SourceSelectionViewModel @Inject constructor(
  private val topologyManager: TopologyManager,
  internal val sourceManager: SourceManager,
  private val application: BlazeApplication,
  private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * The group id read from saved state keys every group-scoped flow, request and tutorial command
   * below; when none is saved, orEmpty supplies the fallback.
   */
  internal val groupId = savedStateHandle.getGroupId().orEmpty()

  /**
   * Only physical source selection runs here instead of viewModelScope; Main.immediate runs the
   * start of each request without an extra dispatch when the click already arrives on the main
   * thread.
   */
  private val requestScope: CoroutineScope =
    workerCoroutineScope(
      tag = TAG,
      dispatcher = Dispatchers.Main.immediate,
    )

  /**
   * With capacity 1 and DROP_OLDEST, send never suspends: if the screen has not collected a
   * pending command yet, a newer one replaces it and the dropped one is logged as a warning.
   */
  private val _commands = Channel<SourceSelectionScreen.Command>(
    capacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
    onUndeliveredElement = { Timber.tag(TAG).w("Dropped command $it") },
  )

  /**
   * receiveAsFlow hands each command to only one collector, so two collectors would split the
   * commands rather than both seeing them.
   */
  val commands = _commands.receiveAsFlow()

  /**
   * Every shared flow here uses WhileSubscribed(5_000), so the upstream keeps running for five
   * seconds after the last subscriber leaves, and a quick resubscription reuses it instead of
   * restarting it.
   */
  private val groupSystems = groupSystemsFlow(groupId, topologyManager)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

  private val accessories: StateFlow<List<Device>> = accessoriesFlow(topologyManager)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

  private val activeSource: StateFlow<SourceState?> = activeSourceFlow(groupId, sourceManager)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

  /**
   * This is typed as Flow but is a StateFlow, and it feeds all three source lists below.
   */
  private val availableSources: Flow<List<Source>> = availableSourcesFlow(groupId, sourceManager)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

  private val bluetoothConfigurations: Flow<Map<UUID, BluetoothConfiguration>> = bluetoothConfigurationFlow(sourceManager)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

  /**
   * These getters read the region on each access, but onlineSourcesFlow receives their values once
   * when this ViewModel is built, so later region changes do not reach onlineSources.
   */
  private val alexaAvailable: Boolean
    get() = AlexaConfigurationManager.isAlexaAvailable(application.region)
  private val googleCastAvailable: Boolean
    get() = ChromecastConfigurationManager.isChromecastSupported(application.region)

  val onlineSources = onlineSourcesFlow(
    availableSourcesFlow = availableSources,
    activeSourceFlow = activeSource,
    alexaAvailable = alexaAvailable,
    googleCastAvailable = googleCastAvailable,
    )
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

  val physicalSources = physicalSourcesFlow(
    availableSourcesFlow = availableSources,
    activeSourceFlow = activeSource,
    groupSystemsFlow = groupSystems,
    accessoriesFlow = accessories,
    )
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

  val bluetoothSources = bluetoothSourcesFlow(
    availableSourcesFlow = availableSources,
    activeSourceFlow = activeSource,
    groupSystemsFlow = groupSystems,
    bluetoothConfigurationFlow = bluetoothConfigurations,
    )
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

  fun onClickSource(source: SourceSelectionScreen.AvailableSource) {
    when (source) {
      is SourceSelectionScreen.AvailableSource.Online -> onClickOnlineSource(source)
      is SourceSelectionScreen.AvailableSource.Physical -> onClickPhysicalSource(source)
      is SourceSelectionScreen.AvailableSource.Bluetooth -> onClickBluetoothSource(source)
    }
  }

  /**
   * Only a physical source with a non-null hostSettingsId and one of the five listed input types
   * opens accessory settings; for example, a Phono source with no hostSettingsId is ignored, as is
   * every online or Bluetooth source.
   */
  fun onClickSourceSettings(source: SourceSelectionScreen.AvailableSource) {
    when (source) {
      is SourceSelectionScreen.AvailableSource.Physical -> {
        when {
          source.hostSettingsId == null -> Unit
          source.type == Source.Type.Optical ||
            source.type == Source.Type.Line ||
            source.type == Source.Type.Phono ||
            source.type == Source.Type.DigitalLeft ||
            source.type == Source.Type.DigitalRight -> {
            // send is a suspend function, so it is launched, though with DROP_OLDEST it completes
            // without waiting.
            viewModelScope.launch {
              _commands.send(
                SourceSelectionScreen.Command.OpenAccessorySettings(
                  deviceId = source.hostSettingsId,
                ),
              )
            }
          }

          else -> Unit
        }
      }
      else -> Unit
    }
  }

  private fun onClickOnlineSource(
    source: SourceSelectionScreen.AvailableSource.Online,
  ) {
    // A Chromecast click opens cast settings for its host device. Any other online type opens its
    // tutorial for the current group.
    val command = when (source.type) {
      Source.Type.Chromecast -> SourceSelectionScreen.Command.OpenChromecastSettings(source.hostDeviceId)
      else -> SourceSelectionScreen.Command.OpenSourceTutorial(source.type, groupId)
    }
    viewModelScope.launch { _commands.send(command) }
  }

  private fun onClickPhysicalSource(
    source: SourceSelectionScreen.AvailableSource.Physical,
  ) {
    requestScope.launch {
      Timber.tag(TAG).i("Selecting source ${source.id} @ $groupId")

      // awaitResult turns the play request into a Result. A failure is logged as an error, and a
      // success is logged as info. No command is sent in either case, so any change on screen must
      // come from the observed flows.
      val result = sourceManager.play(groupId, source.id).awaitResult()

      result.exceptionOrNull()?.let { exception ->
        Timber.tag(TAG).e("Failed to select source ${source.id} @ $groupId: $exception")
      }

      if (result.isSuccess) {
        Timber.tag(TAG).i("Successfully selected source ${source.id} @ $groupId")
      }
    }
  }

  private fun onClickBluetoothSource(
    source: SourceSelectionScreen.AvailableSource.Bluetooth,
  ) {
    // Unlike online tutorials, a Bluetooth tutorial is keyed by the source's host node id rather
    // than by groupId.
    val command = SourceSelectionScreen.Command.OpenSourceTutorial(source.type, source.hostNodeId)
    viewModelScope.launch { _commands.send(command) }
  }

  companion object {
    /**
     * Shared by every Timber log line here and by the worker scope's tag.
     */
    private const val TAG = "Io.Dvlt.Home.Sources.SourceSelectionViewModel"
  }
}
