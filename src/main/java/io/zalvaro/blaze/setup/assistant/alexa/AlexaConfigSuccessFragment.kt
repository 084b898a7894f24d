/*
 * Shows the Alexa setup success view. Its next button calls the presenter's next. setState fills
 * the subtitle with the language of the given locale. The presenter is attached in onStart and
 * detached in onStop, which both come after onCreateView has created the binding that setState
 * writes to.
 */
package io.zalvaro.blaze.setup.assistant.alexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentAlexaConfigSuccessBinding
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigSuccessPresenter
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class AlexaConfigSuccessFragment : Hilt_AlexaConfigSuccessFragment(), AlexaConfigSuccessScreen {

    @Inject
    lateinit var presenter: AlexaConfigSuccessPresenter

    private lateinit var binding: FragmentAlexaConfigSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlexaConfigSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionNext.setOnClickListener {
            presenter.next()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun setState(alexaLocale: Locale) {
        // displayLanguage is rendered in the device's default locale. For example, a German locale
        // yields "German" on an English device and "Deutsch" on a German device, and that text is
        // inserted into the description.
        binding.subtitle.setText(getString(R.string.alexa_configuration_success_description, alexaLocale.displayLanguage))
    }
}
