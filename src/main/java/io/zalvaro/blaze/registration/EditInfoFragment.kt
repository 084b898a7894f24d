/*
 * Lets the signed-in user edit their first and last name, with the email shown beside them. The
 * fields are prefilled from the user held by the injected UserManager, and text watchers keep the
 * next button and the field errors in step with whether both names are non-empty. Next starts an
 * update Completable observed on the main thread, and TaskObserver locks the form while it runs.
 * On success it pops the fragment after the progress animation; on error it unlocks the form and
 * shows a toast. onStop disposes the subscription, and onStart subscribes to the stored task again
 * while it is still set.
 */
package io.zalvaro.blaze.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.blaze.R
import io.zalvaro.blaze.crm.UserManager
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.user.User
import io.zalvaro.blaze.utils.BlazeToast
import io.zalvaro.blaze.utils.KeyboardHelper
import io.zalvaro.blaze.view.progressiveStop2
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class EditInfoFragment: RegistrationFragment() {

    enum class FieldName {
        FIRST_NAME,
        LAST_NAME
    }

    companion object {
        private const val TAG_FIELD = "field_name"

        /**
         * The field is stored as a Serializable in the arguments, so the choice survives the
         * fragment being recreated.
         */
        fun newInstance(field: FieldName = FieldName.FIRST_NAME) = EditInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(TAG_FIELD, field) }
        }
    }

    /**
     * Falls back to FIRST_NAME when there are no arguments or the stored value is not a FieldName.
     */
    private val fieldToEdit by lazy {
        (arguments?.getSerializable(TAG_FIELD) as? FieldName) ?: FieldName.FIRST_NAME
    }

    @Inject
    lateinit var userManager: UserManager
    /**
     * Each access asks userManager again, so it only works after the injection in onCreate has set
     * userManager.
     */
    private val user: User get() = userManager.getUser()

    //region view, lifecycle

    @BindView(R.id.info_field_email) lateinit var emailView: TextView
    @BindView(R.id.info_field_first_name_layout) lateinit var firstNameLayout: TextInputLayout
    @BindView(R.id.info_field_last_name_layout) lateinit var lastNameLayout: TextInputLayout
    @BindView(R.id.info_field_first_name) lateinit var firstNameView: TextInputEditText
    @BindView(R.id.info_field_last_name) lateinit var lastNameView: TextInputEditText
    @BindView(R.id.action_next) lateinit var actionNextView: ImageButton
    @BindView(R.id.progress) lateinit var progressView: CircularProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which reads user through the injected manager.
        DaggerHolder.getSettingsComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View = inflater.inflate(
        R.layout.activity_settings_user_acount_edit_info, container, false)
            .also { ButterKnife.bind(this, it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The text is set before the watchers are added, so the prefill does not change the next
        // button or the errors.
        firstNameView.setText(user.firstName().trim())
        lastNameView.setText(user.lastName().trim())
        emailView.text = user.email()

        firstNameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                // Next is enabled only when both fields are non-empty. For example, "Ann" with an
                // empty last name leaves it disabled. The error is shown on the field being edited
                // only while that field is empty.
                actionNextView.isEnabled = s.isNotEmpty() && (lastNameView.text?.isNotEmpty() == true)
                firstNameLayout.error = if (s.isNotEmpty()) {
                        null
                    } else {
                        getString(R.string.account_loggedIn_myInformationEditingSection_textFieldError)
                    }
            }
        })
        lastNameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                actionNextView.isEnabled = s.isNotEmpty() && (firstNameView.text?.isNotEmpty() == true)
                lastNameLayout.error = if (s.isNotEmpty()) {
                        null
                    } else {
                        getString(R.string.account_loggedIn_myInformationEditingSection_textFieldError)
                    }
            }
        })
        // The field chosen through newInstance gets focus and the soft keyboard.
        when(fieldToEdit)  {
            FieldName.FIRST_NAME -> {
                firstNameView.requestFocus()
                KeyboardHelper.showSoftKeyboard(requireContext(), firstNameView)
            }
            FieldName.LAST_NAME -> {
                lastNameView.requestFocus()
                KeyboardHelper.showSoftKeyboard(requireContext(), lastNameView)
            }
        }
    }

    //endregion
    //region Panel

    @OnClick(R.id.action_back)
    fun onClickBack() {
        requireActivity().onBackPressed()
    }

    //endregion
    //region Fields update panel

    @OnClick(R.id.action_next)
    fun onClickNext() {
        // The field texts are sent as typed; only the prefill was trimmed.
        val task = user.updateUserInformations(
            firstNameView.text.toString(), lastNameView.text.toString()).toCompletable()
            .observeOn(AndroidSchedulers.mainThread() )
        task.subscribe(TaskObserver())
        // The task is kept so onStart can subscribe to it again after the fragment is stopped and
        // restarted.
        this.task = task
    }

    private inner class TaskObserver: CompletableObserver {

        override fun onSubscribe(d: Disposable) {
            // The disposable is stored so onStop can cut delivery. The form stays locked until
            // onComplete or onError.
            taskDisposable = d
            progressView.visibility = View.VISIBLE
            actionNextView.isEnabled = false
            firstNameView.isEnabled = false
            lastNameView.isEnabled = false
            emailView.isEnabled = false
        }

        /**
         * The task and disposable are cleared at once, so a start during the progress stop
         * animation does not deliver the completion again. The fragment is popped once the
         * animation ends.
         */
        override fun onComplete() {
            task = null
            taskDisposable = null
            progressView.progressiveStop2 {
                requireFragmentManager().popBackStack()
            }
        }

        /**
         * Clearing task stops onStart from subscribing again, and the form is unlocked so the user
         * can retry.
         */
        override fun onError(e: Throwable) {
            task = null
            taskDisposable = null
            progressView.visibility = View.GONE
            actionNextView.isEnabled = true
            firstNameView.isEnabled = true
            lastNameView.isEnabled = true
            emailView.isEnabled = true
            BlazeToast.show(requireActivity(), R.string.account_loggedIn_editFailedToast,
                null, null, BlazeToast.Duration.LONG)
        }
    }

    //endregion
    //region Transitions - Restore State

    private var task: Completable? = null
    /**
     * Set in onSubscribe, disposed in onStop, and cleared when the task completes or fails.
     */
    private var taskDisposable: Disposable? = null

    override fun onStart() {
        super.onStart()
        // A non-null task means a save has not finished. The new observer locks the form again in
        // its onSubscribe.
        task?.subscribe(TaskObserver())
    }

    override fun onStop() {
        super.onStop()
        // Only the subscription is disposed; task stays set, so onStart subscribes again.
        taskDisposable?.dispose()
    }

    //endregion
}
