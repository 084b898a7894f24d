/*
 * Builds a settings section. Its column always starts with a list item showing the title and the
 * optional subtitle, followed by any content the caller supplies.
 */
package io.zalvaro.blaze.common.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetSection
import io.zalvaro.materialgirl.component.ComponentVariations as MultiPreview

@MultiPreview
@Composable
private fun SettingsCardPreview() {
    ColorSchemeColumnPreview {
        SettingCard(
            title = "Preview",
            subtitle = "Preview sub",
        )
    }
}

/**
 * Because content defaults to an empty lambda, calling it with only a title gives a section that
 * holds just the header item.
 */
@Composable
fun SettingCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    DevialetSection(
        modifier = modifier,
    ) {
        Column {
            DevialetListItem(
                modifier = Modifier,
                title = title,
                description = subtitle,
            )
            // The Column's own scope is the receiver, so the caller's content can use ColumnScope
            // modifiers such as weight and is stacked under the header.
            content.invoke(this)
        }
    }
}
