/*
 * Shows the screen telling the user the device needs an update, with a fade in both directions.
 * onCreateView builds everything from currentDeviceInfo: the update button calls startUpdate on
 * currentSetup, the product picture is drawn from the same device info, and the hint appears after
 * a short delay.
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
import io.zalvaro.blaze.databinding.FragmentSetupNeedUpdateBinding
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.whatsyourflava.Feature

class UpdateNeededFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSetupNeedUpdateBinding.inflate(inflater, container, false)

        // When currentDeviceInfo is null the whole block is skipped, so the button gets no
        // listener, no illustration is drawn and the hint is never shown.
        currentDeviceInfo?.run {
            binding.actionUpdate.setOnClickListener {
                currentSetup?.startUpdate()
            }

            binding.product.showProductIllustration(
                illustrationType = ProductIllustrationType.MAIN,
                modelInfo = this
            )

            // For devices with this feature, the cloned constraints are reapplied with only the
            // hint's horizontal bias changed to 0.5, which centres it between its constraints.
            if (hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX)) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.productLayout)

                constraintSet.setHorizontalBias(R.id.hint, 0.5f)
                constraintSet.applyTo(binding.productLayout)
            }

            binding.hint.postDelayed({ binding.hint.show() }, 400L)
        }

        return binding.root
    }

}
