/*
 * Mediates between the bug report form and BugReportManager: attach prefills empty fields and
 * follows the manager's state, and detach drops the view and the subscription. Manager SENDING
 * holds the view in Sending; IDLE revalidates the fields into a form state.
 */
package io.zalvaro.blaze.settings.bugReport

import io.zalvaro.blaze.DeveloperOptions
import io.zalvaro.blaze.bugreport.BugReportManager
import io.zalvaro.blaze.common.args.isValidEmail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class BugReportPresenterImp(
    private val bugReportManager: BugReportManager
) : BugReportPresenter {
    private var view: BugReportView? = null
    private val disposables = mutableListOf<Disposable>()

    override fun attach(view: BugReportView) {
        this.view = view

        // Only empty fields are prefilled, so typed text survives a stop and restart.
        if (view.userName.isEmpty()) {
            view.userName = bugReportManager.userName ?: ""
        }

        if (view.userEmail.isEmpty()) {
            view.userEmail = bugReportManager.userEmail ?: ""
        }

        if (DeveloperOptions.isAlternateReportEnabled && view.content.isEmpty()) {
            view.content = "[Bug report]"
        }

        // startWith replays the current state so the view syncs at once; delivery is on the main
        // thread because the handlers touch views.
        disposables += bugReportManager.observeState
            .startWith(bugReportManager.state)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onBugReportStateChanged)
    }

    override fun detach() {
        this.view = null

        disposables.forEach { it.dispose() }
        disposables.clear()
    }

    override fun onFormContentChanged() {
        // Skipping validation while sending keeps text change callbacks from replacing the Sending
        // state.
        if (bugReportManager.state == BugReportManager.State.SENDING) {
            return
        }

        view?.run {
            // Only the first failing check shows: blank name plus bad email gives InvalidName;
            // valid name and email with blank content gives NotFilled, disabling Send without an
            // error.
            if (userName.isBlank()) {
                setState(BugReportView.State.InvalidName)
            } else if (!userEmail.isValidEmail()) {
                setState(BugReportView.State.InvalidEmail)
            } else if (content.isBlank()) {
                setState(BugReportView.State.NotFilled)
            } else {
                setState(BugReportView.State.Filled)
            }
        }
    }

    override fun onSendReport() {
        val view = this.view ?: return

        val firstName = view.userName
        val email = view.userEmail
        val content = view.content

        bugReportManager.sendReport(firstName, email, content)
    }

    private fun onBugReportStateChanged(state: BugReportManager.State) {
        when (state) {
            BugReportManager.State.IDLE -> onFormContentChanged()
            BugReportManager.State.SENDING -> view?.setState(BugReportView.State.Sending)
        }
    }
}
