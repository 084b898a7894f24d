/*
 * Shows the email entry step of registration. It inflates its own layout, while the base class
 * finds the email field, next button, progress and error views by id and validates the address.
 * Back and close button visibility depends on whether the user's country requires an account and
 * whether the registration activity is the task root. The keyboard submit action and the next
 * button both hand the typed text to the registration activity.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.zalvaro.blaze.BlazeApplication
import io.zalvaro.blaze.databinding.FragmentRegistrationEmailBinding
import io.zalvaro.lightmyfire.core.user.UserAccountManager
import io.zalvaro.tellmemore.LogTag
import java.util.Locale

class AccountFragment : EnterEmailFragment() {

    companion object {
        internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.AccountFragment")

        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    // UI
    private var _binding: FragmentRegistrationEmailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val countryCode: String
        get() {
            // Falls back to the default locale's country when the fragment is detached, the
            // application is not a BlazeApplication, or its region is null.
            val blazeApplication = activity?.application as? BlazeApplication
            // Try to determine user country exact code
            return blazeApplication?.region ?: Locale.getDefault().country
        }

    // Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: the base class assigns emailView here, and reading it earlier throws
        // UninitializedPropertyAccessException.
        super.onViewCreated(view, savedInstanceState)
        emailView.doOnSubmit { onClickNext() }
        binding.actionNext.setOnClickListener { onClickNext() }
        binding.actionClose.setOnClickListener { registrationActivity?.exitScreen() }

        // Only one of the three cases applies: if the account is required, neither back nor close
        // is shown; if the activity is the task root, there is nothing to go back to, so only
        // close is shown; otherwise only back is shown.
        val isUserAccountRequired = UserAccountManager.isUserAccountRequired(countryCode)
        if (isUserAccountRequired) {
            binding.actionBack.visibility = View.GONE
            binding.actionClose.visibility = View.GONE
        } else if (registrationActivity?.isTaskRoot == true) {
            binding.actionBack.visibility = View.GONE
            binding.actionClose.visibility = View.VISIBLE
        } else {
            binding.actionBack.visibility = View.VISIBLE
            binding.actionClose.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible again, not only when it is first created.
        emailView.focus()
    }

    private fun onClickNext() {
        registrationActivity?.setEmail(emailView.text.toString())
    }
}
