/*
 * Keeps the network status menu bottom sheet's composable lambdas as singleton fields: sheet
 * content with fixed sample text and no-op copy and share handlers, an icon that swaps from copy
 * to check on a Boolean target, and two list-row end icons.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.theme.DevialetTheme

object `ComposableSingletons$StatusMenuBottomSheetKt` {
  /**
   * Builds a fresh NetworkStatusMenuBottomSheet each time this block runs; its handlers do
   * nothing, so copy and share taps have no effect here.
   */
  internal val `lambda$-1400258513`: @Composable ColumnScope.() -> Unit = {
    NetworkStatusMenuBottomSheet().Content(text = "Text to be copied", onCopy = {
    }, onShare = {
    })
  }

  // Copy button icon, switching to a check mark once the text has been copied.
  internal val `lambda$-1151157851`: @Composable AnimatedContentScope.(Boolean) -> Unit = { target ->
    if (target) {
      Icon(painterResource(R.drawable.ico_check), "Copied",
          Modifier.size(DevialetTheme.shapes.networkCardRowCopyIconSize))
    } else {
      // Both branches use the same icon size, so swapping glyphs keeps the button's footprint
      // unchanged.
      Icon(painterResource(R.drawable.ico_copy), "Copy",
          Modifier.size(DevialetTheme.shapes.networkCardRowCopyIconSize))
    }
  }

  internal val `lambda$1352487115`: @Composable RowScope.() -> Unit = {
    DevialetListItem.EndIcon(painterResource(R.drawable.ico_message))
  }

  internal val `lambda$1945975786`: @Composable RowScope.() -> Unit = {
    DevialetListItem.EndIcon(painterResource(R.drawable.ico_sharedata))
  }
}
