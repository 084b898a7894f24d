/*
 * Tells the user that a recovery email was sent to the address given to newInstance, and shows
 * that address in the subtitle. The address is kept in the fragment arguments and read lazily when
 * first used. The buttons go back, open an email app, or move on to the login screen with the same
 * address filled in.
 */
package io.zalvaro.blaze.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentRegistrationRecoveryEmailSentBinding
import io.zalvaro.tellmemore.LogTag

class CheckEmailFragment : RegistrationFragment() {

    companion object {
        internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.CheckEmailFragment")

        private const val TAG_EMAIL = "email"

        fun newInstance(email: String): CheckEmailFragment {
            val fragment = CheckEmailFragment()
            val arguments = Bundle()
            // Storing the address in the arguments bundle lets it be restored when the fragment is
            // recreated, which a constructor parameter would not allow.
            arguments.putString(TAG_EMAIL, email)
            fragment.arguments = arguments
            return fragment
        }
    }

    // Fragment
    private val email: String by lazy { arguments?.getString(TAG_EMAIL) ?: "" }

    // UI
    private var _binding: FragmentRegistrationRecoveryEmailSentBinding? = null
    private val binding get() = _binding!!

    // Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationRecoveryEmailSentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address is inserted into the string resource's format placeholder.
        binding.subtitle.text = getString(R.string.account_checkEmail_description, email)
        binding.actionBack.setOnClickListener { registrationActivity?.onBackPressedDispatcher?.onBackPressed() }
        binding.actionOpenMailApp.setOnClickListener { onClickOpenMailApp() }
        binding.actionEnterMyNewPassword.setOnClickListener { onClickEnterMyNewPassword() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onClickOpenMailApp() {
        // This selector intent matches the main activity of apps in the email category, and the
        // chooser lets the user pick one of them.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        val chooser = Intent.createChooser(intent, "Email")
        // Opens the mail app in its own task instead of on top of the registration screens.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(chooser)
    }

    private fun onClickEnterMyNewPassword() {
        // Passes the same address on so the login screen can be filled in with it.
        registrationActivity?.showLoginScreen(email)
    }
}
