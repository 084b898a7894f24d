/*
 * Password-reset step of registration. It is built with an email and a reset token stored in its
 * arguments, and it shows the email in the subtitle. When the user presses Next or the keyboard Go
 * action, it sends the email, the entered password and the token to the hosting registration
 * activity.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentRegistrationRecoveryPasswordResetBinding
import io.zalvaro.tellmemore.LogTag

class ResetPasswordFragment : EnterPasswordFragment() {
    companion object {
        internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.ResetPasswordFragment")

        private const val TAG_RESET_EMAIL = "reset_email"
        private const val TAG_RESET_TOKEN = "reset_token"

        /**
         * Values go into arguments, so they survive fragment recreation and are read back lazily.
         */
        fun newInstance(email: String, token: String): ResetPasswordFragment {
            val f = ResetPasswordFragment()
            val args = Bundle()
            args.putString(TAG_RESET_EMAIL, email)
            args.putString(TAG_RESET_TOKEN, token)
            f.arguments = args
            return f
        }
    }

    private val resetEmail: String by lazy {
        // Falls back to an empty string when the arguments or the key are missing.
        arguments?.getString(TAG_RESET_EMAIL) ?: ""
    }
    private val resetToken: String by lazy {
        arguments?.getString(TAG_RESET_TOKEN) ?: ""
    }

    private var _binding: FragmentRegistrationRecoveryPasswordResetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the non-null assertion throws outside
     * that window.
     */
    private val binding: FragmentRegistrationRecoveryPasswordResetBinding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegistrationRecoveryPasswordResetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitle.text = getString(R.string.account_resetPassword_description, resetEmail)
        passwordView.doOnGo { onClickNext() }
        binding.actionNext.setOnClickListener { onClickNext() }
    }

    private fun onClickNext() {
        // Hides the keyboard before handing off; the request is skipped if no registration
        // activity is attached.
        passwordView.dismissKeyboard()
        registrationActivity?.requestPasswordReset(resetEmail, passwordView.text.toString(), resetToken)
    }
}
