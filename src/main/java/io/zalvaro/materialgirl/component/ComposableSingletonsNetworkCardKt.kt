/*
 * Keeps three network-card lambdas as shared values: a weak-signal alert with a fixed message, a
 * signal icon for an alert and a neutral info icon.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import io.zalvaro.materialgirl.R

@Suppress("ktlint", "ktlint:standard")
internal object `ComposableSingletons$NetworkCardKt` {
  internal val `lambda$_2124314333`: @Composable () -> Unit =
    {
      NetworkCard.WeakSignalAlert("Your network signal is weak", {})
    }

  /**
   * Unspecified tint asks for no single colour on the signal icon.
   */
  internal val `lambda$_1809890880`: @Composable RowScope.() -> Unit =
    {
      val painter = painterResource(R.drawable.ico_network_signal)
      DevialetAlert.Icon(painter, tint = Color.Unspecified)
    }

  /**
   * The info icon uses the neutral semantic icon style.
   */
  internal val `lambda$1037069569`: @Composable RowScope.() -> Unit =
    {
      val painter = painterResource(R.drawable.ico_info)
      DevialetSemanticNeutralIcon(painter = painter)
    }
}
