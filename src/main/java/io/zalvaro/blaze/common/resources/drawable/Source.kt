/*
 * Maps playback-related model enums to drawable resource ids and Compose painters for the UI. The
 * two extension properties return a nullable id, so callers can skip the icon when none applies.
 * The three painterResource overloads resolve the icon inside composition and return a
 * ColorPainter instead of failing when a value has no icon. There is no shared state, and each
 * result depends only on its argument.
 */
package io.zalvaro.blaze.common.resources.drawable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.sources.metadata.GroupState
import io.zalvaro.lightmyfire.core.source.extensions.iconRes
import io.zalvaro.lightmyfire.core.source.model.RenderingModes
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.lightmyfire.core.source.model.StreamInfo
import io.zalvaro.materialgirl.R as CoreR

val StreamInfo.AudioQuality.drawableRes: Int?
	get() = when (this) {
		StreamInfo.AudioQuality.HiRes -> CoreR.drawable.ico_hires
		StreamInfo.AudioQuality.CD -> R.drawable.ico_quality_cd
		// Unknown and Low get no badge; null tells the caller to show nothing.
		StreamInfo.AudioQuality.Unknown,
		StreamInfo.AudioQuality.Low,
		-> null
	}

val RenderingModes.Mode.drawableRes: Int?
	get() =
		when (this) {
			RenderingModes.Mode.Movie -> CoreR.drawable.ico_audio_mode_movie
			RenderingModes.Mode.Music -> CoreR.drawable.ico_audio_mode_music
			RenderingModes.Mode.Podcast -> CoreR.drawable.ico_mic_on
			RenderingModes.Mode.Spatial -> CoreR.drawable.ico_audio_mode_spatial
			RenderingModes.Mode.Voice -> CoreR.drawable.ico_audio_mode_voice
			// Neutral and Unknown have no icon, so null lets the caller leave the mode unmarked.
			RenderingModes.Mode.Neutral,
			RenderingModes.Mode.Unknown,
			-> null
		}

/**
 * Delegates to the iconRes extension; when it yields null, a transparent painter is returned so
 * callers always get a Painter.
 */
@Composable
fun painterResource(sourceType: Source.Type): Painter =
	sourceType.iconRes?.let { painterResource(it) } ?: ColorPainter(Color.Transparent)

@Composable
fun painterResource(sourceCategory: Source.Category): Painter =
	when (sourceCategory) {
		Source.Category.Bluetooth ->
			painterResource(CoreR.drawable.ico_bluetooth_audio)
		Source.Category.Physical ->
			painterResource(R.drawable.ico_inputs)
		Source.Category.Online ->
			painterResource(CoreR.drawable.ico_wifi)
		// Unknown gets a transparent painter rather than a resource lookup, matching the
		// Source.Type fallback.
		Source.Category.Unknown ->
			ColorPainter(Color.Transparent)
	}

@Composable
fun painterResource(action: GroupState.PlaybackAction?): Painter {
	val res = when (action) {
		GroupState.PlaybackAction.Play -> CoreR.drawable.ico_play
		GroupState.PlaybackAction.Pause -> CoreR.drawable.ico_pause
		GroupState.PlaybackAction.Mute -> CoreR.drawable.ico_volume_high
		GroupState.PlaybackAction.Unmute -> CoreR.drawable.ico_muted
		GroupState.PlaybackAction.FastForward -> CoreR.drawable.ico_fw_15
		GroupState.PlaybackAction.Rewind -> CoreR.drawable.ico_rw_15
		GroupState.PlaybackAction.Replay -> CoreR.drawable.ico_rewind
		GroupState.PlaybackAction.Previous -> CoreR.drawable.ico_previous
		GroupState.PlaybackAction.Next -> CoreR.drawable.ico_next
		GroupState.PlaybackAction.VolumeUp -> CoreR.drawable.ico_add
		GroupState.PlaybackAction.VolumeDown -> CoreR.drawable.ico_remove
		// None and a null action return early, before the painterResource call below, because
		// there is no resource id to load.
		GroupState.PlaybackAction.None,
		null,
		-> return ColorPainter(Color.Unspecified)
		GroupState.PlaybackAction.TogglePlay -> R.drawable.ico_playpause_toggle
	}
	// Reached only with an id chosen by one of the non-null branches above.
	return painterResource(res)
}
