/*
 * Shows one status banner on the network status screen, chosen from a NetworkStatusBanner state.
 * Each state that shows a banner sets a title, an optional subtitle, an icon slot and a single
 * full-width button. The button calls either the sync callback or the customer support callback.
 * SyncSuccessful and None draw nothing. The caller keeps the state and reacts to the callbacks;
 * this code only maps state to UI.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.materialgirl.R as MaterialGirlR
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetLargeBanner
import io.zalvaro.materialgirl.component.DevialetSemanticSuccessIcon
import io.zalvaro.materialgirl.component.DevialetSmallBoldButton
import io.zalvaro.materialgirl.component.DevialetSmallOutlineButton

/**
 * Declared as an extension on NetworkStatusScreen, so it is called with that type as receiver. The
 * modifier passed in styles only the outer banner, never the buttons.
 */
@Composable
fun NetworkStatusScreen.StatusBanner(
    modifier: Modifier = Modifier,
    state: NetworkStatusScreen.NetworkStatusBanner,
    onClickSync: () -> Unit,
    onClickCustomerSupport: () -> Unit
) {
    // Each branch decides the strings, the icon and which callback its button fires.
    when (state) {
        NetworkStatusScreen.NetworkStatusBanner.AwaitingSync -> {
            DevialetLargeBanner(
                modifier = modifier,
                title = stringResource(R.string.NetworkStatus_Optimize_banner_Title),
                subtitle = stringResource(R.string.NetworkStatus_Optimize_banner_description),
                icon = {}
            ) {
                // Modifier.fillMaxWidth starts from a fresh Modifier, so the caller's modifier is
                // not applied a second time inside the banner.
                DevialetSmallOutlineButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.NetworkStatus_Optimize_banner_button),
                    onClick = onClickSync
                )
            }
        }
        // Only this branch sends its button to onClickCustomerSupport; every other button calls
        // onClickSync.
        NetworkStatusScreen.NetworkStatusBanner.NothingToSyncTo -> {
            DevialetLargeBanner(
                modifier = modifier,
                title = stringResource(R.string.NetworkStatus_nothingBetterBanner_title),
                subtitle = stringResource(R.string.NetworkStatus_nothingBetterBanner_description),
                icon = {}
            ) {
                DevialetSmallOutlineButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.NetworkStatus_nothingBetterBanner_button),
                    onClick = onClickCustomerSupport
                )
            }
        }
        // Emits no UI, so the modifier goes unused and neither callback can fire.
        NetworkStatusScreen.NetworkStatusBanner.SyncSuccessful -> {
        }
        NetworkStatusScreen.NetworkStatusBanner.SyncFailed -> {
            // No subtitle is passed here, so the banner uses its own default for that parameter.
            DevialetLargeBanner(
                modifier = modifier,
                title = stringResource(R.string.NetworkStatus_failBanner_title),
                icon = {}
            ) {
                DevialetSmallBoldButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.generic_button_retry),
                    onClick = onClickSync
                )
            }
        }
        NetworkStatusScreen.NetworkStatusBanner.WasSynced -> {
            // Only this banner fills the icon slot, with a check mark; all other branches pass an
            // empty lambda.
            DevialetLargeBanner(
                modifier = modifier,
                title = stringResource(R.string.NetworkStatus_Optimal_title),
                icon = { DevialetSemanticSuccessIcon(painter = painterResource(MaterialGirlR.drawable.ico_check)) }
            ) {
                DevialetSmallOutlineButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.NetworkStatus_optimizedBanner_button),
                    onClick = onClickSync
                )
            }
        }
        // Like SyncSuccessful, this draws nothing and takes up no space.
        NetworkStatusScreen.NetworkStatusBanner.None -> {}
    }
}

@Preview
@Composable
private fun NetworkStatusScreenStatusBannerPreview() {
    ColorSchemeColumnPreview(spacing = 12.dp) {}
}
