/*
 * Shows the setup step where the user confirms setting up an accessory over IP control. onCreate
 * sets up fade transitions. onViewCreated reads the product type from the view model, fills the
 * title, subtitle and button texts and the illustration, and wires the back and confirm buttons to
 * the view model. The view model derives the product type from the setup manager's current state
 * each time it is read.
 */
package io.zalvaro.blaze.setup.ipcontrol.accessoryintro

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.transition.Fade
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.myfavoritethings.product.ProductType

@AndroidEntryPoint
class IPCConfirmAccessorySetupFragment : Hilt_IPCConfirmAccessorySetupFragment() {

    private val viewModel by viewModels<IPCConfirmAccessorySetupViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap disabled, the fade-in of this screen waits until the outgoing screen has
        // finished fading out, and the same applies when returning.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        enterTransition = Fade()
        exitTransition = Fade()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marking the root as a transition group makes Fade animate the whole layout as one unit
        // rather than each child view separately.
        binding.root.isTransitionGroup = true

        // If the setup manager is not in the confirm-accessory state, the type is Unknown and
        // falls to else. The texts then stay as the layout defines them.
        when (viewModel.productType) {
            is ProductType.Aerobase -> {
                binding.title.setText(R.string.setup_dialog_headline)
                binding.subtitle.setText(R.string.setup_dialog_description)
                binding.action.setText(R.string.generic_button_accept)
            }
            is ProductType.Manolo -> {
                binding.title.setText(R.string.setup_manolo_intro_headline)
                binding.subtitle.setText(R.string.setup_manolo_intro_description)
                binding.action.setText(R.string.generic_button_accept)
            }
            // Any other accessory kind has no intro texts
            is ProductType.Accessory -> {}
            else -> {}
        }

        setHint(io.zalvaro.materialgirl.R.drawable.ico_ethernet)
        // A null illustration resource leaves the product illustration unset.
        viewModel.productType.illustrationRes()?.let { illustrationRes ->
            setProductIllustration(illustrationRes)
        }

        binding.actionBack.isVisible = true
        binding.actionBack.setOnClickListener {
            viewModel.onClickBack()
        }

        binding.action.setOnClickListener {
            viewModel.onClickConfirm()
        }
    }
}
