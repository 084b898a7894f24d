/*
 * Hilt-injected screen that shows the signed-in user's profile fields, newsletter switch and
 * product list, and forwards taps to AccountInfoPresenter. The view is inflated and wired in
 * onCreateView. The presenter is attached in onStart and detached in onStop, so setState pushes
 * arrive only while the fragment is started and after the binding exists. Editing a name swaps in
 * AccountEditFragment on the parent back stack, while logout restarts the app at registration in a
 * fresh task.
 */
package io.zalvaro.blaze.settings.account.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.extension.withFadeAnimation
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentAccountInfoBinding
import io.zalvaro.blaze.registration.RegistrationActivity
import io.zalvaro.blaze.settings.account.deletion.AccountDeletionDialog
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment
import io.zalvaro.blaze.settings.account.edit.AccountEditScreen
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import javax.inject.Inject

@AndroidEntryPoint
class AccountInfoFragment : Hilt_AccountInfoFragment(), AccountInfoScreen {

    companion object {
        /**
         * Fully qualified class name, usable as a tag for fragment transactions.
         */
        val TAG: String = AccountInfoFragment::class.java.name

        fun newInstance() = AccountInfoFragment()
    }

    @Inject
    lateinit var presenter: AccountInfoPresenter

    private val accountProductAdapter = AccountProductAdapter()

    private lateinit var binding: FragmentAccountInfoBinding

    // region Fragment
    override fun onStart() {
        super.onStart()

        // Attaching here, after onCreateView has set the lateinit binding, matters because attach
        // immediately pushes a first state through setState.
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAccountInfoBinding.inflate(layoutInflater).also { bind(it) }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Detaching lets the presenter drop this screen and cancel pending requests while the
        // fragment is not visible.
        presenter.detach()
    }
    // endregion

    // region AccountInfoScreen
    override fun setState(uiState: AccountInfoUiState) {
        setState(binding, uiState)

        // Section headers and product rows come fully built from the presenter, including their
        // click handlers and loading flags.
        accountProductAdapter.submitList(uiState.accountItems)
    }

    override fun resetAppNavigationStack() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let {
            it.startActivity(
                RegistrationActivity.intentFor(it).apply {
                    // CLEAR_TASK with NEW_TASK discards every activity in the current task, so
                    // registration becomes the only screen and back cannot return to the logged-in
                    // app.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
            it.slideXOutTransition()
        }
    }
    // endregion

    // region private
    private fun bind(binding: FragmentAccountInfoBinding) {
        this.binding = binding

        binding.actionBack.setOnClickListener {
            // Going through the dispatcher keeps any registered back callbacks and the fragment
            // back stack in effect.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.actionToggleNewsletter.setOnCheckedChangeListener { _, checked ->
            presenter.onToggleNewsletter(checked)
        }
        binding.actionLogout.setOnClickListener {
            presenter.onClickLogOut()
        }
        binding.actionDeleteMyAccount.setOnClickListener {
            showAccountDeletionDialog()
        }
        binding.infoFieldFirstName.setOnClickListener {
            showEditScreen(AccountEditScreen.Field.FirstName)
        }
        binding.infoFieldLastName.setOnClickListener {
            showEditScreen(AccountEditScreen.Field.LastName)
        }
        binding.productsRecycler.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rv.adapter = accountProductAdapter
        }
    }

    private fun setState(
        binding: FragmentAccountInfoBinding,
        uiState: AccountInfoUiState
    ) {
        binding.infoFieldFirstName.setText(uiState.firstName)
        binding.infoFieldLastName.setText(uiState.lastName)
        binding.infoFieldEmail.setText(uiState.email)
        binding.actionToggleNewsletter.isChecked = uiState.isSubscribedNewsletter
    }

    private fun showEditScreen(field: AccountEditScreen.Field) {
        // Replaces what is in the container, and the back-stack entry lets back return to this
        // screen.
        parentFragmentManager.beginTransaction()
            .withFadeAnimation()
            .replace(R.id.container, AccountEditFragment.newInstance(field))
            .addToBackStack(null)
            .commit()
    }

    private fun showAccountDeletionDialog() {
        // Shown on the activity's fragment manager rather than the parent one, so the dialog is
        // tied to the activity.
        AccountDeletionDialog.show(requireActivity().supportFragmentManager)
    }
    // endregion
}
