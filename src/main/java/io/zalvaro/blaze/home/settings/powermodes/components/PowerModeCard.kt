/*
 * Draws one selectable power mode as a section that holds a radio list item and an optional area
 * that animates in below it. A tap goes through a wrapper that calls onSelected only when the card
 * is not already selected, so tapping the active mode again does nothing. The extra content
 * appears only while the card is selected and content is non-null. It expands downward from the
 * top edge and shrinks away once either condition stops holding.
 */
package io.zalvaro.blaze.home.settings.powermodes.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetRadioButtonListItem
import io.zalvaro.materialgirl.component.DevialetSection

@Composable
@Preview
private fun PowerModeCardPreview() {
    ColorSchemeColumnPreview {
        PowerModeCard(
            label = "Label",
            description = "Description",
            selected = true,
            onSelected = { },
            content = null,
        )
    }
}

/**
 * The modifier is applied only to the outer section; the inner column and list item always use a
 * plain Modifier.
 */
@Composable
fun PowerModeCard(
    modifier: Modifier = Modifier,
    label: String,
    description: String,
    selected: Boolean,
    onSelected: () -> Unit,
    content: (@Composable () -> Unit)?,
) {
    DevialetSection(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Selecting the already selected mode does nothing
            val onClick = remember(selected, onSelected) {
                // Both selected and onSelected are remember keys, so this lambda is rebuilt when
                // either changes. Without selected as a key, the captured flag would go stale and
                // taps would be filtered against an old state.
                val action: () -> Unit = {
                    if (!selected) {
                        onSelected()
                    }
                }
                action
            }

            DevialetRadioButtonListItem(
                modifier = Modifier,
                title = label,
                description = description,
                selected = selected,
                onSelected = onClick,
            )

            // Example: selected=true with null content (as in AlwaysOnMode) stays hidden. Non-null
            // content with selected flipping from true to false shrinks the area away.
            AnimatedVisibility(
                visible = selected && content != null,
                enter = expandVertically(expandFrom = Alignment.Top),
                exit = shrinkVertically(),
            ) {
                // The visible condition is not a null check the compiler can carry into this
                // lambda, so the nullable content still needs ?. to be invoked.
                content?.invoke()
            }
        }
    }
}
