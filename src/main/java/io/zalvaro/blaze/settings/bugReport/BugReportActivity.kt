/*
 * Hosts a bug report form and leaves every decision to an injected BugReportPresenter, acting as
 * its BugReportView. Edits in any field are forwarded to the presenter, which reads the text
 * through the view properties and answers with setState. setState maps each form state onto
 * button, progress, field and error visibility. The presenter is attached in onStart and detached
 * in onStop.
 */
package io.zalvaro.blaze.settings.bugReport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.ActivityHelpBugReportBinding
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.tellmemore.LogTag
import javax.inject.Inject

@AndroidEntryPoint
class BugReportActivity : Hilt_BugReportActivity(), BugReportView {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Settings.BugReportActivity")

        @JvmStatic
        fun intentFor(context: Context): Intent =
            Intent(context, BugReportActivity::class.java)
    }

    private lateinit var binding: ActivityHelpBugReportBinding

    /**
     * Hilt fills this during super.onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var presenter: BugReportPresenter

    /**
     * These properties read and write the inflated fields directly, so they need binding from
     * onCreate; every set fires the text watchers and so a presenter revalidation.
     */
    override var userName: String
        get() = binding.fieldName.text.toString()
        set(value) {
            binding.fieldName.setText(value)
        }
    override var userEmail: String
        get() = binding.fieldEmail.text.toString()
        set(value) {
            binding.fieldEmail.setText(value)
        }
    override var content: String
        get() = binding.fieldContent.text.toString()
        set(value) {
            binding.fieldContent.setText(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHelpBugReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Going through the back dispatcher lets any registered back callbacks run before the
        // default handling finishes the activity.
        binding.actionBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.actionSend.setOnClickListener {
            onClickSend()
        }

        // onTextChanged fires for every edit, including the setText calls the presenter makes in
        // attach, so the form state is recomputed whenever any of the three fields changes.
        arrayOf(binding.fieldName, binding.fieldEmail, binding.fieldContent).forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onFormContentChanged()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }

    /**
     * dismiss ends here too, so every exit path calls slideXOutTransition after the activity is
     * finished.
     */
    override fun finish() {
        super.finish()
        slideXOutTransition(this)
    }

    /**
     * Attaching in onStart and detaching in onStop keeps the presenter subscribed only while the
     * activity is started; each restart subscribes again.
     */
    override fun onStart() {
        super.onStart()

        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    private fun onClickSend() {
        presenter.onSendReport()
    }

    override fun dismiss() {
        finish()
    }

    /**
     * Every branch sets all five aspects, so nothing carries over from the previous state: for
     * example InvalidEmail after InvalidName clears the name error and shows only the email error.
     */
    override fun setState(state: BugReportView.State) {
        fun setSending(isSending: Boolean) {
            // Button and progress indicator swap places, so exactly one of them is visible.
            if (isSending) {
                binding.actionSend.visibility = View.GONE
                binding.progress.visibility = View.VISIBLE
            } else {
                binding.actionSend.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
            }
        }

        fun showNameError(shown: Boolean) {
            binding.nameLayout.error = if (shown) {
                getString(R.string.generalSettings_help_bugReport_firstNameError)
            } else {
                null
            }
        }

        fun showEmailError(shown: Boolean) {
            binding.emailLayout.error = if (shown) {
                getString(R.string.generalSettings_help_bugReport_emailError)
            } else {
                null
            }
        }

        fun enableSend(enable: Boolean) {
            binding.actionSend.isEnabled = enable
        }

        fun enableForm(enable: Boolean) {
            binding.fieldName.isEnabled = enable
            binding.fieldEmail.isEnabled = enable
            binding.fieldContent.isEnabled = enable
        }

        when (state) {
            BugReportView.State.NotFilled -> {
                setSending(false)
                enableSend(false)
                enableForm(true)
                showNameError(false)
                showEmailError(false)
            }
            BugReportView.State.Filled -> {
                setSending(false)
                enableSend(true)
                enableForm(true)
                showNameError(false)
                showEmailError(false)
            }
            BugReportView.State.InvalidName -> {
                setSending(false)
                enableSend(false)
                enableForm(true)
                showNameError(true)
                showEmailError(false)
            }
            BugReportView.State.InvalidEmail -> {
                setSending(false)
                enableSend(false)
                enableForm(true)
                showNameError(false)
                showEmailError(true)
            }
            // Fields are disabled while sending so the submitted text cannot change during the
            // report, and no error is shown.
            BugReportView.State.Sending -> {
                setSending(true)
                enableSend(false)
                enableForm(false)
                showNameError(false)
                showEmailError(false)
            }
        }
    }
}
