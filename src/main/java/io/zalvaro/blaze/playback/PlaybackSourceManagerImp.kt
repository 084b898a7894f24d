/*
 * Keeps one node's list of playback sources and its active source in step with what a
 * NodeSourceMonitor reports. The init block loads the current sources, resolves the active one,
 * and only then installs a listener whose add, remove and active-change callbacks update both
 * properties. Every change is announced on the one observeSourceEvents subject, which also
 * forwards each source's own playback events. The two property setters hold the shared rules: the
 * availableSources setter reapplies the webradio rule, and the activeSource setter emits
 * ActiveSourceChanged. release detaches the monitor and ends the stream.
 */
package io.zalvaro.blaze.playback

import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.source.NodeSourceMonitor
import io.zalvaro.blaze.source.Source
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsup.HostMonitor
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject

class PlaybackSourceManagerImp(private val node: Node) : PlaybackSourceManager {
    @Inject
    lateinit var hostMonitor: HostMonitor

    @Inject
    lateinit var liveIsLifeConfigManager: LiveIsLifeConfigManager

    @Inject
    lateinit var topologyManager: BlazeTopologyManager

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.PlaybackSourceManagerImp")
    }

    private val sourceMonitor = NodeSourceMonitor(node)

    override val nodeId: UUID
        get() = node.id()
    override val nodeName: String
        get() = node.name()
    override val nodeIsAvailable: Boolean
        get() = node.isAvailable

    /**
     * The initializer writes the backing field directly, so the setter's webradio rule first runs
     * at the assignment in init.
     */
    override var availableSources: Set<PlaybackSource> = emptySet()
        /**
         * Every assignment, including the plus and minus calls in the listener, passes through
         * here. Example: an assigned set of {AUX, ONLINE} is stored with one
         * WebRadioPlaybackSource added, while {AUX} alone is stored unchanged.
         */
        private set(value) {
            field = value.toMutableSet().apply {
                removeAll {
                    it.info.sourceType == AudioSource.FAKE_WEBRADIO
                }
                val hasOnlineSource = any { it.info.sourceType.category == AudioSource.Category.ONLINE }

                // A webradio source is offered whenever an online source is present
                if (hasOnlineSource) {
                    add(WebRadioPlaybackSource(node.id()))
                }
            }
        }

    /**
     * This initializer bypasses the setter, so no event is emitted for it.
     */
    override var activeSource: PlaybackSource = EmptyPlaybackSourceImp(node.id())
        private set(value) {
            field = value
            observeSourceEvents.onNext(ActiveSourceChanged(value))
        }

    /**
     * A PublishSubject does not replay, so events sent before a subscription, such as the one from
     * the init assignment, are lost to that subscriber.
     */
    override val observeSourceEvents: PublishSubject<PlaybackSourceEvent> = PublishSubject.create()
    /**
     * The filter reads activeSource when each event arrives, not at subscription.
     * ActiveSourceChanged is sent after the field is set, so it passes for the new source.
     */
    override val observeActiveSourceEvents = observeSourceEvents.filter { it.source.info.id == activeSource.info.id }

    init {
        DvltLog.i(TAG, "Initializing source manager for node: ${node.id()}")
        // Injection must come before createPlaybackSource, which reads the lateinit hostMonitor
        // and topologyManager.
        DaggerHolder.playerFlowComponent.inject(this)

        // initializing with currently available sources
        availableSources = sourceMonitor.sources().map {
            val source = createPlaybackSource(it)
            DvltLog.i(TAG, "Found source: ${source.info.name} ${source.info.id}")
            source
        }.toSet()

        // An active id that matches no loaded source leaves the manager on an
        // EmptyPlaybackSourceImp.
        val activeCoreSource = sourceMonitor.activeSource()
                ?.id()
                ?.let { id -> availableSources.firstOrNull { it.info.id == id } }

        if (activeCoreSource != null) {
            DvltLog.i(TAG, "Found active source ${activeCoreSource.info.name} ${activeCoreSource.info.id}")
            activeSource = activeCoreSource
        } else {
            activeSource = EmptyPlaybackSourceImp(node.id())
        }

        // The listener is installed after the initial state is built, so its callbacks always see
        // populated properties.
        sourceMonitor.setListener(object : NodeSourceMonitor.NodeSourceMonitorListener {
            override fun onSourceAdded(source: Source) {
                DvltLog.i(TAG, "Source added: ${source.name()} ${source.id()}")
                val matchingSource = availableSources.firstOrNull { it.info.id == source.id() }

                if (matchingSource == null) {
                    val playbackSource = createPlaybackSource(source)
                    DvltLog.i(TAG, "Adding available source ${playbackSource.info.name} ${playbackSource.info.id}")
                    availableSources = availableSources.plus(playbackSource)
                    observeSourceEvents.onNext(SourceAdded(playbackSource))
                } else {
                    // A source with the same id is already known, so this one is not needed
                    source.release()
                }

                // With no active source yet, the new source may be the one the monitor reports as
                // active, so that check runs again.
                if (activeSource is EmptyPlaybackSourceImp) {
                    onActiveSourceChanged()
                }
            }

            override fun onActiveSourceChanged() {
                val activeSource = sourceMonitor.activeSource()
                DvltLog.i(TAG, "Active source changed to ${activeSource?.name()} ${activeSource?.id()}")

                if (activeSource != null) {
                    var playbackSource = availableSources.firstOrNull { it.info.id == activeSource.id() }
                    // SourceAdded is emitted here, before the ActiveSourceChanged that the
                    // assignment below sends.
                    if (playbackSource == null) {
                        playbackSource = createPlaybackSource(activeSource)
                        DvltLog.i(TAG, "Active source has not been registered yet")
                        // For some reason active sourced is not yet registered in availableSources
                        availableSources = availableSources.plus(playbackSource)
                        observeSourceEvents.onNext(SourceAdded(playbackSource))
                    }

                    this@PlaybackSourceManagerImp.activeSource = playbackSource!!
                } else if (this@PlaybackSourceManagerImp.activeSource !is EmptyPlaybackSourceImp) {
                    this@PlaybackSourceManagerImp.activeSource = EmptyPlaybackSourceImp(node.id())
                }
            }

            override fun onSourceRemoved(source: Source) {
                DvltLog.i(TAG, "Source removed: ${source.name()} ${source.id()}")

                // Removals of ids that are not in availableSources are ignored.
                val matchingSource = availableSources.firstOrNull { it.info.id == source.id() }

                if (matchingSource != null) {
                    // Clearing the active source first means ActiveSourceChanged reaches
                    // subscribers before SourceRemoved.
                    if (activeSource.info.id == source.id()) {
                        activeSource = EmptyPlaybackSourceImp(node.id())
                    }

                    availableSources = availableSources.minus(matchingSource)
                    matchingSource.release()

                    // release the underlying core source as it won't be used anymore
                    source.release()

                    // Subscribers receive a source that has already been released.
                    observeSourceEvents.onNext(SourceRemoved(matchingSource))
                }
            }
        })
    }

    override fun release() {
        // Subscribers get onComplete first, so they see no teardown events.
        observeSourceEvents.onComplete()

        // The listener is detached before the monitor is released, so no callback can change the
        // sets during teardown.
        sourceMonitor.setListener(null)
        sourceMonitor.release()

        activeSource = EmptyPlaybackSourceImp(node.id())

        availableSources.map {
            it.release()
        }

        availableSources = setOf()
    }

    /**
     * The class is chosen first by host features, then by audio category. AeroBase takes
     * precedence over Manolo, then AUX, then Bluetooth, so an AUX source on an AeroBase host still
     * becomes an AerobasePlaybackSource. A missing host, serial or model leaves both feature flags
     * false.
     */
    private fun createPlaybackSource(source: Source): PlaybackSource {
        val hostId = source.source().hostId()
        val host = hostMonitor.getSeenHost(hostId)
        val serial = host?.serialNumber()

        val modelInfo = serial?.let { ModelInfo.create(serial) }

        val isAeroBase = modelInfo?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) ?: false

        val isManolo = modelInfo?.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) ?: false

        // Only the first missing link in the chain from host to serial to model is logged.
        when {
            host == null -> DvltLog.e(TAG, "No host associated with ${source.name()} ${source.id()} @ $hostId")
            serial.isNullOrEmpty() -> DvltLog.e(TAG, "No serial associated with ${source.name()} ${source.id()} @ $hostId")
            modelInfo == null -> DvltLog.e(TAG, "No model info associated with $serial")
        }

        val category = AudioSource.toAudioSource(source.name()).category
        val isAux = category == AudioSource.Category.AUX
        val isBluetooth = category == AudioSource.Category.BLUETOOTH

        return when {
            isAeroBase -> AerobasePlaybackSource(source, node.id(), node.type(), topologyManager)
            isManolo -> ManoloPlaybackSource(source, node.id(), node.type(), topologyManager, liveIsLifeConfigManager)
            isAux -> AuxPlaybackSourceImp(source, node.id(), node.type())
            isBluetooth -> PlaybackBtSourceImp(source, node.id(), node.type())
            else -> PlaybackSourceImp(source, node.id(), node.type())
        }.apply {
            // Each source's own events are merged into the shared subject. The Disposable returned
            // by subscribe is not kept.
            observePlaybackEvents.subscribe {
                observeSourceEvents.onNext(it)
            }
        }
    }
}
