/*
 * Shows a selectable list of Alexa locales for one system, picked by the UUID passed to
 * newInstance. The presenter pushes the available locales and the current locale through the
 * AlexaLanguageSelectionView methods, and the fragment hands both on to the adapter. A tap on a
 * row goes back to the presenter's onLocaleClick. The presenter is attached in onStart and
 * detached in onStop, so updates only arrive while the screen is started.
 */
package io.zalvaro.blaze.home.settings.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.FragmentSettingsAlexaLanguageSelectionBinding
import io.zalvaro.blaze.home.settings.assistant.adapters.LanguageSelectionAdapter
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaLanguageSelectionPresenter
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class AlexaLanguageSelectionFragment : Hilt_AlexaLanguageSelectionFragment(), AlexaLanguageSelectionView {
	@Inject
	lateinit var presenter: AlexaLanguageSelectionPresenter
	private lateinit var binding : FragmentSettingsAlexaLanguageSelectionBinding
	/**
	 * Read lazily from the arguments; if the key is missing or holds no UUID, a fallback UUID is
	 * used.
	 */
	private val systemId: UUID by lazy {
		arguments?.getSerializable(TAG_SYSTEM_ID) as? UUID ?: UUID(0, 0)
	}

	/**
	 * The bound reference reads the lateinit presenter, so the adapter must first be touched after
	 * injection, as onViewCreated does.
	 */
	private val adapter : LanguageSelectionAdapter by lazy {
		LanguageSelectionAdapter(presenter::onLocaleClick)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSettingsAlexaLanguageSelectionBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
		binding.recycler.adapter = adapter
		// Closing goes through the back dispatcher, so it behaves like the system back action.
		binding.actionClose.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
	}

	override fun onStart() {
		super.onStart()
		presenter.attach(this, systemId)
	}

	override fun onStop() {
		super.onStop()
		presenter.detach()
	}

	override fun setAvailableLocales(locales: Set<Locale>) {
		adapter.setLocales(locales)
	}

	override fun setCurrentLocale(locale: Locale) {
		adapter.setCurrentLocale(locale)
	}

	companion object {
		private const val TAG_SYSTEM_ID = "systemId"

		/**
		 * The id is stored in the arguments rather than a field, so it survives recreation of the
		 * fragment.
		 */
		fun newInstance(systemId: UUID): AlexaLanguageSelectionFragment =
			AlexaLanguageSelectionFragment().apply {
				arguments =
					Bundle().apply {
						putSerializable(TAG_SYSTEM_ID, systemId)
					}
			}
	}
}
