/*
 * Hosts the duo-creation flow in a full-screen modal that is themed by where the flow was started.
 * The origin read from the launch intent picks one of two colour schemes: dark for system
 * settings, or light with the dark page background for setup. The origin also decides whether
 * going back finishes the activity or restarts the task at the player selector. The view model is
 * passed to the screen and is told to terminate its flow once the activity stops while finishing.
 */
package io.zalvaro.blaze.home.settings.duo.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.view.toast.DvltToast
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.setSystemId
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity
import io.zalvaro.blaze.home.settings.duo.create.components.CreateDuoScreens
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.materialgirl.modifier.devialetFullScreenModal
import io.zalvaro.materialgirl.theme.DevialetColorScheme
import io.zalvaro.materialgirl.theme.DevialetTheme
import java.util.UUID

@AndroidEntryPoint
class CreateDuoActivity : Hilt_CreateDuoActivity() {

    private val viewModel: CreateDuoViewModel by viewModels()

    /**
     * This is read from the intent on every access. A missing or non-Origin extra falls back to
     * Setup, so an intent built without intentFor behaves like the setup flow.
     */
    private val origin: Origin
        get() = intent.getSerializableExtra(TAG_ORIGIN) as? Origin ?: Origin.Setup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()), navigationBarStyle = SystemBarStyle.dark(Color.Transparent.toArgb()))
        setContent {
            val colors = when (origin) {
                Origin.Setup -> {
                    DevialetColorScheme.light.copy(
                        pageBackgroundMain = DevialetColorScheme.dark.pageBackgroundMain,
                    )
                }
                Origin.SystemSettings -> {
                    DevialetColorScheme.dark
                }

            }
            DevialetTheme(colorScheme = colors) {
                CreateDuoScreens.Screen(
                    modifier = Modifier
                        .devialetFullScreenModal()
                        .padding(top = 12.dp),
                    model = viewModel,
                    onGoToPlayerSelector = ::goToPlayerSelector,
                    onGoBack = {
                        if (origin == Origin.SystemSettings) {
                            finish()
                        } else {
                            goToPlayerSelector()
                        }
                    },
                    onShowErrorToast = ::showErrorToast,
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // isFinishing separates a real exit from the app going to the background, so the flow is
        // only terminated when this activity will not come back.
        if (isFinishing) {
            viewModel.terminateFlow()
        }
    }

    enum class Origin {
        Setup,
        SystemSettings,
    }

    /**
     * Every finish, including the back path from system settings, plays the slide-out transition
     * after the activity finishes.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition()
    }

    private fun showErrorToast() {
        DvltToast.show(this, R.string.generic_toast_error)
    }

    private fun goToPlayerSelector() {
        // NEW_TASK together with CLEAR_TASK drops the current task, including this activity, so
        // pressing back from the selector does not return to duo creation.
        startActivity(
            PlayerSelectorActivity.intentFor(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        slideXInTransition()
    }

    companion object {
        private const val TAG_ORIGIN = "CreateDuoActivity.Origin"

        /**
         * Create an [Intent] to create a duo
         *
         * @param systemId The system id to create the duo in
         * @param origin From where the create duo flows comes from
         */
        fun intentFor(context: Context, systemId: UUID, origin: Origin): Intent {
            return Intent(context, CreateDuoActivity::class.java).apply {
                setSystemId(systemId)
                // The origin is stored as a Serializable enum extra, which the origin getter reads
                // back.
                putExtra(TAG_ORIGIN, origin)
            }
        }
    }
}
