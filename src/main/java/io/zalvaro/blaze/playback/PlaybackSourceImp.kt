/*
 * Wraps a node's Source and exposes its configuration, metadata, playback and sound control
 * through four wrapper properties, each swapped between a live and an empty implementation
 * whenever the source reports that the part became available or unavailable. Every callback from
 * those parts is turned into a typed event that carries this wrapper and is pushed onto one
 * PublishSubject, so consumers subscribe in a single place. The constructor builds the starting
 * state by calling each availability handler itself and only then registers as the source's
 * listener. release() completes the event stream, detaches the listener, releases every part and
 * leaves empty implementations behind.
 */
package io.zalvaro.blaze.playback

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

open class PlaybackSourceImp(
    protected val source: Source,
    protected val nodeId: UUID,
    protected val nodeType: Node.Type
) : PlaybackSource, Source.SourceListener {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Playback.PlaybackSourceImp")
    }

    /**
     * Set only by release() and never cleared; once true, the selected getter returns false and
     * the setter does nothing.
     */
    protected var isReleased: Boolean = false
        private set

    /**
     * Declared above the init block, so it is already built from the source when the availability
     * handlers run; release() replaces it with an empty info that keeps the id, host, node and
     * source type.
     */
    override var info: PlaybackSourceInfo = PlaybackSourceInfoImp(source, nodeId, nodeType)
        protected set

    /**
     * These four start empty; the first handler call from init releases the empty value and, if
     * the part exists, replaces it with a live wrapper.
     */
    override var settings: PlaybackSourceSettings = EmptyPlaybackSourceSettingsImp()
        protected set

    override var metadata: PlaybackSourceMetadata = EmptyPlaybackSourceMetadataImp()
        protected set

    override var playback: PlaybackSourceControl = EmptyPlaybackSourceControlImp()
        protected set

    override var soundControl: PlaybackSourceSoundControl = EmptyPlaybackSourceSoundControlImp()
        protected set

    override var selected: Boolean
        get() {
            // Read from the source on every access, so it follows selection changes made elsewhere
            // without any event.
            return !isReleased && source.source().isSelected
        }
        set(value) {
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
     * A PublishSubject replays nothing, so a subscriber sees only events emitted after it
     * subscribes; after release() completes it, later onNext calls are ignored.
     */
    override val observePlaybackEvents: PublishSubject<PlaybackSourceEvent> = PublishSubject.create()

    init {
        DvltLog.i(TAG, "Initializing source ${source.name()} ${source.id()} @ $nodeId")

        // Each handler gets the source's current state so all wrappers are filled before any
        // callback can arrive; the listener is set only after these calls. The topology event sent
        // here is emitted before anyone can subscribe, so it reaches no one.
        onConfigurationAvailabilityChanged(source.configuration() != null)
        onMetadataAvailabilityChanged(source.metadata() != null)
        onPlaybackAvailabilityChanged(source.playback() != null)
        onSoundControlAvailabilityChanged(source.soundControl() != null)
        onTopologyAvailabilityChanged(source.topology() != null)

        source.setListener(this)
    }

    override val isInEmptyState: Boolean get() {
        return when (info.sourceType) {
            AudioSource.SPOTIFY_CONNECT -> {
                // For Spotify Connect the source is empty only when it is not playing and both
                // artist and title are blank; for example, a paused source whose title is
                // non-blank is not empty.
                if (playback.state == Playback.State.PLAYING ||
                    (metadata.artist.isNotBlank() || metadata.title.isNotBlank())
                ) {
                    false
                } else {
                    true
                }
            }
            else -> {
                // Any other source type is empty only when stopped, whatever its metadata; a
                // paused or playing source is not empty.
                if (playback.state == Playback.State.STOPPED) {
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun release() {
        DvltLog.i(TAG, "Releasing source ${info.name} ${info.id} @ ${info.nodeId}")
        // The info is swapped first while the old values are still readable, so the new empty info
        // keeps the same ids.
        info = EmptyPlaybackSourceInfoImp(
            id = info.id, hostId = info.hostId, nodeId = info.nodeId,
            nodeType = info.nodeType, sourceType = info.sourceType
        )
        // Completing before detaching gives subscribers one onComplete; events fired afterwards
        // while the parts are released are dropped by the completed subject.
        observePlaybackEvents.onComplete()
        source.setListener(null)
        settings.release()
        metadata.release()
        playback.release()
        soundControl.release()
        // The wrappers are released before the source that backs them.
        source.release()
        settings = EmptyPlaybackSourceSettingsImp()
        metadata = EmptyPlaybackSourceMetadataImp()
        playback = EmptyPlaybackSourceControlImp()
        soundControl = EmptyPlaybackSourceSoundControlImp()
        // From here on selected reads false and ignores writes.
        isReleased = true
    }

    override fun equals(other: Any?): Boolean {
        // Only info.id is compared; any object that is not a PlaybackSourceImp yields a null id,
        // which never equals the non-null info.id.
        val id = (other as? PlaybackSourceImp)?.info?.id
        return id == info.id
    }

    override fun hashCode(): Int {
        // Hashes by info.hostId, while equals compares info.id.
        return info.hostId.hashCode()
    }

    /*
     * internal implementation
     */

    final override fun onConfigurationAvailabilityChanged(available: Boolean) {
        // Handlers are final, so a subclass cannot change code the constructor runs. The old
        // wrapper is released before the new configuration is read; a live wrapper is built only
        // when the flag is true and the source returns a configuration, otherwise the empty one is
        // used.
        DvltLog.i(TAG, "Settings availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
        settings.release()
        val configuration = source.configuration()
        if (available && configuration != null) {
            settings = PlaybackSourceSettingsImp(configuration)
            // Each configuration callback maps to exactly one event carrying this wrapper; the
            // listener object is held only by the configuration.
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
            })
        } else {
            settings = EmptyPlaybackSourceSettingsImp()
        }
    }

    final override fun onMetadataAvailabilityChanged(available: Boolean) {
        DvltLog.i(TAG, "Metadata availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
        metadata.release()
        // The local val shadows the property, which is why the field is written through
        // this.metadata below.
        val metadata = source.metadata()
        if (available && metadata != null) {
            this.metadata = PlaybackSourceMetadataImp(metadata)
            // Thirteen metadata callbacks each map to their own event; none reads the new value,
            // so subscribers read it from the metadata property.
            metadata.setListener(object : Metadata.MetadataListener {
                override fun onGenreChanged() {
                    observePlaybackEvents.onNext(GenreChanged(this@PlaybackSourceImp))
                }

                override fun onLocationChanged() {
                    observePlaybackEvents.onNext(LocationChanged(this@PlaybackSourceImp))
                }

                override fun onOrganizationChanged() {
                    observePlaybackEvents.onNext(OrganizationChanged(this@PlaybackSourceImp))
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

                override fun onHomepageChanged() {
                    observePlaybackEvents.onNext(HomePageChanged(this@PlaybackSourceImp))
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
            this.metadata = EmptyPlaybackSourceMetadataImp()
        }
    }

    final override fun onPlaybackAvailabilityChanged(available: Boolean) {
        DvltLog.i(TAG, "Playback availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
        playback.release()
        // Same release, read and rebuild steps as the other handlers; state changes reach
        // subscribers as StateChanged, which isInEmptyState depends on.
        val playback = source.playback()
        if (available && playback != null) {
            this.playback = PlaybackSourceControlImp(playback)
            playback.setListener(object : Playback.PlaybackListener {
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
            this.playback = EmptyPlaybackSourceControlImp()
        }
    }

    final override fun onSoundControlAvailabilityChanged(available: Boolean) {
        DvltLog.i(TAG, "Sound control availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
        soundControl.release()
        val soundControl = source.soundControl()
        if (available && soundControl != null) {
            // The sound control wrapper also receives nodeId, unlike the other wrappers.
            this.soundControl = PlaybackSourceSoundControlImp(soundControl, nodeId)
            soundControl.setListener(object : SoundControl.SoundControlListener {
                override fun onVolumeChanged(id: UUID, origin: SoundControl.Origin) {
                    // Volume and mute changes both become VolumeChanged, told apart by the last
                    // flag: false for volume, true for mute; the target id and origin are passed
                    // through unchanged.
                    observePlaybackEvents.onNext(VolumeChanged(this@PlaybackSourceImp, id, origin, false))
                }

                override fun onMuteChanged(id: UUID, origin: SoundControl.Origin) {
                    observePlaybackEvents.onNext(VolumeChanged(this@PlaybackSourceImp, id, origin, true))
                }

                override fun onIsActiveChanged() {
                    observePlaybackEvents.onNext(IsActiveChanged(this@PlaybackSourceImp))
                }

                override fun onTargetRemoved(id: UUID) {
                    // Target removal and addition carry the target id so subscribers can tell
                    // which target changed.
                    observePlaybackEvents.onNext(TargetRemoved(this@PlaybackSourceImp, id))
                }

                override fun onTargetAdded(id: UUID) {
                    observePlaybackEvents.onNext(TargetAdded(this@PlaybackSourceImp, id))
                }
            })
        } else {
            this.soundControl = EmptyPlaybackSourceSoundControlImp()
        }
    }

    final override fun onTopologyAvailabilityChanged(available: Boolean) {
        DvltLog.i(TAG, "Topology availability for ${source.name()} ${source.id()} @ $nodeId changed to $available")
        // Topology has no wrapper here; the change is only forwarded as an event carrying the
        // flag.
        observePlaybackEvents.onNext(TopologyAvailabilityChanged(this, available))
    }
}
