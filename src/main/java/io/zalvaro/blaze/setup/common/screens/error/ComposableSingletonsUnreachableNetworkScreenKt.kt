/*
 * Stores one composable lambda that draws the unreachable network screen with both callbacks left
 * empty, so its actions do nothing.
 */
package io.zalvaro.blaze.setup.common.screens.error

import androidx.compose.runtime.Composable

internal object ComposableSingletonsUnreachableNetworkScreenKt {
  @JvmField
  internal val unreachableNetworkScreenContent: @Composable () -> Unit =
  { UnreachableNetworkScreen({}, {})
  }
}
