/*
 * Shows the settings page of one system as a Compose screen and turns the view model's navigation
 * commands into screen launches, dialogs or closing the page. The system id is read lazily from
 * the launching intent, which the companion's intentFor fills through setSystemId, the counterpart
 * of the getSystemId call used here. Back presses and UI clicks go to the view model as events,
 * and the view model answers through its command channel. While the activity is at least started,
 * one coroutine drains that channel into onCommand and another waits for the system to disappear
 * and then closes the page.
 */
package io.zalvaro.blaze.home.settings.system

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

import io.zalvaro.blaze.common.args.getSystemId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationActivity
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.AmplifierConfigurationActivity
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsActivity
import io.zalvaro.blaze.home.settings.balance.BalanceActivity
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsActivity
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsActivity
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoActivity
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceActivity
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusActivity
import io.zalvaro.blaze.home.settings.powermodes.PowerModesActivity
import io.zalvaro.blaze.home.settings.rename.RenameActivity
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsActivity
import io.zalvaro.blaze.home.settings.renderingmodes.RenderingModesSettingsActivity
import io.zalvaro.blaze.home.settings.sam.SamSettingActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListActivity
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsActivity
import io.zalvaro.blaze.home.settings.system.components.SystemSettingsScreen
import io.zalvaro.blaze.home.settings.systemlatency.SystemLatencyActivity
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitActivity
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity
import io.zalvaro.blaze.home.settings.twix.license.DolbyLicenseActivity
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsActivity
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.lightmyfire.core.source.model.Source
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

import java.util.UUID

import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class SystemSettingsActivity : Hilt_SystemSettingsActivity(), SystemSettingsView {
    /**
     * Resolved on first access and then reused by every command branch and by toString, so each
     * screen opened from here targets the same system.
     */
    private val systemId: UUID by lazy { intent.getSystemId().orEmpty() }
    /**
     * Activity-scoped, so the view model, and with it any commands not yet consumed, outlives
     * configuration changes such as rotation.
     */
    private val viewModel by viewModels<SystemSettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status and navigation bars are both transparent with the dark style, and the content is
        // drawn behind them.
        enableEdgeToEdge(
            SystemBarStyle.dark(Color.Transparent.toArgb()),
            SystemBarStyle.dark(Color.Transparent.toArgb())
        )
        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                SystemSettingsScreen(
                    modifier = Modifier.devialetFullScreenPage(),
                    viewModel = viewModel
                )
            }
        }
        // This callback is enabled and registered without an owner, so it always takes the back
        // press; the page closes only if the view model answers with a command such as Dismiss.
        onBackPressedDispatcher.addCallback {
            viewModel.onEvent(SystemSettingsView.Event.Click.Back)
        }
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted when it starts again,
            // so no screen is launched while the page is in the background; commands sent in that
            // time stay in the channel.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow consumes each element once, so a restarted collection does not
                // replay commands that were already handled.
                viewModel.commands
                    .receiveAsFlow()
                    .collect(::onCommand)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Suspends until the view model reports the loss; if the activity stops first, the
                // wait is cancelled and begins again at the next start.
                viewModel.awaitSystemLoss()
                Timber.i("Lost system $systemId, dismissing screen")
                // Unlike the Dismiss command, this exit plays no slide-out transition.
                finish()
            }
        }
    }

    /**
     * Each branch yields the Intent to launch; branches that close the page, show a dialog or find
     * no target return early and so skip startActivity and the slide-in.
     */
    private fun onCommand(command: SystemSettingsView.Command) {
        Timber.i("Received command: $command")
        // Used as an expression with no else branch, so it must cover every Command; adding a
        // command type will not compile until it is mapped here.
        val destination = when (command) {
            SystemSettingsView.Command.ADHCalibrationScreen -> ADHCalibrationActivity.intentFor(this, systemId)
            SystemSettingsView.Command.RenderingModesScreen -> RenderingModesSettingsActivity.intentFor(this, systemId)
            is SystemSettingsView.Command.AmplifierConfigurationScreen -> AmplifierConfigurationActivity.intentFor(
                context = this,
                systemId = systemId,
            )

            SystemSettingsView.Command.AssistantScreen -> AssistantSettingsActivity.intentFor(this, systemId)
            SystemSettingsView.Command.BalanceScreen -> BalanceActivity.intentFor(this, systemId)
            is SystemSettingsView.Command.BluetoothSourceScreen -> SourceSettingsActivity.intentFor(
                context = this,
                sourceId = command.sourceId,
                systemId = systemId,
            )

            // Connectors, online sources and source settings open the same list screen, differing
            // only in the category passed: Physical, Online or null.
            SystemSettingsView.Command.ConnectorsScreen -> SourcesSettingsListActivity.intentFor(
                context = this,
                systemId = systemId,
                sourceCategory = Source.Category.Physical,
            )

            is SystemSettingsView.Command.DeviceSettingsScreen -> RendererSettingsActivity.intentFor(
                context = this,
                deviceId = command.deviceId,
            )

            // finish returns Unit, which also ends onCommand; the slide-out runs right after
            // finish.
            SystemSettingsView.Command.Dismiss -> return finish().also { slideXOutTransition() }
            SystemSettingsView.Command.DisplaySettings -> DisplaySettingsActivity.intentFor(this, systemId)
            SystemSettingsView.Command.EqualizerScreen -> EqualizerActivity.intentFor(this, systemId)
            SystemSettingsView.Command.LedBehaviorScreen -> LedModeActivity.intentFor(this, systemId)
            // The system id is passed as the node id of the status screen.
            SystemSettingsView.Command.NetworkStatusScreen -> NetworkStatusActivity.intentFor(
                context = this,
                nodeId = systemId,
            )
            // fromMyProducts is false because this screen is reached from the system's settings.
            SystemSettingsView.Command.NetworkInterfaceScreen -> PreferredNetworkInterfaceActivity.intentForSystem(
                context = this,
                systemId = systemId,
                fromMyProducts = false,
            )

            SystemSettingsView.Command.OnlineSourcesScreen -> SourcesSettingsListActivity.intentFor(
                context = this,
                systemId = systemId,
                sourceCategory = Source.Category.Online,
            )

            is SystemSettingsView.Command.PowerModeScreen -> PowerModesActivity.intentFor(
                context = this,
                systemId = systemId,
            )
            is SystemSettingsView.Command.ProductInfoScreen -> ProductInfoActivity.intentFor(this, command.deviceId)
            is SystemSettingsView.Command.ProductTipsScreen -> when (command.productFamily) {
                // Only the Twix and Diablo families have a tips screen.
                ProductType.Family.Twix -> TwixTipsActivity.intentFor(context = this)
                ProductType.Family.Diablo -> DiabloTipsActivity.intentFor(context = this)
                else -> {
                    // Any other family is logged as a warning, and returning here means nothing is
                    // launched and no transition plays.
                    Timber.w("No tips screen associated with ${command.productFamily}")
                    return
                }
            }

            is SystemSettingsView.Command.RoomCorrectionScreen -> RoomCorrectionActivity.intentFor(
                context = this,
                deviceId = command.deviceId,
            )

            SystemSettingsView.Command.SamScreen -> SamSettingActivity.intentFor(this, systemId)
            // Shutdown and standby use the same dialog for this system and differ only in
            // isStandByAction; returning its result exits before the activity launch.
            SystemSettingsView.Command.ShutdownPopup -> return ShutdownDialogImp.show(
                fm = supportFragmentManager,
                targetId = systemId,
                isStandByAction = false,
            )

            SystemSettingsView.Command.StandbyPopup -> return ShutdownDialogImp.show(
                fm = supportFragmentManager,
                targetId = systemId,
                isStandByAction = true,
            )
            SystemSettingsView.Command.SoftwareLicenseScreen -> DolbyLicenseActivity.intentFor(this)
            // The latency screen is opened in its System view, with the system id as its target.
            SystemSettingsView.Command.SourceLatencyScreen -> SourceLatencyActivity.intentFor(
                context = this,
                targetId = systemId,
                viewType = SourceLatencyScreen.ViewType.System,
            )
            // Same list as the connectors and online entries, but with no category.
            SystemSettingsView.Command.SourceSettingsScreen -> SourcesSettingsListActivity.intentFor(
                context = this,
                systemId = systemId,
                sourceCategory = null,
            )

            SystemSettingsView.Command.SystemLatencyScreen -> SystemLatencyActivity.intentFor(
                context = this,
                systemId = systemId,
            )
            // The origin tells the duo creation flow that it was opened from system settings.
            SystemSettingsView.Command.CreateDuoScreen -> CreateDuoActivity.intentFor(
                context = this,
                systemId = systemId,
                origin = CreateDuoActivity.Origin.SystemSettings,
            )

            SystemSettingsView.Command.SystemSplitScreen -> SystemSplitActivity.intentFor(
                context = this,
                systemId = systemId,
            )
            SystemSettingsView.Command.SystemNamingScreen -> RenameActivity.intentFor(
                context = this,
                systemId = systemId,
            )
            is SystemSettingsView.Command.TwixOrientationScreen -> TwixOrientationSettingActivity.intentFor(
                context = this,
                deviceId = command.deviceId,
            )
        }
        // Reached only by branches that produced an Intent, and followed by the slide-in
        // transition.
        startActivity(destination)
        slideXInTransition()
    }

    /**
     * Logging the activity calls this, and it reads systemId, which triggers the lazy read of the
     * intent if that has not happened yet.
     */
    override fun toString(): String = "${super.toString()}[systemId=$systemId]"

    companion object {
        /**
         * Builds the intent that opens this page for the given system; the id set here is the one
         * systemId later reads back with getSystemId.
         */
        fun intentFor(
            context: Context,
            systemId: UUID,
        ): Intent {
            return Intent(context, SystemSettingsActivity::class.java).apply {
                setSystemId(systemId)
            }
        }
    }
}
