/*
 * Holds two fixed composable lambdas for the bottom sheet dialog. The first lays out, in a column,
 * a centred title and a check-circle icon tinted with the theme's content colour. The second shows
 * BottomSheetDialog with that first lambda as its content. Because both are vals on an object,
 * each lambda is created once and the same instance is reused on every composition.
 */
package io.zalvaro.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.zalvaro.compose.theme.DevialetTheme

internal object `ComposableSingletons$ComposableBottomSheetDialogKt` {
  /**
   * The icon is centred by ColumnScope.align, and its padding is applied before size. That puts
   * the padding outside the 100dp icon, so the icon fills an area 180dp wide (100 + 40 + 40) and
   * 160dp high (100 + 20 + 40).
   */
  val `lambda$-658906464`: @Composable ColumnScope.(() -> Unit) -> Unit = { 
    Text(
        text = "Hello world !", 
        style = DevialetTheme.typography.title1, 
        modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp, top = 60.dp), 
        textAlign = TextAlign.Center, 
    ) 
    Image(
        imageVector = Icons.Default.CheckCircle, 
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(start = 40.dp, end = 40.dp, top = 20.dp, bottom = 40.dp).size(100.dp), 
        contentDescription = null, 
        contentScale = ContentScale.Fit, 
        colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.content), 
    ) 
  }

  /**
   * The empty onDismissRequest ignores every dismiss request.
   */
  val `lambda$-1608564706`: @Composable () -> Unit = { 
    BottomSheetDialog(
        onDismissRequest = {
        }, 
        content = `ComposableSingletons$ComposableBottomSheetDialogKt`.`lambda$-658906464`
    ) 
  }
}
