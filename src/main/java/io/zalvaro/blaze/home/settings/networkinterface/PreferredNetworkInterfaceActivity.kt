/*
 * Hosts the preferred network interface settings screen for a system or device named in the
 * launching intent. onCreate sets up a dark, edge-to-edge Compose UI backed by the view model. It
 * then starts two loops tied to the STARTED state: one turns view model commands into toasts, and
 * the other closes the screen once the system is lost. The companion builds the launching intents,
 * and the flag they carry picks the exit animation that finishAffinity plays.
 */
package io.zalvaro.blaze.home.settings.networkinterface

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.networkinterface.components.PreferredNetworkInterfaceScreen
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PreferredNetworkInterfaceActivity :
    Hilt_PreferredNetworkInterfaceActivity(),
    NetworkInterfaceScreen {
    private val isFromMyProducts: Boolean by lazy {
        // Reads back the Boolean stored by the intent builders below; a missing or non-Boolean
        // extra gives false.
        intent.getSerializableExtra(KEY_FROM_MY_PRODUCTS) as? Boolean ?: false
    }

    // region Lifecycle

    internal val viewModel: PreferredNetworkInterfaceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                PreferredNetworkInterfaceScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onClickBack = ::finish,
                    onClickClose = ::finishAffinity,
                )
            }
        }
        // Routes system back through the overridden finish, so back plays the same horizontal
        // slide as the back button.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow consumes the channel, so each command reaches this collector once;
                // collection stops below STARTED and starts again on the next start.
                with(viewModel.commands) { receiveAsFlow().collect { onCommand(it) } }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Suspends until the view model reports the system gone; it is cancelled when the
                // activity stops and starts waiting again on restart.
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent?.getSystemId()}, dismissing screen")
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this slide replaces the default exit animation.
        slideXOutTransition()
    }

    override fun finishAffinity() {
        super.finishAffinity()
        // Screens opened from My Products leave with a horizontal slide, and all others leave with
        // a vertical one.
        if (isFromMyProducts) {
            slideXOutTransition()
        } else {
            slideYOutTransition()
        }
    }

    // endregion

    private fun onCommand(command: NetworkInterfaceScreen.Command) {
        Timber.i("Received command: $command")
        // Each command type gets its own branch; ShowErrorToast is the only type handled here.
        when (command) {
            is NetworkInterfaceScreen.Command.ShowErrorToast -> {
                BlazeToast.show(this, R.string.systemSettings_networkPreferencesFailed_toast)
            }
        }
    }

    companion object {
        private const val KEY_FROM_MY_PRODUCTS = "from_my_products"

        /**
         * Stores the system id and the My Products flag; isFromMyProducts later reads the flag
         * under KEY_FROM_MY_PRODUCTS.
         */
        fun intentForSystem(
            context: Context,
            systemId: UUID,
            fromMyProducts: Boolean,
        ): Intent {
            return Intent(
                context,
                PreferredNetworkInterfaceActivity::class.java,
            ).apply {
                setSystemId(systemId)
                putExtra(KEY_FROM_MY_PRODUCTS, fromMyProducts)
            }
        }

        /**
         * Matches intentForSystem except that it stores a device id instead.
         */
        fun intentForDevice(
            context: Context,
            deviceId: UUID,
            fromMyProducts: Boolean,
        ): Intent {
            return Intent(
                context,
                PreferredNetworkInterfaceActivity::class.java,
            ).apply {
                setDeviceId(deviceId)
                putExtra(KEY_FROM_MY_PRODUCTS, fromMyProducts)
            }
        }
    }
}
