/*
 * Builds the final screen of the setup flow, choosing the headline, subtitle, illustrations and
 * button label from a Configuration and the current device data. newInstance stores the
 * Configuration in the arguments bundle, and the lazy configuration property reads it back.
 * onCreate marks setup as finished and sets the enter transition. onCreateView inflates the
 * binding and passes it to setupView, which shows either one hero illustration or front and back
 * illustrations of the first two devices ordered by role.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupDeviceReadyBinding
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.genericName
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

class DeviceReadyFragment : Fragment() {

    companion object {

        private const val TAG_CONFIG = "configuration"

        /**
         * The Configuration goes into the arguments bundle rather than a field, so the framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(config: Configuration): DeviceReadyFragment {
            val f = DeviceReadyFragment()
            f.arguments = Bundle().apply {
                putSerializable(TAG_CONFIG, config)
            }
            return f
        }
    }

    enum class Configuration {
        MONO,
        STEREO,
        MIX
    }

    /**
     * Read on first access, which happens in setupView. A missing bundle, a missing key or a value
     * of another type all fall back to MONO.
     */
    private val configuration: Configuration by lazy {
        (arguments?.getSerializable(TAG_CONFIG) as? Configuration) ?: Configuration.MONO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set as soon as the fragment is created, before the user taps the next button.
        SetupActivity.didFinishSetup = true
        // With overlap disabled, the enter transition waits for the outgoing screen's exit
        // transition to end instead of running alongside it.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.setup_device_ready_enter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSetupDeviceReadyBinding.inflate(inflater, container, false)

        setupView(binding)

        return binding.root
    }

    private fun setupView(binding: FragmentSetupDeviceReadyBinding) {
        // Attached before any early return, so the button still works when the rest of setupView
        // bails out. If setupManager is null, the tap does nothing.
        binding.actionNext.setOnClickListener {
            setupManager?.setupDone()
        }

        // If either value is null, the views keep their inflated layout defaults.
        val setup = currentSetup
            ?: return
        val systemLayout = currentDeviceInfo
            ?: return

        // A device with either feature takes the single-illustration path whatever the
        // configuration is, and its subtitle uses modelName rather than genericName.
        if (systemLayout.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) ||
            systemLayout.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO)
        ) {
            binding.title.setText(R.string.setup_systemReady_headline)
            binding.subtitle.text =
                getString(
                    R.string.setup_productReadyMono_description,
                    systemLayout.modelName()
                )
            binding.product.showProductIllustration(
                ProductIllustrationType.HERO,
                systemLayout
            )
            binding.product.isVisible = true
            binding.productFront.isGone = true
            binding.productBack.isGone = true

            binding.actionNext.setText(R.string.setup_productReadyMono_button)
            return
        }

        // Each lookup can end the method early. For example, an id missing from the merged
        // topology's systems leaves the layout defaults in place.
        val setupSystem = setup.currentDeviceSystem()
            ?: return
        val uuid = setupSystem.id()
            ?: return
        val setupTopology = setupActivity?.mergedTopologyManager
            ?: return
        val systemTopology = setupTopology.systems?.get(uuid) ?: return

        // Devices of the system ordered by role, resolved to their model info from the serial
        val targetDevices: List<ModelInfo?> =
            systemTopology.devices.entries
                .sortedBy { it.value.role }
                .map { entry -> entry.value.serial?.let { ModelInfo.create(it) } }

        // MIX and STEREO differ only in the subtitle. MIX shows the error description, while
        // STEREO hides the subtitle.
        when (configuration) {
            Configuration.MIX -> {
                binding.title.setText(R.string.setup_productReadyStereo_successHeadline)
                binding.subtitle.setText(R.string.setup_productReadyStereo_errorDescription)

                // getOrNull passes null when there are fewer devices than the index needs. A
                // device without a serial also maps to null. With three devices, only the first
                // two by role are drawn.
                binding.productFront.showProductIllustration(
                    ProductIllustrationType.MAIN,
                    targetDevices.getOrNull(0)
                )
                binding.productBack.showProductIllustration(
                    ProductIllustrationType.MAIN,
                    targetDevices.getOrNull(1)
                )
                // Each branch sets all three visibilities explicitly, so only one illustration
                // group is ever visible.
                binding.product.isGone = true
                binding.productFront.isVisible = true
                binding.productBack.isVisible = true

                binding.actionNext.setText(R.string.generic_button_done)
                return
            }
            Configuration.STEREO -> {
                binding.title.setText(R.string.setup_productReadyStereo_successHeadline)
                binding.subtitle.isGone = true

                binding.productFront.showProductIllustration(
                    ProductIllustrationType.MAIN,
                    targetDevices.getOrNull(0)
                )
                binding.productBack.showProductIllustration(
                    ProductIllustrationType.MAIN,
                    targetDevices.getOrNull(1)
                )
                binding.product.isGone = true
                binding.productFront.isVisible = true
                binding.productBack.isVisible = true

                binding.actionNext.setText(R.string.generic_button_done)
                return
            }
            else -> {
                // Used for MONO and also for the fallback when no configuration was given. A null
                // genericName leaves the subtitle empty instead of filling in the formatted
                // description.
                val str = systemLayout.genericName()
                binding.title.setText(R.string.setup_systemReady_headline)
                binding.subtitle.text = str
                    ?.let {
                        getString(
                            R.string.setup_productReadyMono_description,
                            it
                        )
                    } ?: ""
                binding.product.showProductIllustration(
                    ProductIllustrationType.HERO,
                    systemLayout
                )
                // These mirror the feature branch above: the hero view is shown and the front and
                // back views are hidden.
                binding.product.isVisible = true
                binding.productFront.isGone = true
                binding.productBack.isGone = true

                binding.actionNext.setText(R.string.setup_productReadyMono_button)
                return
            }
        }
    }
}
