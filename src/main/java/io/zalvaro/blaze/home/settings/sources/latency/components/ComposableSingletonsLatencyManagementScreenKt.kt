/*
 * Keeps three shared composable lambdas for the latency management screen. Two are section
 * headers, one for physical sources and one for other sources, each with 24 dp of top padding. The
 * third renders the full-screen page in Accessory mode with empty source lists and a latency
 * callback that does nothing.
 */
package io.zalvaro.blaze.home.settings.sources.latency.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage

@Suppress("ktlint")
internal object `ComposableSingletons$LatencyManagementScreenKt` {
  /**
   * Runs in LazyItemScope, so it can only be emitted as an item of a lazy list. Its title is
   * resolved from string resources at composition.
   */
  internal val `lambda$-1321791478`: @Composable LazyItemScope.() -> Unit = {
      DevialetHeader(
          modifier = Modifier
            .padding(top = 24.dp),
          title = stringResource(id = R.string.sourceSettings_latency_physicalSection)
      )
  }

  internal val `lambda$970864489`: @Composable LazyItemScope.() -> Unit = {
      DevialetHeader(
          modifier = Modifier
            .padding(top = 24.dp),
          title = stringResource(id = R.string.sourceSettings_latency_otherSection)
      )
  }

  // Lambdas are singletons because they are non capturing
  internal val `lambda$-40312228`: @Composable () -> Unit = {
      LatencyManagementScreen(
          modifier = Modifier
            .devialetFullScreenPage(),
          type = SourceLatencyScreen.ViewType.Accessory,
          physicalSources = emptyList(),
          otherSources = emptyList(),
          onLatencyChanged = { _ ->
          }
      )
  }
}
