/*
 * Holds one composable that renders SystemUnavailableScreen for the Phoenix family with four
 * remembered no-op callbacks, so no button on it does anything.
 */
package io.zalvaro.blaze.troubleshoot.system

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.zalvaro.myfavoritethings.product.ProductType

internal object ComposableSingletonsSystemUnavailableScreenKt {
	val `lambda$55276134`: @Composable() (() -> Unit) =
		@Composable {
			SystemUnavailableScreen(
				ProductType.Family.Phoenix,
				remember {
					{
					}
				},
				remember {
					{
					}
				},
				remember {
					{
					}
				},
				remember {
					{
					}
				},
			)
		}
}
