/*
 * Shows a loading screen whose background is an animated disk drawable and which, if loading
 * lasts, reveals a spinner and then a pulsing message. Message, style and text visibility are
 * stored in the arguments bundle built by newInstance and read back lazily. A private state moves
 * from BREATHING to SPINNING to FINISHING to FINISHED. onStart schedules the spinner and message
 * reveals. progressiveStop stops both animations, waits for each to report completion, then
 * invokes the caller's callback.
 */
package io.zalvaro.blaze.setup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import butterknife.ButterKnife
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.blaze.R
import io.zalvaro.blaze.view.progressiveStop2
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class LoadingFragment : Fragment() {
    @BindView(R.id.message)
    lateinit var messageView: TextView

    @BindView(R.id.progress)
    lateinit var progressView: CircularProgressBar

    /**
     * Defaults to true when no arguments were set, so a fragment created without newInstance shows
     * its message.
     */
    private val showText by lazy {
        arguments?.getBoolean(TAG_SHOW_TEXT) ?: true
    }

    /**
     * A missing value, or one that is not a Style, falls back to LIGHT.
     */
    private val style by lazy {
        (arguments?.getSerializable(TAG_STYLE) as? Style) ?: Style.LIGHT
    }

    private val message: String? by lazy {
        arguments?.getString(TAG_MESSAGE)
    }

    /**
     * LIGHT fades from ultra_light_gray to white; DARK passes only an end colour and leaves the
     * start colour to the drawable's default. Built on first use, which needs an attached context.
     */
    internal val breathingDiskDrawable: BreathingDiskDrawable by lazy {
        when (style) {
            Style.LIGHT -> BreathingDiskDrawable(
                startColor = ContextCompat.getColor(requireContext(), R.color.ultra_light_gray),
                endColor = Color.WHITE
            )
            else -> BreathingDiskDrawable(
                endColor = ContextCompat.getColor(requireContext(), R.color.bokara_gray)
            )
        }
    }

    private var state: State = State.BREATHING
    /**
     * Captured when the fragment object is constructed, not when its view appears; progressiveStop
     * measures the minimum display time from here.
     */
    private var animationStart: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without overlap, this fragment's fade-in waits until the outgoing fragment's fade-out
        // has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).run {
            enterTransition = this.inflateTransition(R.transition.default_fade)
            exitTransition = this.inflateTransition(R.transition.default_fade)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = when (style) {
            Style.LIGHT -> R.layout.fragment_setup_loading_light
            Style.DARK -> R.layout.fragment_setup_loading_dark
        }
        // Binding right after inflating sets messageView and progressView before onViewCreated
        // uses them.
        return inflater.inflate(layout, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        breathingDiskDrawable.start()
        view.background = breathingDiskDrawable
        messageView.text = message
        messageView.visibility = if (showText) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Both reveals are scheduled only while BREATHING. With 1500 ms for the spinner and 2500
        // ms for the message, the spinner is shown first, so the message runnable finds SPINNING
        // when it fires.
        if (state == State.BREATHING) {
            view?.takeIf { !progressView.isVisible }?.let {
                postDelayed(it, SPINNER_DISPLAY_DELAY) {
                    // Posted runnables outlive onStop, so each one re-checks the lifecycle and the
                    // state. A progressiveStop call before the delay keeps the spinner hidden.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || state != State.BREATHING) {
                        return@postDelayed
                    }
                    state = State.SPINNING
                    progressView.visibility = View.VISIBLE
                }
            }
            view?.takeIf { messageAnimator == null }?.let {
                postDelayed(it, MESSAGE_DISPLAY_DELAY) {
                    // The null check stops a second pulse when onStart posted this runnable twice
                    // before the delay elapsed.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || state != State.SPINNING || messageAnimator != null) {
                        return@postDelayed
                    }
                    // Pulses alpha towards 1 and back forever; the starting alpha comes from the
                    // layout.
                    messageAnimator = ObjectAnimator.ofFloat(messageView, "alpha", 1f).apply {
                        duration = 1500L
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                        start()
                    }
                }
            }
        } else if (state == State.SPINNING) {
            // On returning from stop while SPINNING, this restarts the pulse that onStop cancelled
            // by building a new animator.
            messageAnimator = ObjectAnimator.ofFloat(messageView, "alpha", 1f).apply {
                duration = 1500L
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                start()
            }
        }
    }

    private var messageAnimator: Animator? = null

    override fun onStop() {
        super.onStop()
        // Cancelling leaves the reference set, so a pending message runnable will not create a
        // second animator.
        messageAnimator?.cancel()
    }

    private enum class State {
        BREATHING,
        SPINNING,
        FINISHING,
        FINISHED
    }

    /**
     * Ends the loader and runs block once the stop animations settle. Example: called 400 ms after
     * construction, the stop is posted on progressView 600 ms later; called at exactly 1000 ms, it
     * is posted with zero delay; called later, it runs at once.
     */
    fun progressiveStop(block: () -> Unit) {
        when (state) {
            State.BREATHING, State.SPINNING -> {
                // Switching to FINISHING right away keeps the pending spinner and message
                // runnables from acting.
                state = State.FINISHING
                val experienceTime = System.currentTimeMillis() - animationStart
                if (experienceTime > LOADER_MIN_DURATION) {
                    doProgressiveStop(block)
                } else {
                    postDelayed(progressView, LOADER_MIN_DURATION - experienceTime) {
                        doProgressiveStop(block)
                    }
                }
            }
            State.FINISHING -> {
                DvltLog.w(TAG, "Tried to call progressiveStop while the drawable is is state Finishing, calling doProgressiveStop directly")
                // A second call while FINISHING starts another stop sequence with its own block.
                doProgressiveStop(block)
            }
            State.FINISHED -> {
                DvltLog.w(TAG, "Tried to call progressiveStop while the drawable is already in state Finished, calling callback directly")
                // The loader has already finished, so block runs synchronously with no animation.
                block()
            }
        }
    }

    /**
     * Waits for two completions in either order: the spinner's progressive stop and the disk's
     * finish. Whichever reports last schedules block after PROGRESSIVE_STOP_DELAY.
     */
    private fun doProgressiveStop(block: () -> Unit) {
        var progressAnimationDone = false
        var diskAnimationDone = false
        val checkCompletion = {
            if (progressAnimationDone && diskAnimationDone) {
                // If the view is already gone, block is not called and state stays FINISHING.
                view?.let {
                    postDelayed(it, PROGRESSIVE_STOP_DELAY) {
                        state = State.FINISHED
                        block()
                    }
                }
            }
        }
        // A hidden or detached spinner counts as already stopped, so only the disk animation is
        // awaited.
        if (progressView.isAttachedToWindow && progressView.visibility == View.VISIBLE) {
            messageView.visibility = View.INVISIBLE
            progressView.progressiveStop2 {
                progressAnimationDone = true
                checkCompletion()
            }
        } else {
            progressAnimationDone = true
            checkCompletion()
        }
        breathingDiskDrawable.finish {
            diskAnimationDone = true
            checkCompletion()
        }
    }

    enum class Style {
        LIGHT,
        DARK
    }

    companion object {
        private val TAG: LogTag = LogTag.newTag("Io.Dvlt.Blaze.Setup.PairingLoadingFragment")
        private const val TAG_MESSAGE = "message"
        private const val TAG_SHOW_TEXT = "show_text"
        private const val TAG_STYLE = "style"

        /**
         * Everything goes into arguments, so the values survive the fragment being recreated; the
         * lazy properties read them back.
         */
        fun newInstance(message: String?, style: Style = Style.LIGHT, showText: Boolean = true) =
            LoadingFragment().apply {
                arguments = Bundle().apply {
                    putString(TAG_MESSAGE, message)
                    putSerializable(TAG_STYLE, style)
                    putBoolean(TAG_SHOW_TEXT, showText)
                }
            }
    }
}
