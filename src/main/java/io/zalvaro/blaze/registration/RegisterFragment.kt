/*
 * Account-creation step on the shared password screen. The next button or the keyboard Go action
 * hands the email from the arguments and the typed password to the registration activity, together
 * with a newsletter choice. The checkbox is an opt-out, so the newsletter flag is its negation,
 * and tapping the prompt text toggles it.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.zalvaro.blaze.databinding.FragmentRegistrationRegisterBinding
import io.zalvaro.tellmemore.LogTag

class RegisterFragment : EnterPasswordFragment() {

	companion object {
		internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.RegisterFragment")

		private const val TAG_EMAIL = "email"

		fun newInstance(email: String): RegisterFragment {
			val fragment = RegisterFragment()

			val args = Bundle()
			args.putString(TAG_EMAIL, email)
			fragment.arguments = args

			return fragment
		}
	}

	private val email: String by lazy {
		this.arguments?.getString(TAG_EMAIL) ?: ""
	}

	private var _binding: FragmentRegistrationRegisterBinding? = null
	private val binding get() = _binding!!

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentRegistrationRegisterBinding.inflate(inflater, container, false)
		binding.actionNext.setOnClickListener {
			onClickNext()
		}
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Uses doOnGo, so the Go key only submits while the base validator has the next button
		// enabled.
		passwordView.doOnGo {
			onClickNext()
		}
		// Mirrors the checkbox state onto the box's activated flag.
		binding.unsubscribe.setOnCheckedChangeListener { _, isChecked ->
			binding.unsubscribeBox.isActivated = isChecked
		}
		binding.unsubscribePrompt.setOnClickListener {
			binding.unsubscribe.toggle()
		}
	}

	override fun onStart() {
		super.onStart()
		passwordView.focus()
	}

	private fun onClickNext() {
		val password = passwordView.text.toString()
		// A checked box means opting out, so leaving it unchecked subscribes.
		val subscribeToNewsletter = !binding.unsubscribe.isChecked
		registrationActivity?.register(" ", " ", email, password, subscribeToNewsletter)
		passwordView.dismissKeyboard()
	}
}
