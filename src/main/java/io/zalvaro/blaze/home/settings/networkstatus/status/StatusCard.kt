/*
 * Renders one device's network status as a card. An extension on NetworkStatusScreen turns a
 * NetworkStatus into a NetworkCard, and a private preview composes it twice inside a dark-themed
 * scaffold. Which info rows appear depends on the status's nullable fields: each optional field
 * yields a row only when set, and listOfNotNull drops the rest. The weakSignal flag alone decides
 * whether the card carries an alert, and a tap on that alert goes back to the caller through
 * onClickWeakSignal.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.painterResource
import io.zalvaro.blaze.common.resources.wording.resourceString
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen.NetworkStatus
import io.zalvaro.compose.theme.DevialetColorScheme
import io.zalvaro.compose.theme.DevialetTheme
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.materialgirl.component.DevialetColumnScaffold
import io.zalvaro.materialgirl.component.NetworkCard
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.myfavoritethings.product.ProductType

@Composable
private fun NetworkStatusScreenCardPreview() {
    // Wi-Fi case with every field set and weakSignal true, so the card shows all six rows plus the
    // weak-signal alert.
    val wifiStatus = NetworkStatus(
        productType = ProductType.Palmita.Opera,
        role = Device.Role.FrontLeft,
        networkName = "WiFi Guest",
        macAddress = "7e:5c:cf:8b:8f:4a",
        ipv4Address = "192.168.1.11",
        ipv6Address = "fe80::8a94:f9ff:fe10:eb61",
        band = "5GHz",
        signal = -75,
        weakSignal = true,
        bssid = "74:1b:b2:a8:05:05",
    )
    // Wired case with only macAddress and ipv4Address set, so the card shows three rows (wired
    // network, MAC, IPv4), no alert, and no description because role is null.
    val ethStatus = NetworkStatus(
        productType = ProductType.Palmita.Opera,
        role = null,
        networkName = null,
        macAddress = "7e:5c:cf:8b:8f:4a",
        ipv4Address = "192.168.1.11",
        ipv6Address = null,
        band = null,
        signal = null,
        weakSignal = null,
        bssid = null,
    )
    DevialetTheme(DevialetColorScheme.dark) {
        DevialetColumnScaffold(
            modifier = Modifier.devialetFullScreenPage(),
            contentPadding = PaddingValues(16.dp),
            contentVerticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        ) {
            NetworkStatusScreen.StatusCard(
                modifier = Modifier.fillMaxWidth(),
                status = wifiStatus,
                onClickWeakSignal = {},
            )
            NetworkStatusScreen.StatusCard(
                modifier = Modifier.fillMaxWidth(),
                status = ethStatus,
                onClickWeakSignal = {},
            )
        }
    }
}

/**
 * Holds no state of its own; everything shown comes from status, and the caller decides what the
 * alert tap does.
 */
@Composable
fun NetworkStatusScreen.StatusCard(
    modifier: Modifier = Modifier,
    status: NetworkStatus,
    onClickWeakSignal: () -> Unit,
) {
    // Illustration and title both derive from productType, while description is null whenever role
    // is null.
    NetworkCard(
        modifier = modifier,
        illustration = painterResource(
            status.productType,
            illustrationType = ProductIllustrationType.HERO,
        ),
        title = status.productType.genericModelName,
        description = status.role?.resourceString(),
        infoRows = listOfNotNull(
            NetworkCard.Info(
                title = stringResource(
                    if (status.networkName != null) {
                        // A non-null networkName is treated as Wi-Fi; otherwise the row gets the
                        // wired title and the value falls back to the literal Ethernet, so this
                        // first row is present in every case.
                        R.string.systemSettings_networkStatus_wifiName
                    } else {
                        R.string.systemSettings_networkStatus_wired_network
                    },
                ),
                value = status.networkName ?: "Ethernet",
            ),
            status.band?.let {
                // The band row also carries the BSSID after a separator; for band 5GHz the value
                // is 5GHz, then " | ", then the bssid, or nothing after the separator when bssid
                // is null.
                NetworkCard.Info(
                    title = stringResource(R.string.systemSettings_networkStatus_Band),
                    value = "$it | ${status.bssid.orEmpty()}",
                )
            },
            status.signal?.let {
                // Signal is shown as given with a dBm suffix, so the preview's -75 renders as -75
                // dBm; no threshold is checked here.
                NetworkCard.Info(
                    title = stringResource(R.string.systemSettings_networkStatus_RSSI),
                    value = "$it dBm",
                )
            },
            status.macAddress?.let {
                // The MAC, IPv4 and IPv6 rows share one pattern: a null address makes let return
                // null, which listOfNotNull removes, and the remaining rows keep this fixed order.
                NetworkCard.Info(
                    title = stringResource(R.string.systemSettings_networkStatus_MACAddress),
                    value = it,
                )
            },
            status.ipv4Address?.let {
                NetworkCard.Info(
                    title = stringResource(R.string.systemSettings_networkStatus_LocalIPAddressV4),
                    value = it,
                )
            },
            status.ipv6Address?.let {
                NetworkCard.Info(
                    title = stringResource(R.string.systemSettings_networkStatus_LocalIPAddressV6),
                    value = it,
                )
            },
        ),
        weakSignalAlert = if (status.weakSignal == true) {
            {
                // The alert is passed only when weakSignal is exactly true; false and null both
                // give null, so no alert is composed.
                NetworkCard.WeakSignalAlert(
                    title = stringResource(R.string.systemSettings_networkStatus_network),
                    onClickWeakSignal = onClickWeakSignal
                )
            }
        } else null,
    )
}
