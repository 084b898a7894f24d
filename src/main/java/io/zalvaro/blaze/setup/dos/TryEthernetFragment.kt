/*
 * Asks the user to connect the device by Ethernet, with the device's model name and its product
 * illustration. Next advances the current setup, the wireless action switches the setup to
 * wireless methods, and Back ends the setup through the setup manager. When the device info is
 * missing, the subtitle is empty and each action does nothing if its target is null.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupTryEthernetBinding
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.whatsyourflava.Feature

class TryEthernetFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        TransitionInflater.from(requireContext()).run {
            enterTransition = inflateTransition(R.transition.setup_device_try_ethernet_enter)
            exitTransition = inflateTransition(R.transition.default_fade)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSetupTryEthernetBinding.inflate(inflater, container, false)
        val deviceInfo = currentDeviceInfo
        // The model name is formatted into the description string, and without device info or a
        // model name the subtitle is empty.
        binding.subtitle.text = deviceInfo?.modelName()?.let {
            getString(R.string.setup_connectEthernet_description, it)
        } ?: ""

        binding.picture.showProductIllustration(ProductIllustrationType.MAIN, deviceInfo)
        // Devices with the TWIX_DEVICE_IS_TWIX feature get the hint centred horizontally by
        // copying the layout's constraints and changing only the hint's bias.
        if (deviceInfo?.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) == true) {
            val constraints = ConstraintSet().apply {
                clone(binding.pictureLayout)
                setHorizontalBias(R.id.hint, 0.5f)
            }
            constraints.applyTo(binding.pictureLayout)
        }

        // The hint appears 400 ms after the view is built.
        binding.hint.postDelayed({
            binding.hint.show()
        }, 400)

        binding.actionNext.setOnClickListener {
            // currentSetup may be null, and then Next does nothing.
            currentSetup?.advance()
        }

        binding.actionWirelessMethods.setOnClickListener {
            currentSetup?.useWirelessMethods()
        }

        binding.actionBack.setOnClickListener {
            setupManager?.setupDone()
        }
        return binding.root
    }
}
