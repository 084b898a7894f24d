/*
 * Stores two composable lambdas: one draws the wireless configuration failure screen with all four
 * callbacks left empty, the other places it in a full-size card inset by 16 dp.
 */
package io.zalvaro.blaze.setup.common.screens.error

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.component.DevialetElevatedCard

internal object ComposableSingletonsWirelessConfigurationFailureScreenKt {
  @JvmField
  internal val wirelessCardContent: @Composable ColumnScope.() -> Unit =
      { WirelessConfigurationFailureScreen({}, {}, {}, {})
    }

  @JvmField
  internal val wirelessScreenContent: @Composable () -> Unit = {
    DevialetElevatedCard(
        modifier = Modifier.fillMaxSize().padding(16.dp),
    ){
      // This lambda needs a ColumnScope receiver, which the card's content lambda supplies here.
      wirelessCardContent()
    }
  }
}
