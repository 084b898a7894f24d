/*
 * Hosts the product info Compose screen for a device whose UUID travels in the launching Intent
 * built by intentFor. onCreate draws edge to edge behind transparent dark system bars and sets the
 * themed screen, wired to the Hilt-provided view model, with back mapped to finish. A
 * lifecycle-bound coroutine waits on the view model for the device to be lost and then finishes
 * the activity. Every finish plays the slide-out transition.
 */
package io.zalvaro.blaze.home.settings.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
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
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.home.settings.info.components.ProductInfoScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

@AndroidEntryPoint
class ProductInfoActivity : Hilt_ProductInfoActivity() {

    /**
     * Scoped to this activity, so the screen and the loss watcher share one instance that survives
     * configuration changes.
     */
    private val viewModel by viewModels<ProductInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                ProductInfoScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onBackClicked = ::finish
                )
            }
        }

        // Close the screen once the product disappears while the activity is started
        lifecycleScope.launch {
            // The block is cancelled on stop and restarted on each return to STARTED, so
            // awaitDeviceLoss is re-entered every time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.awaitDeviceLoss()
                Timber.i("Lost product ${intent.getDeviceId()}, dismissing.")
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Running after super.finish means both the back button and the device-loss path slide
        // out.
        slideXOutTransition()
    }

    companion object {
        fun intentFor(context: Context, deviceId: UUID): Intent =
            Intent(context, ProductInfoActivity::class.java).apply {
                // The log line in onCreate reads this id back with getDeviceId.
                setDeviceId(deviceId)
            }
    }
}
