/*
 * Builds design-time previews of the list item composables. All() lays out every variant inside
 * ColorSchemeFlowColumnPreview: plain, subtitled, icon, redirect, switch, checkbox, radio and
 * section-styled items. Most items share one 350dp modifier so their widths match. EndPreview()
 * shows a single item with an end arrow icon. The switch and checkbox keep their state in
 * remember, so they can be toggled in an interactive preview.
 */
package io.zalvaro.materialgirl.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import io.zalvaro.materialgirl.R
import io.zalvaro.materialgirl.modifier.dashedBorder
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetTheme

internal object ListItemPreviews {
    @DevialetPreview
    @Composable
    private fun All() {
        ColorSchemeFlowColumnPreview {
            // Every item below that takes this modifier gets the same fixed width and a 1dp dashed
            // outline, so their bounds can be compared.
            val modifier = Modifier
                .width(350.dp)
                .dashedBorder(DevialetTheme.colorScheme.borderNeutral100, 1.dp)
            // Title only: the baseline that the later variants build on.
            DevialetListItem(
                modifier,
                "This is a list item",
            )
            // A second string argument is added, to compare its layout against the title-only
            // item.
            DevialetListItem(
                modifier,
                "This is a list item",
                "The lazy fox jumps over the brown dog",
            )
            // rememberVectorPainter keeps the same painter for the Favorite icon across
            // recompositions of this preview.
            DevialetListItem(
                modifier,
                "This is a list item",
                "The lazy fox jumps over the brown dog",
                startContent = { DevialetListItem.StartIcon(rememberVectorPainter(Icons.Filled.Favorite)) },
            )
            // The end icon gets a no-op onClick, so it is clickable but tapping it changes
            // nothing.
            DevialetListItem(
                modifier,
                "This is a list item",
                "The lazy fox jumps over the brown dog",
                endContent = {
                    DevialetListItem.EndIcon(
                        rememberVectorPainter(Icons.Filled.Settings),
                        onClick = { },
                    )
                },
            )
            DevialetRedirectListItem(
                modifier,
                "This is a list item",
                "The lazy fox jumps over the brown dog",
            )
            // The state starts checked. The callback writes the new value back, so the switch
            // follows taps instead of staying fixed at true.
            var switchChecked by remember { mutableStateOf(true) }
            DevialetSwitchListItem(
                modifier,
                "This is a list item",
                "The lazy fox jumps over the brown dog",
                checked = switchChecked,
                onCheckedChanged = { switchChecked = it },
            )
            // This is a separate state from the switch's, so the two controls toggle
            // independently.
            var checkboxChecked by remember { mutableStateOf(true) }
            DevialetCheckboxListItem(
                modifier,
                "This is a list item",
                "The lazy fox jumps over the brown dog",
                checked = checkboxChecked,
                onCheckedChanged = { checkboxChecked = it },
            )
            // selected is fixed and onSelected does nothing, so this radio button always shows as
            // selected.
            DevialetRadioButtonListItem(
                modifier,
                "This is a list item",
                "The lazy fox jumps over the brown dog",
                selected = true,
                onSelected = { },
            )
            // The dashed border is dropped here. The section modifier and a no-op click handler
            // are applied to one standalone item.
            val sectionModifier = Modifier.width(350.dp).devialetSection()
            DevialetListItem(
                sectionModifier.clickable(onClick = { }),
                "This is a list item",
            )
            // The width moves to the Column, and the three items use the top, middle and bottom
            // section modifiers in that order, one after another.
            Column(Modifier.width(350.dp)) {
                DevialetListItem(
                    Modifier
                        .asDevialetSectionTop()
                        .clickable(onClick = { }),
                    "This is a list item",
                )
                DevialetListItem(
                    Modifier
                        .asDevialetSectionMiddle()
                        .clickable(onClick = { }),
                    "This is a list item",
                )
                DevialetListItem(
                    Modifier
                        .asDevialetSectionBottom()
                        .clickable(onClick = { }),
                    "This is a list item",
                )
            }
        }
    }

    /**
     * This preview wraps one item in DevialetTheme only, rather than the color-scheme container
     * used in All(). The end icon comes from a drawable resource and is given no onClick.
     */
    @DevialetPreview
    @Composable
    private fun EndPreview() {
        DevialetTheme {
            DevialetListItem(
                modifier = Modifier.width(350.dp),
                title = "Scroll",
                endContent = { DevialetListItem.EndIcon(painterResource(R.drawable.ico_arrow_end)) },
            )
        }
    }
}
