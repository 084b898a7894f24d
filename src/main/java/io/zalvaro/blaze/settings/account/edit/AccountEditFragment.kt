/*
 * Lets the user change their first and last name, with the email shown beside them. Every edit
 * goes to an injected presenter, and the fragment draws whatever state the presenter sends back.
 * The presenter is attached in onStart and detached in onStop. Attaching fills the fields and
 * checks them, so the view binding must already exist, and onCreateView runs before onStart to
 * make that so. A text watcher reports both names after each edit, the save button hands them to
 * the presenter, and a successful save ends in dismiss, which pops this screen.
 */
package io.zalvaro.blaze.settings.account.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.databinding.FragmentAccountEditBinding
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.KeyboardHelper
import javax.inject.Inject

@AndroidEntryPoint
class AccountEditFragment : Hilt_AccountEditFragment(), AccountEditScreen {

    @Inject
    lateinit var presenter: AccountEditPresenter

    private lateinit var binding: FragmentAccountEditBinding

    /**
     * Read once, on first use. Falls back to FirstName when there are no arguments or the stored
     * value is not a Field.
     */
    private val fieldToEdit: AccountEditScreen.Field by lazy {
        arguments?.getSerializable(TAG_FIELD) as? AccountEditScreen.Field
            ?: AccountEditScreen.Field.FirstName
    }

    /**
     * One watcher serves both name fields, so a change to either sends the current pair of names
     * to the presenter, which replies through updateState.
     */
    private val listener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val firstName = binding.infoFieldFirstName.text.toString()
            val lastName = binding.infoFieldLastName.text.toString()

            presenter.onChangeInformation(firstName, lastName)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentAccountEditBinding.inflate(layoutInflater)
        bind(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the cursor in the field chosen in newInstance and opens the keyboard there. For
        // example, LastName focuses the last name box.
        when (fieldToEdit) {
            AccountEditScreen.Field.FirstName -> showKeyboard(binding.infoFieldFirstName)
            AccountEditScreen.Field.LastName -> showKeyboard(binding.infoFieldLastName)
        }
    }

    override fun setAccountInformation(firstName: String, lastName: String, email: String) {
        // The watcher is removed while the text is set from code, so filling the fields is not
        // reported back as user edits. Adding it again afterwards leaves exactly one watcher on
        // each field.
        binding.infoFieldFirstName.removeTextChangedListener(listener)
        binding.infoFieldLastName.removeTextChangedListener(listener)

        binding.infoFieldFirstName.setText(firstName)
        binding.infoFieldLastName.setText(lastName)
        binding.infoFieldEmail.setText(email)

        binding.infoFieldFirstName.addTextChangedListener(listener)
        binding.infoFieldLastName.addTextChangedListener(listener)
    }

    override fun updateState(state: AccountEditUiState) {
        // A null error clears any message shown on the field.
        binding.infoFieldFirstName.error = state.firstNameError
        binding.infoFieldLastName.error = state.lastNameError
        binding.actionNext.isEnabled = state.isSaveEnabled

        // While saving, the progress indicator takes the save button's place and all fields are
        // locked, so the names cannot change during the request.
        if (state.isLoading) {
            binding.actionNext.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE

            binding.infoFieldFirstName.isEnabled = false
            binding.infoFieldLastName.isEnabled = false
            binding.infoFieldEmail.isEnabled = false
        } else {
            binding.actionNext.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE

            binding.infoFieldFirstName.isEnabled = true
            binding.infoFieldLastName.isEnabled = true
            binding.infoFieldEmail.isEnabled = true
        }
    }

    override fun showError(message: String) {
        // The presenter calls this only while a screen is attached, between onStart and onStop, so
        // requireActivity has an activity to return.
        requireActivity().let {
            BlazeToast.show(it, message)
        }
    }

    override fun dismiss() {
        // Leaves this screen by popping the parent back stack. The presenter calls this after the
        // save succeeds.
        parentFragmentManager.popBackStack()
    }

    private fun bind(binding: FragmentAccountEditBinding) {
        // Every other method reads this lateinit field, so nothing may touch binding before
        // onCreateView has run.
        this.binding = binding

        binding.actionBack.setOnClickListener {
            // Goes through the back dispatcher, so the same handling as a system back press
            // applies.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.actionNext.setOnClickListener {
            // Sends the names as typed. The button is enabled only when the presenter finds both
            // names non blank.
            presenter.saveUser(
                binding.infoFieldFirstName.text.toString(),
                binding.infoFieldLastName.text.toString()
            )
        }

        binding.infoFieldFirstName.addTextChangedListener(listener)
        binding.infoFieldLastName.addTextChangedListener(listener)
    }

    private fun showKeyboard(editText: TextInputEditText) {
        editText.requestFocus()

        // Focus is requested first so that the keyboard opens for this field.
        KeyboardHelper.showSoftKeyboard(requireContext(), editText)
    }

    companion object {

        private const val TAG_FIELD = "field"

        fun newInstance(field: AccountEditScreen.Field = AccountEditScreen.Field.FirstName) =
            AccountEditFragment().apply {
                // Stores the enum under TAG_FIELD, where fieldToEdit reads it back.
                arguments = bundleOf(
                    TAG_FIELD to field
                )
            }
    }
}
