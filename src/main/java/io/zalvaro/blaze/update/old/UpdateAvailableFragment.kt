/*
 * Shows the update-available card and routes its two buttons by an UpdateContext taken from the
 * fragment arguments, which defaults to IN_APP. Injection in onCreate must come before
 * onViewCreated reads updateManager. Views are bound in onViewCreated and unbound in
 * onDestroyView. Accepting goes to the Chinese manager in the CHINESE context or else asks the
 * parent to start the update. Declining runs one action per context, then asks the parent to
 * animate out and logs the dismissal.
 */
package io.zalvaro.blaze.update.old

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.UpdatePopupActivity
import io.zalvaro.blaze.base.UpdatePopupActivity.UpdateContext
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.metric.AnalyticsManager.UpdateOutcome
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

import javax.inject.Inject

class UpdateAvailableFragment : Fragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Update.UpdateAvailableFragment")

        /**
         * Stores the context as a Serializable under UPDATE_CONTEXT, the same key that
         * updateContext reads back.
         */
        fun newInstance(context: UpdatePopupActivity.UpdateContext): UpdateAvailableFragment {
            val args = Bundle()
            val fragment = UpdateAvailableFragment()
            args.putSerializable("UPDATE_CONTEXT", context)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy, so the arguments are read on first use; a missing or wrongly typed value falls back to
     * IN_APP rather than failing.
     */
    private val updateContext: UpdatePopupActivity.UpdateContext by lazy {
        val updateContext = arguments?.getSerializable("UPDATE_CONTEXT")

        if (updateContext is UpdatePopupActivity.UpdateContext)
            updateContext
        else
            UpdatePopupActivity.UpdateContext.IN_APP
    }

    @Inject
    lateinit var updateManager: UpdateManager

    @BindView(R.id.root)
    lateinit var root: ConstraintLayout

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitle: TextView

    @BindView(R.id.remind_later_button)
    lateinit var remindLaterButton: Button

    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerHolder.getUpdateComponent().inject(this)

        // With no parent fragment, the cast yields null and nothing is dismissed; onCreate then
        // carries on, and updateContext falls back to IN_APP.
        if (arguments == null) {
            DvltLog.e(TAG, "Arguments are null")
            (parentFragment as UpdateDialogFragment?)?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.update_available_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        unbinder = ButterKnife.bind(this, view)
        // A forced update hides the decline button entirely; otherwise CHINESE and SETTINGS
        // relabel it as "not now", while IN_APP keeps the text from the layout.
        if (updateManager.isForced) {
            remindLaterButton.visibility = View.GONE
        } else if (
            UpdateContext.CHINESE == updateContext ||
            UpdateContext.SETTINGS == updateContext
        ) {
            remindLaterButton.setText(R.string.update_popup_notNowButton)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the ButterKnife bindings so the fragment keeps no references to views that have
        // been destroyed.
        unbinder?.unbind()
    }

    @OnClick(R.id.update_now_button)
    fun onUpdateNowClicked() {
        // chineseUpdateManager may be null, in which case the tap does nothing.
        if (UpdateContext.CHINESE == updateContext) {
            updateManager.chineseUpdateManager?.acceptUpdate()
        } else {
            (parentFragment as UpdateViewManager?)?.startUpdate()
        }
    }

    @OnClick(R.id.remind_later_button)
    fun onRemindMeLaterClicked() {
        // For example, SETTINGS resets the manager status instead of scheduling a reminder; every
        // branch then exits with userAccepted = false and logs LATER.
        when (updateContext) {
            UpdateContext.IN_APP -> updateManager.remindLater()
            UpdateContext.SETTINGS -> updateManager.resetStatus()
            UpdateContext.CHINESE -> updateManager.chineseUpdateManager?.declineUpdate()
        }
        (parentFragment as UpdateViewManager?)?.animExitPopup(userAccepted = false)
        AnalyticsManager.updatePopupDismissed(UpdateOutcome.LATER)
    }
}
