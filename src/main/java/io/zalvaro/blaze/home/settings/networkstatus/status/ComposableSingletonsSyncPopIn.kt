/*
 * Holds the sync pop-in's composable lambdas as singleton fields. One places
 * NetworkStatusScreen.SyncPopIn in a full-screen box with two empty callbacks. Another stacks a
 * title and description with a Wi-Fi icon above a banner, whose icon slot takes the info-icon
 * lambda from this same object.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.component.DevialetBanner
import io.zalvaro.materialgirl.component.DevialetSemanticNeutralIcon
import io.zalvaro.materialgirl.component.DevialetTitleAndDescription
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage

object `ComposableSingletons$SyncPopInKt` {
  internal val `lambda$1463917509`: @Composable () -> Unit = {
    Box(Modifier.devialetFullScreenPage()) {
      NetworkStatusScreen.SyncPopIn({
      }, {
      })
    }
  }

  /**
   * Referenced only as the banner icon in the column lambda below.
   */
  internal val `lambda$-1158898647`: @Composable () -> Unit = {
    DevialetSemanticNeutralIcon(painter = painterResource(R.drawable.ico_info))
  }

  /**
   * The description joins two string resources with a blank line between them, so texts "A" and
   * "B" render as A, an empty line, then B. The 24 dp bottom padding separates this block from the
   * banner.
   */
  internal val `lambda$1016425151`: @Composable ColumnScope.() -> Unit = {
    DevialetTitleAndDescription(
        Modifier.fillMaxWidth().padding(bottom = 24.dp),
        stringResource(io.zalvaro.blaze.R.string.NetworkStatus_confirmation_screen_Title),
        stringResource(io.zalvaro.blaze.R.string.NetworkStatus_confirmation_screen_description)
            + "\n\n"
            + stringResource(io.zalvaro.blaze.R.string.NetworkStatus_confirmation_screen_description2),
        icon = painterResource(R.drawable.ico_wifi),
    )

    DevialetBanner(
        Modifier.fillMaxWidth(),
        stringResource(io.zalvaro.blaze.R.string.NetworkStatus_confirmation_screen_description3),
        icon = `lambda$-1158898647`,
    )
  }
}
