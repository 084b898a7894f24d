/*
 * Draws a compact rounded label: a tinted row holding an optional icon and a single uppercased
 * line of text, with all colours, sizes and typography read from DevialetTheme. The background
 * shade depends on the onBackground flag. The private preview shows both the default and the
 * onBackground variants.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.theme.DevialetTheme

@Composable
private fun PreviewDevialetBadge() {
	ColorSchemeColumnPreview(
		spacing = 12.dp
	) {
		DevialetBadge(text = "Default")
		DevialetBadge(text = "Neutral on background", onBackground = true)
	}
}

@Composable
fun DevialetBadge(
	modifier: Modifier = Modifier,
	text: String,
	icon: Painter? = null,
	onBackground: Boolean = false,
) {

	// onBackground = true selects backgroundNeutral200; otherwise backgroundNeutral100 is used.
	val backgroundColor =
		if (onBackground) DevialetTheme.colorScheme.backgroundNeutral200
		else DevialetTheme.colorScheme.backgroundNeutral100

	// Order matters here: clip comes before background so the fill takes badgeShape's outline, and
	// padding comes after background so the inset stays inside the coloured area. heightIn only
	// sets a minimum height, so taller content can grow the badge.
	Row(
		modifier = modifier
			.heightIn(min = DevialetTheme.shapes.badgeMinHeight)
			.clip(DevialetTheme.shapes.badgeShape)
			.background(backgroundColor)
			.padding(
				horizontal = DevialetTheme.shapes.badgePaddingHorizontal,
				vertical = DevialetTheme.shapes.badgePaddingVertical
			),
		horizontalArrangement = Arrangement.spacedBy(
			space = DevialetTheme.shapes.badgeGap,
			alignment = Alignment.CenterHorizontally
		),
		verticalAlignment =  Alignment.CenterVertically
	) {
		// With no icon, the text is the only child, so spacedBy inserts no badgeGap.
		if (icon != null) {
			Icon(
				painter = icon,
				contentDescription = null,
				modifier = Modifier.size(DevialetTheme.shapes.badgeIconSize),
				tint = DevialetTheme.colorScheme.iconSecondary
			)
		}
		// The text is uppercased using the current locale's rules and kept to one line, with
		// overflow cut off by an ellipsis.
		Text(
			text = text.toUpperCase(Locale.current),
			color = DevialetTheme.colorScheme.textSecondary,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = DevialetTheme.typography.badgeTitle
		)
	}
}
