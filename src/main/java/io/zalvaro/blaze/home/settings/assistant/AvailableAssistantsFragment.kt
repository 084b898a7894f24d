/*
 * Lists one system's assistants vertically and hands taps to AvailableAssistantsPresenter. The
 * presenter is attached with the system id in onStart and detached in onStop, so it drives this
 * view only while the fragment is started. Through AvailableAssistantsView, the presenter pushes
 * the list into the adapter and asks for the account or setup screen, and the fragment relays
 * those requests to the hosting activity.
 */
package io.zalvaro.blaze.home.settings.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.FragmentSettingsAvailableAssistantsBinding
import io.zalvaro.blaze.home.settings.assistant.adapters.AvailableAssistantsAdapter
import io.zalvaro.blaze.home.settings.assistant.presenters.AvailableAssistantsPresenter
import io.zalvaro.lightmyfire.core.assistants.model.SystemAssistant
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class AvailableAssistantsFragment : Hilt_AvailableAssistantsFragment(), AvailableAssistantsView {

    private lateinit var binding: FragmentSettingsAvailableAssistantsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsAvailableAssistantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            // The lazy adapter is created here and binds presenter::onSystemAssistantClick at that
            // moment, which is after Hilt has injected the presenter.
            adapter = this@AvailableAssistantsFragment.adapter
        }

        // Back goes through the dispatcher, so it pops the fragment back stack, or finishes the
        // activity when this is the first screen.
        binding.actionBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    @Inject
    lateinit var presenter: AvailableAssistantsPresenter

    override fun onStart() {
        super.onStart()
        presenter.attach(this, systemId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun displayAmazonAccount() {
        assistantSettingView?.displayAlexaAccount()
    }

    override fun setSystemAssistants(systemAssistant: List<SystemAssistant>) {
        adapter.setItems(systemAssistant)
    }

    override fun displayAmazonAlexaSetup() {
        assistantSettingView?.displayAlexaSetup()
    }

    /**
     * Read once from the arguments set by newInstance; a missing or non-UUID value falls back to
     * UUID(0L, 0L).
     */
    private val systemId: UUID by lazy {
        arguments?.getSerializable(TAG_SYSTEM_ID) as? UUID
            ?: UUID(0L, 0L)
    }

    private val adapter: AvailableAssistantsAdapter by lazy {
        AvailableAssistantsAdapter(presenter::onSystemAssistantClick)
    }

    /**
     * Null when the host does not implement AssistantSettingView, and then navigation requests are
     * silently dropped.
     */
    private val assistantSettingView
        get() = (activity as? AssistantSettingView)

    companion object {

        // Shared by newInstance and systemId, so both must use this same key.
        private const val TAG_SYSTEM_ID = "systemId"

        fun newInstance(systemId: UUID): AvailableAssistantsFragment = AvailableAssistantsFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(TAG_SYSTEM_ID, systemId)
                }
            }
    }
}
