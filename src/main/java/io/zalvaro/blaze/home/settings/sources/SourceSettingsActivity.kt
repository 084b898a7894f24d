/*
 * Shows the settings of one audio source, identified by a UUID carried in the launching intent,
 * and forwards the user's actions to an injected presenter. onCreate injects the presenter,
 * inflates the layout and wires the back button, audio mode list, latency row and autoswitch
 * switch to presenter calls. onStart attaches the presenter with the source id and onStop detaches
 * it, so the presenter drives the screen only while it is visible. The presenter answers through
 * the SourceSettingsScreen methods here: it renders source state and audio modes, shows error
 * toasts, opens the latency screen or closes this one.
 */
package io.zalvaro.blaze.home.settings.sources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.ConnectedActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.databinding.ActivitySourceSettingsBinding
import io.zalvaro.blaze.home.controller.modes.AudioModeSelectorLayout
import io.zalvaro.blaze.home.controller.modes.AudioModeState
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyScreen
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.sourceofall.AudioMode
import java.util.UUID
import javax.inject.Inject

class SourceSettingsActivity : ConnectedActivity(), SourceSettingsScreen {

    @Inject lateinit var presenter: SourceSettingsPresenter
    /**
     * Reads the extra on every access. A missing or non-UUID extra falls back to UUID(0, 0)
     * instead of throwing.
     */
    private val sourceId: UUID get() = intent.getSerializableExtra(EXTRA_SOURCE_ID) as? UUID ?: UUID(0, 0)

    private lateinit var binding: ActivitySourceSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before onStart, because presenter is lateinit and attach would
        // otherwise throw.
        DaggerHolder.getSystemSettingsComponent().inject(this)

        // binding is assigned here and is used by every screen callback, so the presenter must not
        // call back before onCreate has run.
        binding = ActivitySourceSettingsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.actionBack.setOnClickListener {
            onBackPressed()
        }

        binding.audioModeList.audioModeSelectionListener = { mode ->
            presenter.onSelectedAudioMode(mode)

        }

        binding.latency.setOnClickListener {
            presenter.onClickedLatencySetting()
        }

        // isChecked is read after the click has flipped the switch, so the presenter receives the
        // new value. If applying it fails, the presenter re-renders the stored state, which resets
        // the switch.
        binding.actionToggleAutoswitch.setOnClickListener {
            presenter.onToggledAutoswitch(
                binding.actionToggleAutoswitch.isChecked
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Attach runs on every start and detach on every stop, so subscriptions exist only while
        // the screen is visible. Attach may call dismiss at once if the source cannot be found.
        presenter.attach(this, sourceId)
    }

    override fun onStop() {
        super.onStop()

        presenter.detach()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide-out transition runs after super.onBackPressed so that closing the screen is
        // animated. dismiss goes through this same path.
        slideXOutTransition(this)
    }


    override fun setSourceState(state: SourceState) {
        val sourceName = getString(state.sourceNameRes)
        binding.headerTitle.text = getString(R.string.sourceSettings_header, sourceName)

        binding.latency.isVisible = state.isLatencyAvailable
        // The text is set even when the latency row is hidden. For example, a latency of 40 shows
        // as "40ms".
        binding.latencyValue.text = "${state.latency}ms"

        binding.autoswitch.isVisible = state.isAutoSwitchAvailable
        binding.actionToggleAutoswitch.isChecked = state.isAutoSwitchActive


        // The whole settings section is hidden when neither the latency row nor the autoswitch row
        // would be shown.
        val isAnySettingsAvailable = state.isLatencyAvailable || state.isAutoSwitchAvailable
        binding.settingsSection.isVisible = isAnySettingsAvailable

        // The description and the audio modes section appear together, only for sources the
        // presenter reports as multichannel capable.
        binding.description.isVisible = state.isMultiChannelCapable
        binding.audioModesSection.isVisible = state.isMultiChannelCapable
    }

    override fun setModeList(audioModes: List<AudioModeState>) {
        binding.audioModeList.setModeList(audioModes, AudioModeSelectorLayout.ViewType.SourceSettings)
    }

    override fun updateModeStatus(modeStatusMap: Map<AudioMode, AudioModeState.Status>) {
        binding.audioModeList.updateModeStatus(modeStatusMap)
    }

    override fun updateModeStatus(mode: AudioMode, status: AudioModeState.Status) {
        binding.audioModeList.updateModeStatus(mode, status)
    }

    override fun showFailedToApplyModeToast() {
        BlazeToast.show(this, R.string.systemControler_audioModeFail_toast)
    }

    override fun showFailedToApplyAutoswitch() {
        BlazeToast.show(this, R.string.generic_errorToast)
    }

    override fun showLatencySettings(sourceId: UUID) {
        // The slide-in transition pairs with the slide-out in onBackPressed.
        startActivity(SourceLatencyActivity.intentFor(this, sourceId, SourceLatencyScreen.ViewType.TwixSource))
        slideXInTransition(this)
    }

    override fun dismiss() {
        onBackPressed()
    }

    companion object {
        /**
         * This builds the launching intent; it stores the id under the same key that the sourceId
         * getter reads.
         */
        fun intentFor(context: Context, sourceId: UUID) = Intent(context, SourceSettingsActivity::class.java).apply {
            putExtra(EXTRA_SOURCE_ID, sourceId)
        }

        private const val EXTRA_SOURCE_ID = "sourceId"
    }
}
