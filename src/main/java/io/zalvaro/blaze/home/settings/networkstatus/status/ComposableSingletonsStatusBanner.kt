/*
 * Keeps two composable lambdas as fields of a singleton object, so each is created once. One lays
 * out a full-width StatusBanner for each NetworkStatusBanner entry with no-op callbacks. The other
 * shows a success icon using the check drawable.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.component.DevialetSemanticSuccessIcon

object `ComposableSingletons$StatusBannerKt` {
  // Preview content: one banner for every banner type.
  internal val `lambda$-1500998789`: @Composable ColumnScope.() -> Unit = {
    NetworkStatusScreen.NetworkStatusBanner.entries.forEach { banner ->
      NetworkStatusScreen.StatusBanner(Modifier.fillMaxWidth(), banner, {
      }, {
      })
    }
  }

  /**
   * Has no receiver scope, so it fits any plain composable slot.
   */
  internal val `lambda$38134443`: @Composable () -> Unit = {
    DevialetSemanticSuccessIcon(painter = painterResource(R.drawable.ico_check))
  }
}
