/*
 * Builds the settings list for one device, identified by the id read from saved state, and
 * rebuilds it whenever the source manager reports a change. UI events become one-shot navigation
 * commands on a channel, or auto-switch writes to the source manager whose failures are only
 * logged. The screen can also suspend in awaitDeviceLoss until the device drops out while no
 * update flow is shown.
 */
package io.zalvaro.blaze.home.settings.renderer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import io.zalvaro.blaze.common.args.deviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsScreen.Command
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsScreen.Event
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement.Redirect
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement.Section
import io.zalvaro.blaze.home.settings.renderer.domain.RendererSettingsElement.Toggle
import io.zalvaro.lightmyfire.core.common.extensions.topology.observeDeviceAvailability
import io.zalvaro.lightmyfire.core.common.extensions.update.observeState
import io.zalvaro.lightmyfire.core.source.SourceManager
import io.zalvaro.lightmyfire.core.source.model.AuxConfiguration
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.myfavoritethings.coroutines.awaitResult

import java.util.UUID

import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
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

import timber.log.Timber

@HiltViewModel
class RendererSettingsViewModel @Inject constructor(
  private val topologyManager: TopologyManager,
  private val sourceManager: SourceManager,
  private val updateManager: UpdateManager,
  private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * With capacity 1 and DROP_OLDEST, send never suspends; if a command is still unread when the
   * next arrives, the older one is dropped and logged by this handler.
   */
  private val _commands = Channel<Command>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST) { command ->
    Timber.i("Dropped command: $command")
  }

  val commands: ReceiveChannel<Command> get() = _commands

  /**
   * Read once at construction. deviceRole and items are declared after it and use it in their
   * initializers, so it must stay above them.
   */
  val deviceId: UUID = savedStateHandle.deviceId.orEmpty()

  /**
   * A snapshot taken at construction; later topology changes do not update it.
   */
  val deviceRole: Device.Role = topologyManager.devices[deviceId]?.role ?: Device.Role.Unknown

  /**
   * The emitted values are ignored and each rebuild re-reads sourceManager. The unlimited buffer
   * keeps upstream from waiting on the collector, and debounce folds a burst of changes into one
   * rebuild 200 ms after the last. The initial list is built synchronously.
   */
  val items: StateFlow<List<RendererSettingsElement>> = sourceManager.observe
    .asFlow()
    .buffer(capacity = Channel.UNLIMITED)
    .debounce(200.milliseconds)
    .map { getRendererSettings() }
    .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = getRendererSettings())

  fun getSystemId(): UUID = topologyManager.devices[deviceId]?.systemId.orEmpty()

  /**
   * Returns an empty string when no system matches the id.
   */
  fun getSystemName(): String = topologyManager.systems[getSystemId()]?.name ?: ""

  private fun getRendererSettings(): List<RendererSettingsElement> = buildList {
    val generic = sourceManager.auxConfigurations.values
      .filter { it.deviceId == deviceId }
      .filterIsInstance<AuxConfiguration.Generic>()

    // The toggle appears only for exactly one generic configuration on this device; with zero or
    // two, the list holds just the product info section and redirect.
    if (generic.size == 1) {
      addPhysicalAutoSwitch(this, generic.first())
    }

    add(Section.ProductInfo)
    add(Redirect.ProductInfo(deviceId))
  }

  private fun addPhysicalAutoSwitch(
    items: MutableList<RendererSettingsElement>,
    auxSource: AuxConfiguration.Generic,
  ) {
    // Any auto-switch state other than Enabled or Disabled adds neither the Advanced section nor
    // the toggle.
    if (auxSource.autoswitch != AuxConfiguration.AutoSwitch.Enabled &&
      auxSource.autoswitch != AuxConfiguration.AutoSwitch.Disabled
    ) {
      return
    }

    items.add(Section.Advanced)
    items.add(
      Toggle.PhysicalAutoSwitch(
        enabled = auxSource.autoswitch == AuxConfiguration.AutoSwitch.Enabled,
        isJackOptical = isJackOpticalSource(auxSource.sourceId),
        sourceId = auxSource.sourceId,
      ),
    )
  }

  /**
   * Searches every source in every group; an id that is not found gives a null type and so false.
   */
  private fun isJackOpticalSource(sourceId: UUID): Boolean =
    sourceManager.sourcesByGroup.values.flatten().find {
      it.id == sourceId
    }?.type == Source.Type.OpticalJack

  fun handleEvent(event: Event) {
    Timber.i("Received event: $event")
    when (event) {
      Event.Click.Back -> emitCommand(Command.Dismiss)
      is Event.Click.ProductInfo -> emitCommand(Command.GoToProductInfoScreen(deviceId = deviceId))
      is Event.Toggle.PhysicalAutoSwitch -> viewModelScope.launch {
        setAutoSwitch(
          event.sourceId,
          event.enabled,
        )
      }
    }
  }

  private fun emitCommand(command: Command) {
    Timber.i("Emitting command: $command")
    viewModelScope.launch { _commands.send(command) }
  }

  private suspend fun setAutoSwitch(sourceId: UUID, enabled: Boolean) {
    Timber.i("setAutoSwitch: source = $sourceId, autoSwitch = $enabled")
    // A failure is logged and nothing else; the toggle state shown is not reverted here.
    val result = sourceManager.setAutoSwitch(sourceId, enabled).awaitResult()
    result.onFailure { error ->
      Timber.e(error, "setAutoSwitch: source = $sourceId, ${error.message}")
    }
  }

  /** Suspends until the device is unavailable while no update flow is being presented. */
  suspend fun awaitDeviceLoss() {
    // The wait ends on the first pair where the device is unavailable and the state is not
    // PresentingUpdateFlow. If the device drops during an update flow, it keeps waiting until the
    // update state changes.
    combine(
      topologyManager.observeDeviceAvailability(deviceId),
      updateManager.observeState(),
    ) { isAvailable, updateState ->
      isAvailable to updateState
    }.takeWhile { (isAvailable, state) ->
      isAvailable || state is UpdateManager.State.PresentingUpdateFlow
    }.collect()
  }
}
