/*
 * Hosts the amplifier configuration list for one system, whose id travels in the launching intent.
 * The Compose screen gets the view model plus callbacks to open the configurator, open the apply
 * dialog or dismiss. The activity in turn watches the view model, while started, for one-off
 * commands and for loss of the system. A successful return from the configurator refreshes the
 * list, and every finish plays a horizontal slide-out.
 */
package io.zalvaro.blaze.home.settings.amplifierconfiguration.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.ApplyAmplifierConfigurationDialog
import io.zalvaro.blaze.home.settings.amplifierconfiguration.configurator.AmplifierConfiguratorActivity
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.components.AmplifierConfigurationScreen
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.lightmyfire.core.audio.model.AmplifierConfiguration
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AmplifierConfigurationActivity : Hilt_AmplifierConfigurationActivity() {

    internal val viewModel by viewModels<AmplifierConfigurationViewModel>()

    /**
     * Registered as a field so it exists before the activity is started, as the result API
     * requires. Only RESULT_OK refreshes the list, so a cancelled configurator leaves it
     * unchanged.
     */
    private val activityTaskLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.i("Received $result")
            if (result.resultCode == Activity.RESULT_OK) viewModel.refreshConfigurationList()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                AmplifierConfigurationScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel,
                    onOpenConfigurator = ::openConfigurator,
                    onOpenConfigurationApplyDialog = ::openConfigurationApplyDialog,
                    onDismiss = ::finish
                )
            }
        }
        // repeatOnLifecycle stops collecting on stop and restarts on start, so no toast is shown
        // while the screen is in the background. collectLatest cancels handling of an older
        // command when a newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.command.collectLatest { command ->
                    when (command) {
                        AmplifierConfigurationScreen.Command.ShowErrorToast -> showErrorToast()
                    }
                }
            }
        }
        // Close the screen once the system it configures is gone
        lifecycleScope.launch {
            // If the activity stops before the loss, this wait is cancelled and begins again on
            // the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Suspends until the view model reports the loss; only then do the log and finish
                // run.
                viewModel.awaitSystemLoss()
                Timber.i("Lost system ${intent.getSystemId()}, dismissing")
                finish()
            }
        }
    }

    /**
     * Overriding finish gives the slide-out to every exit path: the onDismiss callback, the
     * system-loss watcher and any other finish call.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    internal fun openConfigurator() {
        // The configurator's result comes back through activityTaskLauncher, which decides whether
        // the list refreshes.
        activityTaskLauncher.launch(AmplifierConfiguratorActivity.intentFor(this))
        slideXInTransition()
    }

    internal fun openConfigurationApplyDialog(configuration: AmplifierConfiguration.Selectable) {
        val systemId = intent.getSystemId()
        Timber.i("Opening apply dialog for $configuration @ $systemId")
        // Shown through supportFragmentManager, so the dialog belongs to this activity's
        // fragments.
        ApplyAmplifierConfigurationDialog.show(
            systemId = intent?.getSystemId().orEmpty(),
            configuration = configuration,
            fragmentManager = supportFragmentManager
        )
    }

    internal fun showErrorToast() {
        DvltToast.show(this, R.string.generic_toast_error)
    }

    companion object {

        /**
         * Stores the system id in the intent, where getSystemId later reads it for logging and for
         * the apply dialog.
         */
        fun intentFor(context: Context, systemId: UUID) =
            Intent(context, AmplifierConfigurationActivity::class.java).apply { setSystemId(systemId) }
    }
}
