/*
 * Moves each device of a system onto the Wi-Fi BSSID that the IPC layer computes as optimal, then
 * checks that they all ended up there. A status watcher is launched before the per-device apply
 * requests start. The requests run in parallel and are joined first, then the watcher is joined,
 * and then the shared status map is read once to validate the result. Any failure, including a
 * missing system or config, is logged and rethrown unless the scope has been cancelled.
 */
package io.zalvaro.lightmyfire.ipcontrol.network

import io.zalvaro.lightmyfire.core.network.model.WiFiBssidStatus
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

internal suspend fun CoroutineScope.optimizeWiFiBssid(
    systemId: UUID,
    withRefresh: Boolean,
    ipc: NetworkManagerIPC,
) {
    try {
        Timber.tag("Io.Dvlt.LightMyFire.Network.NetworkManagerIPC")
            .i("Optimizing WiFi BSSIDs for $systemId (refresh=$withRefresh)")

        val system = requireNotNull(ipc.topologyManager.systems[systemId]) {
            "Could not find system $systemId"
        }
        val bssidConfig: WiFiBssidStatus.OptimalConfig = requireNotNull(
            ipc.computeOptimalWiFiBssid(
                deviceIds = system.devices.keys,
                refresh = withRefresh,
            )
        ) { "No optimal BSSID available for $systemId" }

        // Devices already synced and not yet synced are both sent the request and both are
        // validated.
        val deviceIds = bssidConfig.notSynced + bssidConfig.synced
        require(deviceIds.isNotEmpty()) {
            "Optimal BSSID for $systemId is unexpectedly empty: $bssidConfig"
        }

        val collectorJob = launch {
            waitForCompletionJob(ipc, deviceIds)
        }

        buildList {
            for (deviceId in deviceIds) {
                add(launch {
                    ipc.applyOptimalBssid(deviceId, bssidConfig)
                })
            }
        }.joinAll()

        collectorJob.join()

        // Validate all requests
        val results = ipc.wiFiBssidStatuses.value
            .filterKeys { it in deviceIds }
            .filterValues { !(it is WiFiBssidStatus.Ready && it.currentBssid == bssidConfig.bssid.bssid) }

        // For example, with two devices, one Ready on the target BSSID and one on another BSSID,
        // one entry remains and the call fails.
        require(results.isEmpty()) {
            "Some devices failed to apply ${bssidConfig.bssid}: $results"
        }

        Timber.tag("Io.Dvlt.LightMyFire.Network.NetworkManagerIPC")
            .i("Successfully optimized WiFi of $systemId on $bssidConfig")

    } catch (e: Exception) {
        // If the scope is cancelled, this throws before the log, so cancellation is not reported
        // as a failure.
        ensureActive()
        Timber.tag("Io.Dvlt.LightMyFire.Network.NetworkManagerIPC")
            .e(e, "Failed to optimize WiFi BSSIDs for $systemId")
        throw e // Re-throw the exception to propagate it to the caller
    }
}

// Waits for each device's next ready status (its status after the move), for at most 30 seconds
// each: a device that reports no change is judged by the check that follows.
private suspend fun waitForCompletionJob(ipc: NetworkManagerIPC, deviceIds: Set<UUID>) = coroutineScope {
    deviceIds.map { deviceId ->
        launch {
            withTimeoutOrNull(30.seconds) {
                // drop(1) discards the first distinct value collected, whatever it is, and first()
                // stops collecting at the next Ready status.
                ReadyBssidStatusFlow(DeviceBssidStatusFlow(ipc.wiFiBssidStatuses, deviceId).distinctUntilChanged().drop(1)).first()
            }
        }
    }.joinAll()
}
