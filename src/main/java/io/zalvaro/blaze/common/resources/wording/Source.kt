/*
 * Resolves display text for audio sources and stream details. Most helpers first map an enum to a
 * string resource id and then resolve it either through ResourcesProvider, for code outside
 * composition, or through stringResource inside composition. This makes the id mappings
 * (Source.Type.nameRes, RenderingModes.Mode.stringRes and InputMode.nameRes) the single places to
 * change a label. Cases with no label return null, except where a fallback string is chosen.
 */
package io.zalvaro.blaze.common.resources.wording

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.lightmyfire.core.source.model.ManoloConfiguration
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
import io.zalvaro.myfavoritethings.resources.ResourcesProvider

/**
 * A source's own display name wins; only when it is null is the generic label for its type used,
 * so two sources of the same type can still be told apart.
 */
fun ResourcesProvider.getString(source: Source): String {
    return source.displayName ?: getString(source.type.nameRes())
}

fun ResourcesProvider.getString(sourceType: Source.Type): String {
    return getString(sourceType.nameRes())
}

/**
 * Every type has an id here, so the result is never null. Unknown maps to the generic unknown
 * label, and a few types use ids named differently from the type, such as OpticalJack using the
 * analog label and UsbIn the USB-C label.
 */
@StringRes
fun Source.Type.nameRes(): Int = when (this) {
    Source.Type.SpotifyConnect -> R.string.source_spotifyConnect
    Source.Type.Alexa -> R.string.source_alexa
    Source.Type.UPnP -> R.string.source_upnp
    Source.Type.RAAT -> R.string.source_roon
    Source.Type.Airplay2 -> R.string.source_airplay2
    Source.Type.Airplay -> R.string.source_airplay
    Source.Type.Chromecast -> R.string.source_chromecast
    Source.Type.TidalConnect -> R.string.source_tidalConnect
    Source.Type.Audirvana -> R.string.source_audirvana
    Source.Type.HDMI -> R.string.source_hdmi
    Source.Type.OpticalJack -> R.string.source_analog
    Source.Type.Optical -> R.string.source_optical
    Source.Type.ArchPhysical -> R.string.source_manolo
    // Line, Phono, DigitalLeft and DigitalRight share their ids with
    // ManoloConfiguration.InputMode.nameRes below, so editing one of these strings changes both
    // places.
    Source.Type.Line -> R.string.source_manolo_line
    Source.Type.Phono -> R.string.source_manolo_phono
    Source.Type.DigitalLeft -> R.string.source_manolo_digital_left
    Source.Type.DigitalRight -> R.string.source_manolo_digital_right
    Source.Type.Bluetooth -> R.string.source_bluetooth
    Source.Type.Unknown -> R.string.source_unknown
    Source.Type.Digital1 -> R.string.source_digital1
    Source.Type.Digital2 -> R.string.source_digital2
    Source.Type.Digital3 -> R.string.source_digital3
    Source.Type.Digital4 -> R.string.source_digital4
    Source.Type.Optical1 -> R.string.source_optical1
    Source.Type.Optical2 -> R.string.source_optical2
    Source.Type.UsbIn -> R.string.source_usb_c
    Source.Type.Line1 -> R.string.source_line1
    Source.Type.Line2 -> R.string.source_line2
    Source.Type.Phono1 -> R.string.source_phono1
    Source.Type.Phono2 -> R.string.source_phono2
}

@Composable
@ReadOnlyComposable
fun stringResource(sourceType: Source.Type): String {
    return stringResource(sourceType.nameRes())
}

/**
 * Returns the tab title for a source category; Unknown has no tab and gives null.
 */
@Composable
@ReadOnlyComposable
fun stringResource(sourceCategory: Source.Category): String? {
    return when (sourceCategory) {
        Source.Category.Online -> stringResource(R.string.systemControler_onlineTab)
        Source.Category.Physical -> stringResource(R.string.systemControler_auxTab)
        Source.Category.Bluetooth -> stringResource(R.string.systemControler_bluetoothTab)
        Source.Category.Unknown -> null
    }
}

/**
 * Picks the empty-state hint from the type's category rather than the type itself; Unknown falls
 * back to the online hint, so this never returns null.
 */
fun ResourcesProvider.getEmptyStateString(sourceType: Source.Type): String {
    return when (sourceType.category) {
        Source.Category.Online -> getString(R.string.systemControler_onlineTab_emptyStateItem)
        Source.Category.Physical -> getString(R.string.systemControler_auxTab_emptyStateItem)
        Source.Category.Bluetooth -> getString(R.string.systemControler_bluetoothTab_emptyStateItem)
        Source.Category.Unknown -> getString(R.string.systemControler_onlineTab_emptyStateItem)
    }
}

/**
 * Only CD and HiRes get a quality label; Low and Unknown give null, leaving nothing to display.
 */
fun ResourcesProvider.getString(audioQuality: StreamInfo.AudioQuality): String? {
    return when (audioQuality) {
        StreamInfo.AudioQuality.CD -> getString(R.string.audioQuality_cd)
        StreamInfo.AudioQuality.HiRes -> getString(R.string.audioQuality_hires)
        StreamInfo.AudioQuality.Low -> null
        StreamInfo.AudioQuality.Unknown -> null
    }
}

/**
 * Unknown is the only mode with no label; Neutral takes its text from the system settings strings
 * instead of the audio mode ones.
 */
@get:StringRes
val RenderingModes.Mode.stringRes: Int?
    get() {
        return when (this) {
            RenderingModes.Mode.Movie -> R.string.audioMode_movie
            RenderingModes.Mode.Music -> R.string.audioMode_music
            RenderingModes.Mode.Spatial -> R.string.audioMode_spatial
            RenderingModes.Mode.Voice -> R.string.audioMode_voice
            RenderingModes.Mode.Podcast -> R.string.audioMode_podcast
            RenderingModes.Mode.Neutral -> R.string.systemSettings_neutralModeItem
            RenderingModes.Mode.Unknown -> null
        }
    }

@Composable
fun RenderingModes.Mode.nameResource(): String? {
    return stringRes?.let { stringResource(it) }
}

/**
 * Descriptions are a separate mapping from stringRes: Podcast has a name but no description, so
 * nameResource and this function can disagree on null for the same mode.
 */
@Composable
fun RenderingModes.Mode.descriptionResource(): String? {
    return when (this) {
        RenderingModes.Mode.Movie -> stringResource(id = R.string.audioMode_movieDescription)
        RenderingModes.Mode.Music -> stringResource(id = R.string.audioMode_musicDescription)
        RenderingModes.Mode.Spatial -> stringResource(id = R.string.audioMode_spatialDescription)
        RenderingModes.Mode.Voice -> stringResource(id = R.string.audioMode_voiceDescription)
        RenderingModes.Mode.Podcast -> null
        RenderingModes.Mode.Unknown -> null
        RenderingModes.Mode.Neutral -> stringResource(id = R.string.systemSettings_neutralModeDescription)
    }
}

fun ResourcesProvider.getString(audioMode: RenderingModes.Mode): String? {
    return audioMode.stringRes?.let { getString(it) }
}

/**
 * Only DolbyDigital has a label; every other codec, including Unknown, yields null.
 */
fun ResourcesProvider.getString(audioCodec: StreamInfo.Codec): String? {
    return when (audioCodec) {
        StreamInfo.Codec.DolbyDigital -> getString(R.string.audioCodec_dolbyDigital)
        StreamInfo.Codec.DolbyDigitalPlus -> null
        StreamInfo.Codec.DolbyTrueHD -> null
        StreamInfo.Codec.SBC -> null
        StreamInfo.Codec.AAC -> null
        StreamInfo.Codec.APTX -> null
        StreamInfo.Codec.APTXHD -> null
        StreamInfo.Codec.APTXAdaptive -> null
        StreamInfo.Codec.ALAC -> null
        StreamInfo.Codec.Vorbis -> null
        StreamInfo.Codec.FLAC -> null
        StreamInfo.Codec.MP3 -> null
        StreamInfo.Codec.PCM -> null
        StreamInfo.Codec.Unknown -> null
    }
}

/**
 * Unlike the nullable mappings above, every input mode including Unknown has an id, so the result
 * is never null and getString below needs no null handling.
 */
@StringRes
fun ManoloConfiguration.InputMode.nameRes(): Int {
    return when (this) {
        ManoloConfiguration.InputMode.Line -> R.string.source_manolo_line
        ManoloConfiguration.InputMode.Phono -> R.string.source_manolo_phono
        ManoloConfiguration.InputMode.DigitalLeft -> R.string.source_manolo_digital_left
        ManoloConfiguration.InputMode.DigitalRight -> R.string.source_manolo_digital_right
        ManoloConfiguration.InputMode.Unknown -> R.string.source_unknown
    }
}

fun ResourcesProvider.getString(inputMode: ManoloConfiguration.InputMode): String {
    return getString(inputMode.nameRes())
}
