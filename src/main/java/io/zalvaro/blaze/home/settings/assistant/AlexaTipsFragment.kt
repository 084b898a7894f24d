/*
 * Shows three Alexa tips in settings. Each tip string goes, with its subtitle view, to
 * setupSubtitleView from AlexaTipsBaseFragment. The download link becomes clickable, and the done
 * button leaves the screen.
 */
package io.zalvaro.blaze.home.settings.assistant

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.assistant.AlexaTipsBaseFragment
import io.zalvaro.blaze.databinding.FragmentSettingsAlexaTipsBinding

class AlexaTipsFragment : AlexaTipsBaseFragment() {
	private lateinit var binding : FragmentSettingsAlexaTipsBinding

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSettingsAlexaTipsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val tipsWrapper = binding.alexaTips
		// One variable is reused for each string in turn: item1 goes to subtitle1, item2 to
		// subtitle2, item3 to subtitle3.
		var textRescriptionString = resources.getString(R.string.alexa_tips_item1)
		setupSubtitleView(textRescriptionString, tipsWrapper.subtitle1)

		textRescriptionString = resources.getString(R.string.alexa_tips_item2)
		setupSubtitleView(textRescriptionString, tipsWrapper.subtitle2)

		textRescriptionString = resources.getString(R.string.alexa_tips_item3)
		setupSubtitleView(textRescriptionString, tipsWrapper.subtitle3)

		// Without LinkMovementMethod, links in this text view would not respond to taps.
		tipsWrapper.actionDownloadAlexaApp.movementMethod = LinkMovementMethod.getInstance()

		tipsWrapper.actionDone.setOnClickListener {
			// Done acts like the system back action.
			activity?.onBackPressedDispatcher?.onBackPressed()
		}
	}
}
