/*
 * Base class for registration fragments whose layouts contain an email field, next button,
 * progress spinner, error text and back button under fixed ids. onViewCreated binds these views
 * and attaches a watcher that enables the next button only for a valid address. isLoading swaps
 * the spinner and the next button, and setError and completeThenExecute forward to the bound
 * views.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.args.isValidEmail
import io.zalvaro.tellmemore.LogTag
import kotlin.properties.Delegates

abstract class EnterEmailFragment : RegistrationFragment() {

    companion object {
        internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.EnterEmailFragment")
    }

    /**
     * Set this only after onViewCreated, because the observer touches lateinit views.
     */
    override var isLoading: Boolean by Delegates.observable(false) { _, _, newValue ->
        progressView.visibility = if (newValue) View.VISIBLE else View.GONE
        actionNextView.visibility = if (newValue) View.GONE else View.VISIBLE
    }

    // UI
    lateinit var emailView: EditText
    internal lateinit var progressView: CircularProgressBar
    internal lateinit var actionNextView: ImageButton
    private lateinit var errorView: TextView

    // Fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionNextView = view.findViewById(R.id.action_next)
        progressView = view.findViewById(R.id.progress)
        emailView = view.findViewById(R.id.field_email)
        errorView = view.findViewById(R.id.error)
        view.findViewById<View>(R.id.action_back).setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        val emailValidator = EmailValidator()
        // Checking the current text once before adding the listener matches the button state to
        // any text already present; an empty field leaves next disabled.
        emailValidator.afterTextChanged(emailView.text)
        emailView.addTextChangedListener(emailValidator)
    }

    override fun setError(error: String) {
        errorView.text = error
    }

    override fun completeThenExecute(block: () -> Unit) {
        // Hands the block to the progress bar's completeThenExecute.
        progressView.completeThenExecute(block)
    }

    // EmailValidator
    private inner class EmailValidator : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable counts as invalid, which keeps the next button disabled.
            actionNextView.isEnabled = s?.toString()?.isValidEmail() ?: false
        }
    }
}
