/*
 * Login step built on the shared password screen. The email comes from the arguments and the
 * password from the inherited field, and both go to the registration activity when the user
 * submits from the keyboard or taps next. A forgot-password link opens the recovery screen for the
 * same email, and any error also activates that link.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.zalvaro.blaze.databinding.FragmentRegistrationLoginBinding
import io.zalvaro.tellmemore.LogTag

class LoginFragment : EnterPasswordFragment() {

	companion object {
		internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.LoginFragment")

		private const val TAG_EMAIL = "email"

		fun newInstance(email: String): LoginFragment {
			val fragment = LoginFragment()

			val args = Bundle()
			args.putString(TAG_EMAIL, email)
			fragment.arguments = args

			return fragment
		}
	}

	private val email: String by lazy {
		this.arguments?.getString(TAG_EMAIL) ?: ""
	}

	private var _binding: FragmentRegistrationLoginBinding? = null
	private val binding get() = _binding!!

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentRegistrationLoginBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// super runs first because it assigns passwordView, which doOnSubmit below needs.
		super.onViewCreated(view, savedInstanceState)

		passwordView.doOnSubmit {
			onClickNext()
		}
		binding.actionNext.setOnClickListener {
			onClickNext()
		}
		binding.actionForgotPassword.setOnClickListener {
			onClickForgotPassword()
		}
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so coming back to this screen focuses the password field again.
		passwordView.focus()
	}

	private fun onClickNext() {
		val password = passwordView.text.toString()
		registrationActivity?.login(email, password)
		passwordView.dismissKeyboard()
	}

	private fun onClickForgotPassword() {
		registrationActivity?.showForgotPasswordScreen(email)
		passwordView.dismissKeyboard()
	}

	override fun setError(error: String) {
		super.setError(error)

		// Sets the link's activated state in addition to the base class writing the message onto
		// the password layout.
		binding.actionForgotPassword.isActivated = true
	}
}
