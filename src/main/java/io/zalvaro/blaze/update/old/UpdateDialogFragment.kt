/*
 * Shows a full-screen update popup whose card hosts one child fragment at a time, swapped among
 * the available, in-progress, success and error screens. The update context read from the
 * arguments and the manager's forced flag decide whether the skip button appears. onStart either
 * reattaches to the manager's last update Completable or shows the available screen. Starting an
 * update subscribes one shared observer, which keeps the disposable for onStop and swaps the card
 * to success or error. Every exit runs a shrink-and-fade animation and dismisses only when it
 * ends, optionally recreating the activity.
 */
package io.zalvaro.blaze.update.old

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.UpdatePopupActivity
import io.zalvaro.blaze.base.UpdatePopupActivity.UpdateContext
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.utils.RxHelper
import io.zalvaro.blaze.utils.ScreenUtils
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class UpdateDialogFragment : DialogFragment(), UpdateViewManager {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Update.UpdateDialogFragment")

        /**
         * Tension passed to the card's entry OvershootInterpolator, so the scale passes 1 before
         * settling back.
         */
        private val OVERSHOOT_COEF = 1.2f

        const val UPDATE_CONTEXT = "UPDATE_CONTEXT"

        /**
         * Stores the context as a Serializable argument so it survives fragment recreation;
         * updateContext reads it back lazily.
         */
        fun newInstance(updateContext: UpdatePopupActivity.UpdateContext) : UpdateDialogFragment {
            val fragment = UpdateDialogFragment()

            Bundle().let { bundle ->
                bundle.putSerializable(UPDATE_CONTEXT, updateContext)
                fragment.arguments = bundle
            }

            return fragment
        }
    }

    /**
     * Set by updateObserver.onSubscribe and disposed in onStop and before a new update starts, so
     * only the latest subscription is kept.
     */
    private var updateDisposable : Disposable? = null

    @Inject lateinit var updateManager : UpdateManager

    @BindView(R.id.bottom_background) lateinit var bottomBackground : FrameLayout

    @BindView(R.id.main_background) lateinit var mainBackground : FrameLayout

    @BindView(R.id.update_card) lateinit var updateCard : FrameLayout

    @BindView(R.id.skip_version_button) lateinit var skipVersionButton : TextView

    /**
     * Read in onCreate; it stays 0 if onCreate returns early, which makes the animations instant.
     */
    private var animMedium = 0

    /**
     * Chosen in onCreate but applied only inside the entry animation, because the views are not
     * bound before onViewCreated.
     */
    private var skipVisibility = View.VISIBLE

    /**
     * Falls back to IN_APP when the argument is missing or is not an UpdateContext.
     */
    private val updateContext: UpdatePopupActivity.UpdateContext by lazy {
        val s = arguments?.getSerializable(UpdateDialogFragment.UPDATE_CONTEXT)
        s as? UpdateContext ?: UpdateContext.IN_APP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before updateManager.isForced is read below.
        DaggerHolder.getUpdateComponent().inject(this)

        // With no arguments the dialog dismisses itself and skips the style and timing setup.
        if (arguments == null) {
            DvltLog.e(TAG, "Arguments are null")

            dismiss()

            return
        }

        val mandatoryUpdate = updateManager.isForced
        DvltLog.i(TAG, "Is update forced ? $mandatoryUpdate")
        DvltLog.i(TAG, "Update context is $updateContext")

        // Skip is offered only for a non-forced in-app popup; for example SETTINGS, or any forced
        // update, gets GONE.
        if (updateContext == UpdateContext.IN_APP && !mandatoryUpdate) {
            skipVisibility = View.VISIBLE
        } else {
            skipVisibility = View.GONE
        }

        // Must run in onCreate, before onCreateDialog builds the dialog, for the frameless style
        // to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_UpdateDialog)
        animMedium = resources.getInteger(android.R.integer.config_mediumAnimTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.update_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // Back is consumed only while the available screen is shown; during progress, success
            // or error it returns false and default handling applies. Each context first records
            // the decline with the manager, then the popup animates out.
            dialog.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && viewIsUpdateAvailable()) {
                    when(updateContext) {
                        UpdateContext.IN_APP -> updateManager.remindLater()
                        UpdateContext.CHINESE -> updateManager.chineseUpdateManager?.declineUpdate()
                        UpdateContext.SETTINGS -> updateManager.resetStatus()
                        else -> {
                            // No clean up
                        }
                    }

                    animExitPopup(false)

                    true
                } else {
                    false
                }
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)
        animEnterPopup()
        resizePopup()
    }

    override fun onStart() {
        super.onStart()

        // A full-screen window with a transparent background lets the card and background views
        // draw the whole popup.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // A child fragment already in the card means it was restored, so it is not replaced below.
        val currentFragment = getCurrentFragment()
        val lastUpdateTask = updateManager.lastUpdateTask
        // Resubscribing to the manager's last Completable lets a dialog restarted mid-update pick
        // up its result; the progress screen is shown only if no child fragment was restored.
        lastUpdateTask?.let {
            DvltLog.i(TAG, "We got a previous update task")
            if (currentFragment == null) {
                updateInProgress()
            }

            it
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver)
        }

        // Fresh dialog with no pending update: show the available screen and fade the skip button
        // in.
        if (lastUpdateTask == null && currentFragment == null) {
            updateAvailable(updateContext)

            fadeSkipButton(true)
        }
    }

    override fun onStop() {
        super.onStop()

        // Detaches updateObserver so no child fragment is swapped while stopped; onStart
        // resubscribes through lastUpdateTask.
        RxHelper.dispose(updateDisposable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Forwards the dismissal to the host activity when it implements OnDismissListener.
        val listener = activity

        if (listener is DialogInterface.OnDismissListener) {
            listener.onDismiss(dialog)
        }
    }

    /**
     * Records the skip with the manager, starts the exit animation, then logs the SKIP outcome.
     */
    @OnClick(R.id.skip_version_button) fun onSkipClicked() {
        updateManager.skipVersion()
        animExitPopup(false)

        AnalyticsManager.updatePopupDismissed(AnalyticsManager.UpdateOutcome.SKIP)
    }

    override fun viewIsUpdateAvailable(): Boolean {
        val f = getCurrentFragment()

        // True only when the card hosts UpdateAvailableFragment; the back-key handling relies on
        // this.
        return f != null && f is UpdateAvailableFragment
    }

    override fun updateInProgress() {
        val progressFragment = UpdateInProgressFragment.newInstance()
        showFragment(progressFragment)
        // Fades the skip button out and makes it non-clickable once the fade ends.
        fadeSkipButton(false)
    }

    override fun animExitPopup(reloadActivity: Boolean) {
        // All views fade over animMedium; dismissal hangs on the bottom background's end action,
        // so the dialog closes only after the animation finishes.
        val exitPopupRunnable = {
            skipVersionButton.animate().alpha(0F).setDuration(animMedium.toLong()).start()

            updateCard
                .animate()
                .scaleY(0F)
                .scaleX(0F)
                .alpha(0F)
                .setDuration(animMedium.toLong())
                .start()

            mainBackground
                .animate()
                .alpha(0F)
                .setDuration(animMedium.toLong())
                .start()

            bottomBackground
                .animate()
                .alpha(0F)
                .setDuration(animMedium.toLong())
                .withEndAction({
                     dismissUpdateDialog(reloadActivity)
                })
                .start()
        }

        // Posting to the card runs the animation on the UI thread after pending layout.
        updateCard.post(exitPopupRunnable)
    }

    override fun startUpdate() {
        // The progress screen is shown before the Completable is requested, so feedback appears at
        // once.
        updateInProgress()

        // The CHINESE context logs no start event, only the UPDATE outcome below.
        if (UpdateContext.IN_APP == updateContext) {
            AnalyticsManager.startUpdate(AnalyticsManager.UpdateContext.POPUP)
        } else if (UpdateContext.SETTINGS == updateContext) {
            AnalyticsManager.startUpdate(AnalyticsManager.UpdateContext.SETTINGS)
        }

        AnalyticsManager.updatePopupDismissed(AnalyticsManager.UpdateOutcome.UPDATE)

        // Drops any earlier subscription so two observers never swap the card.
        RxHelper.dispose(updateDisposable)

        // A null Completable leaves nothing subscribed, so the progress screen stays.
        updateManager.startUpdate()
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(updateObserver)
    }

    private fun animEnterPopup() {
        updateCard.post({
            // For example, a 400 ms medium time scales the card over 500 ms while the backgrounds
            // fade over 400 ms.
            val animTime = animMedium + 100 // Slightly longer than the background fade to emphasise the effect

            updateCard.scaleX = 0F
            updateCard.scaleY = 0F
            updateCard.visibility = View.VISIBLE
            updateCard
                .animate()
                .scaleY(1f)
                .scaleX(1f)
                .setInterpolator(OvershootInterpolator(OVERSHOOT_COEF))
                .setDuration(animTime.toLong())
                .start()

            mainBackground.alpha = 0F
            bottomBackground.alpha = 0F
            mainBackground.animate()
                .alpha(1F)
                .setDuration(animMedium.toLong())
                .start()
            bottomBackground.animate()
                .alpha(1F)
                .setDuration(animMedium.toLong())
                .start()

            // Starts transparent so fadeSkipButton can raise it later; GONE keeps it hidden
            // whatever its alpha.
            skipVersionButton.alpha = 0F
            skipVersionButton.visibility = skipVisibility
        })
    }

    private fun fadeSkipButton(visible: Boolean) {
        val animTime = resources.getInteger(android.R.integer.config_mediumAnimTime)

        skipVersionButton
            .animate()
            .alpha(if (visible) 1F else 0F)
            .setDuration(animTime.toLong())
            .withEndAction { skipVersionButton.isClickable = visible }
    }

    private fun resizePopup() {
        val margin = resources.getDimension(R.dimen.card_margin)
        val cardMaxWidth = resources.getDimension(R.dimen.update_card_width_max)

        val screenWidth = ScreenUtils.getScreenWidth(activity)

        // The width is capped only when the screen minus both margins exceeds the maximum: a 1080
        // px screen with 16 px margins and a 600 px max gives 1048 > 600, so the width becomes
        // 600; otherwise the layout's width stays.
        if (screenWidth - 2 * margin > cardMaxWidth) {
            updateCard.layoutParams.width = cardMaxWidth.toInt()
        }
        updateCard.requestLayout()
    }

    private fun updateAvailable(context: UpdateContext) {
        showFragment(UpdateAvailableFragment.newInstance(context))
    }

    private fun updateSuccess() {
        val progressFragment = UpdateSuccessFragment.newInstance()
        showFragment(progressFragment)
    }

    private fun updateError() {
        val progressFragment = UpdateErrorFragment.newInstance()
        showFragment(progressFragment)
    }

    /**
     * Replaces whatever the card container holds, with fade animations; commit is asynchronous, so
     * getCurrentFragment may not see the new fragment at once.
     */
    private fun showFragment(f: Fragment) {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
            .replace(updateCard.id, f)
            .commit()
    }

    private fun getCurrentFragment() : Fragment? {
        return childFragmentManager.findFragmentById(updateCard.id)
    }

    private fun dismissUpdateDialog(reloadActivity: Boolean) {
        // A detached fragment does nothing here, not even dismiss.
        val theActivity: Activity? = activity ?: return

        dismiss()

        // Restart activity if needed
        if (reloadActivity && UpdateContext.IN_APP == updateContext) theActivity?.recreate()
    }

    /**
     * Shared by the onStart resubscription and startUpdate. Both outcomes show their result
     * screen, then tell the manager the Completable has been consumed.
     */
    private val updateObserver = object : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            updateDisposable = d
        }

        override fun onComplete() {
            updateSuccess()
            updateManager.hasConsumedUpdateCompletable()
        }

        override fun onError(e: Throwable) {
            updateError()
            updateManager.hasConsumedUpdateCompletable()
        }
    }
}
