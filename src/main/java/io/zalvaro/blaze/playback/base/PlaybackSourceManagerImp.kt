/*
 * Keeps the set of playback sources for one node in step with a NodeSourceMonitor, wrapping each
 * reported Source in a PlaybackSource subtype chosen from the host's model features and the source
 * name. Construction injects dependencies, builds the initial set and active source, then installs
 * a listener whose callbacks update both properties as the monitor reports changes. Both property
 * setters have side effects: assigning activeSource emits ActiveSourceChanged, and assigning
 * availableSources re-derives the placeholder entries. Lifecycle events and every wrapper's own
 * playback events share one PublishSubject, which release() completes before tearing the wrappers
 * down.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.installation.RoonMetadataManager
import io.zalvaro.blaze.playback.AerobasePlaybackSource
import io.zalvaro.blaze.playback.AuxPlaybackSourceImp
import io.zalvaro.blaze.playback.FakePlaybackSource
import io.zalvaro.blaze.playback.ManoloPlaybackSource
import io.zalvaro.blaze.playback.PlaybackBtSourceImp
import io.zalvaro.blaze.playback.RoonPlaybackSource
import io.zalvaro.blaze.source.NodeSourceMonitor
import io.zalvaro.blaze.source.Source
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsup.HostMonitor
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import javax.inject.Inject

class PlaybackSourceManagerImp(private val node: Node) : PlaybackSourceManager {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.PlaybackSourceManagerImp")
    }

    override val observeSourceEvents = PublishSubject.create<PlaybackSourceEvent>()
    /**
     * The filter reads activeSource when each event is emitted, not when subscribed, so a source's
     * events pass only while it is the active one.
     */
    override val observeActiveSourceEvents = observeSourceEvents.filter { it.source.info.id == activeSource.info.id }

    /**
     * These are filled by the inject call in init, which must run before createPlaybackSource uses
     * them to build the initial set.
     */
    @Inject lateinit var hostMonitor: HostMonitor
    @Inject lateinit var liveIsLifeConfigManager: LiveIsLifeConfigManager
    @Inject lateinit var roonMetadataManager: RoonMetadataManager
    @Inject lateinit var topologyManager: BlazeTopologyManager

    private val sourceMonitor = NodeSourceMonitor(node)

    override val nodeId: UUID
        get() = node.id()

    override val nodeName: String
        get() = node.name()

    override val nodeIsAvailable: Boolean
        get() = node.isAvailable()

    /**
     * The initializer writes the backing field directly, so no event is emitted here; the
     * assignments in init do emit, but no subscriber can exist yet, so PublishSubject delivers
     * them to no one.
     */
    override var activeSource: PlaybackSource = EmptyPlaybackSourceImp(node.id())
        private set(value) {
            field = value
            observeSourceEvents.onNext(ActiveSourceChanged(value))
        }

    override var availableSources: Set<PlaybackSource> = setOf()
        private set(value) {
            // Placeholder sources are dropped, then re-added whenever an online source is present
            val mutableSources = value.toMutableSet()
            // Placeholders are stripped first so that every assignment, including availableSources
            // + x, starts from real sources only and does not carry old placeholders next to the
            // new ones built below.
            mutableSources.removeAll { it.info.sourceType == AudioSource.FAKE_QOBUZ ||
                                       it.info.sourceType == AudioSource.FAKE_DEEZER ||
                                       it.info.sourceType == AudioSource.FAKE_TIDAL ||
                                       it.info.sourceType == AudioSource.FAKE_AUDIRVANA ||
                                       it.info.sourceType == AudioSource.FAKE_WEBRADIO }

            // Example: assigning {aux, online} yields {aux, online} plus five placeholders; later
            // assigning that set minus online strips the placeholders, finds no ONLINE source and
            // stores just {aux}.
            val fullValue = if (mutableSources.any { it.info.sourceType.category == AudioSource.Category.ONLINE }) {
                mutableSources union setOf(FakePlaybackSource(node.id(), AudioSource.FAKE_QOBUZ),
                                           FakePlaybackSource(node.id(), AudioSource.FAKE_DEEZER),
                                           FakePlaybackSource(node.id(), AudioSource.FAKE_TIDAL),
                                           FakePlaybackSource(node.id(), AudioSource.FAKE_WEBRADIO),
                                           FakePlaybackSource(node.id(), AudioSource.FAKE_AUDIRVANA))
            } else {
                mutableSources
            }
            field = fullValue
        }

    init {
        DvltLog.i(TAG, "Initializing source manager for node: ${node.id()}")

        DaggerHolder.getPlayerComponent().inject(this)
        // Each Source the monitor reports at construction is wrapped once; the set is then passed
        // through the placeholder logic in the setter.
        availableSources = sourceMonitor.sources().map {
            val playbackSource = createPlaybackSource(it)
            DvltLog.i(TAG, "Found source: ${playbackSource.info.name} ${playbackSource.info.id}")

            playbackSource
        }.toSet()

        // If the monitor reports an active id that is not in the set, or no active source, the
        // empty placeholder is used.
        activeSource = sourceMonitor.activeSource()?.id()?.let { sourceId ->
            availableSources.firstOrNull { it.info.id == sourceId }?.also {
                DvltLog.i(TAG, "Found active source ${it.info.name} ${it.info.id}")
            }
        } ?: EmptyPlaybackSourceImp(node.id())

        sourceMonitor.setListener(object : NodeSourceMonitor.NodeSourceMonitorListener {
            override fun onActiveSourceChanged() {
                // With no active source, a new empty placeholder is assigned only if the current
                // one is not already empty; otherwise the method returns early so no duplicate
                // ActiveSourceChanged is emitted.
                val source = sourceMonitor.activeSource()
                DvltLog.i(TAG, "Active source changed to ${source?.name()} ${source?.id()}")

                // An active source not yet known is created and added here, with a SourceAdded
                // event.
                activeSource = source?.let { service ->
                    availableSources.firstOrNull { it.info.id == service.id() }
                            ?: createPlaybackSource(service).also {
                                DvltLog.i(TAG, "Active source has not been registered yet")
                                // This runs inside also, before the outer assignment, so
                                // SourceAdded is emitted ahead of ActiveSourceChanged for the same
                                // source.
                                availableSources = availableSources + it
                                observeSourceEvents.onNext(SourceAdded(it))
                            }
                } ?: if (activeSource !is EmptyPlaybackSourceImp) EmptyPlaybackSourceImp(node.id()) else return
            }

            override fun onSourceAdded(source: Source) {
                DvltLog.i(TAG, "Source added: ${source.name()} ${source.id()}")
                val existingSource = availableSources.firstOrNull { it.info.id == source.id() }
                if (existingSource == null) {
                    val newPlaybackSource = createPlaybackSource(source)
                    DvltLog.i(TAG, "Adding available source ${newPlaybackSource.info.name} ${newPlaybackSource.info.id}")

                    availableSources = availableSources + newPlaybackSource
                    observeSourceEvents.onNext(SourceAdded(newPlaybackSource))
                } else {
                    // The id is already wrapped, so this second handle is released because no
                    // wrapper holds it.
                    source.release()
                }

                // A source that arrives while nothing is active may be the one the monitor already
                // reports as active, so the lookup is retried.
                if (activeSource is EmptyPlaybackSourceImp) {
                    onActiveSourceChanged()
                }
            }

            override fun onSourceRemoved(source: Source) {
                DvltLog.i(TAG, "Source removed: ${source.name()} ${source.id()}")
                val playbackSource = availableSources.firstOrNull { it.info.id == source.id() }
                if (playbackSource != null) {
                    // Clearing the active source first means ActiveSourceChanged is emitted before
                    // SourceRemoved.
                    if (activeSource.info.id == source.id())
                        activeSource = EmptyPlaybackSourceImp(node.id())

                    availableSources = availableSources - playbackSource
                    // Both the wrapper and the monitor's handle are released, unlike the duplicate
                    // path in onSourceAdded, which releases only the handle.
                    playbackSource.release()
                    source.release()
                    observeSourceEvents.onNext(SourceRemoved(playbackSource))
                }
            }
        })
    }

    public override fun release() {
        // Completing first means the ActiveSourceChanged emitted by the assignment below reaches
        // no subscriber; detaching the listener before releasing the monitor stops callbacks from
        // changing the sets during teardown.
        observeSourceEvents.onComplete()
        sourceMonitor.setListener(null)
        sourceMonitor.release()
        activeSource = EmptyPlaybackSourceImp(node.id())
        availableSources.forEach(PlaybackSource::release)
        availableSources = setOf()
    }

    private fun createPlaybackSource(source: Source): PlaybackSource {
        val hostId = source.source().hostId()
        val host = hostMonitor.getSeenHost(hostId)
        val hostSerial = host?.serialNumber()
        val modelInfo = hostSerial?.let { ModelInfo.create(it) }
        // A missing host, serial or model yields false here, so such sources fall through to the
        // name-based checks below.
        val hasAerobase = modelInfo?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) ?: false
        val hasManolo = modelInfo?.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) ?: false

        // Only logs which lookup step failed; the source is still created.
        if (host == null) DvltLog.e(TAG, "No host associated with ${source.name()} ${source.id()} @ $hostId")
        else if (hostSerial.isNullOrEmpty()) DvltLog.e(TAG, "No serial associated with ${source.name()} ${source.id()} @ $hostId")
        else if (modelInfo == null) DvltLog.e(TAG, "No model info associated with $hostSerial")

        val audioSource = AudioSource.toAudioSource(source.name())
        val isAux: Boolean = audioSource.category == AudioSource.Category.AUX
        val isBT: Boolean = audioSource.category == AudioSource.Category.BLUETOOTH
        val isRaat: Boolean = audioSource == AudioSource.RAAT

        // Device features take precedence over the source name: an aux-named source on a host
        // whose model has the AEROBASE feature becomes an AerobasePlaybackSource. Only a name that
        // maps to neither AUX, BLUETOOTH nor RAAT gets the base PlaybackSourceImp.
        val ps: PlaybackSourceImp = if (hasAerobase) AerobasePlaybackSource(source, node.id(), node.type(), topologyManager)
        else if (hasManolo) ManoloPlaybackSource(source, node.id(), node.type(), topologyManager, liveIsLifeConfigManager)
        else if (isAux) AuxPlaybackSourceImp(source, node.id(), node.type())
        else if (isBT) PlaybackBtSourceImp(source, node.id(), node.type())
        else if (isRaat)
            RoonPlaybackSource(source, node.id(), node.type(), roonMetadataManager)
        else PlaybackSourceImp(source, node.id(), node.type())

        val observePlayback = ps.observePlaybackEvents
        // Each wrapper's playback events are forwarded into the shared subject, so they reach
        // observeSourceEvents alongside the add, remove and active-change events.
        observePlayback.subscribe {
            observeSourceEvents.onNext(it)
        }

        return ps
    }
}
