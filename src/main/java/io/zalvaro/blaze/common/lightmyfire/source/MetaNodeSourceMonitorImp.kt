/*
 * Wraps a NodeSourceMonitor for one node, keeping a MetaSourceMonitorImp per source id and
 * republishing both node-level and per-source events through one PublishSubject. Construction
 * replays the node's existing sources as additions and reads the active source before registering
 * the listener, so the map is filled before any callback arrives. Each source's event stream is
 * forwarded on the Android main thread, and its subscription is stored by id so that removal can
 * dispose it. The observe stream lets VolumeChanged through only when it comes from the current
 * active source.
 */
package io.zalvaro.blaze.common.lightmyfire.source

import io.zalvaro.blaze.source.NodeSourceMonitor
import io.zalvaro.blaze.source.Source
import io.zalvaro.lightmyfire.common.extensions.rx.disposeAndRemove
import io.zalvaro.lightmyfire.source.ActiveSourceChanged
import io.zalvaro.lightmyfire.source.SourceAddedToGroup
import io.zalvaro.lightmyfire.source.SourceEvent
import io.zalvaro.lightmyfire.source.SourceRemovedFromGroup
import io.zalvaro.lightmyfire.source.VolumeChanged
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.myfavoritethings.product.ProductType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.UUID

internal class MetaNodeSourceMonitorImp(
    private val node: Node,
    private val productTypeProvider : (UUID) -> ProductType
    ) : MetaNodeSourceMonitor {

    override val nodeId: UUID               = node.id()
    internal val nodeName                   = node.name()
    /**
     * Keyed by Source.id(); filled by onSourceAdded and emptied per id by onSourceRemoved, always
     * in step with sourceWatchers.
     */
    override val sources: MutableMap<UUID, MetaSourceMonitor>   = mutableMapOf()
    /**
     * Written only by onActiveSourceChanged; it is null when the node reports no active source.
     */
    override var activeSource: MetaSourceMonitor? = null
        private set
    /**
     * As a PublishSubject it replays nothing, so the events emitted during init, before any caller
     * can subscribe, reach no one.
     */
    internal val eventPublisher: PublishSubject<SourceEvent>    = PublishSubject.create()

    /**
     * Forwarding subscriptions keyed like sources; each one must be disposed when its source is
     * removed, or the removed monitor keeps publishing.
     */
    private val sourceWatchers: MutableMap<UUID, Disposable> = mutableMapOf()

    private val nodeSourceMonitor =
            NodeSourceMonitor(node)

    private val nodeSourceMonitorListener =
            Listener()

    init {
        Timber.tag(TAG).i("Initializing monitor for $nodeId [$nodeName]")
        // Existing sources go through the same path as later additions, creating monitors and
        // forwarding subscriptions.
        nodeSourceMonitor.sources().forEach {
            nodeSourceMonitorListener.onSourceAdded(it)
        }

        nodeSourceMonitorListener.onActiveSourceChanged()

        // The listener is attached last, so callbacks only start after the initial state has been
        // built.
        nodeSourceMonitor.setListener(nodeSourceMonitorListener)
    }

    private inner class Listener : NodeSourceMonitor.NodeSourceMonitorListener {

        override fun onSourceAdded(s: Source?) {
            s ?: return

            val sourceId = s.id()

            // A duplicate add is ignored, which keeps the existing monitor and its single
            // subscription.
            if(sources.containsKey(sourceId)) {
                Timber.tag(TAG).w("Source $sourceId already exists")
                return
            }

            val source = MetaSourceMonitorImp(node, s, productTypeProvider)
            val type = source.state.info.type
            val hostDeviceId = source.state.info.hostDeviceId
            Timber.tag(TAG).i("Source added on $nodeId [$nodeName]: $sourceId @ $hostDeviceId [$type]")

            sources[sourceId] = source

            // The addition is announced before the forwarding subscription starts, so
            // SourceAddedToGroup precedes any event from that source.
            eventPublisher.onNext(SourceAddedToGroup(sourceId, nodeId))

            // Per-source events are moved to the main thread before they are republished.
            val disposable = source.observe
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Timber.tag(TAG).d("Node $nodeId [$nodeName] started monitoring source $sourceId")
                }.doOnDispose {
                    Timber.tag(TAG).d("Node $nodeId [$nodeName] stopped monitoring source $sourceId")
                }
                .subscribe {
                    eventPublisher.onNext(it)
                }
            sourceWatchers[sourceId] = disposable
        }

        override fun onSourceRemoved(s: Source?) {
            s ?: return
            val sourceId = s.id()
            // An unknown id gives null, which the log tolerates; SourceRemovedFromGroup is still
            // published and disposeAndRemove is still called for that id.
            val source = sources.remove(sourceId)
            val type = source?.state?.info?.type
            val hostDeviceId = source?.state?.info?.hostDeviceId
            Timber.tag(TAG).i("Source removed on $nodeId [$nodeName]: $sourceId @ $hostDeviceId [$type]")
            sourceWatchers.disposeAndRemove(sourceId)
            eventPublisher.onNext(SourceRemovedFromGroup(sourceId, nodeId))
        }

        override fun onActiveSourceChanged() {

            val newActiveSource = nodeSourceMonitor.activeSource()
            if(newActiveSource == null) {
                Timber.tag(TAG).i("Active source of $nodeId [$nodeName] changed to null")
                activeSource = null
                // activeSource is cleared and an ActiveSourceChanged event is still published.
                eventPublisher.onNext(ActiveSourceChanged(UUID(0,0), nodeId))
            } else {
                val activeSourceId = newActiveSource.id()
                // An active source not seen before is added first, so the lookup below finds its
                // monitor.
                if(!sources.containsKey(activeSourceId)) {
                    Timber.tag(TAG).i("Active source $activeSourceId of $nodeId [$nodeName] is new")
                    onSourceAdded(newActiveSource)
                }
                val actSource = sources[activeSourceId]
                val type = actSource?.state?.info?.type
                val hostDeviceId = actSource?.state?.info?.hostDeviceId
                Timber.tag(TAG).i("Active source of $nodeId [$nodeName] changed to $activeSourceId @ $hostDeviceId [$type]")
                activeSource = actSource
                eventPublisher.onNext(ActiveSourceChanged(activeSourceId, nodeId))
            }
        }
    }

    /**
     * Delegates to the active source's volumes and returns an empty map when there is no active
     * source.
     */
    override val volumesByNode: Map<UUID, Int>
        get() = activeSource?.volumes ?: mapOf()

    override val observe: Observable<SourceEvent>
        get() = eventPublisher.filter {
                when(it) {
                    is VolumeChanged -> it.sourceId == activeSource?.state?.info?.id
                    else -> true
                }
            }

    companion object {
        private const val TAG = "MetaNodeSourceMonitor"
    }

}
