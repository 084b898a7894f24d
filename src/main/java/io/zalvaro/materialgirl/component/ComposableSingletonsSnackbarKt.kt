/*
 * Holds two fixed composable lambdas. The first shows four DevialetSnackBar entries with the same
 * title, one for each Type: Info, Success, Warning and Error. The second draws a
 * DevialetSemanticInfoIcon from the ico_info drawable.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.zalvaro.materialgirl.R

internal object `ComposableSingletons$SnackbarKt` {

    /**
     * The receiver is ColumnScope, so this lambda can only run as the content of a Column. The
     * four snackbars are emitted in the order written.
     */
    val `lambda$1608678231`: @Composable() (ColumnScope.() -> Unit) =
        {
            DevialetSnackBar(
                title = "Lorem ipsum dolor",
                type = DevialetSnackBar.Type.Info,
            )
            DevialetSnackBar(
                title = "Lorem ipsum dolor",
                type = DevialetSnackBar.Type.Success,
            )
            DevialetSnackBar(
                title = "Lorem ipsum dolor",
                type = DevialetSnackBar.Type.Warning,
            )
            DevialetSnackBar(
                title = "Lorem ipsum dolor",
                type = DevialetSnackBar.Type.Error,
            )
        }

    /**
     * painterResource is composable, so the painter is resolved whenever this lambda composes, not
     * once when the object is created.
     */
    val `lambda$-1230992968`: @Composable() (() -> Unit) =
        {
            DevialetSemanticInfoIcon(icon = painterResource(id = R.drawable.ico_info))
        }

}
