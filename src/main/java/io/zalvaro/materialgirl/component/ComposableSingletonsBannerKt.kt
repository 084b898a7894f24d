/*
 * Holds composable lambdas as object properties, so banner content is built once and shared
 * instead of recreated at each call site. The preview lambda passes the row lambdas to banners as
 * actionContent and stacks four banner variants for visual checking.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.theme.DevialetTheme

internal object ComposableSingletonsBannerKt {
	/**
	 * Each button has weight 1f, so the two split the row width equally. Their clicks do nothing.
	 */
	val bannerRowContent: @Composable RowScope.() -> Unit = {
		DevialetSmallOutlineButton(modifier = Modifier.weight(1f), onClick = {}, text = "Action A")
		DevialetSmallBoldButton(modifier = Modifier.weight(1f), onClick = {}, text = "Action B")
	}

	/**
	 * Same buttons as bannerRowContent, but a separate instance for the large banner.
	 */
	val largeBannerRowContent: @Composable RowScope.() -> Unit = {
		DevialetSmallOutlineButton(modifier = Modifier.weight(1f), onClick = {}, text = "Action A")
		DevialetSmallBoldButton(modifier = Modifier.weight(1f), onClick = {}, text = "Action B")
	}

	/**
	 * painterResource is called inside the lambda, so the drawable is resolved only when the
	 * lambda is composed.
	 */
	val bannerIconContent: @Composable () -> Unit = {
		DevialetSemanticNeutralIcon(painter = painterResource(R.drawable.ico_info))
	}

	val largeBannerIconContent: @Composable () -> Unit = {
		DevialetSemanticNeutralIcon(painter = painterResource(R.drawable.ico_info))
	}

	/**
	 * The full-width column is padded 16dp on the main page background. It puts 16dp between
	 * banners and aligns them to the start edge.
	 */
	val bannerPreviewContent: @Composable () -> Unit = {
		Column(
			modifier = Modifier
				.background(DevialetTheme.colorScheme.pageBackgroundMain)
				.padding(16.dp)
				.fillMaxWidth(),
			verticalArrangement = Arrangement.spacedBy(16.dp),
			horizontalAlignment = Alignment.Start
		) {
			// Short message with an action row.
			DevialetBanner(
				modifier = Modifier.fillMaxWidth(), title = "Lorem ipsum dolor",
				message = "The quick brown fox jumps over the lazy dog",
				actionContent = bannerRowContent
			)
			// Long message and no actionContent, showing text wrapping without buttons.
			DevialetBanner(
				modifier = Modifier.fillMaxWidth(), title = "Lorem ipsum dolor",
				message = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
			)
			// Large variant with a short message and an action row.
			DevialetLargeBanner(
				modifier = Modifier.fillMaxWidth(), title = "Lorem ipsum dolor",
				message = "The quick brown fox jumps over the lazy dog",
				actionContent = largeBannerRowContent
			)
			// Large variant with a long message and no actions.
			DevialetLargeBanner(
				modifier = Modifier.fillMaxWidth(), title = "Lorem ipsum dolor",
				message = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
			)
		}
	}
}
