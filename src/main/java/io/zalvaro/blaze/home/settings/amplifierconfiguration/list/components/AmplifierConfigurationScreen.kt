/*
 * Renders the amplifier configuration list screen in Compose. The stateful overload collects the
 * view model's configuration list and refresh flag and hands them to the stateless overload. The
 * stateless overload builds a scaffold with a navigation bar, a new-configuration button and a
 * lazy list. The list extension adds a header, an empty-state text when there is nothing to show,
 * and one row per configuration whose section shape depends on its position. Only Selectable rows
 * react to taps; Active rows show a check mark and, when outdated, a badge.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list.components

import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import java.util.Date
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.AmplifierConfigurationViewModel
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.components.AmplifierConfigurationScreen.Configuration
import io.zalvaro.materialgirl.R as DevialetMaterial
import io.zalvaro.materialgirl.component.DevialetBadge
import io.zalvaro.materialgirl.component.DevialetBoldButton
import io.zalvaro.materialgirl.component.DevialetButton
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.modifier.devialetSection
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.text.DateFormat
import java.text.SimpleDateFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Groups the screen's UI models so they read as AmplifierConfigurationScreen.Configuration and
 * AmplifierConfigurationScreen.Command, next to the composable overloads of the same name.
 */
object AmplifierConfigurationScreen {
    /**
     * UI wrapper around the domain configurations; name and updatedAt are forwarded from the
     * wrapped object, so the list can title and date every row without checking the subtype.
     */
    sealed interface Configuration {
        val name: String
        val updatedAt: Date

        /**
         * The configuration currently applied; outdated is held alongside the domain object and,
         * when true, adds a badge before the row's check mark.
         */
        data class Active(
            val configuration: AmplifierConfiguration.Active,
            val outdated: Boolean,
        ) : Configuration {
            override val name: String
                get() = configuration.name

            override val updatedAt: Date
                get() = configuration.updatedAt
        }

        /**
         * A configuration that can be chosen; only rows of this type get a click handler, and
         * choosing one passes this wrapper to the selection callback.
         */
        data class Selectable(val configuration: AmplifierConfiguration.Selectable) :
            Configuration {
            override val name: String
                get() = configuration.name

            override val updatedAt: Date
                get() = configuration.updatedAt
        }
    }

    /**
     * One-off instructions for the screen, as opposed to observed state; ShowErrorToast is the
     * only case.
     */
    sealed interface Command {
        data object ShowErrorToast: Command
    }
}

/**
 * Stateful entry point that reads from the view model and routes UI events either to it or to the
 * caller's navigation callbacks.
 */
@Composable
fun AmplifierConfigurationScreen(
    modifier: Modifier = Modifier,
    viewModel: AmplifierConfigurationViewModel = viewModel(),
    onOpenConfigurator: () -> Unit,
    onOpenConfigurationApplyDialog: (AmplifierConfiguration.Selectable) -> Unit,
    onDismiss: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // list only updates while the screen is at least started.
    val configurations by viewModel.configurations.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()

    // onSelectConfiguration unwraps the UI Selectable, so the caller receives the domain
    // AmplifierConfiguration.Selectable, while refresh goes straight to refreshConfigurationList.
    AmplifierConfigurationScreen(
        modifier = modifier,
        configurations = configurations,
        isRefreshing = isRefreshing,
        onClickRefresh = viewModel::refreshConfigurationList,
        onClickNewConfiguration = onOpenConfigurator,
        onSelectConfiguration = { onOpenConfigurationApplyDialog(it.configuration) },
        onClickBack = onDismiss,
    )
}

/**
 * Stateless overload that takes all data and callbacks as parameters; the preview below calls it
 * directly.
 */
@Composable
fun AmplifierConfigurationScreen(
    modifier: Modifier = Modifier,
    configurations: List<Configuration>,
    isRefreshing: Boolean,
    onClickRefresh: () -> Unit,
    onClickNewConfiguration: () -> Unit,
    onSelectConfiguration: (Configuration.Selectable) -> Unit,
    onClickBack: () -> Unit,
) {
    // System back is routed to the same callback as the navigation bar's back arrow, so both close
    // the screen the same way.
    BackHandler(onBack = onClickBack)
    // Kept with remember so one formatter, using the default locale's date and time style, is
    // built once and shared by every row instead of being rebuilt on each recomposition.
    val dateFormat = remember { SimpleDateFormat.getDateTimeInstance() }

    // The refresh flag and callback go to the scaffold as well as to the toolbar icon, which is
    // disabled while isRefreshing is true so a second refresh cannot be started from it.
    DevialetLazyColumnScaffold(
        modifier = modifier,
        isRefreshing = isRefreshing,
        onRefresh = onClickRefresh,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 32.dp,
        ),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.advancedConfigurator_header),
                onClickBack = onClickBack,
                endContent = {
                    DevialetNavigationBar.IconButton(
                        enabled = !isRefreshing,
                        painter = rememberVectorPainter(Icons.Default.Refresh),
                        onClick = onClickRefresh,
                    )
                },
            )
        },
        actions = {
            DevialetBoldButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.advancedConfigurator_button).toUpperCase(Locale.current),
                icon = painterResource(R.drawable.ico_tune),
                onClick = onClickNewConfiguration,
            )
        },
        content = {
            amplifierConfigurationList(
                configurations = configurations,
                onSelectedConfiguration = onSelectConfiguration,
                dateFormat = dateFormat,
            )
        },
    )
}

/**
 * Adds the rows to a lazy list: a header item, an empty-state item when configurations is empty,
 * then one item per configuration. For an empty list only the header and placeholder appear,
 * because items(0) adds nothing.
 */
@Suppress("LongMethod")
private fun LazyListScope.amplifierConfigurationList(
    configurations: List<Configuration>,
    onSelectedConfiguration: (Configuration.Selectable) -> Unit,
    dateFormat: DateFormat,
) {
    // Fixed string keys keep the header and placeholder items stable across recompositions, apart
    // from the index-based rows.
    item(key = "header", contentType = "header") {
        Text(
            text = stringResource(R.string.advancedConfigurator_item),
            style = DevialetTheme.typography.body2,
            color = DevialetTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Start,
        )
    }
    if (configurations.isEmpty()) {
        item(key = "emptyIndicator", contentType = "emptyIndicator") {
            Text(text = stringResource(R.string.advancedConfigurator_placeholder), style = DevialetTheme.typography.body1)
        }
    }
    // Rows are created by index with no key, so a row's identity follows its position in the list.
    items(configurations.size) { index ->
        val confvar = configurations[index]
        // The formatted date is cached per row and recomputed only when updatedAt changes.
        val lastUpdateText = remember(confvar.updatedAt) {
            dateFormat.format(confvar.updatedAt)
        }
        // Picks the section shape from the row's position so the rows form one grouped block. A
        // single row gets a full section; otherwise the first row is the top, the last is the
        // bottom and the rest are middles. With three rows that gives top, middle, bottom. With
        // one row the first branch wins before the top and bottom checks, which would both match.
        val padding = when {
            configurations.indices.count() == 1 -> Modifier.devialetSection()
            configurations.indexOf(confvar) == configurations.indices.first -> Modifier.asDevialetSectionTop()
            configurations.indexOf(confvar) == configurations.indices.last -> Modifier.asDevialetSectionBottom()
            else -> Modifier.asDevialetSectionMiddle()
        }
        DevialetListItem(
            modifier = padding
                .run {
                    // Only Selectable rows get clickable; for Active rows the modifier is returned
                    // unchanged, so tapping them does nothing.
                    if (confvar is Configuration.Selectable) {
                        clickable { onSelectedConfiguration(confvar) }
                    } else this
                }
                .fillMaxWidth(),
            title = confvar.name.uppercase(),
            description = lastUpdateText,
            endContent = {
                if (confvar is Configuration.Active) {
                    // The badge sits before the check icon and appears only for an Active
                    // configuration flagged outdated.
                    if (confvar.outdated) {
                        DevialetBadge(
                            modifier = Modifier.padding(end = 8.dp),
                            text = stringResource(R.string.advancedConfigurator_outdatedItem),
                        )
                    }
                    // Marks the Active row with a check icon; no click action is passed.
                    DevialetButton.Icon(
                        painter = painterResource(DevialetMaterial.drawable.ico_check),
                    )
                }
            },
        )
    }
}

/**
 * Preview on a black background with seven selectable configurations plus one outdated active one,
 * eight rows in all.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun AmplifierConfigurationScreenPreview() {
    val scope = rememberCoroutineScope()

    // Local refresh flag, so the preview can show the refreshing state when refresh is pressed.
    val isRefreshing = remember { mutableStateOf(false) }
    // updatedAt is 1,000,000 ms times (it + 1), so item 1 is at 2,000,000 ms and item 7 at
    // 8,000,000 ms; createdAt is one step earlier, at 1,000,000 ms for item 1.
    val configurations = (1..7).map {
        Configuration.Selectable(
            configuration = AmplifierConfiguration.Selectable(
                id = it.toLong(),
                name = "Configuration #$it",
                deviceMetadata = emptyList(),
                updatedAt = Date((100_000L * (it + 1L)) * 10),
                createdAt = Date((100_000L * (it + 0L)) * 10),
                configurationJson = "{}",
            ),
        )
    } + Configuration.Active(
        configuration = AmplifierConfiguration.Active(
            id = 7,
            name = "Configuration #7",
            deviceMetadata = emptyList(),
            updatedAt = Date(7900_000),
            createdAt = Date(7000_000),
        ),
        outdated = true,
    )
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // onClickRefresh sets the flag, waits three seconds in the remembered scope, then clears
        // it, imitating a refresh in progress.
        AmplifierConfigurationScreen(
            modifier = Modifier.devialetFullScreenPage(),
            configurations = configurations,
            isRefreshing = isRefreshing.value,
            onClickRefresh = { scope.launch { isRefreshing.value = true; delay(3_000); isRefreshing.value = false } },
            onClickNewConfiguration = {},
            onClickBack = {},
            onSelectConfiguration = {},
        )
    }
}
