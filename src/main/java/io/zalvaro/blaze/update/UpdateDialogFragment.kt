/*
 * Shows a full-screen update popup whose card swaps child screens for the update states:
 * available, in progress, success and error. onCreate injects the manager and sets the skip
 * button's visibility from the context and the forced flag. onViewCreated binds views, plays the
 * entry animation and caps the card width. onStart then either resumes a pending update
 * Completable or shows the available screen. A resumed task and startUpdate feed one shared
 * observer that shows the result screen, while the back key and skip exit through an animation
 * that ends in dismissUpdateDialog.
 */
package io.zalvaro.blaze.update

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
        const val UPDATE_CONTEXT = "UPDATE_CONTEXT"

        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Update.UpdateDialogFragment")

        private const val OVERSHOOT_COEF = 1.2f

        /**
         * The context travels as a serializable argument; onCreate dismisses the dialog when
         * arguments are missing.
         */
        fun newInstance(updateContext: UpdateContext): UpdateDialogFragment {
            val f = UpdateDialogFragment()

            val args = Bundle()
            args.putSerializable(UPDATE_CONTEXT, updateContext)
            f.arguments = args

            return f
        }
    }

    @Inject lateinit var updateManager: UpdateManager

    @BindView(R.id.main_background)
    lateinit var mainBackground: FrameLayout
    @BindView(R.id.bottom_background)
    lateinit var bottomBackground: FrameLayout
    @BindView(R.id.skip_version_button)
    lateinit var skipVersionButton: TextView
    @BindView(R.id.update_card)
    lateinit var updateCard: FrameLayout

    /**
     * Shared by startUpdate and the resumed task in onStart; keeping the Disposable lets onStop
     * and startUpdate drop the previous subscription before a new one starts.
     */
    private val updateObserver: CompletableObserver = object : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            updateDisposable = d
        }

        // The manager is told the Completable was consumed after either outcome, once the matching
        // result screen is shown.
        override fun onComplete() {
            updateSuccess()
            updateManager.hasConsumedUpdateCompletable()
        }

        override fun onError(e: Throwable) {
            updateError()
            updateManager.hasConsumedUpdateCompletable()
        }
    }

    /**
     * Lazy, so arguments are read only once needed; a missing or non-UpdateContext value falls
     * back to IN_APP.
     */
    private val updateContext: UpdateContext by lazy {
        arguments?.getSerializable(UpdateDialogFragment.UPDATE_CONTEXT) as? UpdateContext
                ?: UpdateContext.IN_APP
    }

    /**
     * Set from the platform's medium animation time in onCreate; the entry scale uses this value
     * plus 100 ms.
     */
    private var animMedium: Int = 0
    /**
     * A View visibility constant applied to the skip button when the entry animation runs.
     */
    private var skipVisibility: Int = 0

    private var updateDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerHolder.updateComponent.inject(this)

        // Returning here skips the style, visibility and animation setup below.
        if (arguments == null) {
            DvltLog.e(TAG, "Arguments are null")
            dismiss()
            return
        }

        val isForced = updateManager.isForced()
        DvltLog.i(TAG, "Is update forced ? $isForced")
        DvltLog.i(TAG, "Update context is $updateContext")

        // Skip is offered only in the IN_APP context for a non-forced update; a SETTINGS, CHINESE
        // or forced case gets GONE.
        skipVisibility = if (updateContext == UpdateContext.IN_APP && !isForced) View.VISIBLE else View.GONE
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_UpdateDialog)
        animMedium = resources.getInteger(android.R.integer.config_mediumAnimTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.update_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Back is handled only on key-up while the available screen shows, so each press acts
            // once. Each context records a different outcome before the exit animation, and
            // returning true consumes the key; other keys and other screens fall to the dialog's
            // default handling.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && viewIsUpdateAvailable()) {
                    when (updateContext) {
                        UpdateContext.IN_APP -> updateManager.remindLater()
                        UpdateContext.CHINESE -> updateManager.getChineseUpdateManager()?.declineUpdate()
                        UpdateContext.SETTINGS -> updateManager.resetStatus()
                    }

                    animExitPopup(reloadActivity = false)
                    return@setOnKeyListener true
                }
                false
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

        // A full-size, transparent window lets the layout's own backgrounds form the visible
        // backdrop.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // A non-null screen means the card already holds content, as when the dialog restarts, so
        // no screen is replaced then.
        val currentFragment = currentFragment
        val lastUpdateTask = updateManager.getLastUpdateTask()
        // A pending task is resumed: the in-progress screen appears only if the card is empty, and
        // the observer then receives the result on the main thread.
        if (lastUpdateTask != null) {
            DvltLog.i(TAG, "We got a previous update task")
            if (currentFragment == null) updateInProgress()

            lastUpdateTask
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateObserver)
        }
        // Only with no pending task and an empty card does the available screen appear, with the
        // skip button fading in.
        if (lastUpdateTask == null && currentFragment == null) {
            updateAvailable(updateContext)
            fadeSkipButton(true)
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposal here pairs with onStart, which subscribes again to the manager's last task.
        RxHelper.dispose(updateDisposable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }

    @OnClick(R.id.skip_version_button)
    fun onSkipClicked() {
        updateManager.skipVersion()
        animExitPopup(false)
        AnalyticsManager.updatePopupDismissed(AnalyticsManager.UpdateOutcome.SKIP)
    }

    /**
     * The back-key handler relies on this to act only while the available screen is in the card.
     */
    override fun viewIsUpdateAvailable(): Boolean {
        val currentFragment = currentFragment
        return currentFragment != null && currentFragment is UpdateAvailableFragment
    }

    override fun animExitPopup(reloadActivity: Boolean) {
        // Posting defers the animations until the card is attached. All four share one duration,
        // and the bottom background's end action performs the dismissal.
        updateCard.post {
            skipVersionButton.animate()
                    .alpha(0f)
                    .setDuration(animMedium.toLong())
                    .start()
            updateCard.animate()
                    .scaleY(0f)
                    .scaleX(0f)
                    .alpha(0f)
                    .setDuration(animMedium.toLong())
                    .start()

            mainBackground.animate()
                    .alpha(0f)
                    .setDuration(animMedium.toLong())
                    .start()

            bottomBackground.animate()
                    .alpha(0f)
                    .setDuration(animMedium.toLong())
                    .withEndAction { dismissUpdateDialog(reloadActivity = reloadActivity) }
                    .start()
        }
    }

    /**
     * Switches to the in-progress screen and logs the start per context, with no start event for
     * CHINESE. It disposes any earlier subscription first; if the manager returns null, nothing is
     * subscribed and the in-progress screen stays.
     */
    override fun startUpdate() {
        updateInProgress()

        if (UpdateContext.IN_APP == updateContext) {
            AnalyticsManager.startUpdate(AnalyticsManager.UpdateContext.POPUP)
        } else if (UpdateContext.SETTINGS == updateContext) {
            AnalyticsManager.startUpdate(AnalyticsManager.UpdateContext.SETTINGS)
        }
        AnalyticsManager.updatePopupDismissed(AnalyticsManager.UpdateOutcome.UPDATE)
        RxHelper.dispose(updateDisposable)

        updateManager.startUpdate()
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(updateObserver)
    }

    private fun animEnterPopup() {
        updateCard.post {
            // The card scales up from zero with an overshoot of 1.2, taking 100 ms longer than the
            // background fades.
            val animEnter = animMedium + 100

            updateCard.scaleX = 0f
            updateCard.scaleY = 0f
            updateCard.visibility = View.VISIBLE
            updateCard.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .setInterpolator(OvershootInterpolator(OVERSHOOT_COEF))
                    .setDuration(animEnter.toLong())
                    .start()

            mainBackground.alpha = 0f
            bottomBackground.alpha = 0f

            mainBackground.animate()
                    .alpha(1f)
                    .setDuration(animMedium.toLong())
                    .start()

            bottomBackground.animate()
                    .alpha(1f)
                    .setDuration(animMedium.toLong())
                    .start()

            // The button gets its visibility but stays transparent until fadeSkipButton raises its
            // alpha.
            skipVersionButton.alpha = 0f
            skipVersionButton.visibility = skipVisibility
        }
    }

    private fun fadeSkipButton(visible: Boolean) {
        val animMedium = resources.getInteger(android.R.integer.config_mediumAnimTime)

        skipVersionButton.animate()
                .alpha((if (visible) 1 else 0).toFloat())
                .setDuration(animMedium.toLong())
                .withEndAction { skipVersionButton.isClickable = visible }
    }

    /**
     * Caps the card width. For example, a 1200 px screen with a 16 px margin leaves 1168 px; with
     * a 600 px maximum the card gets 600 px, otherwise its layout width is kept.
     */
    private fun resizePopup() {
        val defaultMargin = resources.getDimension(R.dimen.card_margin)
        val maxWidth = resources.getDimension(R.dimen.update_card_width_max)

        val availableWidth = ScreenUtils.getScreenWidth(activity) - defaultMargin * 2
        if (availableWidth > maxWidth) {
            updateCard.layoutParams.width = maxWidth.toInt()
        }
        updateCard.requestLayout()
    }

    private fun updateAvailable(context: UpdateContext) {
        showFragment(UpdateAvailableFragment.newInstance(context))
    }

    override fun updateInProgress() {
        showFragment(UpdateInProgressFragment.newInstance())
        fadeSkipButton(false)
    }

    private fun updateSuccess() {
        showFragment(UpdateSuccessFragment.newInstance())
    }

    private fun updateError() {
        showFragment(UpdateErrorFragment.newInstance())
    }

    /**
     * Replacing into the card's container keeps one screen at a time, which currentFragment reads
     * back. The commit runs asynchronously, so the new screen is not found at once.
     */
    private fun showFragment(fragment: Fragment) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium)
        fragmentTransaction.replace(updateCard.id, fragment)
        fragmentTransaction.commit()
    }

    private val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(updateCard.id)

    /**
     * Nothing happens without an attached activity; recreation happens only for IN_APP with
     * reloadActivity true, and the exits here pass false.
     */
    fun dismissUpdateDialog(reloadActivity: Boolean) {
        activity?.let { activity ->
            dismiss()
            if (reloadActivity && UpdateContext.IN_APP == updateContext) {
                activity.recreate()
            }
        }
    }
}
