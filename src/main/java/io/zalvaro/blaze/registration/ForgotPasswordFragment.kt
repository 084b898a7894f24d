/*
 * Screen for requesting a password recovery. newInstance stores an email in the arguments, and the
 * view prefills the inherited email field with it. The keyboard submit and the next button both
 * send a recovery request for whatever the field holds at that moment.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.tellmemore.LogTag

class ForgotPasswordFragment : EnterEmailFragment() {

	companion object {
		internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.ForgotPasswordFragment")

		private const val TAG_EMAIL = "email"

		fun newInstance(email: String): ForgotPasswordFragment {
			val fragment = ForgotPasswordFragment()

			val args = Bundle()
			args.putString(TAG_EMAIL, email)
			fragment.arguments = args

			return fragment
		}
	}

	private val email: String by lazy {
		// Falls back to an empty string when no arguments or no email were supplied.
		this.arguments?.getString(TAG_EMAIL) ?: ""
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(R.layout.fragment_registration_recovery_request, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		this.emailView.setText(email)
		this.emailView.doOnSubmit {
			onClickNext()
		}
		view.findViewById<View>(R.id.action_next).setOnClickListener {
			onClickNext()
		}
	}

	private fun onClickNext() {
		emailView.dismissKeyboard()
		// Reads the field's current text, so any edits made after prefilling are what get sent.
		registrationActivity?.requestPasswordRecovery(emailView.text.toString())
	}
}
