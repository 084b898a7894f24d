/*
 * Holds ready-made composable lambdas that call the matching DevialetEqualizer drawing function,
 * passing along the slot's argument where it has one, so callers can share one instance instead of
 * creating a new lambda.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Shared slot lambdas used as defaults by the equalizer components.
 */
internal object ComposableSingletonsEqualizerKt {
	val frequencyLabel: @Composable (Int) -> Unit = { label ->
		DevialetEqualizer.FrequencyLabel(label)
	}

	val defaultTrack: @Composable BoxScope.() -> Unit = {
		DevialetEqualizer.Track()
	}

	val defaultThumb: @Composable BoxScope.() -> Unit = {
		DevialetEqualizer.Thumb()
	}

	val gain: @Composable (Float) -> Unit = { gain ->
		DevialetEqualizer.Gain(gain)
	}

	val category: @Composable (String) -> Unit = { category ->
		DevialetEqualizer.Category(category)
	}

	/**
	 * Accepts any value and shows its toString() text, so numbers and other non-string labels work
	 * too.
	 */
	val label: @Composable (Any) -> Unit = { label ->
		DevialetEqualizer.Label(label.toString())
	}

	/**
	 * Draws the same track as defaultTrack but is kept as a separate instance for the slider slot.
	 */
	val sliderTrack: @Composable BoxScope.() -> Unit = {
		DevialetEqualizer.Track()
	}

	val sliderThumb: @Composable BoxScope.() -> Unit = {
		DevialetEqualizer.Thumb()
	}
}
