/*
 * Shows the update-available card inside a parent popup and maps its two buttons to actions that
 * depend on the launch context given at creation. Dagger injects the UpdateManager in onCreate.
 * ButterKnife binds the views in onViewCreated and releases them in onDestroyView. The
 * remind-later button postpones, resets or declines, and the update-now button either accepts
 * through the Chinese manager or asks the parent to start the update.
 */
package io.zalvaro.blaze.update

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
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

import javax.inject.Inject

class UpdateAvailableFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Update.UpdateAvailableFragment")

        /**
         * Stores the context in the arguments under the same key that updateContext reads back.
         */
        fun newInstance(context: UpdatePopupActivity.UpdateContext): UpdateAvailableFragment {
            val bundle = Bundle()
            val fragment = UpdateAvailableFragment()
            bundle.putSerializable("UPDATE_CONTEXT", context)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var updateManager: UpdateManager

    @BindView(R.id.root)              lateinit var root: ConstraintLayout
    @BindView(R.id.title)             lateinit var title: TextView
    @BindView(R.id.subtitle)          lateinit var subtitle: TextView
    @BindView(R.id.remind_later_button) lateinit var remindLaterButton: Button

    private var unbinder: Unbinder? = null

    /**
     * Read on first use; missing arguments or a value of another type fall back to IN_APP, so the
     * handlers always have a context.
     */
    private val updateContext: UpdatePopupActivity.UpdateContext by lazy {
        (arguments?.getSerializable("UPDATE_CONTEXT") as? UpdatePopupActivity.UpdateContext)
                ?: UpdatePopupActivity.UpdateContext.IN_APP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerHolder.getUpdateComponent().inject(this)
        // With no arguments the parent dialog is dismissed, but the rest of creation still runs.
        if (arguments == null) {
            DvltLog.e(TAG, "Arguments are null")
            (parentFragment as UpdateDialogFragment?)?.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.update_available_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        // A forced update hides the postpone option entirely; otherwise CHINESE and SETTINGS
        // relabel it, and other contexts keep the layout's text.
        if (updateManager.isForced) {
            remindLaterButton.visibility = View.GONE
        } else if (UpdatePopupActivity.UpdateContext.CHINESE == updateContext || UpdatePopupActivity.UpdateContext.SETTINGS == updateContext) {
            remindLaterButton.setText(R.string.update_popup_notNowButton)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    @OnClick(R.id.remind_later_button)
    fun onRemindMeLaterClicked() {
        // IN_APP postpones, SETTINGS resets the status, CHINESE declines only if a Chinese manager
        // exists, and any other context takes no action here.
        when (updateContext) {
            UpdatePopupActivity.UpdateContext.IN_APP -> updateManager.remindLater()
            UpdatePopupActivity.UpdateContext.SETTINGS -> updateManager.resetStatus()
            UpdatePopupActivity.UpdateContext.CHINESE -> updateManager.chineseUpdateManager?.declineUpdate()
            else -> {}
        }
        ((parentFragment as UpdateViewManager?))?.animExitPopup(false)
        AnalyticsManager.updatePopupDismissed(AnalyticsManager.UpdateOutcome.LATER)
    }

    @OnClick(R.id.update_now_button)
    fun onUpdateNowClicked() {
        // Only the CHINESE context bypasses the parent and accepts through the Chinese manager,
        // skipped when that manager is null.
        if (UpdatePopupActivity.UpdateContext.CHINESE == updateContext) {
            updateManager.chineseUpdateManager?.acceptUpdate()
        } else {
            ((parentFragment as UpdateViewManager?))?.startUpdate()
        }
    }
}
