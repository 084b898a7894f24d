/*
 * Supplies the composable slot contents for the general settings navigation bar: an action row
 * that renders nothing and a title that shows the localized general settings header.
 */
package io.zalvaro.blaze.settings.general.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.materialgirl.component.DevialetNavigationBar

// The navigation bar shows no actions on this screen.
internal val navigationBarActions: @Composable RowScope.() -> Unit = {}

internal val navigationBarTitle: @Composable BoxScope.() -> Unit = {
    DevialetNavigationBar.Title(
        text = stringResource(id = R.string.generalSettings_header)
    )
}
