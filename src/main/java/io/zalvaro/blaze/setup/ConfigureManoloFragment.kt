/*
 * Setup screen where the user picks one of three inputs: phono, line or digital. The choice is
 * kept only in the isActivated flags of the three option views. onViewCreated preselects phono
 * through the same click handler, so the screen opens with one option active and with matching
 * notes, button label and hint image. On next, the active flag is mapped to a SourceType on the
 * ManoloConfigurator from the setup state. An optional target system id is set, then the
 * configuration is locked and standalone configuration starts.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.unconfigured.ManoloConfigurator
import io.zalvaro.liveislife.manolo.client.SourceType

/**
 * [ConfigureManoloFragment] allows source selection
 */
class ConfigureManoloFragment : Fragment() {

    @BindView(R.id.action_next) lateinit var actionNextView: Button
    @BindView(R.id.hint) lateinit var hintView: ImageView
    @BindView(R.id.notes) lateinit var notesView: TextView

    /**
     * These three views double as the selection state, since onClickNext reads their isActivated
     * flags to decide the source.
     */
    @BindView(R.id.select_digital) lateinit var selectDigitalView: View
    @BindView(R.id.select_line) lateinit var selectLineView: View
    @BindView(R.id.select_phono) lateinit var selectPhonoView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition = inflateTransition(R.transition.setup_device_manolo_input_enter)
        exitTransition = inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setup_configure_input_manolo, container, false).also {
            // Binding here fills the lateinit fields, so onViewCreated and the click handlers must
            // run after this.
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuses the click handler to preselect phono, so the texts and image start in step with
        // an active option.
        onClickSelectInput(selectPhonoView)
    }

    @OnClick(R.id.select_digital, R.id.select_line, R.id.select_phono)
    fun onClickSelectInput(view : View) {
        // Clearing all three first keeps at most one option active when the matching branch sets
        // its own flag again.
        selectPhonoView.isActivated = false
        selectLineView.isActivated = false
        selectDigitalView.isActivated = false

        when(view.id) {
            R.id.select_phono -> {
                selectPhonoView.isActivated = true
                notesView.setText(R.string.setup_manolo_inputConfig_phonoRemark)
                actionNextView.setText(R.string.setup_manolo_inputConfig_phonoButton)
                hintView.setImageResource(R.drawable.ico_select_phono)
            }
            R.id.select_line -> {
                selectLineView.isActivated = true
                notesView.setText(R.string.setup_manolo_inputConfig_lineRemark)
                actionNextView.setText(R.string.setup_manolo_inputConfig_lineButton)
                hintView.setImageResource(R.drawable.ico_select_line)
            }
            R.id.select_digital -> {
                selectDigitalView.isActivated = true
                notesView.setText(R.string.setup_manolo_inputConfig_digitalRemark)
                actionNextView.setText(R.string.setup_manolo_inputConfig_digitalButton)
                hintView.setImageResource(R.drawable.ico_select_digital)
            }
        }
    }

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // If there is no setup state, or its configurator is not a ManoloConfigurator, the tap
        // does nothing.
        val setupState = this.setupState ?: return
        val configurator = setupState.configurator as? ManoloConfigurator ?: return

        // If no option is active the method returns before touching the target system or locking
        // anything.
        when {
            selectPhonoView.isActivated -> configurator.selectedSource = SourceType.PHONO
            selectLineView.isActivated -> configurator.selectedSource = SourceType.LINE
            // The digital option maps to DIGITAL_LEFT.
            selectDigitalView.isActivated -> configurator.selectedSource = SourceType.DIGITAL_LEFT
            else -> return
        }

        // Takes whichever system the map's values yield first; a null at any step leaves systemId
        // null.
        val systemId = setupActivity
            ?.topologyManager
            ?.systems
            ?.values
            ?.firstOrNull()
            ?.id()

        // Without a system id the configurator's target is left as it was.
        if (systemId != null) {
            configurator.setTargetSystemId(systemId)
        }

        // Runs only after the source and any target id have been assigned.
        configurator.lockConfiguration()
        setupState.manager.configureAsStandalone()
    }

    @OnClick(R.id.action_back)
    fun onClickBack() {
        activity?.onBackPressed()
    }
}
