/*
 * Renders one device awaiting setup as a full-width tappable row inside a section, showing the
 * product image, the product's generic model name in upper case and a trailing chevron. The
 * composable reads only the item's productType, and every tap anywhere on the row goes to onClick.
 */
package io.zalvaro.blaze.home.selector.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

@Preview
@Composable
private fun PlayerSelectorDeviceToSetupPreview() = ColorSchemeColumnPreview(
	spacing = 16.dp
) {
	// The named deviceToSetup and onClick arguments match the composable below rather than the
	// data class constructor, while the inner positional call builds the sample item.
	PlayerSelector.DeviceToSetup(
		deviceToSetup = PlayerSelector.DeviceToSetup("0", ProductType.Palmita.White, true),
		onClick = {}
	)
}

@Composable
fun PlayerSelector.DeviceToSetup(
	modifier: Modifier = Modifier,
	deviceToSetup: PlayerSelector.DeviceToSetup,
	onClick: () -> Unit
) {
	// The caller's modifier goes to the outer section, so the row always fills the section's width
	// whatever the caller passes.
	DevialetSection(modifier) {
		// clickable comes before padding, so the touch and ripple area includes the 16dp inset,
		// not just the content.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.clickable(onClick = onClick)
				.padding(16.dp),
			horizontalArrangement = Arrangement.spacedBy(16.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			// The description is null because the text beside the image already names the product.
			Image(
				modifier = Modifier.size(64.dp),
				painter = painterResource(deviceToSetup.productType),
				contentScale = ContentScale.Fit,
				contentDescription = null
			)
			// A weight of 1f gives the text all the width left after the 64dp image and 40dp
			// chevron, so a long name wraps to two lines and then ellipsizes instead of pushing
			// the chevron off the row.
			Text(
				modifier = Modifier.weight(1f),
				text = deviceToSetup.productType.genericModelName.uppercase(),
				overflow = TextOverflow.Ellipsis,
				maxLines = 2,
				style = DevialetTheme.typography.navigation
			)
			// The 8dp padding inside the 40dp size leaves the glyph 24dp (40 - 2 × 8) while the
			// icon keeps a larger footprint.
			Icon(
				modifier = Modifier
					.size(40.dp)
					.padding(8.dp),
				painter = painterResource(R.drawable.ico_chevron_right),
				contentDescription = null,
				tint = DevialetTheme.colorScheme.textPrimary
			)
		}
	}
}
