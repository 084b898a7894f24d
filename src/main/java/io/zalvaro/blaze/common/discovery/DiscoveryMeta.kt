/*
 * Feeds Bonjour discovery into a lazily created BlazeBrowserDelegate that every function here
 * shares. initializeMetaDiscovery subscribes to browser events on the Android main thread.
 * processBonjourEvent keeps only _whatsup._tcp. services, turning found ones into BlazeServiceInfo
 * updates and lost ones into removals by host id. Small private getters read the TXT-record keys,
 * and a service missing a required field is logged and skipped.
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

// Setup
private val metaDiscoveryDelegate by lazy { BlazeBrowserDelegate() }

fun MetaApplication.initializeMetaDiscovery(bonjourBrowser: BonjourBrowser) {
    // Restart requests from the delegate are only logged; the existing browser subscription keeps
    // running.
    metaDiscoveryDelegate.registerListener { _, _ ->
        Timber.i("Discarding network service discovery restart from meta")
    }
    // The returned subscription is not kept, so events flow for as long as the browser emits.
    bonjourBrowser.observe
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::processBonjourEvent)
}

private fun processBonjourEvent(event: BonjourEvent) {
    // Filter invalid event
    if (event.service.type != "_whatsup._tcp.") return

    // Process event
    when (event) {
        is ServiceFound -> {
            // Null when any required TXT field or the address list is missing, so a record without
            // "sn", for example, is rejected here.
            val service = event.service.getWhatsupServiceInfo()
            when (service) {
                null -> Timber.w("Invalid whatsup event: $event")
                else -> metaDiscoveryDelegate.updateService(service)
            }
        }
        is ServiceLost -> {
            // A lost event is matched by host id alone, so only a parseable "hi" key is needed to
            // remove a service.
            val id = event.service.getHostId()
            when (id) {
                null -> Timber.w("Invalid whatsup event: $event")
                else -> metaDiscoveryDelegate.removeService(id)
            }
        }
    }
}

// Services
private fun BonjourService.getWhatsupServiceInfo(): BlazeServiceInfo? {
    // Each "?: return null" in the argument list exits the whole function, so the first missing
    // required value aborts the build; only the firmware version falls back to an empty string.
    val blazeVersion = getVersion() ?: return null
    return BlazeServiceInfo(
        getHostId() ?: return null,
        hostName,
        getSerial() ?: return null,
        getManufacturer() ?: return null,
        blazeVersion.major,
        blazeVersion.minor,
        blazeVersion.patch,
        getFirmwareVersion() ?: "",
        getInstallationId() ?: return null,
        getInstallationName() ?: return null,
        getPoolId() ?: return null,
        port,
        addresses.takeIf { it.isNotEmpty() } ?: return null,
    )
}

/**
 * A missing key or malformed text yields null.
 */
private fun BonjourService.getHostId(): UUID? = txtRecord["hi"]?.let { runCatching { UUID.fromString(it) }.getOrNull() }
private fun BonjourService.getSerial(): String? = txtRecord["sn"]
private fun BonjourService.getManufacturer(): String? = txtRecord["m"]
private fun BonjourService.getVersion(): CanonicalVersion? = txtRecord["v"]?.let(CanonicalVersion::parse)
private fun BonjourService.getFirmwareVersion(): String? = txtRecord["fv"]
/**
 * Parsed like the host id, so a malformed UUID here also makes the whole service info null.
 */
private fun BonjourService.getInstallationId(): UUID? = txtRecord["ii"]?.let { runCatching { UUID.fromString(it) }.getOrNull() }
private fun BonjourService.getInstallationName(): String? = txtRecord["in"]
private fun BonjourService.getPoolId(): UUID? = txtRecord["pi"]?.let { runCatching { UUID.fromString(it) }.getOrNull() }
