/*
 * Hosts the preferred network interface screen with its own local selection state, so the screen
 * can be shown and tried out with no outside state or navigation.
 */
package io.zalvaro.blaze.home.settings.networkinterface.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import io.zalvaro.lightmyfire.core.network.model.PreferredNetworkInterface
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage

object `ComposableSingletons$PreferredNetworkInterfaceScreenKt` {
    /**
     * Interactive stand-alone instance of the screen; selections only update local state, and
     * back and close do nothing.
     */
    internal val `lambda$-1074274174`: ComposableLambda = composableLambdaInstance(-1074274174, false, @Composable {
        // The selection starts on Wifi, and remember keeps it across recompositions.
        var pni by remember { mutableStateOf(PreferredNetworkInterface.Wifi) }
        // onSelected writes the chosen value back into pni, which recomposes the screen with the
        // new selection.
        PreferredNetworkInterfaceScreen(
            modifier = Modifier.devialetFullScreenPage(),
            pni = pni,
            onSelected = { pni = it },
            onClickBack = {},
            onClickClose = {},
        )
    })
}
