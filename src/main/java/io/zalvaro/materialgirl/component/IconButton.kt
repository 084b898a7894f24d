package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.common.ColorSchemeFlowColumnPreview
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

// Preview of the icon button variants, grouped by tinted, bold, outline and ghost styles.
@Preview
@Composable
private fun PreviewDevialetIconButton() {
	// The painter is remembered once and shared by every button below, so the vector icon is not
	// rebuilt for each of the 24 buttons or on each recomposition.
	val painter = rememberVectorPainter(image = Icons.Default.LocationOn)
	ColorSchemeFlowColumnPreview(spacing = 16.dp) {
		DevialetHeader(title = "Tinted")
		// CenterVertically lines up the centres of the three sizes, which differ in height.
		Row(
			horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Every row uses the same order: large, default, then small, each enabled and then
			// disabled. This keeps the columns comparable across styles. The click handlers are
			// empty because the preview only renders the buttons.
			DevialetLargeTintedIconButton(onClick = { }, painter = painter)
			DevialetLargeTintedIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetTintedIconButton(onClick = { }, painter = painter)
			DevialetTintedIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetSmallTintedIconButton(onClick = { }, painter = painter)
			DevialetSmallTintedIconButton(onClick = { }, painter = painter, enabled = false)
		}
		DevialetHeader(title = "Bold")
		Row(
			horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
			verticalAlignment = Alignment.CenterVertically
		) {
			DevialetLargeBoldIconButton(onClick = { }, painter = painter)
			DevialetLargeBoldIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetBoldIconButton(onClick = { }, painter = painter)
			DevialetBoldIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetSmallBoldIconButton(onClick = { }, painter = painter)
			DevialetSmallBoldIconButton(onClick = { }, painter = painter, enabled = false)
		}
		DevialetHeader(title = "Outline")
		Row(
			horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
			verticalAlignment = Alignment.CenterVertically
		) {
			DevialetLargeOutlineIconButton(onClick = { }, painter = painter)
			DevialetLargeOutlineIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetOutlineIconButton(onClick = { }, painter = painter)
			DevialetOutlineIconButton(onClick = { }, painter = painter, enabled = false)
			DevialetSmallOutlineIconButton(onClick = { }, painter = painter)
			DevialetSmallOutlineIconButton(onClick = { }, painter = painter, enabled = false)
		}
		DevialetHeader(title = "Ghost")
		Row(
			horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The dashed circle marks the bounds of each ghost button in the preview. It is passed
			// as each button's modifier, so it stays out of the button code, and one chain is
			// shared by all six buttons.
			val dashedBorder = Modifier.dashedBorder(
				color = DevialetTheme.colorScheme.borderNeutral100,
				strokeWidth = 2.dp,
				shape = CircleShape
			)
			DevialetLargeGhostIconButton(modifier = dashedBorder, onClick = { }, painter = painter)
			DevialetLargeGhostIconButton(
				modifier = dashedBorder,
				onClick = { },
				painter = painter,
				enabled = false
			)
			DevialetGhostIconButton(modifier = dashedBorder, onClick = { }, painter = painter)
			DevialetGhostIconButton(
				modifier = dashedBorder,
				onClick = { },
				painter = painter,
				enabled = false
			)
			DevialetSmallGhostIconButton(modifier = dashedBorder, onClick = { }, painter = painter)
			DevialetSmallGhostIconButton(
				modifier = dashedBorder,
				onClick = { },
				painter = painter,
				enabled = false
			)
		}
	}
}
