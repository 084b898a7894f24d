/*
 * Connects Bonjour network browsing to a shared BlazeBrowserDelegate. initializeDiscovery starts
 * browsing every configured service type, feeds browser events to processBonjourEvent on the
 * Android main thread, and registers a delegate listener that restarts browsing when asked,
 * rate-limited to one restart per 5 seconds. Only "_whatsup._tcp." events reach the delegate:
 * found services are rebuilt from their TXT record into BlazeServiceInfo and passed to
 * updateService, while lost ones are removed by host id.
 */
package io.zalvaro.blaze.common.discovery

import io.zalvaro.discovery.BlazeBrowserDelegate
import io.zalvaro.discovery.BlazeServiceInfo
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourEvent
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourService
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.ServiceFound
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.ServiceLost
import io.zalvaro.lightmyfire.core.update.model.CanonicalVersion
import io.zalvaro.meta.MetaApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import timber.log.Timber

/**
 * Created on first use and then shared by the restart listener and every processed event, so all
 * of them talk to the same delegate instance.
 */
private val metaDiscoveryDelegate by lazy { BlazeBrowserDelegate() }

/**
 * Initialize network discovery through Bonjour protocol.
 *
 * Define the services that will be discovered ([servicesToDiscover]) using their name.
 */
fun MetaApplication.initializeDiscovery(
    bonjourBrowser: BonjourBrowser,
    servicesToDiscover: List<String> = listOf("_devialet-http._tcp.", "_whatsup._tcp.")
) {
    Timber.i("Initializing network service discovery. Will monitor: $servicesToDiscover")

    // Captured and updated by the listener. It starts at initialization time, so a restart
    // requested 3000 ms after init is discarded (3000 < 5000), while one at 6000 ms proceeds and
    // sets lastRestart to 6000.
    var lastRestart = System.currentTimeMillis()
    metaDiscoveryDelegate.registerListener { networkInfo, _ ->
        val now = System.currentTimeMillis()
        if (now - lastRestart < minRestartDelayMs) {
            Timber.i("Discarding network service discovery restart: previous one occurred too recently")
            return@registerListener
        }

        Timber.i("A network service discovery restart was requested")
        lastRestart = now
        // The browser is stopped before each configured type is started again.
        bonjourBrowser.stop()
        servicesToDiscover.forEach(bonjourBrowser::start)
    }

    // Events are handled on the main thread, so processBonjourEvent and the delegate calls it
    // makes run there.
    bonjourBrowser.observe
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::processBonjourEvent)

    servicesToDiscover.forEach(bonjourBrowser::start)
}

private fun processBonjourEvent(event: BonjourEvent) {
    // The type check comes first, so events for any other service type are ignored whether found
    // or lost; event kinds other than found and lost match no branch.
    when {
        event.service.type != "_whatsup._tcp." -> Unit
        event is ServiceFound -> {
            val whatsupEvent = event.service.whatsupServiceInfo()
            if (whatsupEvent != null) {
                metaDiscoveryDelegate.updateService(whatsupEvent)
            } else {
                Timber.w("Invalid whatsup event: $event")
            }
        }

        event is ServiceLost -> {
            // A lost service only needs its host id; a malformed "hi" value yields no host id.
            val hostId = event.service.hostId
            if (hostId != null) {
                metaDiscoveryDelegate.removeService(hostId)
            } else {
                Timber.w("Invalid whatsup event: $event")
            }
        }
    }
}

private fun BonjourService.whatsupServiceInfo(): BlazeServiceInfo? {
    // Each required field that is absent or fails to parse returns null, so an incomplete record
    // is never turned into a BlazeServiceInfo. hostName and port are used as given, a missing "fv"
    // becomes an empty string, and an empty address list also yields null.
    val version = version ?: return null
    return BlazeServiceInfo(
        hostId ?: return null,
        hostName,
        serialNumber ?: return null,
        manufacturer ?: return null,
        version.major,
        version.minor,
        version.patch,
        fwVersion ?: "",
        installationId ?: return null,
        installationName ?: return null,
        poolId ?: return null,
        port,
        addresses.takeIf { it.isNotEmpty() } ?: return null
    )
}

/**
 * Each property reads one TXT record key. UUID values that fail to parse become null through
 * runCatching instead of throwing.
 */
private val BonjourService.hostId: UUID? get() = txtRecord["hi"]?.let { runCatching { UUID.fromString(it) }.getOrNull() }
private val BonjourService.serialNumber: String? get() = txtRecord["sn"]
private val BonjourService.manufacturer: String? get() = txtRecord["m"]
private val BonjourService.version: CanonicalVersion? get() = txtRecord["v"]?.let { CanonicalVersion.parse(it) }
private val BonjourService.fwVersion: String? get() = txtRecord["fv"]
private val BonjourService.installationId: UUID? get() = txtRecord["ii"]?.let { runCatching { UUID.fromString(it) }.getOrNull() }
private val BonjourService.installationName: String? get() = txtRecord["in"]
private val BonjourService.poolId: UUID? get() = txtRecord["pi"]?.let { runCatching { UUID.fromString(it) }.getOrNull() }

// Prevent too many restarts of the network service discovery
private const val minRestartDelayMs = 5000L
