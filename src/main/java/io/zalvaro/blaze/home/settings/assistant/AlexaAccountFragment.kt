/*
 * Shows the assistant account settings for one system as a view-binding fragment and acts as the
 * passive view for AlexaAccountPresenter. Taps on the language, sign-out and tips rows are
 * forwarded to the presenter, which calls back through the AlexaAccountView methods. The presenter
 * is attached with the system id in onStart and detached in onStop, so it drives the view only
 * while the fragment is started.
 */
package io.zalvaro.blaze.home.settings.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.FragmentSettingsAlexaAccountBinding
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaAccountPresenter
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class AlexaAccountFragment : Hilt_AlexaAccountFragment(), AlexaAccountView {

    companion object {
        private const val TAG_SYSTEM_ID = "systemId"
        /**
         * Stores the system id as a Serializable argument, which systemId reads back lazily.
         */
        fun newInstance(systemId: UUID) = AlexaAccountFragment().apply {
            arguments = Bundle().apply {
                putSerializable(TAG_SYSTEM_ID, systemId)
            }
        }
    }

    private lateinit var binding: FragmentSettingsAlexaAccountBinding

    @Inject lateinit var presenter: AlexaAccountPresenter

    private val systemId: UUID by lazy {
        // Falls back to UUID(0, 0) when there are no arguments or the stored value is not a UUID.
        arguments?.getSerializable(TAG_SYSTEM_ID) as? UUID ?: UUID(0, 0)
    }

    /**
     * Navigation to other screens is handed to the hosting activity; if the activity does not
     * implement AssistantSettingView, the calls below do nothing.
     */
    private val assistantSettingView: AssistantSettingView? get() = activity as? AssistantSettingView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsAlexaAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chooseLanguageContainer.setOnClickListener { presenter.onChooseLanguageClick() }
        binding.signOutContainer.setOnClickListener { presenter.onSignOutClick() }
        binding.thingsToTryContainer.setOnClickListener { presenter.onThingsToTryClick() }

        // The back button and dismiss both go through the activity's back dispatcher, so any
        // registered back callbacks still run.
        binding.actionBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this, systemId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun dismiss() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun displayAlexaLanguageSelection() {
        assistantSettingView?.displayAlexaLanguageSelection()
    }

    override fun displayAlexaTips() {
        assistantSettingView?.displayAlexaTips()
    }

    override fun displayAccountEmail(email: String) {
        // binding is set in onCreateView, which runs before onStart attaches the presenter, so it
        // is initialised by the time the presenter can call this.
        binding.subtitle.text = email
    }
}
