/*
 * Holds two fixed composable slots for a card dialog. One is a BoxScope slot holding a text button
 * labelled "Bottom button". The other is a ColumnScope slot with a full-width centred title and a
 * tinted check-circle icon. As object vals, each lambda is built once and shared across
 * compositions, so passing one in does not allocate a new lambda.
 */
package io.zalvaro.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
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

import io.zalvaro.compose.component.DevialetTextButton
import io.zalvaro.compose.theme.DevialetTheme

internal object `ComposableSingletons$ComposableCardDialogKt` {
  /**
   * The empty onClick means a tap on the button has no effect.
   */
  val `lambda$-764450260`: @Composable BoxScope.() -> Unit = { 
    DevialetTextButton(
        buttonText = "Bottom button", 
        onClick = {
        }
    ) 
  }

  /**
   * The title fills the width with 60dp above and 20dp below. The icon's padding comes before
   * size, so it takes 180 by 160 dp around a 100dp image. The null contentDescription marks the
   * image as decorative for accessibility services.
   */
  val `lambda$-1334420506`: @Composable ColumnScope.() -> Unit = { 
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
}
