/*
 * Shows the network status of each device in a list with a sync banner. The first StatusScreen
 * overload collects the view model's status list, adds the menu and exit behaviour, and passes
 * plain values to the second overload, which draws the screen. The second overload turns the
 * banner into a snackbar, shows the banner as the first row and one card per status, and holds the
 * open/closed flag of a sync confirmation dialog. The preview calls the second overload directly
 * with made-up data.
 */
package io.zalvaro.blaze.home.settings.networkstatus.status

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.lightmyfire.core.topology.model.Device
import io.zalvaro.materialgirl.component.DevialetLazyColumnScaffold
import io.zalvaro.materialgirl.component.DevialetNavigationBar
import io.zalvaro.materialgirl.component.DevialetScaffold
import io.zalvaro.materialgirl.component.DevialetSnackBar
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.myfavoritethings.product.ProductType
import kotlin.time.Duration.Companion.seconds

/**
 * Two statuses where the second is a copy of the first, so network name, band, BSSID and product
 * type match while role, addresses and signal differ; the first has signal -75 and weakSignal
 * true, the second -53 and weakSignal false.
 */
@Composable
private fun NetworkStatusStatusScreenPreview() {
    val expected = NetworkStatusScreen.NetworkStatus(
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
    NetworkStatusScreen.StatusScreen(
        modifier = Modifier.devialetFullScreenPage(),
        banner = NetworkStatusScreen.NetworkStatusBanner.SyncSuccessful,
        states = listOf(expected, expected.copy(
            role = Device.Role.FrontRight,
            signal = -53,
            weakSignal = false,
            macAddress = "7e:5c:cf:8b:8f:4b",
            ipv4Address = "192.168.1.12",
            ipv6Address = "fe80::8a94:f9ff:fe10:eb62",
        )),
        onClickBack = {},
        onClickMenu = {},
        onClickWeakSignal = {},
        onClickCustomerSupport = {},
        onClickSync = {},
    )
}

/**
 * Stateful overload: it collects statuses from the view model, builds the menu action and leaves
 * the screen when the view model reports target loss.
 */
@Composable
fun NetworkStatusScreen.StatusScreen(
    modifier: Modifier = Modifier,
    viewModel: StatusViewModel = hiltViewModel(),
    onExit: () -> Unit,
    onShowWeakSignalTips: () -> Unit,
    onShowCustomerSupport: () -> Unit,
    onSync: () -> Unit,
) {
    val activity = LocalActivity.current
    val owner = LocalLifecycleOwner.current
    // The State object is kept, not its value, so the remembered menu lambda reads the current
    // list when it is clicked.
    val state = viewModel.networkState.collectAsStateWithLifecycle()

    // Keyed on the activity and the State holder, not on the list, so new emissions do not rebuild
    // the lambda; joining each status's clipboard text with newlines gives one line per device.
    val onShowMenu = remember(activity, state) {{
        // Only a FragmentActivity has a supportFragmentManager; in any other activity the menu
        // click does nothing.
        if (activity is FragmentActivity) {
            NetworkStatusMenuBottomSheet.show(
                textToCopy = state.value.joinToString("\n") { it.clipboard },
                fragmentManager = activity.supportFragmentManager,
            )
        }
    }}

    NetworkStatusScreen.StatusScreen(
        modifier = modifier,
        banner = viewModel.networkStatusBanner,
        states = state.value,
        onClickBack = onExit,
        onClickMenu = onShowMenu,
        onClickWeakSignal = onShowWeakSignalTips,
        onClickCustomerSupport = onShowCustomerSupport,
        onClickSync = onSync,
    )

    // repeatOnLifecycle runs the block each time the owner reaches STARTED and cancels it when it
    // drops below, so target loss is only awaited while the screen is started, and onExit runs
    // once awaitTargetLoss returns.
    LaunchedEffect(owner, viewModel) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.awaitTargetLoss()
            onExit()
        }
    }
}

/**
 * Stateless overload: every value and callback comes from the caller, which lets the preview
 * render it without a view model.
 */
@Composable
fun NetworkStatusScreen.StatusScreen(
    modifier: Modifier = Modifier,
    banner: NetworkStatusScreen.NetworkStatusBanner,
    states: List<NetworkStatusScreen.NetworkStatus>,
    onClickBack: () -> Unit,
    onClickMenu: () -> Unit,
    onClickWeakSignal: () -> Unit,
    onClickCustomerSupport: () -> Unit,
    onClickSync: () -> Unit,
) {
    val context = LocalContext.current
    // Rebuilt only when the context or banner changes. None, AwaitingSync and WasSynced give a
    // SnackbarState built with no arguments, while the other three give a three-second success or
    // warning message.
    val snack = remember(context, banner) { when (banner) {
        NetworkStatusScreen.NetworkStatusBanner.None,
        NetworkStatusScreen.NetworkStatusBanner.AwaitingSync,
        NetworkStatusScreen.NetworkStatusBanner.WasSynced -> DevialetScaffold.SnackbarState()
        NetworkStatusScreen.NetworkStatusBanner.SyncSuccessful -> DevialetScaffold.SnackbarState(
            type = DevialetSnackBar.Type.Success,
            text = context.getString(R.string.NetworkStatus_successBanner),
            duration = 3.seconds,
        )
        NetworkStatusScreen.NetworkStatusBanner.SyncFailed -> DevialetScaffold.SnackbarState(
            type = DevialetSnackBar.Type.Warning,
            text = context.getString(R.string.NetworkStatus_failBanner),
            duration = 3.seconds,
        )
        NetworkStatusScreen.NetworkStatusBanner.NothingToSyncTo -> DevialetScaffold.SnackbarState(
            type = DevialetSnackBar.Type.Warning,
            text = context.getString(R.string.NetworkStatus_nothingBetterToast),
            duration = 3.seconds,
        )
    }}

    // This uses remember rather than rememberSaveable, so an open dialog is closed again after the
    // composition is recreated.
    val dialogVisible = remember { mutableStateOf(false) }

    // The menu button is disabled when states is empty, so the copy sheet cannot open with empty
    // text.
    DevialetLazyColumnScaffold(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        snackbarState = snack,
        navigation = {
            DevialetNavigationBar(
                title = stringResource(R.string.systemSettings_networkStatus),
                onClickBack = onClickBack,
                endContent = {
                    DevialetNavigationBar.IconButton(
                        enabled = states.isNotEmpty(),
                        painter = painterResource(io.zalvaro.materialgirl.R.drawable.ico_horizontal_dots),
                        onClick = onClickMenu,
                    )
                },
            )
        },
    ) {
        // The banner's Sync click only opens the dialog. onClickSync is reached only through the
        // pop-in inside that dialog.
        item {
            StatusBanner(
                modifier = Modifier.fillMaxWidth().animateItem(),
                state = banner,
                onClickSync = { dialogVisible.value = true },
                onClickCustomerSupport = onClickCustomerSupport,
            )
        }
        // One card per status, looked up by index with no key, so animateItem follows rows by
        // position.
        items(states.size) { i ->
            NetworkStatusScreen.StatusCard(
                modifier = Modifier.fillMaxWidth().animateItem(),
                status = states[i],
                onClickWeakSignal = onClickWeakSignal,
            )
        }
    }

    // The dialog closes on back press, on an outside tap or through the pop-in's dismiss. This
    // code does not reset the flag after onClickSync. Turning off usePlatformDefaultWidth lets the
    // pop-in set its own width.
    if (dialogVisible.value) {
        Dialog(
            onDismissRequest = { dialogVisible.value = false },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            NetworkStatusScreen.SyncPopIn(
                onClickSync = onClickSync,
                onClickDismiss = { dialogVisible.value = false },
            )
        }
    }
}
