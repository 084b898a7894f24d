/*
 * Shows a full-screen loading message while a network sync runs and reports how the sync ended to
 * the caller. The stateful overload collects the view model's sync state with lifecycle awareness
 * and draws it through the stateless overload. It also turns each finished state into a SyncResult
 * callback. The stateless overload only chooses the message for DevialetLoading. A preview cycles
 * through states to exercise that choice.
 */
package io.zalvaro.blaze.home.settings.networkstatus.sync

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.zalvaro.blaze.R
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen.SyncState
import io.zalvaro.materialgirl.component.DevialetLoading
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

@Composable
fun NetworkStatusScreen.SyncScreen(
    modifier: Modifier = Modifier,
    viewModel: SyncViewModel = hiltViewModel(),
    onSyncResult: (NetworkStatusScreen.SyncResult) -> Unit,
) {
    val state by viewModel.syncState.collectAsStateWithLifecycle()

    SyncScreen(modifier = modifier, state = state)

    // Keyed on state, the effect restarts only when the state changes. So the callback fires once
    // on entering a finished state, not on every recomposition.
    LaunchedEffect(state) {
        when (state) {
            SyncState.Scanning,
            SyncState.Syncing,
            -> {
                // nothing to do
            }

            SyncState.SyncFailed -> onSyncResult(NetworkStatusScreen.SyncResult.Failure)
            SyncState.SyncSuccess -> onSyncResult(NetworkStatusScreen.SyncResult.Success)
            SyncState.NothingToSyncTo -> onSyncResult(NetworkStatusScreen.SyncResult.NothingToSyncTo)
        }
    }
}

@Composable
fun NetworkStatusScreen.SyncScreen(
    modifier: Modifier = Modifier,
    state: SyncState,
) {
    val text =
        when (state) {
            // A scan that finds nothing keeps the scanning message. Syncing and both of its
            // outcomes show the optimizing-network message, so the text does not change just
            // before the callback fires.
            SyncState.Scanning,
            SyncState.NothingToSyncTo,
            -> stringResource(id = R.string.NetworkStatus_Analysing_Banner_title)

            SyncState.Syncing,
            SyncState.SyncSuccess,
            SyncState.SyncFailed,
            -> stringResource(id = R.string.Setup_Loader_screen_OptimizingNetwork)
        }
    DevialetLoading(modifier, message = text)
}

@Composable
@Preview
private fun NetworkStatusSyncScreenPreview() {
    var state by remember { mutableStateOf(SyncState.Scanning) }

    DevialetTheme(colorScheme = DevialetColorScheme.dark) {
        NetworkStatusScreen.SyncScreen(
            modifier = Modifier.devialetFullScreenModal(),
            state = state,
        )
    }

    // After a 3-second wait, this alternates Syncing and Scanning every 3 seconds. The loop ends
    // only when the effect is cancelled and a delay throws.
    LaunchedEffect(Unit) {
        if (isActive.not()) return@LaunchedEffect
        delay(3.seconds)
        while (true) {
            state = SyncState.Syncing
            delay(3.seconds)
            state = SyncState.Scanning
            if (isActive.not()) return@LaunchedEffect
            delay(3.seconds)
        }
    }
}
