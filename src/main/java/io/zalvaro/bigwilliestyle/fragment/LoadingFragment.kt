/*
 * Shows a loading screen whose look comes from a style argument: a breathing disk drawable sits
 * behind the view, a circular spinner is revealed after a delay, and then a pulsing message
 * appears. A private state field moves from BREATHING to SPINNING through delayed runnables posted
 * in onStart, and progressiveStop moves it to FINISHING and then FINISHED. Callers build the
 * fragment with newInstance and later call progressiveStop with a callback, which runs once both
 * the spinner and the disk have finished their exit animations. The view accessors depend on the
 * binding, so they only work after onCreateView.
 */
package io.zalvaro.bigwilliestyle.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.bigwilliestyle.R
import io.zalvaro.bigwilliestyle.databinding.FragmentLoadingAlexaBinding
import io.zalvaro.bigwilliestyle.databinding.FragmentLoadingDarkBinding
import io.zalvaro.bigwilliestyle.databinding.FragmentLoadingLightBinding
import io.zalvaro.bigwilliestyle.extension.progressiveStop2
import timber.log.Timber

private const val DISK_ANIMATION_DELAY = 400L
private const val DISK_ANIMATION_DURATION = 20_000L

private const val DISK_RADIUS_START_PERCENTAGE = 0.0F
private const val DISK_RADIUS_END_PERCENTAGE = 1.0F

internal val DISK_ANIMATION_INTERPOLATOR = DecelerateInterpolator(15F)

private const val DISK_DISMISS_ANIMATION_DURATION = 250L
internal val DISK_DISMISS_ANIMATION_INTERPOLATOR = AccelerateInterpolator(2F)

private const val LOADER_MIN_DURATION = 1000L
private const val SPINNER_DISPLAY_DELAY = 1500L
private const val MESSAGE_DISPLAY_DELAY = 2500L
private const val PROGRESSIVE_STOP_DELAY = 150L

/**
 * Wraps the lambda in a Runnable posted to the view's queue. No handle is kept, so a posted
 * runnable cannot be removed and must check for itself whether it is still relevant when it runs.
 */
private fun postDelayed(view: View, delayMs: Long, runnable: () -> Unit) {
    view.postDelayed({ runnable() }, delayMs)
}

open class LoadingFragment : Fragment() {

    enum class Style {
        LIGHT,
        DARK,
        ALEXA
    }

    /**
     * Missing arguments fall back to showing text, a LIGHT style and a null message, so a fragment
     * built without newInstance still works.
     */
    private val showText: Boolean by lazy { arguments?.getBoolean(TAG_SHOW_TEXT) ?: true }
    private val style: Style by lazy { arguments?.getSerializable(TAG_STYLE) as? Style ?: Style.LIGHT }
    private val message: String? by lazy { arguments?.getString(TAG_MESSAGE) }
    /**
     * Lazy because it needs requireContext; its first use is in onViewCreated, after attach. LIGHT
     * and ALEXA use the same colours, and DARK uses only a foreground colour.
     */
    private val breathingDiskDrawable: BreathingDiskDrawable by lazy {
        when (style) {
            Style.LIGHT ->
                BreathingDiskDrawable(
                    bgColor = ContextCompat.getColor(requireContext(), R.color.ultra_light_gray),
                    color = Color.WHITE)
            Style.ALEXA -> {
                BreathingDiskDrawable(
                    bgColor = ContextCompat.getColor(requireContext(), R.color.ultra_light_gray),
                    color = Color.WHITE)
            }
            else ->
                BreathingDiskDrawable(
                    color = ContextCompat.getColor(requireContext(), R.color.bokara_gray))
        }
    }

    /**
     * The concrete binding type depends on style, so progressView and messageView pick the
     * matching field by type. Reading either before onCreateView throws because the lateinit is
     * not yet set.
     */
    private lateinit var binding: ViewBinding
    val progressView: CircularProgressBar
        get() =
            when (binding) {
                is FragmentLoadingLightBinding -> (binding as FragmentLoadingLightBinding).progress
                is FragmentLoadingDarkBinding -> (binding as FragmentLoadingDarkBinding).progress
                is FragmentLoadingAlexaBinding -> (binding as FragmentLoadingAlexaBinding).progress
                else -> throw NotImplementedError()
            }
    val messageView: TextView
        get() =
            when (binding) {
                is FragmentLoadingLightBinding -> (binding as FragmentLoadingLightBinding).message
                is FragmentLoadingDarkBinding -> (binding as FragmentLoadingDarkBinding).message
                is FragmentLoadingAlexaBinding -> (binding as FragmentLoadingAlexaBinding).message
                else -> throw NotImplementedError()
            }
    private var messageAnimator: Animator? = null

    private enum class State {
        BREATHING,
        SPINNING,
        FINISHING,
        FINISHED,
    }

    private var state: State = State.BREATHING

    /**
     * Set when the instance is constructed, not when the view appears, so the minimum loader time
     * in progressiveStop counts from newInstance.
     */
    private var animationStart = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(R.transition.default_fade)
        exitTransition = inflater.inflateTransition(R.transition.default_fade)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every Style value maps to one binding, so the NotImplementedError branches in the
        // accessors cannot be reached for these three layouts.
        binding =
            when (style) {
                Style.LIGHT -> {
                    FragmentLoadingLightBinding.inflate(inflater, container, false)
                }
                Style.ALEXA -> {
                    FragmentLoadingAlexaBinding.inflate(inflater, container, false)
                }
                Style.DARK -> FragmentLoadingDarkBinding.inflate(inflater, container, false)
            }

        return binding.root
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
        // Only BREATHING schedules the reveals. With the delays, the spinner shows at 1500 ms and
        // the message pulse starts at 2500 ms after onStart, and the pulse only starts if the
        // spinner step already set SPINNING.
        if (state == State.BREATHING) {
            view?.takeIf { progressView.visibility != View.VISIBLE }?.let { view ->
                postDelayed(view, SPINNER_DISPLAY_DELAY) {
                    // Checked again when the runnable runs, because a progressiveStop or onStop
                    // during the 1500 ms delay must prevent the spinner from appearing.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                        state == State.BREATHING) {
                        state = State.SPINNING
                        progressView.visibility = View.VISIBLE
                    }
                }
            }
            view?.takeIf { messageAnimator == null }?.let { view ->
                postDelayed(view, MESSAGE_DISPLAY_DELAY) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                        state == State.SPINNING && messageAnimator == null) {
                        // With one target value, the animator runs alpha from its current value to
                        // 1, and REVERSE with INFINITE makes it pulse back and forth.
                        val animator = ObjectAnimator.ofFloat(messageView, "alpha", 1.0F)
                        animator.duration = 1500
                        animator.repeatCount = ObjectAnimator.INFINITE
                        animator.repeatMode = ObjectAnimator.REVERSE
                        animator.start()
                        messageAnimator = animator
                    }
                }
            }
        } else if (state == State.SPINNING) {
            val animator = ObjectAnimator.ofFloat(messageView, "alpha", 1.0F)
            animator.duration = 1500
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.repeatMode = ObjectAnimator.REVERSE
            animator.start()
            messageAnimator = animator
        }
    }

    override fun onStop() {
        super.onStop()
        messageAnimator?.cancel()
    }

    /**
     * Moves to FINISHING at once, so later reveal runnables in onStart skip their work. For
     * example, a call 400 ms after creation waits another 600 ms. When exactly 1000 ms have
     * passed, the else branch posts with a 0 ms delay.
     */
    fun progressiveStop(block: () -> Unit) {
        when (state) {
            State.BREATHING,
            State.SPINNING -> {
                state = State.FINISHING
                val elapsed = System.currentTimeMillis() - animationStart
                if (elapsed > LOADER_MIN_DURATION) {
                    doProgressiveStop(block)
                } else {
                    // Posted on progressView, so this path also needs the binding to exist.
                    postDelayed(progressView, LOADER_MIN_DURATION - elapsed) {
                        doProgressiveStop(block)
                    }
                }
            }
            // A repeat call while finishing starts another stop sequence for this caller's block.
            State.FINISHING -> {
                Timber.w(
                    "Tried to call progressiveStop while the drawable is is state Finishing, " +
                        "calling doProgressiveStop directly")
                doProgressiveStop(block)
            }
            State.FINISHED -> {
                Timber.w(
                    "Tried to call progressiveStop while the drawable is already in state " +
                        "Finished, calling callback directly")
                // Runs synchronously, so a caller after completion gets its callback straight
                // away.
                block()
            }
        }
    }

    /**
     * The two flags are captured by the local functions. Whichever exit finishes second triggers
     * the final step, and the callback and FINISHED then follow after a further 150 ms.
     */
    private fun doProgressiveStop(block: () -> Unit) {
        var progressDone = false
        var diskDone = false

        fun checkCompletion() {
            if (progressDone && diskDone) {
                // If the fragment's view is gone by then, nothing is posted, the block never runs
                // and state stays FINISHING.
                view?.let { view ->
                    postDelayed(view, PROGRESSIVE_STOP_DELAY) {
                        state = State.FINISHED
                        block()
                    }
                }
            }
        }

        fun stopProgressBar() {
            // A spinner that was never shown, or is detached, counts as done at once, so only the
            // disk decides the timing.
            if (progressView.isAttachedToWindow && progressView.visibility == View.VISIBLE) {
                // INVISIBLE hides the message during the spinner's exit but keeps its layout
                // space.
                messageView.visibility = View.INVISIBLE
                progressView.progressiveStop2 {
                    progressDone = true
                    checkCompletion()
                }
            } else {
                progressDone = true
                checkCompletion()
            }
        }

        fun stopBreathingDisk() {
            breathingDiskDrawable.finish {
                diskDone = true
                checkCompletion()
            }
        }
        // The spinner is stopped first. If it counts as done synchronously, checkCompletion still
        // waits because diskDone is false until the disk's finish callback runs.
        stopProgressBar()
        stopBreathingDisk()
    }

    companion object {
        private const val TAG_MESSAGE = "message"
        private const val TAG_STYLE = "style"
        private const val TAG_SHOW_TEXT = "show_text"

        /**
         * The values are stored in the arguments Bundle so the lazy properties can read them back,
         * including after the system recreates the fragment.
         */
        fun newInstance(
            message: String?,
            style: Style = Style.LIGHT,
            showText: Boolean = true
        ) =
            LoadingFragment().apply {
                arguments = Bundle().apply {
                    putString(TAG_MESSAGE, message)
                    putSerializable(TAG_STYLE, style)
                    putBoolean(TAG_SHOW_TEXT, showText)
                }
            }
    }
}
