/*
 * Converts objects from the sourceofall and blue libraries into this app's lightmyfire source
 * model through stateless extension functions. Most converters map one enum onto another and fall
 * back to an Unknown or Empty value for unlisted or null input. Many accept a nullable receiver,
 * so callers can pass missing data straight in. Composite builders such as getGenericSourceInfo,
 * getGenericMetadata, getGenericStreamInfo and getGenericConfiguration fill each of their fields
 * by calling the smaller converters here. Time values are divided by 1,000,000 and truncated, and
 * volumes are rescaled from 0..65535 to a percentage.
 */
package io.zalvaro.blaze.common.lightmyfire.source

import io.zalvaro.blaze.playback.base.isDolby
import io.zalvaro.blue.Configuration as BlueConfiguration
import io.zalvaro.lightmyfire.common.ImageResource
import io.zalvaro.lightmyfire.common.extensions.source.getIcon
import io.zalvaro.lightmyfire.source.model.BluetoothConfiguration
import io.zalvaro.lightmyfire.source.model.Metadata
import io.zalvaro.lightmyfire.source.model.Source
import io.zalvaro.lightmyfire.source.model.SourceConfiguration
import io.zalvaro.lightmyfire.source.model.SourceState
import io.zalvaro.lightmyfire.source.model.StreamInfo
import io.zalvaro.sourceofall.AudioCodec
import io.zalvaro.sourceofall.AudioMode
import io.zalvaro.sourceofall.AudioModeOrigin
import io.zalvaro.sourceofall.AudioQuality
import io.zalvaro.sourceofall.AudioTechnology
import io.zalvaro.sourceofall.Configuration
import io.zalvaro.sourceofall.MediaType
import io.zalvaro.sourceofall.Metadata as SourceOfAllMetadata
import io.zalvaro.sourceofall.Playback
import io.zalvaro.sourceofall.PlaybackFeatures
import io.zalvaro.sourceofall.SoundControl
import io.zalvaro.sourceofall.Source as SourceOfAll

import java.util.UUID

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * The icon comes from the mapped type first; only when that gives ImageResource.Empty does it fall
 * back to the URL icons the source itself reports.
 */
fun SourceOfAll.getGenericSourceInfo() = Source(
  id = id(),
  hostId = hostId(),
  type = getGenericSourceType(),
  icon = getGenericSourceType().getIcon()
    .takeIf { it !is ImageResource.Empty } ?: getGenericSourceIcon()
)

/**
 * Matching is on exact strings, so any other name, including a different letter case, becomes
 * Unknown.
 */
fun SourceOfAll.getGenericSourceType() = when (name()) {
  "optical" -> Source.Type.Optical
  "airplay" -> Source.Type.Airplay
  "airplay2" -> Source.Type.Airplay2
  "hdmi" -> Source.Type.HDMI
  "raat" -> Source.Type.RAAT
  "upnp" -> Source.Type.UPnP
  "spotifyconnect" -> Source.Type.SpotifyConnect
  "opticaljack" -> Source.Type.OpticalJack
  "arch-physical" -> Source.Type.ArchPhysical
  "bluetooth" -> Source.Type.Bluetooth
  else -> Source.Type.Unknown
}

/**
 * Tries highIcon, then mediumIcon, then lowIcon, and the first non-null, non-empty value wins. For
 * example, an empty highIcon with a set mediumIcon yields the medium URL.
 */
fun SourceOfAll.getGenericSourceIcon(): ImageResource = when {
  !highIcon().isNullOrEmpty() -> ImageResource.Url(highIcon()!!)
  !mediumIcon().isNullOrEmpty() -> ImageResource.Url(mediumIcon()!!)
  !lowIcon().isNullOrEmpty() -> ImageResource.Url(lowIcon()!!)
  else -> ImageResource.Empty
}

/**
 * A null receiver reads as Stopped rather than as an unknown state.
 */
fun Playback?.getGenericPlaybackState() = when (this?.state()) {
  Playback.State.PLAYING -> SourceState.PlaybackState.Playing
  Playback.State.PAUSED -> SourceState.PlaybackState.Paused
  Playback.State.STOPPED -> SourceState.PlaybackState.Stopped
  null -> SourceState.PlaybackState.Stopped
}

/**
 * Returns null for a null receiver. Integer division truncates, so 2,999,999 gives 2.
 */
fun Playback?.getPlaybackPosition() =
  this?.let { (it.position() / 1_000_000L).toInt() }

/**
 * Features other than the seven listed are dropped by mapNotNull, and duplicates collapse in the
 * set. A null playback or a null feature list yields an empty set, never null.
 */
fun Playback?.getGenericAvailableOperations() = this?.features()?.features
  ?.mapNotNull {
    when (it) {
      PlaybackFeatures.PlaybackFeature.HAS_NEXT -> SourceState.Operation.Next
      PlaybackFeatures.PlaybackFeature.HAS_PAUSE -> SourceState.Operation.Pause
      PlaybackFeatures.PlaybackFeature.HAS_PLAY -> SourceState.Operation.Play
      PlaybackFeatures.PlaybackFeature.HAS_PREVIOUS -> SourceState.Operation.Previous
      PlaybackFeatures.PlaybackFeature.HAS_SEEK -> SourceState.Operation.Seek
      PlaybackFeatures.PlaybackFeature.HAS_STOP -> SourceState.Operation.Stop
      PlaybackFeatures.PlaybackFeature.HAS_TOGGLE_PAUSE -> SourceState.Operation.TogglePlay
      else -> null
    }
  }?.toSet() ?: emptySet()

// Metadata
fun SourceOfAllMetadata.getGenericMetadata() = Metadata(
  title = title(),
  artist = artist(),
  album = album(),
  type = getGenericMediaType(),
  durationSeconds = (duration() / 1_000_000L).toInt(),
  coverArt = getGenericCoverArt()
)

/**
 * Media types outside the four listed, or a null one, map to Unknown.
 */
fun SourceOfAllMetadata.getGenericMediaType() = when (this.mediaType()) {
  MediaType.TRACK -> Metadata.MediaType.Track
  MediaType.PODCAST -> Metadata.MediaType.Podcast
  MediaType.STATION -> Metadata.MediaType.Station
  MediaType.LIVE -> Metadata.MediaType.Live
  else -> Metadata.MediaType.Unknown
}

/**
 * When pictureType is set, it alone decides which field is read. ROW reads the raw bytes and URL
 * reads pictureUrl, and an empty value in either gives ImageResource.Empty.
 */
fun SourceOfAllMetadata.getGenericCoverArt(): ImageResource {
  return when (this.pictureType()) {
    SourceOfAllMetadata.PictureType.ROW -> this
      .picture()
      ?.takeIf { it.isNotEmpty() }
      ?.let { ImageResource.Bitmap(it) } ?: ImageResource.Empty

    SourceOfAllMetadata.PictureType.URL -> this
      .pictureUrl()
      ?.takeIf { it.isNotEmpty() }
      ?.let { ImageResource.Url(it) } ?: ImageResource.Empty

    SourceOfAllMetadata.PictureType.NONE -> ImageResource.Empty

    // With no pictureType, a non-empty URL is preferred over raw bytes. The lazy wrappers mean
    // picture() is fetched only if the URL is missing or empty, and each getter runs at most once
    // despite repeated .value reads.
    null -> {
      val coverUrl = lazy { pictureUrl() }
      val rawCover = lazy { picture() }

      when {
        !coverUrl.value.isNullOrEmpty() -> ImageResource.Url(coverUrl.value!!)
        rawCover.value?.isNotEmpty() == true -> ImageResource.Bitmap(rawCover.value!!)
        else -> ImageResource.Empty
      }
    }
  }
}

// StreamInfo
fun SourceOfAllMetadata?.getGenericStreamInfo() = StreamInfo(
  quality = this.getGenericAudioQuality(),
  bitRate = null,
  sampleRate = null,
  bitPerSample = null,
  codec = this.getGenericCodec(),
  formatFamilies = null,
  transport = StreamInfo.Transport.Unknown,
  channels = this.getGenericChannelInfo()
)

/**
 * A null metadata object and any unlisted quality both give Unknown.
 */
fun SourceOfAllMetadata?.getGenericAudioQuality() = when (this?.audioQuality()) {
  AudioQuality.LOW -> StreamInfo.AudioQuality.Low
  AudioQuality.CD -> StreamInfo.AudioQuality.CD
  AudioQuality.HIRES -> StreamInfo.AudioQuality.HiRes
  else -> StreamInfo.AudioQuality.Unknown
}

/**
 * AudioCodec.NONE is reported as PCM, while null metadata or an unlisted codec gives Unknown.
 */
fun SourceOfAllMetadata?.getGenericCodec() = when (this?.audioCodec()) {
  AudioCodec.DOLBY_DIGITAL -> StreamInfo.Codec.DolbyDigital
  AudioCodec.DOLBY_DIGITAL_PLUS -> StreamInfo.Codec.DolbyDigitalPlus
  AudioCodec.DOLBY_TRUE_HD -> StreamInfo.Codec.DolbyTrueHD
  AudioCodec.NONE -> StreamInfo.Codec.PCM
  else -> StreamInfo.Codec.Unknown
}

/**
 * Precedence matters here. A Dolby Atmos technology wins first. Next, any codec whose isDolby is
 * true is reported as MultiChannel whatever channelCount says, so DOLBY_DIGITAL with STEREO yields
 * MultiChannel. Only after both checks is channelCount consulted.
 */
fun SourceOfAllMetadata?.getGenericChannelInfo() = when {
  (this?.audioTechnology() == AudioTechnology.DOLBY_ATMOS) -> StreamInfo.Channels.Atmos
  (this?.audioCodec()?.isDolby == true) -> StreamInfo.Channels.MultiChannel
  else -> when (this?.channelCount()) {
    SourceOfAllMetadata.ChannelCount.MONO -> StreamInfo.Channels.Mono
    SourceOfAllMetadata.ChannelCount.STEREO -> StreamInfo.Channels.Stereo
    SourceOfAllMetadata.ChannelCount.MULTI_CHANNEL -> StreamInfo.Channels.MultiChannel
    else -> StreamInfo.Channels.Unknown
  }
}

/**
 * Any exception from muteWithTargetId is swallowed into null without logging. A null receiver and
 * a failed read therefore both end as Unknown, and callers cannot tell them apart.
 */
fun SoundControl?.getGenericMuteState(nodeId: UUID) = try {
  this?.muteWithTargetId(nodeId)
} catch (_: Exception) {
  null
}.let {
  when (it) {
    true -> SourceState.MuteState.Muted
    false -> SourceState.MuteState.Unmuted
    null -> SourceState.MuteState.Unknown
  }
}

/**
 * Targets whose volume read fails are left out, so the map can hold fewer entries than targets()
 * returns. A repeated UUID keeps its last value through toMap.
 */
fun SoundControl.getGenericVolumes(): Map<UUID, Int> {
  return targets().mapNotNull { uuid ->
    getGenericVolume(uuid)?.let { uuidVolume -> uuid to uuidVolume }
  }.toMap()
}

/**
 * Any exception is logged as a warning and turned into null, and getGenericVolumes relies on that
 * null to skip the target.
 */
fun SoundControl.getGenericVolume(nodeId: UUID): Int? {
  return try {
    volumeWithTargetId(nodeId).toVolumePercentage()
  } catch (e: Exception) {
    Timber.w("Failed to get volume for $nodeId: ${e.message}")
    null
  }
}

/**
 * Scales the 0..65535 range to 0..100 with rounding. For example, 32768 gives 50.0007, which
 * rounds to 50, and 65535 gives 100.
 */
private fun Int.toVolumePercentage() = ((toFloat() / 65535) * 100).roundToInt()

/**
 * A null configuration yields null latency, null target and null audioMode, with hasMultiTarget
 * false. hasMultiTarget is true only when GROUP is among the supported target types.
 */
fun Configuration?.getGenericConfiguration() = SourceConfiguration(
  latency = this?.toGenericLatency(),
  currentLatencyTarget = this?.playbackTargetSystemId(),
  hasMultiTarget = this?.supportedTargetTypes()
    ?.any { it == Configuration.TargetType.GROUP } ?: false,
  audioMode = this?.toGenericAudioMode()
)

/**
 * Each latency figure is narrowed with toInt() and the configurability flag is copied unchanged.
 */
fun Configuration.toGenericLatency() = SourceConfiguration.Latency(
  currentLatency = (this@toGenericLatency.latency().toInt()),
  canConfigure = this@toGenericLatency.canChangeLatency(),
  minimumLatency = (this@toGenericLatency.minimumLatency().toInt()),
  maximumLatency = (this@toGenericLatency.maximumLatency().toInt()),
  defaultLatency = (this@toGenericLatency.defaultLatency().toInt())
)

/**
 * appliedAudioMode() is read once, so the applied mode and its origin come from the same returned
 * object.
 */
fun Configuration.toGenericAudioMode(): SourceConfiguration.AudioMode {
  val appliedAudioMode = this.appliedAudioMode()
  return SourceConfiguration.AudioMode(
    availableModes = this.availableAudioModes()
      .map { it.toGenericAudioMode() }
      .toSet(),
    mode = this.audioMode().toGenericAudioMode(),
    currentAppliedMode = appliedAudioMode.audioMode.toGenericAudioMode(),
    appliedModeOrigin = appliedAudioMode.origin.toGenericAudioModeOrigin()
  )
}

/**
 * Any constant outside the five listed, such as UNKNOWN, maps to Mode.Unknown.
 */
fun AudioMode.toGenericAudioMode() = when (this) {
  AudioMode.MOVIE -> SourceConfiguration.AudioMode.Mode.Movie
  AudioMode.MUSIC -> SourceConfiguration.AudioMode.Mode.Music
  AudioMode.NEUTRAL -> SourceConfiguration.AudioMode.Mode.Neutral
  AudioMode.SPATIAL -> SourceConfiguration.AudioMode.Mode.Spatial
  AudioMode.VOICE -> SourceConfiguration.AudioMode.Mode.Voice
  else -> SourceConfiguration.AudioMode.Mode.Unknown
}

/**
 * Origins other than CONFIGURATION and SOURCE map to Unknown.
 */
fun AudioModeOrigin.toGenericAudioModeOrigin() = when (this) {
  AudioModeOrigin.CONFIGURATION -> SourceConfiguration.AudioMode.Origin.Configuration
  AudioModeOrigin.SOURCE -> SourceConfiguration.AudioMode.Origin.Source
  else -> SourceConfiguration.AudioMode.Origin.Unknown
}

/**
 * Reverses toGenericAudioMode for every Mode value, so a known mode survives a round trip
 * unchanged, and Unknown maps back to AudioMode.UNKNOWN.
 */
fun SourceConfiguration.AudioMode.Mode.toMetaAudioMode(): AudioMode = when (this) {
  SourceConfiguration.AudioMode.Mode.Movie -> AudioMode.MOVIE
  SourceConfiguration.AudioMode.Mode.Music -> AudioMode.MUSIC
  SourceConfiguration.AudioMode.Mode.Neutral -> AudioMode.NEUTRAL
  SourceConfiguration.AudioMode.Mode.Spatial -> AudioMode.SPATIAL
  SourceConfiguration.AudioMode.Mode.Voice -> AudioMode.VOICE
  SourceConfiguration.AudioMode.Mode.Unknown -> AudioMode.UNKNOWN
}

// Bluetooth configuration
fun BlueConfiguration.getGenericPeerDevice() = currentPeerDevice()?.let {
  // Built only when currentPeerDevice() is non-null; otherwise the whole function returns null.
  BluetoothConfiguration.PeerDevice(
    friendlyName = it.friendlyName(),
    address = it.address(),
    isConnected = it.isConnected,
    isPaired = it.isPaired
  )
}
