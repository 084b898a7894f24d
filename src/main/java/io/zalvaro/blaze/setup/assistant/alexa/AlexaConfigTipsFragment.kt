/*
 * Shows the Alexa tips step. It inflates its layout through view binding and fills three subtitle
 * views with tip strings through setupSubtitleView. It makes the download-app view respond to
 * links and sends the done button to the Hilt-injected presenter's next().
 */
package io.zalvaro.blaze.setup.assistant.alexa

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentAlexaConfigTipsBinding
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigTipsPresenter
import javax.inject.Inject

@AndroidEntryPoint
class AlexaConfigTipsFragment : Hilt_AlexaConfigTipsFragment(), AlexaConfigTipsScreen {

    /**
     * Set in onCreateView and read in onViewCreated, so inflation must come first or the lateinit
     * access throws.
     */
    private lateinit var binding: FragmentAlexaConfigTipsBinding

    @Inject
    lateinit var presenter: AlexaConfigTipsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAlexaConfigTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupSubtitleView(resources.getString(R.string.alexa_tips_item1), subtitle1)
            setupSubtitleView(resources.getString(R.string.alexa_tips_item2), subtitle2)
            setupSubtitleView(resources.getString(R.string.alexa_tips_item3), subtitle3)
            // LinkMovementMethod lets link spans in this text react to taps; without it links
            // still show but do nothing when tapped.
            actionDownloadAlexaApp.movementMethod = LinkMovementMethod.getInstance()
            actionDone.setOnClickListener {
                presenter.next()
            }
        }
    }
}
