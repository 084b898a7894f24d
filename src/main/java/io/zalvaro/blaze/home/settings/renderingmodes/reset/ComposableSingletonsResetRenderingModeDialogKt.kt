/*
 * Two stored composable lambdas, one nested in the other: lambda786793396 runs in a ColumnScope
 * and passes lambda1150107617 to DevialetSection as its BoxScope content.
 */
package io.zalvaro.blaze.home.settings.renderingmodes.reset

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.zalvaro.materialgirl.component.DevialetSection

// Preview content: the reset prompt with no-op actions, shown inside a section.
public object ComposableSingletonsResetRenderingModeDialogKt {
  internal val lambda1150107617: @Composable BoxScope.() -> Unit = {
    ResetRenderingMode(
        onConfirm = {},
        onDismiss = {},
    )
  }

  internal val lambda786793396: @Composable ColumnScope.() -> Unit = {
    DevialetSection(content = lambda1150107617)
  }
}
