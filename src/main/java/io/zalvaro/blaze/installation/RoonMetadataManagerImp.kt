/*
 * Keeps a map of the metadata services the MetadataManager reports, keyed by source id, and turns
 * their arrival, removal and content changes into RoonEvent items on one PublishSubject.
 * initialize first handles the services that already exist, then registers a service listener, so
 * both early and later services go through the same add and remove path. Each added service gets
 * its own change listener, which is kept in a second map under the same key so that removal can
 * unregister it. A PublishSubject does not replay, so subscribers see only events emitted after
 * they subscribe, and getMetadata returns a copy of the map for the current state.
 */
package io.zalvaro.blaze.installation

import io.zalvaro.roonraat.Metadata
import io.zalvaro.roonraat.MetadataManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class RoonMetadataManagerImp(private val manager: MetadataManager) : RoonMetadataManager {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Installation.RoonMetadataManagerImp")
    }

    /**
     * Keyed by sourceId, so a service added later with the same sourceId replaces the entry held
     * for the earlier one.
     */
    private val metadata: MutableMap<UUID, Metadata> = mutableMapOf()
    override fun getMetadata(): Map<UUID, Metadata> = metadata.toMap()
    override val observeMetadataEvents : PublishSubject<RoonEvent> = PublishSubject.create()

    // Listeners
    private inner class ServiceListener : MetadataManager.Listener {
        override fun onServiceAdded(service: Metadata) {
            this@RoonMetadataManagerImp.onServiceAdded(service)
        }
        override fun onServiceRemoved(service: Metadata) {
            this@RoonMetadataManagerImp.onServiceRemoved(service)
        }
    }
    /**
     * Every change callback emits the same MetadataChanged event, so subscribers learn which
     * source changed but not which field.
     */
    private inner class MetadataListener(
        private val sourceId: UUID,
        private val hostId: UUID
    ) : Metadata.Listener {
        private fun notifyMetadataEvent() {
            observeMetadataEvents.onNext(MetadataChanged(sourceId, hostId))
        }
        override fun onBriefChanged() = notifyMetadataEvent()
        override fun onDescriptionTitleChanged() = notifyMetadataEvent()
        override fun onDescriptionSubtitleChanged() = notifyMetadataEvent()
        override fun onLongDescriptionTitleChanged() = notifyMetadataEvent()
        override fun onLongDescriptionSubtitleChanged() = notifyMetadataEvent()
        override fun onLongDescriptionDetailChanged() = notifyMetadataEvent()
    }
    /**
     * Holds the listener registered on each service in metadata, under the same sourceId, so
     * onServiceRemoved can hand the same object back to unregisterListener.
     */
    private val metadataListeners = mutableMapOf<UUID, Metadata.Listener>()

    override fun initialize() {
        DvltLog.i(TAG, "Initializing RoonMetadataManager")
        // Existing services are handled before the listener is registered, so each one emits
        // MetadataServiceAdded once during startup.
        manager.services().forEach(::onServiceAdded)
        manager.registerListener(ServiceListener())
    }

    private fun onServiceAdded(service: Metadata) {
        val sourceId = service.sourceId();
        val hostId = service.hostId();
        DvltLog.i(TAG, "Roon metadata service added for $sourceId @ $hostId")
        metadata[sourceId] = service
        val metadataListener = MetadataListener(sourceId, hostId)
        service.registerListener(metadataListener)
        metadataListeners[sourceId] = metadataListener
        observeMetadataEvents.onNext(MetadataServiceAdded(sourceId, hostId))
    }

    private fun onServiceRemoved(service: Metadata) {
        val sourceId = service.sourceId()
        val hostId = service.hostId()
        DvltLog.i(TAG, "Roon metadata service removed for $sourceId @ $hostId")
        val serviceRef = metadata.remove(sourceId)
        val metadataListener = metadataListeners.remove(sourceId)
        // The listener is unregistered only when both maps held an entry for this sourceId, but
        // the removed event below is emitted in every case.
        if (metadataListener != null && serviceRef != null) {
            serviceRef.unregisterListener(metadataListener)
        }
        observeMetadataEvents.onNext(MetadataServiceRemoved(sourceId, hostId))
    }

}
