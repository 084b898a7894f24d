/*
 * Wraps one media source of a speaker group and exposes its state, configuration, rendering modes
 * and volumes as snapshots plus an event stream, along with Rx commands for playback, volume and
 * configuration. Each optional service of the source (configuration, metadata, playback, sound
 * control, topology) is held in an observable delegate that moves the service's listener and
 * recomputes derived fields whenever NodeSourceListener reports a change in availability. Service
 * listeners write into private fields whose setters rebuild the immutable SourceState and push
 * events to observe. Commands resolve the current service lazily at subscription time, so an
 * unavailable service surfaces as an error of the returned Completable.
 */
package io.zalvaro.lightmyfire.meta.source

import io.zalvaro.blaze.source.Source
import io.zalvaro.lightmyfire.core.source.PlaybackTargetChanged
import io.zalvaro.lightmyfire.core.source.RenderingModesChanged
import io.zalvaro.lightmyfire.core.source.SourceChanged
import io.zalvaro.lightmyfire.core.source.SourceConfigurationChanged
import io.zalvaro.lightmyfire.core.source.SourceEvent
import io.zalvaro.lightmyfire.core.source.VolumeChanged
import io.zalvaro.lightmyfire.core.source.model.Metadata
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.core.source.model.SourceState
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
import io.zalvaro.lightmyfire.core.source.model.Source as GenericSource
import io.zalvaro.lightmyfire.meta.common.extensions.rx.toCompletable
import io.zalvaro.masterofpuppets.Group
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.sourceofall.AudioModeOrigin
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

class MetaSourceMonitorImp(
  private val node: Node,
  private val blazeSource: Source,
  private val productTypeProvider: (deviceId: UUID) -> ProductType,
) : MetaSourceMonitor {

  /**
   * Identity values are read once at construction and never refreshed.
   */
  private val nodeId: UUID = node.id()
  private val nodeName: String = node.name()
  private val soaSource: io.zalvaro.sourceofall.Source = blazeSource.source()
  private val info: GenericSource = soaSource.getGenericSourceInfo()
  /**
   * Fixed for the monitor's lifetime; configurePlaybackTarget uses it to decide whether play must
   * first point an accessory at a system.
   */
  private val hostProductType: ProductType = productTypeProvider(info.hostDeviceId)

  /**
   * Initialized before the init block below, which logs it through toString.
   */
  private val debugString: String =
    "id = ${info.id} [${info.type}] @ host = ${info.hostDeviceId} @ group = $nodeId [$nodeName]"

  init {
    Timber.tag(TAG).i("Initializing source monitor of $this")
  }

  /**
   * A PublishSubject replays nothing, so a late subscriber sees only later events and should read
   * state, configuration or volumes for current values.
   */
  override val observe: PublishSubject<SourceEvent> = PublishSubject.create()

  /**
   * Only reassignments after construction reach this callback, which detaches the old service's
   * listener, attaches a new one and rederives configuration; the initial value is wired by the
   * init block further down.
   */
  private var soaConfiguration: Configuration? by Delegates.observable(blazeSource.configuration()) { _, old, new ->
    old?.setListener(null)

    new?.setListener(ConfigurationListener())
    configuration = new.getGenericConfiguration()
    // Any of the configuration change implies a change in rendering modes
    hostSystemId?.let { observe.onNext(RenderingModesChanged(it)) }
  }

  /**
   * Metadata is written before stream, and stream is derived through streamLocked, so both the
   * track description and the stream info follow the new service.
   */
  private var soaMetadata: io.zalvaro.sourceofall.Metadata? by Delegates.observable(blazeSource.metadata()) { _, old, new ->
    old?.setListener(null)

    new?.setListener(MetadataListener())
    metadata = new?.getGenericMetadata()

    stream = new.getGenericStreamInfo(streamLocked)
  }

  /**
   * The playback fields are refreshed first, because streamLocked reads playbackState and stream
   * must be computed from the new state.
   */
  private var soaPlayback: Playback? by Delegates.observable(blazeSource.playback()) { _, old, new ->
    old?.setListener(null)

    new?.setListener(PlaybackListener())
    playbackState = new.getGenericPlaybackState()
    playbackPosition = new.getPlaybackPosition()
    availableOperations = new.getGenericAvailableOperations()

    stream = soaMetadata.getGenericStreamInfo(streamLocked)
  }

  /**
   * The volume map is cleared before the new service's values are copied in, so targets known only
   * to the old service do not linger; each copied entry is announced as a VolumeChanged.
   */
  private var soaSoundControl: SoundControl? by Delegates.observable(blazeSource.soundControl()) { _, old, new ->
    old?.setListener(null)
    volumes.clear()
    new?.let { soundControl ->
      soundControl.setListener(SoundControlListener())
      soundControl.getGenericVolumes().let { newVolumes ->
        volumes.putAll(newVolumes)
        newVolumes.forEach { observe.onNext(VolumeChanged(info.id, it.key, it.value)) }
      }
    }
    muteState = new.getGenericMuteState(nodeId)
  }

  private var soaTopology: Topology? by Delegates.observable(blazeSource.topology()) { _, old, new ->
    old?.setListener(null)
    new?.setListener(TopologyListener())
  }

  /**
   * Each of these field setters rebuilds state, which emits one SourceChanged; a callback that
   * updates three fields therefore emits three events. Initial values assigned here skip the
   * setter and emit nothing.
   */
  private var playbackState: SourceState.PlaybackState = soaPlayback.getGenericPlaybackState()
    private set(value) {
      field = value
      state = buildState()
    }

  private var playbackPosition: Int? = soaPlayback.getPlaybackPosition()
    private set(value) {
      field = value
      state = buildState()
    }

  private var muteState: SourceState.MuteState = soaSoundControl.getGenericMuteState(nodeId)
    private set(value) {
      field = value
      state = buildState()
    }

  private var metadata: Metadata? = soaMetadata?.getGenericMetadata()
    private set(value) {
      field = value
      state = buildState()
    }

  /**
   * Derived from streamLocked, so it depends on playbackState already holding its value;
   * playbackState is declared above.
   */
  private var stream: StreamInfo? = soaMetadata.getGenericStreamInfo(streamLocked)
    private set(value) {
      field = value
      state = buildState()
    }

  private var availableOperations: Set<SourceState.Operation> =
    soaPlayback.getGenericAvailableOperations()
    private set(value) {
      field = value
      state = buildState()
    }

  /**
   * The only public view of the playback side; replaced as a whole, never mutated, and every
   * replacement is announced on observe.
   */
  override var state: SourceState = buildState()
    private set(value) {
      field = value
      observe.onNext(SourceChanged(info.id, nodeId))
    }

  override var configuration: SourceConfiguration = soaConfiguration.getGenericConfiguration()
    private set(value) {
      field = value
      observe.onNext(SourceConfigurationChanged(info.id, nodeId))
    }

  /**
   * Tracked only for ArchPhysical sources; for any other type it stays null, and
   * onPlaybackTargetChanged leaves it alone.
   */
  override var playbackTarget: UUID? = soaConfiguration
    ?.playbackTargetSystemId()
    ?.takeIf { info.type == GenericSource.Type.ArchPhysical }
    private set(value) {
      field = value
      observe.onNext(PlaybackTargetChanged(info.id, nodeId, info.hostDeviceId))
    }

  /**
   * Shared mutable map keyed by volume target id, written by the sound control delegate and
   * listener and read by changeVolumeBy.
   */
  override val volumes: MutableMap<UUID, Int> = soaSoundControl
    ?.getGenericVolumes()
    ?.toMutableMap()
    ?: mutableMapOf()

  /**
   * Listeners are attached only after every property above has its initial value; the observable
   * delegates attach listeners only when a service is reassigned later.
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
   * Null for sources whose category is not Physical; otherwise true in every playback state except
   * Stopped.
   */
  private val streamLocked: Boolean?
    get() = when {
      info.type.category != GenericSource.Category.Physical -> null
      else -> playbackState != SourceState.PlaybackState.Stopped
    }

  /**
   * The first system of a group, or null when the node is not a Group or has no systems, in which
   * case RenderingModesChanged is never emitted.
   */
  private val hostSystemId
    get() = (node as? Group)?.systems()?.firstOrNull()?.id()

  /**
   * Takes a snapshot of the current field values, so it must run after every field it reads has
   * been updated.
   */
  private fun buildState(): SourceState {
    return SourceState(
      info,
      playbackState,
      playbackPosition,
      muteState,
      metadata,
      stream,
      availableOperations
    )
  }

  override val renderingModeConfiguration: RenderingModes.Configuration
    get() = soaConfiguration.getRenderingModeConfiguration()

  /**
   * Falls back to Unknown when there is no configuration service or no applied audio mode.
   */
  override val renderingMode: RenderingModes.Mode
    get() = soaConfiguration
      ?.appliedAudioMode()
      ?.audioMode
      ?.let { it.toGenericAudioMode() }
      ?: RenderingModes.Mode.Unknown

  /**
   * When the applied mode comes from the configuration, every mode the configuration lists is
   * offered; for any other origin, or with no configuration, only the current mode is offered,
   * which is Unknown when nothing is applied.
   */
  override val availableRenderingModes: Set<RenderingModes.Mode>
    get() {
      soaConfiguration?.appliedAudioMode()?.origin.let { origin ->
        return if (origin == AudioModeOrigin.CONFIGURATION) {
          soaConfiguration?.availableAudioModes()?.map { speakerConfig ->
            speakerConfig.toGenericAudioMode()
          }.orEmpty().toSet()
        } else {
          setOf(renderingMode)
        }
      }
    }

  /**
   * The percentage is clamped to 0..100 before scaling, so 150 is sent as the scaled value of 100.
   */
  override fun setVolume(nodeId: UUID, volume: Int): Completable = soundControlClient
    .flatMapCompletable { soundControl ->
      soundControl.setVolumeWithTargetId(
        nodeId,
        // Blaze scales the volume - we only work with scaled ones
        volume.coercePercentage().scaleBlazeVolume()
      ).toCompletable()
    }

  /**
   * The missing-volume exception is thrown inside flatMapCompletable, so it arrives as an error of
   * the returned Completable. The percentage is scaled with rounding, as in setVolume.
   */
  override fun changeVolumeBy(nodeId: UUID, volumeDelta: Int): Completable = soundControlClient
    .flatMapCompletable { soundControl ->
      val volume = volumes[nodeId] ?: throw IllegalArgumentException("Could not fetch volume of $nodeId")
      // For example, a stored 95 with a delta of 10 gives 105, which is clamped to 100 before
      // scaling.
      soundControl.setVolumeWithTargetId(
        nodeId,
        (volume + volumeDelta).coercePercentage().scaleBlazeVolume()
      ).toCompletable()
    }

  override fun setMute(nodeId: UUID, isMuted: Boolean): Completable = soundControlClient
    .flatMapCompletable { soundControl ->
      soundControl.setMuteWithTargetId(nodeId, isMuted).toCompletable()
    }

  /**
   * Deferred so isSelected is read at subscription, not when the Completable is built; an already
   * selected source completes without a request.
   */
  override fun select(): Completable = Completable.defer {
    when (soaSource.isSelected) {
      true -> Completable.complete()
      else -> soaSource.select().toCompletable()
    }
  }

  /**
   * Order matters: the accessory target is set and the source selected before play is sent, and
   * any error in an earlier step stops the chain.
   */
  override fun play(): Completable = configurePlaybackTarget()
    .andThen(select())
    .andThen(playbackClient)
    .flatMapCompletable { playback ->
      playback.play().toCompletable()
    }

  override fun pause(): Completable = playbackClient
    .flatMapCompletable { playback -> playback.pause().toCompletable() }

  override fun togglePlay(): Completable = playbackClient
    .flatMapCompletable { playback -> playback.togglePause().toCompletable() }

  override fun next(): Completable = playbackClient
    .flatMapCompletable { playback -> playback.next().toCompletable() }

  /**
   * The code divides the position by 1_000_000 to get milliseconds. With a position of
   * 5_000_000_000 and a threshold of 3000, 5000 > 3000 restarts the track through seek(0) if Seek
   * is available; otherwise previous is sent. Without a playback service, the position counts as
   * 0.
   */
  override fun previous(skipThresholdMs: Int): Completable = playbackClient
    .flatMapCompletable { playback ->
      val currentTime = soaPlayback?.position() ?: 0L
      val shouldReplay = currentTime / 1_000_000L > skipThresholdMs
      when {
        availableOperations.contains(SourceState.Operation.Seek) && shouldReplay -> {
          playback.seek(0).toCompletable()
        }
        else -> {
          playback.previous().toCompletable()
        }
      }
    }

  /**
   * Milliseconds are multiplied by 1_000_000 as a Long and clamped to 0..duration, so -5 becomes
   * 0; with no metadata, the upper bound is Long.MAX_VALUE.
   */
  override fun seekTo(positionMs: Int): Completable = playbackClient
    .flatMapCompletable { playback ->
      playback.seek(
        (positionMs * 1_000_000L)
          .coerceIn(0L, soaMetadata?.duration() ?: Long.MAX_VALUE)
      ).toCompletable()
    }

  /**
   * Near either end, a seek becomes a track skip. With a threshold of 3000 ms (3_000_000_000 in
   * position units), a backward seek at position 2_000_000_000 sends previous, and a forward seek
   * within 3_000_000_000 of the duration sends next. Anything else seeks to the current position
   * plus the scaled amount, clamped to 0..duration.
   */
  override fun seekBy(seekAmountMs: Int, skipThresholdMs: Int): Completable =
    playbackClient.flatMapCompletable { playback ->
      val threshold = skipThresholdMs * 1_000_000L
      val currentTime = playback.position()
      val maxDuration = soaMetadata?.duration() ?: Long.MAX_VALUE
      when {
        seekAmountMs < 0 && currentTime < threshold -> {
          playback.previous().toCompletable()
        }
        seekAmountMs > 0 && currentTime > maxDuration - threshold -> {
          playback.next().toCompletable()
        }
        else -> {
          playback.seek(
            (currentTime + seekAmountMs * 1_000_000L)
              .coerceIn(0L, maxDuration)
          )
            .toCompletable()
        }
      }
    }

  /**
   * Fails if the configuration service is unavailable at subscription; the result of the change
   * comes back later through ConfigurationListener.
   */
  override fun setRenderingMode(mode: RenderingModes.Mode): Completable = configurationClient
    .flatMapCompletable { configuration ->
      configuration.setAudioMode(mode.toMetaAudioMode()).toCompletable()
    }

  override fun setLatency(latency: Int): Completable = configurationClient
    .flatMapCompletable { configuration ->
      configuration.setLatency(latency.toLong()).toCompletable()
    }

  /**
   * Used as a receiver extension by both volume commands.
   */
  private fun Int.coercePercentage(): Int = coerceIn(0, 100)

  /**
   * Non-accessory hosts complete at once. For an accessory, a missing target throws inside defer,
   * so it reaches the subscriber as an error; the target is only set when it differs from the
   * current one.
   */
  private fun configurePlaybackTarget() = Completable.defer {
    if (hostProductType !is ProductType.Accessory) Completable.complete()
    else {
      val targetId = accessoryTargetSystemId
        ?: throw IllegalArgumentException("Could not find target system for $debugString")

      configurationClient.flatMapCompletable {
        when {
          it.playbackTargetSystemId() == targetId -> Completable.complete()
          else -> it.setPlaybackTarget(Configuration.TargetType.GROUP, targetId).toCompletable()
        }
      }
    }
  }

  /**
   * A System targets itself; a Group targets its group leader, or else its first system.
   */
  private val accessoryTargetSystemId: UUID?
    get() = when (node) {
      is io.zalvaro.masterofpuppets.System -> node.id()
      is Group -> node.systems().let { systems ->
        systems.firstOrNull { it.isGroupLeader } ?: systems.first()
      }?.id()
      else -> null
    }

  /**
   * Each access builds a new Single that reads the service when subscribed, so a command issued
   * while a service is away fails with the IllegalArgumentException rather than throwing at call
   * time.
   */
  private val soundControlClient: Single<SoundControl>
    get() = Single.fromCallable {
      soaSoundControl ?: throw IllegalArgumentException("Sound control service unavailable on ${info.id}")
    }

  private val playbackClient: Single<Playback>
    get() = Single.fromCallable {
      soaPlayback ?: throw IllegalArgumentException("Playback service unavailable on ${info.id}")
    }

  private val configurationClient: Single<Configuration>
    get() = Single.fromCallable {
      soaConfiguration ?: throw IllegalArgumentException("Configuration service unavailable on ${info.id}")
    }

  /**
   * Also used in the init log and in error messages.
   */
  override fun toString(): String = debugString

  /**
   * Each availability flip reassigns the delegated property, whose observable callback then moves
   * the listener and refreshes the derived fields.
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

  /**
   * Attached to whichever SoundControl is current; the volume and target callbacks keep volumes
   * and the VolumeChanged events in step.
   */
  private inner class SoundControlListener : SoundControl.SoundControlListener {
    override fun onIsActiveChanged() = Unit

    /**
     * Ignored when the service is gone, the target is null or no volume can be read for the
     * target.
     */
    override fun onVolumeChanged(targetId: UUID?, origin: SoundControl.Origin?) {
      soaSoundControl?.let { soundControl ->
        targetId?.let { target ->
          soundControl.getGenericVolume(target)?.let { volume ->
            volumes[target] = volume
            observe.onNext(VolumeChanged(info.id, target, volume))
          }
        }
      }
    }

    /**
     * Only this node's own mute target changes muteState; mute changes for other targets are
     * ignored.
     */
    override fun onMuteChanged(targetId: UUID?, origin: SoundControl.Origin?) {
      when (targetId) {
        nodeId -> muteState = soaSoundControl.getGenericMuteState(nodeId)
      }
    }

    /**
     * A VolumeChanged with a null volume tells subscribers that the target no longer exists.
     */
    override fun onTargetRemoved(targetId: UUID?) {
      when (targetId) {
        null -> return
        else -> {
          Timber.tag(TAG).d("Removed volume target $targetId on $debugString")
          volumes.remove(targetId)
          observe.onNext(VolumeChanged(info.id, targetId, null))
        }
      }
    }

    override fun onTargetAdded(targetId: UUID?) {
      Timber.tag(TAG).d("Added volume target $targetId on $debugString")
    }
  }

  /**
   * Each callback sets playbackState before stream, because streamLocked, and so stream, depends
   * on the new state.
   */
  inner class PlaybackListener : Playback.PlaybackListener {
    override fun onFeaturesChanged() {
      availableOperations = soaPlayback.getGenericAvailableOperations()
    }

    override fun onIsReadyToPlayChanged() {
      playbackState = soaPlayback.getGenericPlaybackState()
      stream = soaMetadata.getGenericStreamInfo(streamLocked)
    }

    override fun onProgressionChanged() {
      playbackState = soaPlayback.getGenericPlaybackState()
      playbackPosition = soaPlayback.getPlaybackPosition()
      stream = soaMetadata.getGenericStreamInfo(streamLocked)
    }

    override fun onRepeatModeChanged() = Unit
    override fun onStateChanged() {
      playbackState = soaPlayback.getGenericPlaybackState()
      stream = soaMetadata.getGenericStreamInfo(streamLocked)
    }

    override fun onRandomChanged() = Unit
  }

  /**
   * Callbacks for track descriptors, including duration, refresh metadata; codec, quality,
   * technology and channel count callbacks refresh stream.
   */
  inner class MetadataListener : io.zalvaro.sourceofall.Metadata.MetadataListener {
    override fun onAlbumArtistChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onAlbumChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onArtistChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onAudioCodecChanged() {
      stream = soaMetadata.getGenericStreamInfo(streamLocked)
    }

    override fun onAudioQualityChanged() {
      stream = soaMetadata.getGenericStreamInfo(streamLocked)
    }

    override fun onAudioTechnologyChanged() {
      stream = soaMetadata.getGenericStreamInfo(streamLocked)
    }

    override fun onChannelCountChanged() {
      stream = soaMetadata.getGenericStreamInfo(streamLocked)
    }

    override fun onComposerChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onDurationChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onGenreChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onIsStreamChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onPictureChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onTitleChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }

    override fun onMediaTypeChanged() {
      metadata = soaMetadata?.getGenericMetadata()
    }
  }

  /**
   * Topology changes are only logged; no state or events depend on them.
   */
  inner class TopologyListener : Topology.TopologyListener {
    override fun onRendereAdded(rendererId: UUID?) {
      Timber.tag(TAG).d("Added renderer $rendererId on $debugString")
    }

    override fun onRendererRemoved(rendererId: UUID?) {
      Timber.tag(TAG).d("Removed renderer $rendererId on $debugString")
    }

    override fun onIsActiveChanged() = Unit
  }

  /**
   * Audio mode callbacks only announce RenderingModesChanged, since the rendering mode getters
   * read the service directly; latency callbacks rebuild configuration, which emits
   * SourceConfigurationChanged.
   */
  inner class ConfigurationListener : Configuration.ConfigurationListener {
    override fun onAudioModeChanged() {
      hostSystemId?.let { observe.onNext(RenderingModesChanged(it)) }
    }

    override fun onDefaultLatencyChanged() {
      configuration = soaConfiguration.getGenericConfiguration()
    }

    override fun onDefaultVolumeChanged() = Unit
    override fun onLatencyChanged() {
      configuration = soaConfiguration.getGenericConfiguration()
    }

    override fun onMaximumLatencyChanged() {
      configuration = soaConfiguration.getGenericConfiguration()
    }

    override fun onMinimumLatencyChanged() {
      configuration = soaConfiguration.getGenericConfiguration()
    }

    override fun onAppliedAudioModeChanged() {
      hostSystemId?.let { observe.onNext(RenderingModesChanged(it)) }
    }

    override fun onPlaybackTargetChanged() {
      when (info.type) {
        GenericSource.Type.ArchPhysical -> {
          playbackTarget = soaConfiguration?.playbackTargetSystemId()
        }
        else -> Unit
      }
    }

    override fun onPrettyNameChanged() = Unit
  }

  companion object {
    private const val TAG = "MetaSourceMonitor"

    /**
     * Maps a 0..100 percentage onto 0..65535 with rounding: 50 gives 0.5 × 65535 = 32767.5, which
     * rounds to 32768.
     */
    private fun Int.scaleBlazeVolume() = (toFloat() / 100f * 0xFFFFu.toFloat()).roundToInt()
  }
}
