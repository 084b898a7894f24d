/*
 * Shows the Alexa configuration error view and forwards its two buttons to the injected presenter.
 * Try again calls retry, and cancel calls cancel. The binding is created in onCreateView and the
 * listeners are set in onViewCreated.
 */
package io.zalvaro.blaze.setup.assistant.alexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.FragmentAlexaConfigErrorBinding
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigErrorPresenter
import javax.inject.Inject

@AndroidEntryPoint
class AlexaConfigErrorFragment : Hilt_AlexaConfigErrorFragment(), AlexaConfigErrorScreen {

    @Inject
    lateinit var presenter: AlexaConfigErrorPresenter

    private lateinit var binding: FragmentAlexaConfigErrorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAlexaConfigErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tryAgain.setOnClickListener {
            presenter.retry()
        }
        binding.cancel.setOnClickListener {
            presenter.cancel()
        }
    }
}
