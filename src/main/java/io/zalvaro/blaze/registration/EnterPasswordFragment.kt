/*
 * Password step shared by the registration screens. Once a subclass has inflated its layout,
 * onViewCreated binds the next button, the progress spinner and the password field. A TextWatcher
 * then keeps the next button enabled only while the password has at least six characters.
 * isLoading swaps the spinner and the next button, setError writes onto the field's layout, and
 * doOnGo submits from the keyboard only while that button is enabled.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.blaze.R
import io.zalvaro.tellmemore.LogTag
import kotlin.properties.Delegates

abstract class EnterPasswordFragment : RegistrationFragment() {

	companion object {
		internal val TAG = LogTag.newTag("Io.Dvlt.Blaze.Registration.EnterPasswordFragment")
	}

	/**
	 * Setting this before onViewCreated has bound the views fails, because the lateinit fields are
	 * still unset.
	 */
	override var isLoading: Boolean by Delegates.observable(false) { _, _, loading ->
		progressView.visibility = if (loading) View.VISIBLE else View.GONE
		actionNextView.visibility = if (loading) View.GONE else View.VISIBLE
	}

	private lateinit var actionNextView: ImageButton
	private lateinit var progressView: CircularProgressBar
	private lateinit var passwordLayoutView: TextInputLayout
	protected lateinit var passwordView: EditText

	private val validator = PasswordValidator()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		this.actionNextView = view.findViewById(R.id.action_next)
		this.progressView = view.findViewById(R.id.progress)
		this.passwordLayoutView = view.findViewById(R.id.field_layout_password)
		this.passwordView = view.findViewById(R.id.field_password)

		view.run<View, Unit> {
			findViewById<View>(R.id.action_back).setOnClickListener {
				activity?.onBackPressedDispatcher?.onBackPressed()
			}
		}
		// Running the validator once on null makes the button start disabled, with no error shown,
		// before anything is typed.
		this.validator.afterTextChanged(null)
		this.passwordView.addTextChangedListener(validator)
	}

	override fun setError(error: String) {
		passwordLayoutView.error = error
	}

	override fun completeThenExecute(block: () -> Unit) {
		progressView.completeThenExecute {
			block()
		}
	}

	/**
	 * The listener returns true for every action, so no editor action goes any further, but only
	 * IME_ACTION_GO runs the block.
	 */
	protected fun EditText.doOnGo(block: () -> Unit) {
		setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_GO) {
				if (actionNextView.isEnabled) {
					block()
				}
			}
			true
		}
	}

	private inner class PasswordValidator : TextWatcher {
		private val PASSWORD_MIN_LENGTH = 6

		override fun afterTextChanged(s: Editable?) {
			if (s == null) {
				actionNextView.isEnabled = false
				passwordLayoutView.error = null
				return
			}
			// For example, five characters leave the button disabled and show the too-short error,
			// while six enable it and clear the error.
			if (s.length < PASSWORD_MIN_LENGTH) {
				actionNextView.isEnabled = false
				passwordLayoutView.error = getString(R.string.account_passwordRecovery_tooShortTextFieldError)
				return
			}
			actionNextView.isEnabled = true
			passwordLayoutView.error = null
		}

		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
	}
}
