/*
 * Provides screen-level layouts that stack a top bar above a full-size content area. The plain
 * scaffolds paint the theme's screen background on a Column, place the top bar first and give the
 * remaining space to a Box, whose content lambda can use BoxScope alignment. The card scaffolds
 * fix a dark theme for the outer background and inset an elevated card by the default paddings.
 * Inside the card they switch to the light theme, so the top bar and content resolve light
 * colours. The title-based overloads only forward their arguments to the top bar, and private
 * functions assemble sample screens from these pieces.
 */
package io.zalvaro.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme

/**
 * Sample screen that uses the title overload with a no-op back action, one end action and centred
 * text, all under the dark theme.
 */
@Composable
private fun PreviewScaffold() {
    DevialetTheme(DevialetColorScheme.dark) {
        DevialetScaffold(
            title = "Title",
            onClickBack = {},
            topBarEndActions = { PreviewScaffoldActions() },
            content = { PreviewScaffoldContent() }
        )
    }
}

@Composable
private fun PreviewScaffoldActions() {
    DevialetIconButton(Icons.Default.Add, null) { }
}

/**
 * The BoxScope receiver is what lets Modifier.align centre the text, and it is supplied by the
 * scaffold's content Box.
 */
@Composable
private fun BoxScope.PreviewScaffoldContent() {
    Text(
        text = "Hello World",
        modifier = Modifier.align(Alignment.Center)
    )
}

/**
 * Same sample for the card layout, with an outline icon centred on the card instead of text.
 */
@Composable
private fun PreviewCardScaffold() {
    DevialetTheme(DevialetColorScheme.dark) {
        DevialetCardScaffold(
            title = "Title",
            onClickBack = {},
            topBarEndActions = { PreviewCardScaffoldActions() },
            content = { PreviewCardScaffoldContent() }
        )
    }
}

@Composable
private fun PreviewCardScaffoldActions() {
    DevialetIconButton(Icons.Default.Favorite, null) { }
}

@Composable
private fun BoxScope.PreviewCardScaffoldContent() {
    DevialetOutlineIcon(
        Icons.Default.Check,
        null,
        modifier = Modifier.align(Alignment.Center)
    )
}

/**
 * Convenience overload that builds the top bar from a title, an optional back callback and end
 * actions, then defers to the topBar overload. Passing title by name selects this overload over
 * the slot-based ones.
 */
@Composable
fun DevialetScaffold(
    title: String? = null,
    onClickBack: (() -> Unit)? = null,
    topBarEndActions: @Composable RowScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {}
) {
    DevialetScaffold(
        topBar = {
            DevialetTopBar(
                title = title,
                onClickBack = onClickBack,
                endActions = topBarEndActions
            )
        },
        content = content
    )
}

/**
 * Core layout, where the topBar lambda runs in the Column's scope, so it is stacked first and may
 * use ColumnScope modifiers.
 */
@Composable
fun DevialetScaffold(
    topBar: @Composable ColumnScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // The Column has no size modifier of its own and reaches full size only because the inner Box
    // asks for the maximum space.
    Column(
        modifier = Modifier
            .background(DevialetTheme.colorScheme.screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        topBar()
        // Column measures its children in order, so fillMaxSize here gets only the height left
        // below the top bar, for example 744 of an 800-tall screen when the bar measures 56.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            content()
        }
    }
}

/**
 * Slot-based variant with the same stacking as the topBar overload, but it always uses the shared
 * top bar, fed with a middle content slot and separate start and end action rows.
 */
@Composable
fun DevialetScaffold(
    topBarContent: @Composable BoxScope.() -> Unit = {},
    topBarStartActions: @Composable RowScope.() -> Unit = {},
    topBarEndActions: @Composable RowScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {}
) {
    Column(
        modifier = Modifier
            .background(DevialetTheme.colorScheme.screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DevialetTopBar(
            content = topBarContent,
            startActions = topBarStartActions,
            endActions = topBarEndActions
        )
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            content()
        }
    }
}

// Dark screen background with the content shown on a light-themed elevated card.
@Composable
fun DevialetCardScaffold(
    content: @Composable BoxScope.() -> Unit = {}
) {
    // The outer theme is fixed to dark whatever the caller's theme is, so the screenBackground
    // read just below comes from the dark scheme.
    DevialetTheme(DevialetColorScheme.dark) {
        Box(Modifier.background(DevialetTheme.colorScheme.screenBackground)) {
            DevialetElevatedCard(
                modifier = Modifier.padding(
                    horizontal = DevialetScaffoldDefaults.cardScaffoldHorizontalPadding,
                    vertical = DevialetScaffoldDefaults.cardScaffoldVerticalPadding
                )
            ) {
                // Everything inside the card, including content, is composed under the light
                // scheme, so colours read from the theme there resolve to light values.
                DevialetTheme(DevialetColorScheme.light) {
                    Box(Modifier.fillMaxSize()) {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Card counterpart of the title overload, where the top bar sits inside the card above the content
 * rather than on the dark background.
 */
@Composable
fun DevialetCardScaffold(
    title: String? = null,
    onClickBack: (() -> Unit)? = null,
    topBarEndActions: @Composable RowScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {}
) {
    DevialetTheme(DevialetColorScheme.dark) {
        Box(Modifier.background(DevialetTheme.colorScheme.screenBackground)) {
            DevialetElevatedCard(
                modifier = Modifier.padding(
                    horizontal = DevialetScaffoldDefaults.cardScaffoldHorizontalPadding,
                    vertical = DevialetScaffoldDefaults.cardScaffoldVerticalPadding
                )
            ) {
                DevialetTheme(DevialetColorScheme.light) {
                    Column {
                        // Only top padding is applied here, which separates the bar from the
                        // card's upper edge.
                        DevialetTopBar(
                            modifier = Modifier.padding(
                                top = DevialetScaffoldDefaults.cardScaffoldtopBarPadding
                            ),
                            title = title,
                            onClickBack = onClickBack,
                            endActions = topBarEndActions
                        )
                        Box(Modifier.fillMaxSize()) {
                            content()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Takes start actions instead of a back callback, so any leading control must be supplied by the
 * caller.
 */
@Composable
fun DevialetCardScaffold(
    title: String? = null,
    topBarStartActions: @Composable RowScope.() -> Unit = {},
    topBarEndActions: @Composable RowScope.() -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {}
) {
    DevialetTheme(DevialetColorScheme.dark) {
        // As in the other card overloads, a surrounding Box paints the screen background.
        Box(Modifier.background(DevialetTheme.colorScheme.screenBackground)) {
            DevialetElevatedCard(
                modifier = Modifier.padding(
                    horizontal = DevialetScaffoldDefaults.cardScaffoldHorizontalPadding,
                    vertical = DevialetScaffoldDefaults.cardScaffoldVerticalPadding
                )
            ) {
                DevialetTheme(DevialetColorScheme.light) {
                    Column {
                        // Unlike the back-button card overload, this padding value is applied to
                        // all four sides of the top bar.
                        DevialetTopBar(
                            modifier = Modifier.padding(DevialetScaffoldDefaults.cardScaffoldtopBarPadding),
                            title = title,
                            startActions = topBarStartActions,
                            endActions = topBarEndActions
                        )
                        Box(Modifier.fillMaxSize()) {
                            content()
                        }
                    }
                }
            }
        }
    }
}
