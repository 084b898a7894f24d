/*
 * Holds composable lambdas as shared values, so each is created once and reused wherever it is
 * passed. The third lambda stacks two navigation bars with the same dashed neutral border: one
 * fills its logo, back-button and progress slots, and the other shows a plain "Title" with empty
 * slots.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.theme.DevialetTheme

@Suppress("ktlint", "ktlint:standard")
internal object `ComposableSingletons$NavigationBarKt` {
  internal val `lambda$_1015449341`: @Composable BoxScope.() -> Unit =
    {
      DevialetNavigationBar.DevialetLogo()
    }

  internal val `lambda$716683536`: @Composable RowScope.() -> Unit =
    {
      DevialetNavigationBar.Progress()
    }

  /**
   * Both bars get one border modifier built once here, so they look the same.
   */
  internal val `lambda$2080036117`: @Composable ColumnScope.() -> Unit =
    {
      val icoBack = painterResource(R.drawable.ico_back)
      val modifier = Modifier.dashedBorder(DevialetTheme.colorScheme.borderNeutral100, 2.dp)
      DevialetNavigationBar(modifier, `lambda$_1015449341`, {
        // The back button shows the back icon loaded at the start of this lambda, and its click
        // handler is empty.
        DevialetNavigationBar.IconButton(
          painter = icoBack,
          onClick = {}
        )
      }, `lambda$716683536`)
      DevialetNavigationBar(modifier, "Title", {}, {})
    }
}
