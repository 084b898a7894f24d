/*
 * Builds a sample DevialetFlowStep screen for previews from fixed text, the ico_check drawable and
 * three slot lambdas. The preview lambda is the entry point: it loads the painter and applies the
 * full-screen modal modifier plus 12 dp of top padding. It then passes previewContent,
 * previewNavigationBar and previewButtons into the step's content, navigationBar and actions
 * slots.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Sample slot lambdas used by the flow step preview.
 */
internal object ComposableSingletonsFlowStepKt {
	// Placeholder content block
	val previewContent: @Composable ColumnScope.() -> Unit = {
		Box(
			Modifier
				.padding(24.dp)
				.clip(RoundedCornerShape(DevialetTheme.shapes.modalRadius))
				.background(DevialetTheme.colorScheme.backgroundNeutral200)
				.fillMaxWidth()
				.height(400.dp)
		)
	}

	/**
	 * Passes an empty string and a no-op lambda, so the bar takes its place in the layout but does
	 * nothing when used.
	 */
	val previewNavigationBar: @Composable () -> Unit = {
		DevialetNavigationBar(Modifier.fillMaxWidth(), "", {})
	}

	/**
	 * Stacks two full-width buttons in the column scope, the bold one first and the outline one
	 * second; neither click does anything.
	 */
	val previewButtons: @Composable ColumnScope.() -> Unit = {
		DevialetLargeBoldButton(
			modifier = Modifier.fillMaxWidth(),
			onClick = {},
			text = "Action",
		)
		DevialetLargeOutlineButton(
			modifier = Modifier.fillMaxWidth(),
			onClick = {},
			text = "Other",
		)
	}

	/**
	 * painterResource is composable, so the drawable is loaded inside this lambda during
	 * composition rather than stored as a field.
	 */
	val preview: @Composable () -> Unit = {
		val painter = painterResource(R.drawable.ico_check)
		DevialetFlowStep(
			modifier = Modifier.devialetFullScreenModal().padding(top = 12.dp),
			title = "The quick brown fox jumps over the lazy dog",
			description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
			illustration = painter,
			content = previewContent,
			navigationBar = previewNavigationBar,
			actions = previewButtons,
		)
	}
}
