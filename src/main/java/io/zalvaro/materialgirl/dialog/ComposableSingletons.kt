/*
 * Keeps composable content as stored lambda values, so every caller shares the same lambda
 * instances. The bottom sheet group passes another lambda from this object to BottomSheetDialog as
 * its sheet content. The card group offers a column body and a box footer. All text and icon
 * styling comes from the app theme's typography and color scheme.
 */
package io.zalvaro.materialgirl.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import io.zalvaro.materialgirl.theme.DevialetTheme

@Suppress("ClassName")
internal object ComposableSingletons {
    @Suppress("ClassName")
    object ComposableBottomSheetDialogKt {
        /**
         * Passes a no-op dismiss handler, so a dismiss request from the sheet changes nothing
         * here. lambda139163120 is declared below, but it is read only when this lambda runs,
         * after the object has finished initializing, so it holds its value by then.
         */
        internal val lambda1261132654: @Composable () -> Unit = {
            BottomSheetDialog(
                onDismissRequest = {},
                sheetContent = lambda139163120,
            )
        }

        /**
         * Ignores its function parameter, so a callback passed in is never called. Padding comes
         * before size, so the icon takes 40 + 100 + 40 = 180dp of width and 20 + 100 + 40 = 160dp
         * of height.
         */
        internal val lambda139163120: @Composable ColumnScope.(() -> Unit) -> Unit =
            { _ ->
                Text(
                    text = "Hello world !",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 60.dp, bottom = 20.dp),
                    textAlign = TextAlign.Center,
                    style = DevialetTheme.typography.title1,
                )

                Image(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 40.dp, end = 40.dp, top = 20.dp, bottom = 40.dp)
                        .size(100.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary),
                )
            }
    }
    @Suppress("ClassName")
    object ComposableCardDialogKt {
        /**
         * Builds the same title and icon layout as lambda139163120, but takes no parameter.
         */
        internal val lambda1860370403: @Composable ColumnScope.() -> Unit =
            {
                Text(
                    text = "Hello world !",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 60.dp, bottom = 20.dp),
                    textAlign = TextAlign.Center,
                    style = DevialetTheme.typography.title1,
                )

                Image(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 40.dp, end = 40.dp, top = 20.dp, bottom = 40.dp)
                        .size(100.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(DevialetTheme.colorScheme.iconPrimary),
                )
            }

        /**
         * heightIn comes after the vertical padding, so the 40dp minimum applies to the text area
         * and the whole footer is at least 8 + 40 + 8 = 56dp tall.
         */
        internal val lambda851678057: @Composable BoxScope.() -> Unit =
            {
                Text(
                    text = "Bottom content",
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .heightIn(min = 40.dp),
                    style = DevialetTheme.typography.body1,
                )
            }
    }
}
