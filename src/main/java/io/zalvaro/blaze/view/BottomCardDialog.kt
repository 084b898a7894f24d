/*
 * A dialog fragment that shows a card at the bottom of a scroll view and slides it up when the
 * dialog is first created. While the card moves, the window dims in proportion to how much of the
 * card shows. The card is dismissed by an inactivity timer that every touch restarts, by a tap on
 * the top padding, or by dragging that padding down past a quarter of the visible height. Every
 * dismissal first animates the card down and then dismisses the fragment. Subclasses put their
 * views into contentView and may override onKeyEvent.
 */
package io.zalvaro.blaze.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ScrollView

import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment

import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

import io.zalvaro.blaze.R

import kotlin.math.max
import kotlin.math.min

open class BottomCardDialog : DialogFragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.View.BottomCardDialog")
    }

    private lateinit var scrollView: ScrollView
    private lateinit var cardView: CardView
    private lateinit var topPaddingView: View
    private lateinit var bottomPaddingView: View

    lateinit var contentView: ViewGroup
        private set

    /**
     * Lazy because the fragment has no context until it is attached, so the detector is built on
     * the first touch.
     */
    private val dismissGestureDetector by lazy { GestureDetector(context, dismissGestureListener) }
    private val dismissGestureListener by lazy { DismissGestureListener() }

    /**
     * Space below the top padding. It is only meaningful after layout, since heights are zero
     * before.
     */
    private val visibleCardHeight: Int
        get() = scrollView.height - topPaddingView.height

    /**
     * 0 when the card rests in place and 1 when it is pushed down by the whole visible height,
     * e.g. 200 / 800 gives 0.25.
     */
    private val dismissRatio: Float
        get() = cardView.translationY / visibleCardHeight

    private val dismissTask = Runnable {
        dismiss()
    }
    /**
     * In milliseconds, read each time the timer restarts.
     */
    var dismissDelay: Long = 5000

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super.onCreateDialog so the created dialog picks up the style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_BottomCard)

        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            // The default handler returns false, so the dialog keeps its normal key handling.
            setOnKeyListener(this@BottomCardDialog::onKeyEvent)
        }
    }

    /**
     * Final so the layout and touch wiring stay fixed; subclasses add views to contentView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_bottom_card, container, false).let {
            scrollView = it.findViewById(R.id.bottom_card_scroll_view)
            cardView = it.findViewById(R.id.bottom_card_card)
            topPaddingView = it.findViewById(R.id.bottom_card_top_padding)
            bottomPaddingView = it.findViewById(R.id.bottom_card_bottom_padding)
            contentView = it.findViewById(R.id.bottom_card_content)

            scrollView.setOnTouchListener(this::onTouchScrollView)
            topPaddingView.setOnTouchListener(this::onTouchTopPadding)
            return@let it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateDecorView()

        // On restore the entrance animation is skipped.
        if (savedInstanceState != null) return
        // Posted so layout has run and visibleCardHeight is nonzero. The card then starts pushed
        // down by that height and animates up to 0.
        cardView.post {
            cardView.translationY = visibleCardHeight.toFloat()
            scrollView.setBackgroundColor(Color.TRANSPARENT)
            popCardUp()
        }
    }

    override fun onStart() {
        super.onStart()
        startDismissTimer()
    }

    override fun onStop() {
        super.onStop()
        stopDismissTimer()
    }

    /**
     * view events
     */

    open fun onKeyEvent(dialog: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean =
        false

    /**
     * Returns false so the scroll view still scrolls; the touch only restarts the timer.
     */
    private fun onTouchScrollView(view: View, ev: MotionEvent): Boolean {
        startDismissTimer()
        return false
    }

    private fun onTouchTopPadding(view: View, ev: MotionEvent): Boolean {
        startDismissTimer()

        val consumed = dismissGestureDetector.onTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN ->
                scrollView.requestDisallowInterceptTouchEvent(true)

            // Also runs after a plain tap, where the ratio stays at 0, so the card just animates
            // back to rest.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollView.requestDisallowInterceptTouchEvent(false)
                dismissGestureListener.onScrollEnd()
            }
        }

        return consumed
    }

    private fun updateDecorView() {
        DvltLog.d(TAG, "Requesting update of decorView")
        dialog?.window?.decorView?.apply {
            // Lets the content draw behind the status and navigation bars.
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Gives the bottom padding the stable bottom inset as its height, so the card contents
            // stay clear of the navigation bar.
            setOnApplyWindowInsetsListener { view, windowInsets ->
                DvltLog.d(TAG, "Applying insets: $windowInsets")
                bottomPaddingView.layoutParams =
                    bottomPaddingView.layoutParams.apply {
                        height = windowInsets.stableInsetBottom
                    }
                bottomPaddingView.requestLayout()

                windowInsets.consumeStableInsets()
            }
            requestApplyInsets()
        }
    }

    fun setBottomPaddingColor(@ColorInt color: Int) {
        bottomPaddingView.setBackgroundColor(color)
    }

    /**
     * dismiss tracking
     */

    override fun dismiss() {
        // Runs the exit animation first. dismissAllowingStateLoss lets the timer or a gesture
        // close the dialog even after state is saved.
        DvltLog.d(TAG, "Dismissing card")
        dismissCard {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Decelerates to translationY 0 in 200 ms and refreshes the dim on each frame.
     */
    private fun popCardUp() {
        cardView.animate()
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .translationY(0f)
            .setUpdateListener {
                updateBackground()
            }
            .start()
    }

    /**
     * Accelerates down by the visible height in 200 ms.
     */
    private fun dismissCard(endAction: (() -> Unit)?) {
        cardView
            .animate()
            .setDuration(200)
            .setInterpolator(AccelerateInterpolator())
            .translationY(visibleCardHeight.toFloat())
            .setUpdateListener {
                updateBackground()
            }
            .withEndAction {
                // The end action is posted, so the fragment is dismissed outside the animator
                // callback.
                cardView.post {
                    endAction?.invoke()
                }
            }
            .start()
    }

    private fun updateBackground() {
        // 0.7 with the card at rest, 0 with it fully down; a ratio of 0.25 gives 0.525.
        val dimAmount = 0.7f * (1f - dismissRatio)
        dialog?.window?.setDimAmount(dimAmount)
    }

    /**
     * Removing first keeps at most one pending dismissal. It does nothing when the view is null.
     */
    fun startDismissTimer() {
        // Re-queue dismiss task
        view?.apply {
            removeCallbacks(dismissTask)
            postDelayed(dismissTask, dismissDelay)
        }
    }

    fun stopDismissTimer() {
        view?.apply {
            removeCallbacks(dismissTask)
        }
    }

    /**
     * gesture handlers
     */

    private inner class DismissGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Compared with dismissRatio when the drag ends. With a visible height of 800, the drag
         * must pass 200 px.
         */
        private val DISMISS_RATIO_THRESHOLD = 0.25f

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            dismiss()
            return true
        }

        /**
         * distanceY is the previous y minus the current y, so a downward drag is negative and
         * increases the translation. For example, 100 and -30 give 130. The result is clamped to
         * between 0 and visibleCardHeight.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            cardView.translationY =
                max(
                    min(visibleCardHeight.toFloat(), cardView.translationY - distanceY),
                    0f)
            updateBackground()
            return true
        }

        fun onScrollEnd() {
            if (dismissRatio > DISMISS_RATIO_THRESHOLD) {
                dismiss()
            } else {
                popCardUp()
            }
        }
    }
}
