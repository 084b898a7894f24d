/*
 * Hosts the player controller Compose screen in a dark, edge-to-edge theme and sends every Command
 * from that screen to one handler. The handler finishes the activity, opens an external app,
 * starts group or system settings through a result launcher, or shows a dialog through the
 * fragment manager. The group id read from the launch intent is used by the source selection
 * dialog. The RatingManager hears when the controller opens and when any settings screen it
 * launched returns. Opening settings and finishing both play horizontal slide transitions.
 */
package io.zalvaro.blaze.home.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.slideXInTransition
import io.zalvaro.bigwilliestyle.extension.slideXOutTransition
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.groupId
import io.zalvaro.blaze.common.args.orEmpty
import io.zalvaro.blaze.common.externalapps.ExternalApps
import io.zalvaro.blaze.common.externalapps.openExternalApp
import io.zalvaro.blaze.home.controller.component.PlayerControllerScreen
import io.zalvaro.blaze.home.controller.component.Screen
import io.zalvaro.blaze.home.controller.dialog.EqualizerBottomSheet
import io.zalvaro.blaze.home.controller.dialog.NightModeInfoDialog
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity
import io.zalvaro.blaze.home.sources.selection.SourceSelectionDialog
import io.zalvaro.blaze.utils.SimpleGenericDialog
import io.zalvaro.blaze.utils.rating.RatingEvent
import io.zalvaro.blaze.utils.rating.RatingManager
import io.zalvaro.materialgirl.modifier.devialetFullScreenPage
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class PlayerControllerActivity : Hilt_PlayerControllerActivity() {

    companion object {
        /**
         * Stores the group id as an intent extra through the groupId extension property, which is
         * where the lazy field below reads it from.
         */
        fun intentFor(context: Context, groupId: UUID): Intent {
            return Intent(context, PlayerControllerActivity::class.java).apply {
                this.groupId = groupId
            }
        }
    }

    /**
     * Lazy, so the intent is read on first use rather than at construction, and orEmpty turns a
     * missing extra into a non-null UUID.
     */
    private val groupId: UUID by lazy { intent.groupId.orEmpty() }

    /**
     * Nothing in this class sets this, so the volume popup stays off here.
     */
    override val volumePopupEnabled = false

    /**
     * Hilt fills this during super.onCreate, so it must not be used before that call returns.
     */
    @Inject
    lateinit var ratingManager: RatingManager

    /** Opens the group's or system's settings and tells the RatingManager when they close. */
    private val settings = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code and data are ignored, so the event fires whether settings finished
        // normally or were cancelled.
        ratingManager.sendEvent(RatingEvent.SettingsClosed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation after a configuration change, so one visit
        // can report more than once.
        ratingManager.sendEvent(RatingEvent.PlayerControllerOpened)

        // Transparent dark bars let the page draw behind the system bars while keeping their icons
        // light.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()),
            navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb())
        )

        setContent {
            DevialetTheme(colorScheme = DevialetColorScheme.dark) {
                // Passing a function reference leaves every navigation and dialog decision in this
                // activity rather than in the screen.
                PlayerControllerScreen.Screen(
                    modifier = Modifier.devialetFullScreenPage(),
                    onCommand = ::onCommand
                )
            }
        }
    }

    internal fun onCommand(command: PlayerControllerScreen.Command) {
        when (command) {
            is PlayerControllerScreen.Command.ExitScreen -> finish()
            is PlayerControllerScreen.Command.OpenSpotify -> {
                openExternalApp(ExternalApps.spotify)
            }
            is PlayerControllerScreen.Command.OpenGroupSettings -> {
                // Going through the result launcher instead of startActivity is what makes closing
                // settings reach the rating callback.
                settings.launch(GroupSettingsActivity.intentFor(this, command.groupId))
                // This is called after the launch so the slide applies to the activity just opened.
                slideXInTransition()
            }
            is PlayerControllerScreen.Command.OpenSystemSettings -> {
                // Same flow as group settings, but keyed by the system id carried in the command
                // rather than by this activity's group id.
                settings.launch(SystemSettingsActivity.intentFor(this, command.systemId))
                slideXInTransition()
            }
            is PlayerControllerScreen.Command.OpenSourceSelection -> {
                // Uses the activity's own group id from the intent, since this command carries no
                // id.
                SourceSelectionDialog.show(groupId, supportFragmentManager)
            }
            is PlayerControllerScreen.Command.ShowMultichannelInfo -> {
                SimpleGenericDialog.show(
                    fm = supportFragmentManager,
                    titleRes = R.string.systemControler_multiChannelPopup_headline,
                    subtitleRes = R.string.systemControler_multiChannelPopup_description,
                    dismissRes = R.string.systemControler_multiChannelPopup_dismissButton,
                    iconRes = null
                )
            }
            is PlayerControllerScreen.Command.ShowNightModeInfo -> {
                NightModeInfoDialog.show(supportFragmentManager, command.nightModeType)
            }
            is PlayerControllerScreen.Command.ShowEqualizer -> {
                EqualizerBottomSheet.show(command.systemId, supportFragmentManager)
            }
        }
    }

    /**
     * Every exit goes through here, the ExitScreen command included, so the slide-out runs after
     * the activity starts finishing.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    /**
     * Reading groupId here triggers the lazy intent lookup if nothing has used it yet.
     */
    override fun toString(): String {
        return super.toString() + "[groupId=$groupId]"
    }

}
