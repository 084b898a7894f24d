/*
 * Holds shared composable lambdas as fields of one object, so callers reuse the same lambda
 * instances rather than building new ones. The scaffold-related lambdas draw a navigation bar and
 * a padded rounded content area. The snackbar and toast lambdas run in an AnimatedContentScope and
 * show their component only when the data they receive is non-null.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.theme.DevialetTheme

// Shared composable lambdas used by the scaffold previews and its snackbar/toast content.
@Suppress("ktlint", "ktlint:standard:function-naming")
internal object `ComposableSingletons$ScaffoldKt` {

    /**
     * The empty back handler is wrapped in remember, so the same lambda instance is kept across
     * recompositions.
     */
    internal val `lambda$871943027`: @Composable () -> Unit = {
        DevialetNavigationBar(
            modifier = Modifier.padding(top = 8.dp),
            title = "Lorem ipsum dolor",
            onClickBack = remember { {} },
        )
    }

    /**
     * Padding comes first so the box sits inside the insets from ContentLayoutInfo. Clipping comes
     * before background so the color is painted only inside the rounded modal-radius shape.
     */
    internal val `lambda$1520355452`: @Composable (DevialetScaffold.ContentLayoutInfo) -> Unit = { contentLayoutInfo ->
        Box(
            Modifier.padding(contentLayoutInfo.paddingValues(false))
                .clip(RoundedCornerShape(DevialetTheme.shapes.modalRadius))
                .background(DevialetTheme.colorScheme.backgroundNeutral500)
                .fillMaxSize(),
        )
    }

    /**
     * A null SnackbarData draws nothing, which leaves the animated slot empty. Non-null data
     * yields a snackbar inset 16.dp on each side.
     */
    internal val `lambda$-116142461`: @Composable AnimatedContentScope.(DevialetScaffold.SnackbarData?) -> Unit = { data ->
        if (data != null) {
            val message = data.text
            val type = data.type
            DevialetSnackBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                message = message,
                type = type,
            )
        }
    }

    internal val `lambda$-581183631`: @Composable AnimatedContentScope.(DevialetScaffold.ToastData?) -> Unit = { data ->
        if (data != null) {
            val title = data.title
            val subtitle = data.subtitle
            // painterResource is called only when iconResId is present; otherwise the toast gets a
            // null icon.
            val icon = data.iconResId?.let { painterResource(it) }
            DevialetToast(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                title = title,
                icon = icon,
                subtitle = subtitle,
            )
        }
    }
}
