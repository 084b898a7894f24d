/*
 * Shows the weak-signal help modal for the network status flow by filling the shared
 * TipsListScreen with a title, a description and three tips. Each tip pairs a subtitle, a body
 * text and an illustration from resources. The dismiss action goes straight to the caller's
 * onClickDismiss, and the screen keeps no state of its own.
 */
package io.zalvaro.blaze.home.settings.networkstatus.weaksignal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.compose.component.TipsListScreen
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusScreen
import io.zalvaro.materialgirl.common.FullScreenModalPreview

@Composable
fun NetworkStatusScreen.WeakSignalTipsScreen(modifier: Modifier = Modifier, onClickDismiss: () -> Unit) {
    TipsListScreen(
        modifier = modifier,
        title = stringResource(R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Title),
        subtitle = stringResource(R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_description),
        tips = listOf(
            TipsListScreen.TipContent(
                stringResource(R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle1),
                stringResource(R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section1),
                painterResource(R.drawable.weak_signal_modal_step1)
            ),
            TipsListScreen.TipContent(
                stringResource(R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle2),
                stringResource(R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section2),
                painterResource(R.drawable.weak_signal_modal_step2)
            ),
            TipsListScreen.TipContent(
                stringResource(R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Subtitle3),
                stringResource(R.string.systemSettings_networkStatus_Info_Modal_WeakSignalHelp_Section3),
                painterResource(R.drawable.weak_signal_modal_step3)
            ),
        ),
        onDismiss = onClickDismiss,
    )
}

@Preview
@Composable
private fun NetworkStatusWeakSignalTipsScreenPreview() = FullScreenModalPreview {
    NetworkStatusScreen.WeakSignalTipsScreen(
        modifier = Modifier.fillMaxSize(),
        onClickDismiss = {},
    )
}
