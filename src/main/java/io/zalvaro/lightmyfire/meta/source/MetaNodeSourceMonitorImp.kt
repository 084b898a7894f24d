/*
 * Keeps a per-node registry of source monitors in step with the node's NodeSourceMonitor and
 * merges their events into one stream. The Listener builds a MetaSourceMonitorImp for each new
 * source, relays that monitor's events on the Android main thread into one PublishSubject, and
 * disposes the relay when the source is removed. Construction seeds the registry from the sources
 * already present, resolves the active source, and only then attaches the listener. The observe
 * stream drops volume changes from any source but the active one.
 */
package io.zalvaro.lightmyfire.meta.source

import io.zalvaro.blaze.source.NodeSourceMonitor
import io.zalvaro.blaze.source.Source
import io.zalvaro.lightmyfire.core.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.core.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.core.source.SourceEvent
import io.zalvaro.lightmyfire.core.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.core.source.VolumeChanged
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

class MetaNodeSourceMonitorImp (
    private val node: Node,
    private val productTypeProvider: (deviceId: UUID) -> ProductType
) : MetaNodeSourceMonitor {

    override val nodeId: UUID = node.id()

    private val nodeName = node.name()

    override val sources = mutableMapOf<UUID, MetaSourceMonitor>()

    override val activeSource: MetaSourceMonitor?
        get() = currentActiveSource

    /**
     * Returns the active source's volume map, or an empty map when no source is active, so callers
     * never get null.
     */
    override val volumesByNode: Map<UUID, Int>
        get() {
            return activeSource?.run {
                volumes
            }.orEmpty()
        }

    /**
     * The filter reads activeSource for each event as it arrives, so once the active source
     * switches, VolumeChanged events from the old source stop passing; every other event type
     * always passes.
     */
    override val observe: Observable<SourceEvent>
        get() = eventPublisher.filter { event ->
            if (event is VolumeChanged) {
                event.sourceId == activeSource?.state?.info?.id
            } else {
                true
            }
        }

    /**
     * Must stay above init: Kotlin runs property initializers and init blocks in declaration
     * order, so a declaration placed after init would reset the value init sets back to null.
     */
    private var currentActiveSource: MetaSourceMonitor? = null

    /**
     * A PublishSubject replays nothing, so events emitted during init reach no subscriber;
     * subscribers only see events emitted after they subscribe.
     */
    private val eventPublisher = PublishSubject.create<SourceEvent>()

    private val sourceWatchers = mutableMapOf<UUID, Disposable>()

    private val nodeSourceMonitor = NodeSourceMonitor(node)

    private val nodeSourceMonitorListener = Listener()

    init {
        Timber.tag(TAG).i(
            "Initializing monitor for $nodeId [$nodeName]"
        )

        // Sources are registered before the active-source lookup so it finds their monitors, and
        // the listener is attached last, once the registry is seeded.
        nodeSourceMonitor.sources().forEach(nodeSourceMonitorListener::onSourceAdded)
        nodeSourceMonitorListener.onActiveSourceChanged()

        nodeSourceMonitor.setListener(nodeSourceMonitorListener)
    }

    private inner class Listener : NodeSourceMonitor.NodeSourceMonitorListener {

        override fun onActiveSourceChanged() {
            val source = nodeSourceMonitor.activeSource()

            if (source == null) {
                Timber.tag(TAG).i(
                    "Active source of $nodeId [$nodeName] changed to null"
                )

                // Cleared before publishing, and PublishSubject delivers synchronously, so a
                // subscriber reacting to this event already sees volumesByNode as empty.
                currentActiveSource = null
                eventPublisher.onNext(ActiveSourceChanged(UUID(0L, 0L), nodeId))

                return
            }

            val sourceId = source.id()

            // Registering an unseen active source here also emits SourceAddedToGroup ahead of the
            // ActiveSourceChanged below.
            if (!sources.containsKey(sourceId)) {
                Timber.tag(TAG).i(
                    "Active source $sourceId of $nodeId [$nodeName] is new"
                )
                onSourceAdded(source)
            }

            val monitor = sources[sourceId]
            val type = monitor?.state?.info?.type
            val hostDeviceId = monitor?.state?.info?.hostDeviceId

            Timber.tag(TAG).i(
                "Active source of $nodeId [$nodeName] changed to $sourceId @ $hostDeviceId [$type]"
            )

            currentActiveSource = monitor
            eventPublisher.onNext(ActiveSourceChanged(sourceId, nodeId))
        }

        override fun onSourceAdded(source: Source?) {
            if (source == null) {
                return
            }

            val sourceId = source.id()

            // A duplicate leaves the first monitor and its relay subscription in place and emits
            // nothing.
            if (sources.containsKey(sourceId)) {
                Timber.tag(TAG).w(
                    "Source $sourceId already exists"
                )

                return
            }

            val monitor = MetaSourceMonitorImp(
                node,
                source,
                productTypeProvider
            )

            val type = monitor.state.info.type
            val hostDeviceId = monitor.state.info.hostDeviceId

            Timber.tag(TAG).i(
                "Source added on $nodeId [$nodeName]: $sourceId @ $hostDeviceId [$type]"
            )

            // Stored before the event is published, so handlers reacting to SourceAddedToGroup can
            // already look the monitor up in sources.
            sources[sourceId] = monitor

            eventPublisher.onNext(SourceAddedToGroup(sourceId, nodeId))

            // The Disposable is kept under the same id as the monitor so onSourceRemoved can stop
            // this relay.
            sourceWatchers[sourceId] = monitor.observe
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Timber.tag(TAG).d(
                        "Node $nodeId [$nodeName] started monitoring source $sourceId"
                    )
                }
                .doOnDispose {
                    Timber.tag(TAG).d(
                        "Node $nodeId [$nodeName] stopped monitoring source $sourceId"
                    )
                }
                .subscribe(eventPublisher::onNext)
        }

        override fun onSourceRemoved(source: Source?) {
            if (source == null) {
                return
            }

            val sourceId = source.id()
            // An unknown id yields a null monitor, logged as null fields; the watcher removal then
            // does nothing, but SourceRemovedFromGroup is still published.
            val monitor = sources.remove(sourceId)
            val type = monitor?.state?.info?.type
            val hostDeviceId = monitor?.state?.info?.hostDeviceId

            Timber.tag(TAG).i(
                "Source removed on $nodeId [$nodeName]: $sourceId @ $hostDeviceId [$type]"
            )

            sourceWatchers.remove(sourceId)?.dispose()

            eventPublisher.onNext(SourceRemovedFromGroup(sourceId, nodeId))
        }
    }

    companion object {

        private const val TAG = "MetaNodeSourceMonitor"

    }


}
