/*
 * Mirrors one source's remote services on a node into a cached SourceState plus a stream of
 * SourceEvent objects, and turns player commands into calls on those services. NodeSourceListener
 * swaps the five service handles as their availability changes. Each handle is an observable
 * property whose callback moves the per-service listener onto the new handle and refreshes the
 * cached fields. Those listeners, and the field setters they call, rebuild the state and push an
 * event through observe. Commands look up the current handle when they are subscribed and fail
 * with IllegalArgumentException if it is absent. Listeners are only registered in the last init
 * block, after every field exists.
 */
package io.zalvaro.blaze.common.lightmyfire.source

import io.zalvaro.blaze.common.rx.extension.toCompletable
import io.zalvaro.blaze.source.Source
import io.zalvaro.lightmyfire.source.SourceChanged
import io.zalvaro.lightmyfire.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.source.SourceEvent
import io.zalvaro.lightmyfire.source.VolumeChanged
import io.zalvaro.lightmyfire.source.model.Metadata
import io.zalvaro.lightmyfire.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.source.model.SourceState
import io.zalvaro.lightmyfire.source.model.StreamInfo
import io.zalvaro.masterofpuppets.Group
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.masterofpuppets.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.sourceofall.Configuration
import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.SoundControl
import io.zalvaro.sourceofall.Topology
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * node scopes mute tracking and the accessory playback target, blazeSource supplies the service
 * handles, and productTypeProvider is called exactly once, with the host device id.
 */
class MetaSourceMonitorImp(
    private val node: Node,
    private val blazeSource: Source,
    private val productTypeProvider: (UUID) -> ProductType
) : MetaSourceMonitor {

    /**
     * Each callback reassigns the matching handle, fetched fresh from blazeSource when available
     * and null otherwise; that assignment runs the observable callback further down, which moves
     * listeners and refreshes cached values.
     */
    private inner class NodeSourceListener : Source.SourceListener {
        override fun onConfigurationAvailabilityChanged(available: Boolean) {
            Timber.tag(TAG).i("Configuration availability = $available on $debugString")
            soaConfiguration = if (available) blazeSource.configuration() else null
        }

        override fun onMetadataAvailabilityChanged(available: Boolean) {
            Timber.tag(TAG).i("Metadata availability = $available on $debugString")
            soaMetadata = if (available) blazeSource.metadata() else null
        }

        override fun onPlaybackAvailabilityChanged(available: Boolean) {
            Timber.tag(TAG).i("Playback availability = $available on $debugString")
            soaPlayback = if (available) blazeSource.playback() else null
        }

        override fun onSoundControlAvailabilityChanged(available: Boolean) {
            Timber.tag(TAG).i("Sound control availability = $available on $debugString")
            soaSoundControl = if (available) blazeSource.soundControl() else null
        }

        override fun onTopologyAvailabilityChanged(available: Boolean) {
            Timber.tag(TAG).i("Topology availability = $available on $debugString")
            soaTopology = if (available) blazeSource.topology() else null
        }
    }

    private inner class SoundControlListener : io.zalvaro.sourceofall.SoundControl.SoundControlListener {
        override fun onVolumeChanged(targetId: UUID?, origin: io.zalvaro.sourceofall.SoundControl.Origin) {
            // Null targets are ignored, so they never enter the volume cache.
            targetId ?: return
            soaSoundControl?.let {
                val volume = it.getGenericVolume(targetId)
                // A null volume leaves the cache untouched and emits nothing.
                if (volume != null) {
                    volumes[targetId] = volume
                    observe.onNext(VolumeChanged(info.id, targetId, volume))
                }
            }
        }

        override fun onMuteChanged(targetId: UUID?, origin: io.zalvaro.sourceofall.SoundControl.Origin) {
            // Mute is only tracked for this monitor's own node; mute changes on any other target
            // are dropped.
            if (targetId != nodeId) {
                return
            }
            val muteState = soaSoundControl.getGenericMuteState(nodeId)
            setMuteState(muteState)
        }

        // Unused
        override fun onIsActiveChanged() {}

        override fun onTargetRemoved(targetId: UUID?) {
            targetId ?: return
            Timber.tag(TAG).d("Removed volume target $targetId on $debugString")
            volumes.remove(targetId)
            // A VolumeChanged with a null volume is how subscribers learn that a target was
            // removed.
            observe.onNext(VolumeChanged(info.id, targetId, null))
        }

        override fun onTargetAdded(targetId: UUID?) {
            Timber.tag(TAG).d("Added volume target $targetId on $debugString")
        }
    }

    /**
     * Every handled change re-reads the whole configuration, and each assignment goes through the
     * configuration setter, so it emits one SourceConfigurationChanged.
     */
    private inner class ConfigurationListener : Configuration.ConfigurationListener {
        // Unused
        override fun onDefaultVolumeChanged() {}

        override fun onAudioModeChanged() {
            configuration = soaConfiguration.getGenericConfiguration()
        }

        override fun onAppliedAudioModeChanged() {
            configuration = soaConfiguration.getGenericConfiguration()
        }

        override fun onMaximumLatencyChanged() {
            configuration = soaConfiguration.getGenericConfiguration()
        }

        override fun onMinimumLatencyChanged() {
            configuration = soaConfiguration.getGenericConfiguration()
        }

        override fun onDefaultLatencyChanged() {
            configuration = soaConfiguration.getGenericConfiguration()
        }

        // Unused
        override fun onPrettyNameChanged() {}

        override fun onLatencyChanged() {
            configuration = soaConfiguration.getGenericConfiguration()
        }

        override fun onPlaybackTargetChanged() {
            configuration = soaConfiguration.getGenericConfiguration()
        }
    }

    private inner class PlaybackListener : Playback.PlaybackListener {
        override fun onIsReadyToPlayChanged() {
            setPlaybackState(soaPlayback.getGenericPlaybackState())
        }

        /**
         * Updates two fields through two setters, so one progression change emits two
         * SourceChanged events.
         */
        override fun onProgressionChanged() {
            setPlaybackState(soaPlayback.getGenericPlaybackState())
            setPlaybackPosition(soaPlayback.getPlaybackPosition())
        }

        override fun onFeaturesChanged() {
            setAvailableOperations(soaPlayback.getGenericAvailableOperations())
        }

        override fun onStateChanged() {
            setPlaybackState(soaPlayback.getGenericPlaybackState())
        }

        // Unused
        override fun onRandomChanged() {}

        // Unused
        override fun onRepeatModeChanged() {}
    }

    /**
     * Audio quality, channel count, codec and technology changes refresh the stream info; every
     * other handled change re-reads the full metadata.
     */
    private inner class MetadataListener : io.zalvaro.sourceofall.Metadata.MetadataListener {
        override fun onAudioQualityChanged() {
            setStream(soaMetadata.getGenericStreamInfo())
        }

        override fun onDurationChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onTitleChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onIsStreamChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onArtistChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onChannelCountChanged() {
            setStream(soaMetadata.getGenericStreamInfo())
        }

        override fun onAlbumChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onAudioCodecChanged() {
            setStream(soaMetadata.getGenericStreamInfo())
        }

        override fun onMediaTypeChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onGenreChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onComposerChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onPictureChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }

        override fun onAudioTechnologyChanged() {
            setStream(soaMetadata.getGenericStreamInfo())
        }

        override fun onAlbumArtistChanged() {
            setMetadata(soaMetadata?.getGenericMetadata())
        }
    }

    /**
     * Topology changes are only logged; they never touch state or emit events.
     */
    private inner class TopologyListener : Topology.TopologyListener {
        override fun onIsActiveChanged() {}

        override fun onRendereAdded(rendererId: UUID?) {
            Timber.tag(TAG).d("Added renderer $rendererId on $debugString")
        }

        override fun onRendererRemoved(rendererId: UUID?) {
            Timber.tag(TAG).d("Removed renderer $rendererId on $debugString")
        }
    }

    /**
     * Captured once at construction and never refreshed.
     */
    private val nodeId = node.id()
    private val nodeName = node.name()
    private val soaSource = blazeSource.source()

    /**
     * Fixed for the monitor's lifetime; its id is the source id carried by every emitted event.
     */
    private val info = soaSource.getGenericSourceInfo()

    private val hostProductType: ProductType = productTypeProvider(info.hostDeviceId)

    /**
     * Must be declared above the init block that follows, because that block logs this, and
     * toString returns debugString.
     */
    private val debugString =
        "id = ${getId()} [${info.type}] @ host = ${info.hostDeviceId} @ group = $nodeId [$nodeName]"

    init {
        Timber.tag(TAG).i("Initializing source monitor of $this")
    }

    /**
     * A PublishSubject replays nothing, so late subscribers must read state, configuration and
     * volumes for current values.
     */
    override val observe = PublishSubject.create<SourceEvent>()

    /**
     * Delegates.observable does not run the callback for the initial value, only on later
     * assignments. It runs after every assignment, even when the same handle is assigned again.
     * The old handle's listener is cleared before the new one gets its own.
     */
    private var soaConfiguration by Delegates.observable(blazeSource.configuration()) { _, oldValue, newValue ->
        oldValue?.setListener(null)
        newValue?.setListener(ConfigurationListener())
        configuration = newValue.getGenericConfiguration()
    }

    /**
     * Emits two SourceChanged events, one from setMetadata and one from setStream.
     */
    private var soaMetadata by Delegates.observable(blazeSource.metadata()) { _, oldValue, newValue ->
        oldValue?.setListener(null)
        newValue?.setListener(MetadataListener())
        setMetadata(newValue?.getGenericMetadata())
        setStream(newValue.getGenericStreamInfo())
    }

    /**
     * Emits three SourceChanged events, one per setter call.
     */
    private var soaPlayback by Delegates.observable(blazeSource.playback()) { _, oldValue, newValue ->
        oldValue?.setListener(null)
        newValue?.setListener(PlaybackListener())
        setPlaybackState(newValue.getGenericPlaybackState())
        setPlaybackPosition(newValue.getPlaybackPosition())
        setAvailableOperations(newValue.getGenericAvailableOperations())
    }

    /**
     * The cache is emptied and refilled, with a VolumeChanged for each target of the new handle.
     * When the new handle is null, the cache is just emptied and no per-target event is sent. The
     * mute state is recomputed afterwards in both cases.
     */
    private var soaSoundControl by Delegates.observable(blazeSource.soundControl()) { _, oldValue, newValue ->
        oldValue?.setListener(null)
        volumes.clear()
        if (newValue != null) {
            newValue.setListener(SoundControlListener())
            val newVolumes = newValue.getGenericVolumes()
            volumes.putAll(newVolumes)
            newVolumes.forEach { entry -> observe.onNext(VolumeChanged(info.id, entry.key, entry.value)) }
        }
        setMuteState(newValue.getGenericMuteState(nodeId))
    }

    private var soaTopology by Delegates.observable(blazeSource.topology()) { _, oldValue, newValue ->
        oldValue?.setListener(null)
        newValue?.setListener(TopologyListener())
    }

    /**
     * These cache fields feed buildState and start from the handles as they are at construction;
     * after that, only the set* helpers change them.
     */
    private var playbackState = soaPlayback.getGenericPlaybackState()
    private var playbackPosition: Int? = soaPlayback.getPlaybackPosition()
    private var muteState = soaSoundControl.getGenericMuteState(nodeId)
    private var metadata = soaMetadata?.getGenericMetadata()
    private var stream = soaMetadata.getGenericStreamInfo()
    private var availableOperations = soaPlayback.getGenericAvailableOperations()
    /**
     * The initializer writes the backing field without calling the custom setter, so construction
     * emits no event; each later assignment emits one SourceChanged.
     */
    override var state = buildState()
        private set(value) {
            field = value
            notifyStateUpdate()
        }

    /**
     * As with state, only assignments after construction emit SourceConfigurationChanged.
     */
    override var configuration = soaConfiguration.getGenericConfiguration()
        private set(value) {
            field = value
            notifyConfigurationUpdate()
        }

    /**
     * Exposed as the live mutable map that the sound control callbacks keep in step;
     * changeVolumeBy reads it as its starting point.
     */
    override val volumes = soaSoundControl?.getGenericVolumes()?.toMutableMap() ?: mutableMapOf()

    /**
     * Listeners are attached only after every field above is initialized, so no callback can reach
     * state, volumes or observe before they exist.
     */
    init {
        blazeSource.setListener(NodeSourceListener())
        soaConfiguration?.setListener(ConfigurationListener())
        soaMetadata?.setListener(MetadataListener())
        soaPlayback?.setListener(PlaybackListener())
        soaSoundControl?.setListener(SoundControlListener())
        soaTopology?.setListener(TopologyListener())
    }

    /**
     * Each set* helper updates one cached field, rebuilds the whole snapshot and, through the
     * state setter, emits exactly one SourceChanged.
     */
    private fun setPlaybackState(value: SourceState.PlaybackState) {
        playbackState = value
        state = buildState()
    }

    private fun setPlaybackPosition(value: Int?) {
        playbackPosition = value
        state = buildState()
    }

    private fun setMuteState(value: SourceState.MuteState) {
        muteState = value
        state = buildState()
    }

    private fun setMetadata(value: Metadata?) {
        metadata = value
        state = buildState()
    }

    private fun setStream(value: StreamInfo) {
        stream = value
        state = buildState()
    }

    private fun setAvailableOperations(value: Set<SourceState.Operation>) {
        availableOperations = value
        state = buildState()
    }

    /**
     * Maps the 0–100 input onto 0–65535. For example, 50 gives 0.5 × 65535 = 32767.5, which rounds
     * to 32768. An input of 150 clamps to 100 and gives 65535, and −5 gives 0.
     */
    override fun setVolume(nodeId: UUID, volume: Int): Completable {
        val soundControlClient = getSoundControlClient()
        return soundControlClient.flatMapCompletable { soundControl ->
            val metaValue = volume.coerceIn(0, 100) / 100.0f * 65535
            soundControl.setVolumeWithTargetId(nodeId, metaValue.roundToInt()).toCompletable()
        }
    }

    /**
     * Starts from the cached volume when subscribed and treats it on the same 0–100 scale as the
     * delta. For example, a cached 95 plus 10 gives 105, which clamps to 100 and maps to 65535. A
     * target missing from the cache makes the Completable fail.
     */
    override fun changeVolumeBy(nodeId: UUID, volumeDelta: Int): Completable {
        val soundControlClient = getSoundControlClient()
        return soundControlClient.flatMapCompletable { soundControl ->
            val volume = volumes[nodeId] ?: run {
                throw IllegalArgumentException("Could not fetch volume of $nodeId")
            }
            val newVolume = (volume + volumeDelta).coerceIn(0, 100)
            // Rounded as in setVolume.
            val metaValue = (newVolume / 100.0f * 65535).roundToInt()
            soundControl.setVolumeWithTargetId(nodeId, metaValue).toCompletable()
        }
    }

    override fun setMute(nodeId: UUID, isMuted: Boolean): Completable {
        val soundControlClient = getSoundControlClient()
        return soundControlClient.flatMapCompletable { soundControl ->
            soundControl.setMuteWithTargetId(nodeId, isMuted).toCompletable()
        }
    }

    /**
     * Deferred so isSelected is checked at subscription time; an already selected source completes
     * without calling select.
     */
    override fun select(): Completable {
        return Completable.defer {
            if (soaSource.isSelected) {
                Completable.complete()
            } else {
                soaSource.select().toCompletable()
            }
        }
    }

    /**
     * Steps run in order: playback target, selection, then play. An error in any step skips the
     * rest and fails the whole Completable.
     */
    override fun play(): Completable {
        return configurePlaybackTarget()
            .andThen(select())
            .andThen(getPlaybackClient())
            .flatMapCompletable { playback ->
                playback.play().toCompletable()
            }
    }

    override fun pause(): Completable {
        val playbackClient = getPlaybackClient()
        return playbackClient.flatMapCompletable { playback ->
            playback.pause().toCompletable()
        }
    }

    override fun togglePlay(): Completable {
        val playbackClient = getPlaybackClient()
        return playbackClient.flatMapCompletable { playback ->
            playback.togglePause().toCompletable()
        }
    }

    override fun next(): Completable {
        val playbackClient = getPlaybackClient()
        return playbackClient.flatMapCompletable { playback ->
            playback.next().toCompletable()
        }
    }

    /**
     * The position is divided by 1,000,000 to compare in milliseconds. For example, 4,500,000,000
     * gives 4500 ms; with a threshold of 3000, and Seek available, it restarts the track instead
     * of skipping back. Without a playback handle, the position counts as 0.
     */
    override fun previous(skipThresholdMs: Int): Completable {
        val playbackClient = getPlaybackClient()
        return playbackClient.flatMapCompletable { playback ->
            val currentPositionMs = ((soaPlayback?.position() ?: 0L) / 1000000)
            val afterThreshold = currentPositionMs > skipThresholdMs
            if (availableOperations.contains(SourceState.Operation.Seek) && afterThreshold) {
                playback.seek(0).toCompletable()
            } else {
                playback.previous().toCompletable()
            }
        }
    }

    /**
     * Milliseconds are scaled by 1,000,000 and clamped to 0..duration. For example, 90,000 ms
     * becomes 90,000,000,000. Without metadata, the upper bound is Long.MAX_VALUE, so only
     * negative positions are clamped.
     */
    override fun seekTo(positionMs: Int): Completable {
        val playbackClient = getPlaybackClient()
        return playbackClient.flatMapCompletable { playback ->
            val metaPosition = positionMs * 1000000L
            val duration = soaMetadata?.duration() ?: Long.MAX_VALUE
            playback.seek(metaPosition.coerceIn(0..duration)).toCompletable()
        }
    }

    /**
     * Near either end of the track, a seek turns into a track skip. For example, with a threshold
     * of 3000 ms (3,000,000,000 units), seeking back at position 2,000,000,000 calls previous.
     */
    override fun seekBy(seekAmountMs: Int, skipThresholdMs: Int): Completable {
        val playbackClient = getPlaybackClient()
        return playbackClient.flatMapCompletable { playback ->
            val metaSkipThreshold = skipThresholdMs * 1000000L
            val position = playback.position()
            val duration = soaMetadata?.duration() ?: Long.MAX_VALUE
            if (seekAmountMs < 0 && position < metaSkipThreshold) {
                playback.previous().toCompletable()
            } else if (seekAmountMs > 0 && position > duration - metaSkipThreshold) {
                playback.next().toCompletable()
            } else {
                val offset = seekAmountMs * 1000000L
                val target = position + offset
                // Otherwise this is a plain relative seek, clamped so it never goes before 0 or
                // past the duration.
                val targetCoerced = target.coerceIn(0..duration)
                playback.seek(targetCoerced).toCompletable()
            }
        }
    }

    /**
     * Converts the mode into the service's own audio mode type before sending it.
     */
    override fun setAudioMode(mode: SourceConfiguration.AudioMode.Mode): Completable {
        val configurationClient = getConfigurationClient()
        return configurationClient.flatMapCompletable { configuration ->
            configuration.setAudioMode(mode.toMetaAudioMode()).toCompletable()
        }
    }

    /**
     * Deferred so the target lookup happens at subscription time, and a thrown
     * IllegalArgumentException comes out as an error of the returned Completable instead of
     * escaping the caller.
     */
    private fun configurePlaybackTarget(): Completable {
        return Completable.defer {
            // Only accessories need to configure their playback target
            if (hostProductType !is ProductType.Accessory) {
                Completable.complete()
            } else {
                val targetSystemId = getAccessoryTargetSystemId()
                    ?: throw IllegalArgumentException("Could not find target system for $debugString")
                val configurationClient = getConfigurationClient()
                configurationClient.flatMapCompletable { configuration ->
                    val playbackTargetSystemId = configuration.playbackTargetSystemId()
                    // The target is only written when it differs, so repeated play calls do not
                    // reconfigure an already correct target.
                    if (playbackTargetSystemId != targetSystemId) {
                        configuration
                            .setPlaybackTarget(Configuration.TargetType.GROUP, targetSystemId)
                            .toCompletable()
                    } else {
                        Completable.complete()
                    }
                }
            }
        }
    }

    /**
     * A Group resolves to its group leader, or else its first system; first() throws
     * NoSuchElementException when the group has no systems. A System resolves to its own id, and
     * any other node gives null.
     */
    private fun getAccessoryTargetSystemId(): UUID? {
        val node = this.node
        return when (node) {
            is Group -> {
                val mopSystems = node.systems()
                val target = mopSystems.firstOrNull { it.isGroupLeader } ?: mopSystems.first()
                target?.id()
            }
            is System -> node.id()
            else -> null
        }
    }

    /**
     * fromCallable reads the handle at subscription time, so a command built before the service
     * appeared still works if it is subscribed later; a null handle becomes an error.
     */
    private fun getSoundControlClient(): Single<SoundControl> {
        return Single.fromCallable {
            soaSoundControl ?: throw IllegalArgumentException(
                "Sound control service unavailable on ${getId()}"
            )
        }
    }

    private fun getPlaybackClient(): Single<Playback> {
        return Single.fromCallable {
            soaPlayback ?: throw IllegalArgumentException("Playback service unavailable on ${getId()}")
        }
    }

    private fun getConfigurationClient(): Single<Configuration> {
        return Single.fromCallable {
            soaConfiguration ?: throw IllegalArgumentException(
                "Configuration service unavailable on ${getId()}"
            )
        }
    }

    /**
     * Events carry the source id and this monitor's node id, so subscribers can tell monitors of
     * the same source on different nodes apart.
     */
    private fun notifyStateUpdate() {
        observe.onNext(SourceChanged(getId(), nodeId))
    }

    private fun notifyConfigurationUpdate() {
        observe.onNext(SourceConfigurationChanged(getId(), nodeId))
    }

    private fun getId(): UUID {
        return info.id
    }

    override fun toString(): String {
        return debugString
    }

    /**
     * Builds a new snapshot from the current cache fields; every state change goes through here.
     */
    private fun buildState(): SourceState {
        return SourceState(
            info = info,
            playbackState = playbackState,
            playbackPosition = playbackPosition,
            muteState = muteState,
            metadata = metadata, stream = stream,
            availableOperations = availableOperations
        )
    }

    companion object {
        private const val TAG = "MetaSourceMonitor"
    }
}
