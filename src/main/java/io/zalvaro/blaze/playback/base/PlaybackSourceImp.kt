/*
 * Wraps a Source as a PlaybackSource. It keeps a settings, metadata, playback and sound-control
 * facade for the source and rebuilds each one whenever the source reports that capability
 * appearing or vanishing, using an empty implementation while it is absent. Every facade listener
 * is turned into typed events on one PublishSubject, so subscribers see all changes of this source
 * on a single stream. The constructor runs each availability handler once before registering
 * itself as the source listener. After release() the facades are empty, the stream is completed
 * and selection is ignored.
 */
package io.zalvaro.blaze.playback.base

import io.zalvaro.blaze.source.Source
import io.zalvaro.masterofpuppets.Node
import io.zalvaro.sourceofall.Configuration
import io.zalvaro.sourceofall.Metadata
import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.SoundControl
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.subjects.PublishSubject
import java.util.UUID

/**
 * The wrapped source is owned by this object and is released together with it; nodeId and nodeType
 * feed the info object, and nodeId is also passed to the sound control.
 */
open class PlaybackSourceImp(
    protected val source: Source,
    protected val nodeId: UUID,
    protected val nodeType: Node.Type,
) : PlaybackSource,
  Source.SourceListener {

  /**
   * Delegates to the ordering defined by the PlaybackSource interface.
   */
  override fun compareTo(other: PlaybackSource): Int =
      super.compareTo(other)

  /**
   * Reads false once released, whatever the source says; before that it mirrors the underlying
   * source's selection.
   */
  override var selected: Boolean
    get() = !isReleased && source.source().isSelected()
    set(value) {
      // Writes after release are dropped, so a released source is never selected or unselected.
      if (isReleased) {
        return
      }
      if (value) {
        source.source().select()
      } else {
        source.source().unselect()
      }
    }

  /**
   * Only release() sets this, and it never goes back to false; subclasses can read it but not
   * write it.
   */
  protected var isReleased: Boolean = false
    private set

  /**
   * For SPOTIFY_CONNECT, a source is empty only when it is not playing and both artist and title
   * are blank, so a paused track that still has metadata is not empty. Every other source type is
   * empty exactly when its state is STOPPED.
   */
  override fun isInEmptyState(): Boolean =
      if (info.sourceType == AudioSource.SPOTIFY_CONNECT) {
        playback.getState() != Playback.State.PLAYING && metadata.getArtist().isBlank() && metadata.getTitle().isBlank()
      } else {
        playback.getState() == Playback.State.STOPPED
      }

  /**
   * release() replaces this with an empty info built from the same id, hostId, nodeId, nodeType
   * and sourceType, which equals and hashCode go on reading.
   */
  override var info: PlaybackSourceInfo = PlaybackSourceInfoImp(source, nodeId, nodeType)
    protected set
  /**
   * These facades start empty and are replaced by the availability handlers that init runs.
   */
  override var settings: PlaybackSourceSettings = EmptyPlaybackSourceSettingsImp()
    protected set
  override var metadata: PlaybackSourceMetadata = EmptyPlaybackSourceMetadataImp()
    protected set
  override var playback: PlaybackSourceControl = EmptyPlaybackSourceControlImp()
    protected set
  override var soundControl: PlaybackSourceSoundControl = EmptyPlaybackSourceSoundControlImp()
    protected set
  /**
   * Hot stream: an event emitted before a subscriber attaches is not replayed to it.
   */
  override val observePlaybackEvents: PublishSubject<PlaybackSourceEvent> = PublishSubject.create()

  /**
   * The properties above are declared before this block, so they are initialised before the
   * handlers use them. The handlers run before setListener so the facades exist before any source
   * callback can arrive.
   */
  init {
    DvltLog.i(TAG, "Initializing source ${source.name()} ${source.id()} @ $nodeId")
    onConfigurationAvailabilityChanged(source.configuration() != null)
    onMetadataAvailabilityChanged(source.metadata() != null)
    onPlaybackAvailabilityChanged(source.playback() != null)
    onSoundControlAvailabilityChanged(source.soundControl() != null)
    // The event this emits is published before any caller can have subscribed, so no subscriber
    // receives it.
    onTopologyAvailabilityChanged(source.topology() != null)
    source.setListener(this)
  }

  override fun release() {
    // Order matters here. info is swapped first, then the stream completes so later emissions from
    // facade callbacks are ignored, then the source listener is cleared, and only after that are
    // the facades and the source released.
    DvltLog.i(TAG, "Releasing source ${info.name} ${info.id} @ ${info.nodeId}")
    info = EmptyPlaybackSourceInfoImp(info.id, info.hostId, info.nodeId, info.nodeType, info.sourceType)
    observePlaybackEvents.onComplete()
    source.setListener(null)
    settings.release()
    metadata.release()
    playback.release()
    soundControl.release()
    source.release()
    // Reset after releasing, so later calls on this object reach empty implementations rather than
    // released ones.
    settings = EmptyPlaybackSourceSettingsImp()
    metadata = EmptyPlaybackSourceMetadataImp()
    playback = EmptyPlaybackSourceControlImp()
    soundControl = EmptyPlaybackSourceSoundControlImp()
    // Set last; from here on selected reads false and writes to it are ignored.
    isReleased = true
  }

  // Equals
  override fun equals(other: Any?): Boolean = (other as? PlaybackSourceImp)?.info?.id == info.id

  // Hash
  override fun hashCode(): Int = info.hostId.hashCode()

  // Source Listener
  final override fun onConfigurationAvailabilityChanged(available: Boolean) {
    // The previous settings facade is always released first, so a repeated notification replaces
    // the wrapper instead of leaving the old one live.
    DvltLog.i(TAG, "Settings availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
    settings.release()
    // Both conditions are required: available=true with a null configuration still yields empty
    // settings.
    val configuration = source.configuration()
    if (available && configuration != null) {
      settings = PlaybackSourceSettingsImp(configuration)
      // Each configuration callback becomes one event that names only this wrapper and carries no
      // value, so subscribers have to query this source for the new value.
      configuration.setListener(object : Configuration.ConfigurationListener {
        override fun onPrettyNameChanged() {
          observePlaybackEvents.onNext(PrettyNameChanged(this@PlaybackSourceImp))
        }

        override fun onMinimumLatencyChanged() {
          observePlaybackEvents.onNext(MinimumLatencyChanged(this@PlaybackSourceImp))
        }

        override fun onDefaultVolumeChanged() {
          observePlaybackEvents.onNext(DefaultVolumeChanged(this@PlaybackSourceImp))
        }

        override fun onPlaybackTargetChanged() {
          observePlaybackEvents.onNext(PlaybackTargetChanged(this@PlaybackSourceImp))
        }

        override fun onLatencyChanged() {
          observePlaybackEvents.onNext(LatencyChanged(this@PlaybackSourceImp))
        }

        override fun onDefaultLatencyChanged() {
          observePlaybackEvents.onNext(DefaultLatencyChanged(this@PlaybackSourceImp))
        }

        override fun onMaximumLatencyChanged() {
          observePlaybackEvents.onNext(MaximumLatencyChanged(this@PlaybackSourceImp))
        }

        override fun onAudioModeChanged() {
          observePlaybackEvents.onNext(AudioModeChanged(this@PlaybackSourceImp))
        }

        override fun onAppliedAudioModeChanged() {
          observePlaybackEvents.onNext(AppliedAudioModeChanged(this@PlaybackSourceImp))
        }

      })
    } else {
      settings = EmptyPlaybackSourceSettingsImp()
    }
  }

  final override fun onMetadataAvailabilityChanged(available: Boolean) {
    DvltLog.i(TAG, "Metadata availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
    // Same replace-then-rebuild pattern as settings: the old metadata facade is released before
    // the new one is built.
    metadata.release()
    val sourceMetadata = source.metadata()
    if (available && sourceMetadata != null) {
      metadata = PlaybackSourceMetadataImp(sourceMetadata)
      // Each metadata callback maps one-to-one to its own event type, again with no value
      // attached.
      sourceMetadata.setListener(object : Metadata.MetadataListener {
        override fun onGenreChanged() {
          observePlaybackEvents.onNext(GenreChanged(this@PlaybackSourceImp))
        }

        override fun onIsStreamChanged() {
          observePlaybackEvents.onNext(IsStreamChanged(this@PlaybackSourceImp))
        }

        override fun onArtistChanged() {
          observePlaybackEvents.onNext(ArtistChanged(this@PlaybackSourceImp))
        }

        override fun onTitleChanged() {
          observePlaybackEvents.onNext(TitleChanged(this@PlaybackSourceImp))
        }

        override fun onAudioCodecChanged() {
          observePlaybackEvents.onNext(AudioCodecChanged(this@PlaybackSourceImp))
        }

        override fun onAudioQualityChanged() {
          observePlaybackEvents.onNext(AudioQualityChanged(this@PlaybackSourceImp))
        }

        override fun onAudioTechnologyChanged() {
          observePlaybackEvents.onNext(AudioTechnologyChanged(this@PlaybackSourceImp))
        }

        override fun onChannelCountChanged() {
          observePlaybackEvents.onNext(ChannelCountChanged(this@PlaybackSourceImp))
        }

        override fun onComposerChanged() {
          observePlaybackEvents.onNext(ComposerChanged(this@PlaybackSourceImp))
        }

        override fun onDurationChanged() {
          observePlaybackEvents.onNext(DurationChanged(this@PlaybackSourceImp))
        }

        override fun onMediaTypeChanged() {
          observePlaybackEvents.onNext(MediaTypeChanged(this@PlaybackSourceImp))
        }

        override fun onPictureChanged() {
          observePlaybackEvents.onNext(PictureChanged(this@PlaybackSourceImp))
        }

        override fun onAlbumArtistChanged() {
          observePlaybackEvents.onNext(AlbumArtistChanged(this@PlaybackSourceImp))
        }

        override fun onAlbumChanged() {
          observePlaybackEvents.onNext(AlbumChanged(this@PlaybackSourceImp))
        }

      })
    } else {
      metadata = EmptyPlaybackSourceMetadataImp()
    }
  }

  final override fun onPlaybackAvailabilityChanged(available: Boolean) {
    DvltLog.i(TAG, "Playback availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
    // The current control is released before a new one is built; if it was a
    // PlaybackSourceControlImp, that also clears its player's listener.
    playback.release()
    val sourcePlayback = source.playback()
    if (available && sourcePlayback != null) {
      playback = PlaybackSourceControlImp(sourcePlayback)
      // A fresh listener is attached to the current player, so the events below always come from
      // the control now held in playback.
      sourcePlayback.setListener(object : Playback.PlaybackListener {
        override fun onIsReadyToPlayChanged() {
          observePlaybackEvents.onNext(IsReadyToPlayChanged(this@PlaybackSourceImp))
        }

        override fun onRandomChanged() {
          observePlaybackEvents.onNext(RandomChanged(this@PlaybackSourceImp))
        }

        override fun onRepeatModeChanged() {
          observePlaybackEvents.onNext(RepeatModeChanged(this@PlaybackSourceImp))
        }

        override fun onProgressionChanged() {
          observePlaybackEvents.onNext(ProgressionChanged(this@PlaybackSourceImp))
        }

        override fun onFeaturesChanged() {
          observePlaybackEvents.onNext(FeaturesChanged(this@PlaybackSourceImp))
        }

        override fun onStateChanged() {
          observePlaybackEvents.onNext(StateChanged(this@PlaybackSourceImp))
        }
      })
    } else {
      playback = EmptyPlaybackSourceControlImp()
    }
  }

  final override fun onSoundControlAvailabilityChanged(available: Boolean) {
    DvltLog.i(TAG, "Sound control availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
    // The old sound-control facade is released before it is rebuilt or emptied.
    soundControl.release()
    val control = source.soundControl()
    if (available && control != null) {
      soundControl = PlaybackSourceSoundControlImp(control, nodeId)
      control.setListener(object : SoundControl.SoundControlListener {
        // Volume and mute changes share VolumeChanged; the last argument is false for volume and
        // true for mute, and id and origin are passed on unchanged.
        override fun onVolumeChanged(id: UUID, origin: SoundControl.Origin) {
          observePlaybackEvents.onNext(VolumeChanged(this@PlaybackSourceImp, id, origin, false))
        }

        override fun onMuteChanged(id: UUID, origin: SoundControl.Origin) {
          observePlaybackEvents.onNext(VolumeChanged(this@PlaybackSourceImp, id, origin, true))
        }

        override fun onIsActiveChanged() {
          observePlaybackEvents.onNext(IsActiveChanged(this@PlaybackSourceImp))
        }

        // Target add and remove events carry the affected target id, unlike the other callbacks
        // here.
        override fun onTargetRemoved(id: UUID) {
          observePlaybackEvents.onNext(TargetRemoved(this@PlaybackSourceImp, id))
        }

        override fun onTargetAdded(id: UUID) {
          observePlaybackEvents.onNext(TargetAdded(this@PlaybackSourceImp, id))
        }

      })
    } else {
      soundControl = EmptyPlaybackSourceSoundControlImp()
    }
  }

  final override fun onTopologyAvailabilityChanged(available: Boolean) {
    DvltLog.i(TAG, "Topology availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
    // Unlike the other handlers, topology builds no facade; the new availability is reported only
    // through this event.
    observePlaybackEvents.onNext(TopologyAvailabilityChanged(this, available))
  }

  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.PlaybackSourceImp")
  }
}
