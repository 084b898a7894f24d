/*
 * Hosts the Compose player selector screen and turns each command the screen emits into a
 * navigation step or a message. The screen never starts anything itself: it calls onCommand, which
 * picks an Intent and starts the matching activity, or shows a dialog fragment, an alert or a
 * toast. Every activity launch is followed at once by a slide transition, vertical for settings
 * and horizontal for the other screens. Dialogs are given supportFragmentManager so they belong to
 * this activity.
 */
package io.zalvaro.blaze.home.selector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.bigwilliestyle.extension.slideYInTransition
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openExternalApp
import io.zalvaro.blaze.groupmanager.GroupManagerDialog
import io.zalvaro.blaze.home.controller.PlayerControllerActivity
import io.zalvaro.blaze.home.selector.components.PlayerSelector
import io.zalvaro.blaze.home.selector.components.Screen
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.troubleshoot.device.DeviceUnavailableActivity
import io.zalvaro.blaze.troubleshoot.system.SystemUnavailableActivity
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import io.zalvaro.myfavoritethings.product.ProductType

@AndroidEntryPoint
class PlayerSelectorActivity : Hilt_PlayerSelectorActivity() {

    companion object {
        @JvmStatic
        fun intentFor(context: Context): Intent {
            return Intent(context, PlayerSelectorActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Do not inverse status and navigation bar color to intentionally have white icons
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                // The screen receives a reference to onCommand, which is the only channel from the
                // UI back to this activity.
                PlayerSelector.Screen(
                    modifier = Modifier.devialetFullScreenPage(),
                    onCommand = ::onCommand,
                )
            }
        }
    }

    /**
     * The when has no else branch, so adding a new Command subtype makes this fail to compile
     * until the subtype is handled here.
     */
    private fun onCommand(command: PlayerSelector.Command) {
        when (command) {
            PlayerSelector.Command.ShowGeneralSettings -> {
                val intent = GeneralSettingsActivity.intentFor(context = this)

                startActivity(intent)
                slideYInTransition()
            }

            PlayerSelector.Command.ShowSetupFlow -> {
                // This starts setup that is not tied to a device: no product family is preselected
                // and legacy products are allowed.
                val intent = IPCSetupActivity.intentFor(context = this, productFamilyToSetup = null, allowLegacyProducts = true)
                startActivity(intent)
                slideXInTransition()
            }

            is PlayerSelector.Command.ShowDeviceSetupFlow -> {
                // Both flows get the same serial. For example, launchMetaFlow = true opens
                // SetupActivity, and false opens IPCSetupActivity.
                val intent = if (command.launchMetaFlow) {
                    SetupActivity.intentFor(context = this, deviceSerial = command.serial)
                } else {
                    IPCSetupActivity.intentFor(context = this, serial = command.serial)
                }

                startActivity(intent)
                slideXInTransition()
            }

            PlayerSelector.Command.OpenSpotify -> {
                val spotify = ExternalApps.spotify
                openExternalApp(spotify)
            }

            PlayerSelector.Command.ShowMissingLeaderWarning -> {
                // No extra checks are needed here, because show() already ignores the call after
                // the state is saved or while a warning is on screen.
                GroupLeaderMissingDialog.show(supportFragmentManager)
            }

            is PlayerSelector.Command.ShowAccessorySetupRequirement -> {
                // The title and message follow the same test. For example, a Manolo product gets
                // the Manolo headline and description, and any other type gets the generic pair.
                val title = if (command.productType is ProductType.Manolo) {
                    R.string.setup_carousel_firstProduct_manoloErrorModal_headline
                } else {
                    R.string.setup_carousel_firstProduct_dialogErrorModal_headline
                }
                val message = if (command.productType is ProductType.Manolo) {
                    R.string.setup_carousel_firstProduct_manoloErrorModal_description
                } else {
                    R.string.setup_carousel_firstProduct_dialogErrorModal_description
                }

                AlertDialog.Builder(this, R.style.AlertDialog)
                    .setTitle(title)
                    .setMessage(message)
                    .setNeutralButton(R.string.generic_button_accept) { _, _ -> }
                    .show()
            }

            is PlayerSelector.Command.ShowController -> {
                val intent = PlayerControllerActivity.intentFor(
                    context = this,
                    groupId = command.groupId,
                )

                startActivity(intent)
                slideXInTransition()
            }

            is PlayerSelector.Command.ShowGroupManager -> {
                GroupManagerDialog.show(command.groupId, supportFragmentManager)
            }

            is PlayerSelector.Command.ShowGroupManagerError -> {
                // The source name is placed into the localized text to tell the user which source
                // does not support the group menu.
                DvltToast.show(
                    this,
                    resources.getString(R.string.groupSelector_groupMenuUnsupported_toast, command.sourceName),
                )
            }

            is PlayerSelector.Command.ShowUnavailableSystemTroubleshoot -> {
                // The product's family is passed along with the system id, so the troubleshooting
                // screen gets both.
                val intent = SystemUnavailableActivity.intentFor(
                    context = this,
                    systemId = command.systemId,
                    family = command.productType.family,
                )
                startActivity(intent)
                slideXInTransition()
            }

            is PlayerSelector.Command.ShowUnavailableDeviceTroubleshoot -> {
                // Troubleshooting for a single device needs only its serial.
                val intent = DeviceUnavailableActivity.intentFor(this, command.serial)
                startActivity(intent)
                slideXInTransition()
            }
        }
    }
}
