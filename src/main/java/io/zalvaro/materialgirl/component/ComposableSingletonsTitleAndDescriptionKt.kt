/*
 * Holds one FlowColumnScope lambda that shows three DevialetTitleAndDescription variants, each
 * 300.dp wide with the same title and body text. Two DevialetHorizontalDivider calls separate
 * them. The variants differ only in decoration: the first has a leading icon, the second a
 * trailing icon, and the third a leading icon plus a tag string.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.zalvaro.materialgirl.R

internal object `ComposableSingletons$TitleAndDescriptionKt` {

    /**
     * Each divider is also 300.dp wide so it lines up with the entries. Its vertical padding adds
     * 24.dp above and below the line, leaving at least 48.dp between neighbouring entries.
     * painterResource is called once for each entry that shows the ico_charging drawable.
     */
    val `lambda$2022665855`: @Composable() (FlowColumnScope.() -> Unit) =
        {
            DevialetTitleAndDescription(modifier = Modifier
                .width(300.dp), text = "The quick brown fox jumps over the lazy dog", desc = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", leadingIcon = painterResource(id = R.drawable.ico_charging), )
            DevialetHorizontalDivider(
                modifier = Modifier
                    .width(300.dp)
                    .padding(vertical = 24.dp)
            )
            DevialetTitleAndDescription(modifier = Modifier
                .width(300.dp), text = "The quick brown fox jumps over the lazy dog", desc = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", trailingIcon = painterResource(id = R.drawable.ico_charging), )
            DevialetHorizontalDivider(
                modifier = Modifier
                    .width(300.dp)
                    .padding(vertical = 24.dp)
            )
            DevialetTitleAndDescription(modifier = Modifier
                .width(300.dp), text = "The quick brown fox jumps over the lazy dog", desc = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.", tag = "Lorem ipsum dolor", leadingIcon = painterResource(id = R.drawable.ico_charging), )
        }

}
