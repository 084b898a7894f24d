/*
 * Provides a preview lambda that shows a DevialetHeader with fixed text across the full width,
 * outlined by a 2 dp dashed border in the theme's borderNeutral200 color so the header's bounds
 * are visible.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Sample slot lambda used by the header preview.
 */
internal object ComposableSingletonsHeaderKt {
	/**
	 * Declared with a ColumnScope receiver, so it can only be invoked inside a column scope.
	 */
	val preview: @Composable ColumnScope.() -> Unit = {
		DevialetHeader(
			Modifier
				.fillMaxWidth()
				.dashedBorder(DevialetTheme.colorScheme.borderNeutral200, 2.dp),
			"This is a header"
		)
	}
}
