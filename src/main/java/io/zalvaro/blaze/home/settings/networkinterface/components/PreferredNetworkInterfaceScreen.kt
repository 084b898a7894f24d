/*
 * Shows a settings screen where the user picks one of three network interface preferences (Auto,
 * Wifi or PLC) and sees a check mark on the current one. The public overload reads the view
 * model's preferred-interface state and passes it, with the view model's setter, to the internal
 * overload. The internal overload only draws the rows and reports taps. While the state is null,
 * all three rows are disabled and none is checked. Tapping the row that is already selected sends
 * nothing.
 */
package io.zalvaro.blaze.home.settings.networkinterface.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceViewModel
import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.DevialetHeader
import io.zalvaro.materialgirl.component.DevialetListItem
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.modifier.asDevialetSectionBottom
import io.zalvaro.materialgirl.modifier.asDevialetSectionMiddle
import io.zalvaro.materialgirl.modifier.asDevialetSectionTop
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme

/**
 * Renders the internal overload with Auto selected in the dark scheme, so no view model is needed
 * to preview it.
 */
@Preview
@Composable
fun Preview() {
    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        // The callbacks do nothing here, so taps in the preview never change the check mark.
        PreferredNetworkInterfaceScreen(
            pni = PreferredNetworkInterface.Auto,
            onSelected = {},
            onClickBack = {},
            onClickClose = {},
        )
    }
}

/**
 * The view model defaults to viewModel(), which looks it up from the nearest ViewModelStoreOwner,
 * so the screen keeps its state across recompositions. Callers can pass their own instance
 * instead.
 */
@Composable
public fun PreferredNetworkInterfaceScreen(
    modifier: Modifier = Modifier,
    viewModel: PreferredNetworkInterfaceViewModel = viewModel(),
    onClickBack: () -> Unit,
    onClickClose: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value recomposes the screen. The delegated property reads the current value each time.
    val pni by viewModel.preferredNetworkInterfaceState.collectAsStateWithLifecycle()
    // This call resolves to the internal overload because it passes pni. The method reference
    // sends each selection straight to the view model, and the updated state then comes back
    // through the flow collected above.
    PreferredNetworkInterfaceScreen(
        modifier = modifier,
        pni = pni,
        onSelected = viewModel::setPreferredNetworkInterface,
        onClickBack = onClickBack,
        onClickClose = onClickClose,
    )
}

/**
 * Holds no state of its own: pni decides which row is checked and whether rows respond to taps.
 * The top, middle and bottom section modifiers group the rows as one section, so reordering the
 * rows means moving these modifiers too.
 */
@Composable
internal fun PreferredNetworkInterfaceScreen(
    modifier: Modifier = Modifier,
    pni: PreferredNetworkInterface?,
    onSelected: (PreferredNetworkInterface) -> Unit,
    onClickBack: () -> Unit,
    onClickClose: () -> Unit,
) {
    // Shared check mark shown next to the currently selected interface
    val checkPainter = rememberVectorPainter(image = Icons.Default.Check)
    // Content gets 16 dp of horizontal padding. The navigation bar carries both the back arrow and
    // the close button.
    DevialetColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        navigation = {
            DevialetNavigationBar(
                title = stringResource(id = R.string.systemSettings_networkInterfaces_header),
                onClickBack = onClickBack,
                endContent = {
                    DevialetNavigationBar.IconButton(
                        painter = rememberVectorPainter(image = Icons.Default.Close),
                        onClick = onClickClose,
                    )
                },
            )
        },
        content = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 4.dp)
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.systemSettings_networkInterfaces_description),
                color = DevialetTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = DevialetTheme.typography.caption,
            )
            DevialetHeader(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.systemSettings_networkInterfaces_preferredSection),
            )
            DevialetListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .asDevialetSectionTop()
                    .clickable(
                        enabled = pni != null,
                        onClick = {
                            if (pni != PreferredNetworkInterface.Auto) {
                                // The guard skips the current value. If pni is Auto, tapping Auto
                                // does nothing; if pni is Wifi, tapping Auto calls
                                // onSelected(Auto).
                                onSelected(PreferredNetworkInterface.Auto)
                            }
                        },
                    ),
                title = stringResource(id = R.string.systemSettings_networkInterfaces_autoItem),
                endContent = {
                    if (pni == PreferredNetworkInterface.Auto) {
                        // The check appears only when pni equals Auto, so a null pni leaves this
                        // row unmarked.
                        DevialetListItem.EndIcon(
                            painter = checkPainter,
                        )
                    }
                },
            )
            DevialetListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .asDevialetSectionMiddle()
                    .clickable(
                        enabled = pni != null,
                        onClick = {
                            if (pni != PreferredNetworkInterface.Wifi) {
                                // Sends Wifi only when it differs from the current value, so
                                // repeated taps on a checked Wifi row produce no calls.
                                onSelected(PreferredNetworkInterface.Wifi)
                            }
                        },
                    ),
                title = stringResource(id = R.string.systemSettings_networkInterfaces_wifiItem),
                endContent = {
                    if (pni == PreferredNetworkInterface.Wifi) {
                        // Checked only when the state is exactly Wifi.
                        DevialetListItem.EndIcon(
                            painter = checkPainter,
                        )
                    }
                },
            )
            DevialetListItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .asDevialetSectionBottom()
                    .clickable(
                        enabled = pni != null,
                        onClick = {
                            if (pni != PreferredNetworkInterface.PLC) {
                                // Same guard for PLC: a tap sends PLC unless it is already
                                // selected.
                                onSelected(PreferredNetworkInterface.PLC)
                            }
                        },
                    ),
                title = stringResource(id = R.string.systemSettings_networkInterfaces_plcItem),
                endContent = {
                    if (pni == PreferredNetworkInterface.PLC) {
                        // Checked only when the state is PLC, the last of the three rows.
                        DevialetListItem.EndIcon(
                            painter = checkPainter,
                        )
                    }
                },
            )
        },
    )
}
