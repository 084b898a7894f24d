/*
 * Lets the user pick one of three input options (phono, line or digital) and then commits that
 * choice to the Manolo configurator of the current setup. The three option views share one click
 * handler, and that handler marks the chosen option by setting it activated, so the views'
 * activated flags are the only record of the selection. On Next, those flags are read back and
 * mapped to a SourceType. The configurator then gets that source and the first configured system
 * id, is locked, and the setup manager is asked to configure the device as standalone.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupConfigureInputManoloBinding
import io.zalvaro.blaze.setup.unconfigured.ManoloConfigurator
import io.zalvaro.lightmyfire.meta.topology.TopologyManagerMeta
import io.zalvaro.liveislife.manolo.client.SourceType
import javax.inject.Inject

@AndroidEntryPoint
class ConfigureManoloFragment : Hilt_ConfigureManoloFragment() {
    private var _binding: FragmentSetupConfigureInputManoloBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, this screen's enter transition waits for the previous screen's
        // exit transition to finish.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        val transition = TransitionInflater.from(requireContext())
        enterTransition = transition.inflateTransition(R.transition.setup_device_manolo_input_enter)
        exitTransition = transition.inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupConfigureInputManoloBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment holds no reference to a view hierarchy that
        // has been destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Phono is selected each time the view is created, so one option is always active before
        // the first click; a recreated view goes back to phono.
        onClickSelectInput(binding.selectPhono)

        listOf(
            binding.selectPhono,
            binding.selectLine,
            binding.selectDigital
        ).forEach { option ->
            option.setOnClickListener(::onClickSelectInput)
        }

        binding.actionNext.setOnClickListener {
            onClickNext()
        }

        binding.actionBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * All three flags are cleared before the one matching the clicked id is set, so at most one
     * option is ever active; an unknown id leaves none active.
     */
    private fun onClickSelectInput(view: View) {
        binding.selectPhono.isActivated = false
        binding.selectLine.isActivated = false
        binding.selectDigital.isActivated = false

        when (view.id) {
            R.id.select_phono -> {
                binding.selectPhono.isActivated = true
                binding.notes.setText(R.string.setup_manolo_inputConfig_phonoRemark)
                binding.actionNext.setText(R.string.setup_manolo_inputConfig_phonoButton)
                binding.hint.setImageResource(R.drawable.ico_select_phono)
            }
            R.id.select_line -> {
                binding.selectLine.isActivated = true
                binding.notes.setText(R.string.setup_manolo_inputConfig_lineRemark)
                binding.actionNext.setText(R.string.setup_manolo_inputConfig_lineButton)
                binding.hint.setImageResource(R.drawable.ico_select_line)
            }
            R.id.select_digital -> {
                binding.selectDigital.isActivated = true
                binding.notes.setText(R.string.setup_manolo_inputConfig_digitalRemark)
                binding.actionNext.setText(R.string.setup_manolo_inputConfig_digitalButton)
                binding.hint.setImageResource(R.drawable.ico_select_digital)
            }
        }
    }

    /**
     * Does nothing if there is no setup state, if the configurator is not a ManoloConfigurator, or
     * if no option is active.
     */
    private fun onClickNext() {
        // Write in configurator
        val setup = setupState ?: return
        val configurator = (setup.configurator as? ManoloConfigurator) ?: return

        when {
            binding.selectPhono.isActivated ->
                configurator.setSelectedSource(SourceType.PHONO)
            binding.selectLine.isActivated ->
                configurator.setSelectedSource(SourceType.LINE)
            // The digital option is written as DIGITAL_LEFT.
            binding.selectDigital.isActivated ->
                configurator.setSelectedSource(SourceType.DIGITAL_LEFT)
            else -> return
        }

        // Takes whichever key the map yields first; if no systems are configured, the target id is
        // simply not set and the flow continues.
        topologyManager.configuredSystems.keys.firstOrNull()?.let { systemId ->
            configurator.setTargetSystemId(systemId)
        }

        // Lock and push config
        configurator.lockConfiguration()
        // The source and target are written and locked before this call, so standalone
        // configuration starts from a fixed configuration.
        setup.manager.configureAsStandalone()
    }

    @Inject
    lateinit var topologyManager: TopologyManagerMeta
}
