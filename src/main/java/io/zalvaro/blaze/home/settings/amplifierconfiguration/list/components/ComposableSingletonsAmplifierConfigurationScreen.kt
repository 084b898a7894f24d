/*
 * Holds two item bodies for a lazy list, stored as values of a composable LazyItemScope lambda
 * type rather than declared as functions. advancedConfiguratorHeader shows the list's heading at
 * full width with 16 dp below it. advancedConfiguratorPlaceholder shows the empty-list text inside
 * a list item, padded 8 dp on each side. Both read the same string resources as the header and
 * empty indicator that the screen's list builds.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * The lambda type matches the content parameter of a lazy list item call, so this value can be
 * passed there directly.
 */
@Suppress("ktlint:standard:function-naming")
internal val advancedConfiguratorHeader: @Composable LazyItemScope.() -> Unit = @Composable {
    DevialetHeader(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        text = stringResource(id = R.string.advancedConfigurator_item),
    )
}

@Suppress("ktlint:standard:function-naming")
internal val advancedConfiguratorPlaceholder: @Composable LazyItemScope.() -> Unit = @Composable {
    DevialetListItem {
        Text(
            text = stringResource(id = R.string.advancedConfigurator_placeholder),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            style = DevialetTheme.typography.body1,
        )
    }
}
