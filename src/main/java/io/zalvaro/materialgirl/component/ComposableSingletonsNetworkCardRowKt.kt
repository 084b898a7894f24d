/*
 * Holds shared composable content for network-card rows: a column of sample rows and the copy
 * button's icon. The icon lambda receives the copied flag from an animated content scope and draws
 * one of two icons. The scope animates between them when the flag changes.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.theme.DevialetTheme

@Suppress("ktlint", "ktlint:standard")
internal object `ComposableSingletons$NetworkCardRowKt` {
  /**
   * The first three rows show a divider, and the last two are copyable with the same label and
   * value.
   */
  internal val `lambda$848643285`: @Composable ColumnScope.() -> Unit =
    {
      NetworkCard.Row(label = "Band", value = "band", hasDivider = true)
      NetworkCard.Row(label = "Bssid", value = "bssid", hasDivider = true)
      NetworkCard.Row(label = "Rssi", value = "rssi", hasDivider = true)
      NetworkCard.Row(label = "IPV4 Address", value = "ipv4Address", isCopyable = true)
      NetworkCard.Row(label = "IPV4 Address", value = "ipv4Address", isCopyable = true)
    }

  // Copy icon content, switching to a check mark once the value has been copied
  internal val `lambda$_1667729537`: @Composable AnimatedContentScope.(Boolean) -> Unit =
    { copied ->
      if (copied) {
        val painter = painterResource(R.drawable.ico_check)
        // Both branches use the same theme size, so the swap does not change layout during the
        // animation.
        Icon(
          painter,
          "Copied",
          Modifier.size(DevialetTheme.shapes.networkCardRowCopyIconSize)
        )
      } else {
        val painter = painterResource(R.drawable.ico_copy)
        // The content description "Copy" or "Copied" tells accessibility services what state the
        // button is in.
        Icon(
          painter,
          "Copy",
          Modifier.size(DevialetTheme.shapes.networkCardRowCopyIconSize)
        )
      }
    }
}
