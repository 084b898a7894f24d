/*
 * Resolves topology entities and their metadata by id or serial through extension functions on
 * BlazeTopologyManager and its collections. Lookups go from renderer to its hosting device via
 * hostId, then to the device's installation client for the serial number or identify calls, and to
 * its update client for firmware. Model info is always built from a host serial through
 * ModelInfo.create, so a missing link anywhere in the chain yields null. A private helper adapts a
 * callback-based Task into an RxJava Maybe.
 */
package io.zalvaro.blaze.topology

import io.zalvaro.async.Task
import io.zalvaro.blaze.installation.Device
import io.zalvaro.masterofpuppets.Group
import io.zalvaro.masterofpuppets.Renderer
import io.zalvaro.masterofpuppets.System
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Maybe
import java.util.UUID

/**
 * Linear scans that return the first match; devices without an installation client never match.
 */
internal fun Collection<Device>.findByHostId(hostId: UUID) : Device? = firstOrNull { it.installationClient()?.hostId() == hostId }
internal fun Collection<Device>.findBySerial(serial: String) : Device? = firstOrNull { it.installationClient()?.serialNumber() == serial }
internal fun Collection<Renderer>.findById(id: UUID) : Renderer? = firstOrNull { it.id() == id }
internal fun Collection<System>.findById(id: UUID) : System? = firstOrNull { it.id() == id }
internal fun Collection<Group>.findById(id: UUID): Group? = firstOrNull { it.id() == id }
/**
 * A group counts as the parent if any of its systems has the id; if several do, the first one
 * encountered wins.
 */
internal fun BlazeTopologyManager.findParentGroup(systemId: UUID) : Group? = groups.values.firstOrNull { it.systems().firstOrNull { it.id() == systemId } != null }

internal fun BlazeTopologyManager.identifyRenderer(rendererId: UUID) {
    // Maps the renderer to its host UUID and delegates to that overload; an unknown renderer does
    // nothing.
    renderers[rendererId]?.hostId()?.let { identifyHost(it) }
}
internal fun BlazeTopologyManager.identifyHost(serial: String) {
    devices.values.findBySerial(serial)?.installationClient()?.identify()
}
internal fun BlazeTopologyManager.identifyHost(hostId: UUID) {
    devices[hostId]?.installationClient()?.identify()
}
internal fun BlazeTopologyManager.serialOfHost(hostId: UUID): String? = devices[hostId]?.installationClient()?.serialNumber()
internal fun BlazeTopologyManager.firmwareOfHost(hostId: UUID): String? = devices[hostId]?.updateClient()?.currentVersion()
internal fun BlazeTopologyManager.modelInfoOfSystem(systemId: UUID) : ModelInfo? {
    val system = this.systems[systemId] ?: return null
    // Skips renderers whose host is unknown or whose serial gives no ModelInfo, then takes the
    // first remaining result.
    return system.renderers()?.mapNotNull { serialOfHost(it.hostId()) }?.mapNotNull { ModelInfo.create(it) }?.firstOrNull()
}
internal fun BlazeTopologyManager.modelInfosOfSystem(systemId: UUID) : List<ModelInfo?> {
    val system = this.systems[systemId]

    system
            ?: return emptyList()

    // Keeps one entry per renderer, nulls included, so positions line up with renderers(); a null
    // renderer list gives an empty result.
    return (system.renderers() ?: emptyList()).map { modelInfoOfRenderer(it.id()) }
}

internal fun BlazeTopologyManager.modelInfoOfRenderer(rendererId: UUID) : ModelInfo? {
    val renderer = this.renderers[rendererId] ?: return null
    val serial = this.serialOfHost(renderer.hostId()) ?: return null
    return ModelInfo.create(serial)
}

internal fun BlazeTopologyManager.modelInfoOfHost(hostId: UUID) : ModelInfo? {
    val serial = this.devices[hostId]?.installationClient()?.serialNumber() ?: return null
    return ModelInfo.create(serial)
}

// Runs the provided task and completes empty when it yields no value.
private fun <T : Any> maybeFromTask(taskProvider: () -> Task<T>): Maybe<T> = Maybe.create { emitter ->
    taskProvider().finishWith { task ->
        try {
            task.check()
            val value = task.get()
            if (value != null) {
                emitter.onSuccess(value)
            } else {
                // A null value completes the Maybe empty, because Maybe cannot emit null.
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // Once the subscriber has disposed, failures are no longer reported to it.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
