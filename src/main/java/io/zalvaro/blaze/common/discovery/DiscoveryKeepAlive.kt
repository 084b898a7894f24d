/*
 * Keeps the IP-control discovery browser running while the app is in the foreground, a setup is
 * under way or an update flow is shown, and stops it otherwise. Three eagerly started StateFlows
 * turn lifecycle, setup and update events into booleans, each seeded with the current state.
 * runDiscovery, launched from init, ORs them and reacts only when the result changes. On each
 * switch to true it starts the browser, waits two seconds, then probes remembered devices that are
 * missing from the current topology.
 */
package io.zalvaro.blaze.common.discovery

import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager
import io.zalvaro.lightmyfire.core.topology.TopologyManager
import io.zalvaro.lightmyfire.core.update.UpdateManager
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.probeDevice
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.zalvaro.myfavoritethings.common.utils.ActivityMonitor
import io.zalvaro.myfavoritethings.coroutines.workerCoroutineScope
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class DiscoveryKeepAlive(
  private val activityMonitor: ActivityMonitor,
  private val ipControlBrowser: IpControlBrowser,
  private val topologyManager: TopologyManager,
  private val topologyHistoryManager: TopologyHistoryManager,
  private val setupManager: IPCSetupManager,
  private val updateManager: UpdateManager,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
) {

  companion object {
    private const val TAG = "Io.Dvlt.Blaze.DiscoveryKeepAlive"
  }

  /**
   * This is declared before the three flows because their stateIn calls use it, and property
   * initializers run from top to bottom.
   */
  private val coroutineScope = workerCoroutineScope(dispatcher = mainDispatcher)

  // Going to foreground is applied faster than going to background
  @OptIn(FlowPreview::class)
  private val foreground: StateFlow<Boolean> = activityMonitor.observeLifecycleEvents
    .asFlow()
    .buffer(Channel.UNLIMITED)
    .map {
      // The event's payload is ignored; each event only triggers a fresh read of the foreground
      // state.
      activityMonitor.isInForeground()
    }
    .debounce {
      if (it) {
        200.milliseconds
      } else {
        1.seconds
      }
    }
    .stateIn(
      coroutineScope,
      SharingStarted.Eagerly,
      activityMonitor.isInForeground(),
    )

  private val setupOngoing: StateFlow<Boolean> = setupManager
    .observeState
    .asFlow()
    .buffer(Channel.UNLIMITED)
    .map {
      // Every state other than Ready counts as a setup in progress.
      it !is IPCSetupManager.State.Ready
    }
    .stateIn(
      coroutineScope,
      SharingStarted.Eagerly,
      setupManager.state !is IPCSetupManager.State.Ready,
    )

  private val updateOngoing: StateFlow<Boolean> = updateManager
    .observe
    .asFlow()
    .buffer(Channel.UNLIMITED)
    .map {
      updateManager.state is UpdateManager.State.PresentingUpdateFlow
    }
    .stateIn(
      coroutineScope,
      SharingStarted.Eagerly,
      updateManager.state is UpdateManager.State.PresentingUpdateFlow,
    )

  /**
   * This comes after the property declarations, so all three flows exist before runDiscovery reads
   * them.
   */
  init {
    coroutineScope.launch {
      runDiscovery()
    }
  }

  private suspend fun runDiscovery() {
    combine(
      foreground,
      setupOngoing,
      updateOngoing,
    ) { foreground, setupOngoing, updateOngoing -> Triple(foreground, setupOngoing, updateOngoing) }
      .map {
        val foreground = it.first
        val setupOngoing = it.second
        val updateOngoing = it.third
        (foreground || setupOngoing || updateOngoing).also { keepAlive ->
          Timber.tag(TAG).i("Discovery: keepAlive=$keepAlive, foreground=$foreground, setupOngoing=$setupOngoing, updateOngoing=$updateOngoing")
        }
      }
      .distinctUntilChanged()
      .collectLatest {
        if (!it) {
          ipControlBrowser.stop()
        } else {
          ipControlBrowser.start()
          // If keepAlive drops to false during this wait, collectLatest cancels the block, so no
          // probe runs.
          delay(2.seconds)
          probeKnownDevices()
        }
      }
  }

  // Probes previously seen devices that are not in the current topology
  private fun probeKnownDevices() {
    // History entries whose key matches a device serial already in the topology are skipped.
    val alreadyFound = hashSetOf<String>().apply {
      addAll(topologyManager.devices.values.map { it.serial })
    }
    topologyHistoryManager.devicesSeen.value.filterKeys {
      it !in alreadyFound
    }.forEach {
      Timber.tag(TAG).i("Probing known device ${it.value}")
      ipControlBrowser.probeDevice(it.value)
    }
  }

}
