/*
 * Shows the final setup-complete step. The title, check icon and finish button are fixed when the
 * view is created, while the product-specific subtitle, footnote and illustration arrive later
 * from the presenter through setState. The presenter is attached in onStart and detached in
 * onStop, and both button clicks are handed to it.
 */
package io.zalvaro.blaze.setup.ipcontrol

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.ProductIllustrationType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupSuccessPresenter
import io.zalvaro.myfavoritethings.product.ProductType
import javax.inject.Inject

@AndroidEntryPoint
class IPCSetupSuccessFragment : Hilt_IPCSetupSuccessFragment(),
    IPCSetupSuccessScreen {

    @Inject
    lateinit var presenter: IPCSetupSuccessPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overlap is turned off, so this enter transition waits for the outgoing step's exit
        // transition to finish.
        with(TransitionInflater.from(requireContext())) {
            allowEnterTransitionOverlap = false
            allowReturnTransitionOverlap = false
            enterTransition = inflateTransition(R.transition.setup_ipc_device_configuration_ready_enter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.setup_systemReady_headline)
        binding.titleIcon.setImageResource(io.zalvaro.materialgirl.R.drawable.ico_check)
        binding.titleIcon.isVisible = true
        binding.action.setText(R.string.setup_productReadyMono_button)
        binding.action.setOnClickListener { presenter.onClickFinish() }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun setState(productType: ProductType, canSetupAnotherProduct: Boolean) {
        // Amplifier products get their own description string; every other type uses the mono
        // text. Both are filled with the generic model name.
        binding.subtitle.text = when (productType) {
            is ProductType.Amplifier -> getString(
                R.string.setup_productReady_description_phoenix,
                productType.genericModelName
            )
            else -> getString(
                R.string.setup_productReadyMono_description,
                productType.genericModelName
            )
        }

        // This only reveals the footnote; a later call with false leaves it as it was.
        if (canSetupAnotherProduct) {
            binding.footnote.apply {
                isVisible = true
                text = getString(R.string.setup_productReady_continueButton)
                setOnClickListener { presenter.onClickSetupAnotherProduct() }
            }
        }

        // The hero illustration is set only when one exists for the product type; otherwise the
        // current image is kept.
        productType.illustrationRes(ProductIllustrationType.HERO)
            ?.let { setProductIllustration(ProductIllustration(it, false)) }
    }

}
