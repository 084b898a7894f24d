/*
 * Lets the user confirm or override the mounting orientation (shelf or wall) of the Twix device
 * being set up, then writes it to the Twix configurator. The screen is a small state machine. The
 * initial state comes from the saved instance state, otherwise from the orientation the
 * configurator detected, otherwise AutoShelf. Change switches to the forced opposite orientation,
 * and setupView redraws the screen from the current state. Confirm maps the state to an
 * OrientationMode, locks the configurator and, for a forced wall mount, saves the system id in the
 * keystore. The state is written to the saved-instance bundle so it survives recreation.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupTwixOrientationBinding
import io.zalvaro.blaze.keystore.KeystoreManager
import io.zalvaro.blaze.setup.unconfigured.TwixConfigurator
import io.zalvaro.imaslave4u.Configuration
import javax.inject.Inject

@AndroidEntryPoint
class ConfigureTwixOrientationFragment : Hilt_ConfigureTwixOrientationFragment() {
    private var _binding: FragmentSetupTwixOrientationBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var keystoreManager: KeystoreManager

    /**
     * This value only holds until onViewCreated resolves the real starting state.
     */
    private var state: State = State.AutoShelf

    /**
     * Auto states mean the orientation was detected by the device; Forced states mean the user
     * overrode it.
     */
    enum class State {
        AutoShelf,
        AutoWall,
        ForcedShelf,
        ForcedWall
    }

    /**
     * Return the orientation that we were able to determine, if possible.
     */
    private fun getCurrentDeviceOrientation(): Configuration.DeviceOrientation? {
        val configurator = getConfigurator() ?: return null
        return configurator.deviceOrientation()
    }

    /**
     * Returns the initial display state according to the current device orientation, *if possible*.
     */
    private fun getCurrentDeviceState(): State? {
        // Any other orientation, including null when there is no configurator, gives null so the
        // caller can fall back.
        return when (getCurrentDeviceOrientation()) {
            Configuration.DeviceOrientation.HORIZONTAL -> State.AutoShelf
            Configuration.DeviceOrientation.VERTICAL -> State.AutoWall
            else -> null
        }
    }

    /**
     * Used to retrieve the current configurator (in setup state).
     */
    private fun getConfigurator(): TwixConfigurator? {
        val setup = setupState
        return setup?.configurator as? TwixConfigurator
    }

    /**
     * Shelf versus wall picks the headline and picture; auto versus forced also picks the headline
     * and whether the button reads confirm or next.
     */
    private fun setupView() {
        when (state) {
            State.AutoShelf -> {
                binding.title.setText(R.string.setup_twix_orientation_headline_shelfAuto)
                binding.picture.setImageResource(R.drawable.device_twix_orientation_shelf)
                binding.actionConfirm.setText(R.string.setup_twix_orientation_confirmButton)
            }
            State.AutoWall -> {
                binding.title.setText(R.string.setup_twix_orientation_headline_wallAuto)
                binding.picture.setImageResource(R.drawable.device_twix_orientation_wall)
                binding.actionConfirm.setText(R.string.setup_twix_orientation_confirmButton)
            }
            State.ForcedShelf -> {
                binding.title.setText(R.string.setup_twix_orientation_headline_shelfForced)
                binding.picture.setImageResource(R.drawable.device_twix_orientation_shelf)
                binding.actionConfirm.setText(R.string.generic_button_next)
            }
            State.ForcedWall -> {
                binding.title.setText(R.string.setup_twix_orientation_headline_wallForced)
                binding.picture.setImageResource(R.drawable.device_twix_orientation_wall)
                binding.actionConfirm.setText(R.string.generic_button_next)
            }
        }
    }

    private fun onClickConfirm() {
        val configurator = getConfigurator() ?: return
        // Both auto states become AUTO, so the detected shelf or wall orientation is not written
        // as a fixed mode.
        val orientationMode = when (state) {
            State.AutoShelf,
            State.AutoWall -> Configuration.OrientationMode.AUTO
            State.ForcedShelf -> Configuration.OrientationMode.HORIZONTAL
            State.ForcedWall -> Configuration.OrientationMode.VERTICAL
        }

        configurator.setOrientationMode(orientationMode)
        configurator.lockConfiguration()

        // The keystore write needs both a current setup and a system id, and happens only for
        // ForcedWall.
        currentSetup?.let { setupManager ->
            setupManager.currentDeviceSystem()?.id()?.let { twixSystemId ->
                if (state == State.ForcedWall) {
                    val tagTwixSystemIdSetup =
                        "Io.Dvlt.Blaze.Home.Settings.Twix.Orientation.TwixOrientationCheckDialog.TAG_TWIX_SYSTEM_ID_SETUP"
                    // The system id is stored in its toString form under the fixed key above.
                    keystoreManager.saveString(tagTwixSystemIdSetup, twixSystemId.toString())
                }
            }
        }
    }

    private fun onClickChange() {
        // Change always leads to a forced state opposite the shown orientation; for example, from
        // AutoShelf one press gives ForcedWall and a second gives ForcedShelf, and no path returns
        // to an auto state.
        state = when (state) {
            State.AutoShelf,
            State.ForcedShelf -> State.ForcedWall
            State.AutoWall,
            State.ForcedWall -> State.ForcedShelf
        }
        setupView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        val transition = TransitionInflater.from(requireContext())
        enterTransition = transition.inflateTransition(R.transition.default_fade)
        exitTransition = transition.inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupTwixOrientationBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is the saved bundle, then the detected orientation, then AutoShelf; for
        // example, after recreation a user-chosen ForcedWall is restored instead of being
        // re-detected.
        state = savedInstanceState
            ?.getSerializable(TAG_STATE) as? State
            ?: getCurrentDeviceState()
                    ?: State.AutoShelf

        binding.actionConfirm.setOnClickListener {
            onClickConfirm()
        }

        binding.actionChange.setOnClickListener {
            onClickChange()
        }

        // Init views
        setupView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Enum classes are Serializable, so the state can go into the bundle as it is and be cast
        // back in onViewCreated.
        outState.putSerializable(TAG_STATE, state)
    }

    companion object {
        private const val TAG_STATE = "state"
    }
}
