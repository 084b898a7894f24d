/*
 * Holds one shared composable lambda that draws the latency header description for the System view
 * type, inside a column scope.
 */
package io.zalvaro.blaze.home.settings.sources.latency.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen

@Suppress("ktlint")
internal object `ComposableSingletons$LatencyHeaderDescriptionKt` {
  // Lambdas are singletons because they are non capturing
  internal val `lambda$1459805083`: @Composable ColumnScope.() -> Unit = {
      LatencyHeaderDescription(SourceLatencyScreen.ViewType.System)
  }
}
