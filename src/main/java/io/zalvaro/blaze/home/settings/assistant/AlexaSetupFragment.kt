/*
 * Hosts the Alexa setup flow for one system in a single child container, R.id.card, and swaps in
 * one screen per state the presenter asks for: intro, loading, error, success or tips. Each
 * display method first checks which child is showing and returns early if it is already the
 * requested screen. Otherwise it replaces the child at once, so the next check sees the new
 * screen. The presenter is attached in onStart and detached in onStop, with a flag telling whether
 * the fragment is going away for good.
 */
package io.zalvaro.blaze.home.settings.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.withFadeAnimation
import io.zalvaro.bigwilliestyle.extension.withSlideAnimation
import io.zalvaro.bigwilliestyle.fragment.LoadingFragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSettingsAlexaSetupBinding
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaSetupPresenter
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class AlexaSetupFragment : Hilt_AlexaSetupFragment(), AlexaSetupView {
	@Inject
	lateinit var presenter : AlexaSetupPresenter
	private lateinit var binding : FragmentSettingsAlexaSetupBinding
	private val systemId: UUID by lazy {
		arguments?.getSerializable(TAG_SYSTEM_ID) as? UUID ?: UUID(0, 0)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSettingsAlexaSetupBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		presenter.attach(this, systemId)
	}

	override fun onStop() {
		super.onStop()
		// True when this fragment is being removed or the activity is finishing. False for a plain
		// stop, such as moving to the background.
		presenter.detach(isRemoving || activity?.isFinishing == true)
	}

	private val currentChildFragment : Fragment?
		get() {
			val frgManager = childFragmentManager
			// Running queued transactions first lets findFragmentById see the latest child;
			// otherwise a pending replace could be missed and the same screen added twice.
			frgManager.executePendingTransactions()
			return frgManager.findFragmentById(R.id.card)
		}

	private fun FragmentTransaction.setupContent(fragment: Fragment) {
		replace(R.id.card, fragment)
		// A synchronous commit makes the change visible to the next currentChildFragment check. It
		// also runs after state has been saved, at the cost of losing that state.
		commitNowAllowingStateLoss()
	}

	override fun displayAlexaSetupLanding() {
		// For example, two displayAlexaSetupLanding calls in a row add the intro only once; the
		// second returns here.
		if (currentChildFragment is AlexaConfigIntroFragment) return
		childFragmentManager.beginTransaction()
			.setupContent(AlexaConfigIntroFragment())
	}

	override fun displayConfiguringAlexa() {
		if (currentChildFragment is LoadingFragment) return
		val text = resources.getString(R.string.alexa_configuration_progress_loader)
		childFragmentManager.beginTransaction()
			.withFadeAnimation()
			.setupContent(LoadingFragment.newInstance(text, LoadingFragment.Style.ALEXA))
	}

	override fun displayAlexaError() {
		if (currentChildFragment is AlexaConfigErrorFragment) return
		childFragmentManager.beginTransaction()
			.withFadeAnimation()
			.setupContent(AlexaConfigErrorFragment())
	}

	override fun displayAlexaReady() {
		if (currentChildFragment is AlexaConfigSuccessFragment) return
		childFragmentManager.beginTransaction()
			.withFadeAnimation()
			.setupContent(AlexaConfigSuccessFragment())
	}

	override fun displayAlexaTips() {
		// Tips slide in, while the error, success and loading screens fade.
		if (currentChildFragment is AlexaConfigTipsFragment) return
		childFragmentManager.beginTransaction()
			.withSlideAnimation()
			.setupContent(AlexaConfigTipsFragment())
	}

	override fun dismiss() {
		// Leaves the flow the same way as the system back action.
		activity?.onBackPressedDispatcher?.onBackPressed()
	}

	companion object {
		private const val TAG_SYSTEM_ID = "systemId"

		fun newInstance(systemId: UUID): AlexaSetupFragment =
			AlexaSetupFragment().apply {
				arguments =
					Bundle().apply {
						putSerializable(TAG_SYSTEM_ID, systemId)
					}
			}
	}
}
