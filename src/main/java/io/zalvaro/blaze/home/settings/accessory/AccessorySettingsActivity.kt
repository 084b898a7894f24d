/*
 * Shows the settings screen for one accessory, identified by the device id carried in the
 * launching intent, and wires each entry in the Compose screen to a method that opens a further
 * settings activity or the shutdown dialog. Every sub-screen gets the same device id, and every
 * forward navigation plays a horizontal slide-in. Exits go through the overridden finish, which
 * picks a vertical or horizontal slide-out from a flag set by intentFor. While the activity is at
 * least started, a lifecycle-bound coroutine waits on the view model and closes the screen when
 * the device is lost.
 */
package io.zalvaro.blaze.home.settings.accessory

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.common.args.getDeviceId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setDeviceId
import io.zalvaro.blaze.home.settings.accessory.components.AccessorySettingsScreen
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceActivity
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

@AndroidEntryPoint
class AccessorySettingsActivity : Hilt_AccessorySettingsActivity(), AccessorySettingsScreen {
    /**
     * Read lazily from the intent on first use, then shared by every navigation method and the
     * loss log line.
     */
    private val hostId by lazy { intent.getDeviceId().orEmpty() }
    /**
     * Defaults to false when the extra is absent, so only callers passing popInBehavior = true get
     * the vertical exit.
     */
    private val activityDidPopIn: Boolean by lazy { intent.getBooleanExtra(TAG_POP_IN, false) }

    private val viewModel: AccessorySettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                AccessorySettingsScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onClickBack = this::finish,
                    onClickLatency = this::goToLatencyScreen,
                    onClickNetworkStatus = this::goToNetworkStatusScreen,
                    onClickNetworkInterface = this::goToNetworkInterfaceScreen,
                    onClickProductInfo = this::goToProductInfoScreen,
                    onClickShutdown = this::displayShutdownPopup,
                )
            }
        }

        // Routes back presses through finish so the overridden exit transition runs, the same path
        // the screen's back button takes.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // Close the screen once the accessory disappears
        lifecycleScope.launch {
            // The block is cancelled when the activity drops below STARTED and started again on
            // return, so the wait is repeated for each visible period rather than held while
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Once this suspending call returns, the next two lines log and close the screen.
                viewModel.awaitDeviceLoss()
                Timber.i("Lost device $hostId, dismissing screen")
                finish()
            }
        }
    }

    private fun goToNetworkInterfaceScreen() {
        startActivity(
            PreferredNetworkInterfaceActivity.intentForDevice(
                context = this,
                deviceId = hostId,
                fromMyProducts = true,
            ),
        )
        // Called after startActivity so that the new screen's entry is the one animated.
        slideXInTransition()
    }

    private fun goToProductInfoScreen() {
        startActivity(ProductInfoActivity.intentFor(this, hostId))
        slideXInTransition()
    }

    private fun goToLatencyScreen() {
        startActivity(
            SourceLatencyActivity.intentFor(
                this,
                hostId,
                SourceLatencyScreen.ViewType.Accessory,
            ),
        )
        slideXInTransition()
    }

    private fun goToNetworkStatusScreen() {
        startActivity(NetworkStatusActivity.intentFor(this, hostId))
        slideXInTransition()
    }

    private fun displayShutdownPopup() {
        // Shown through the fragment manager rather than started as an activity, so this screen
        // stays underneath the dialog.
        ShutdownDialogImp.show(supportFragmentManager, hostId, isStandByAction = false)
    }

    override fun finish() {
        super.finish()
        // The transition is chosen after super.finish; for example, intentFor(context, id,
        // popInBehavior = true) leads here to slideYOutTransition, while the default false leads
        // to slideXOutTransition.
        if (activityDidPopIn) {
            slideYOutTransition()
        } else {
            slideXOutTransition()
        }
    }

    companion object {
        private const val TAG_POP_IN = "pop_in"

        /**
         * Builds the intent that this activity reads back in hostId and activityDidPopIn, so the
         * extras written here must match those reads.
         */
        fun intentFor(
            context: Context,
            hostId: UUID,
            popInBehavior: Boolean = false,
        ): Intent =
            Intent(context, AccessorySettingsActivity::class.java).apply {
                setDeviceId(hostId)
                // Uses the same TAG_POP_IN key as activityDidPopIn.
                putExtra(TAG_POP_IN, popInBehavior)
            }
    }
}
