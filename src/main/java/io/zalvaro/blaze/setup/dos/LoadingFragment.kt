/*
 * Shows a loading screen with a breathing disk drawable as its background, reveals a spinner after
 * 1.5 s and a pulsing message after 2.5 s, and winds it all down on request. A single State field
 * moves from BREATHING to SPINNING in onStart's delayed callbacks, then to FINISHING in
 * progressiveStop, and to FINISHED once teardown completes. Each delayed callback checks that
 * field again, so callbacks posted earlier do nothing once the state has moved on. progressiveStop
 * holds teardown until at least LOADER_MIN_DURATION has passed since the fragment object was
 * created. doProgressiveStop then stops the spinner and the disk in parallel and runs the caller's
 * block once both report done.
 */
package io.zalvaro.blaze.setup.dos

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import io.zalvaro.blaze.R
import io.zalvaro.blaze.view.progressiveStop2
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

/**
 * Minimum time, counted from animationStart, before teardown may begin; a shorter load is padded
 * up to it.
 */
private const val LOADER_MIN_DURATION = 1000L

private const val DISK_ANIMATION_DELAY = 400L
private const val DISK_ANIMATION_DURATION = 20000L
private const val DISK_DISMISS_ANIMATION_DURATION = 250L
internal val DISK_ANIMATION_INTERPOLATOR = DecelerateInterpolator(15f)
internal val DISK_DISMISS_ANIMATION_INTERPOLATOR = AccelerateInterpolator(2f)
private const val DISK_RADIUS_START_PERCENTAGE = 0f
private const val DISK_RADIUS_END_PERCENTAGE = 1f

private const val SPINNER_DISPLAY_DELAY = 1500L
private const val MESSAGE_DISPLAY_DELAY = 2500L
private const val PROGRESSIVE_STOP_DELAY = 150L

/**
 * Puts the delay first so callers can pass the action as a trailing lambda; the inner call
 * resolves to the View member that takes a Runnable and a delay.
 */
private fun View.postDelayed(delayMs: Long, runnable: () -> Unit) {
    postDelayed({ runnable() }, delayMs)
}

open class LoadingFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.PairingLoadingFragment")

        private const val TAG_STYLE = "style"
        private const val TAG_MESSAGE = "message"
        private const val TAG_SHOW_TEXT = "show_text"

        /**
         * Stores the options in the arguments bundle, which survives fragment re-creation; the
         * lazy properties below read them back.
         */
        fun newInstance(message: String?, style: Style = Style.LIGHT, showText: Boolean = true) =
            LoadingFragment().also {
                it.arguments = Bundle().apply {
                    putString(TAG_MESSAGE, message)
                    putSerializable(TAG_STYLE, style)
                    putBoolean(TAG_SHOW_TEXT, showText)
                }
            }
    }

    /**
     * The true default applies only when no arguments bundle is set; a bundle without
     * TAG_SHOW_TEXT yields false, because getBoolean defaults to false.
     */
    private val showText: Boolean by lazy { arguments?.getBoolean(TAG_SHOW_TEXT) ?: true }
    private val style: Style by lazy { arguments?.getSerializable(TAG_STYLE) as? Style ?: Style.LIGHT }
    private val message: String? by lazy { arguments?.getString(TAG_MESSAGE) }

    /**
     * Needs a context, so it must not be touched before the fragment is attached; onViewCreated is
     * its first reader. LIGHT passes a background colour plus white, DARK only a colour.
     */
    private val breathingDiskDrawable: BreathingDiskDrawable by lazy {
        when (style) {
            Style.LIGHT -> BreathingDiskDrawable(
                bgColor = ContextCompat.getColor(requireContext(), R.color.ultra_light_gray),
                color = Color.WHITE
            )
            Style.DARK -> BreathingDiskDrawable(
                color = ContextCompat.getColor(requireContext(), R.color.bokara_gray)
            )
        }
    }

    /**
     * Moves forward only: SPINNING once the spinner is shown, FINISHING when a stop is requested
     * from BREATHING or SPINNING, and FINISHED after the stop callback's delay.
     */
    private enum class State {
        BREATHING, SPINNING, FINISHING, FINISHED
    }

    enum class Style {
        LIGHT, DARK
    }

    private lateinit var messageView: TextView
    private lateinit var progressView: CircularProgressBar
    private var messageAnimator: Animator? = null

    private var state = State.BREATHING
    /**
     * Taken when the fragment object is built, not when it is shown, so time spent before display
     * counts toward LOADER_MIN_DURATION.
     */
    private var animationStart = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap off, this fragment's fade-in waits until the outgoing fragment's fade-out
        // ends.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.default_fade)
            exitTransition = inflateTransition(R.transition.default_fade)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val layout = when (style) {
            Style.LIGHT -> R.layout.fragment_setup_loading_light
            Style.DARK -> R.layout.fragment_setup_loading_dark
        }
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        breathingDiskDrawable.start()
        view.background = breathingDiskDrawable

        messageView = view.findViewById(R.id.message)
        progressView = view.findViewById(R.id.progress)

        messageView.text = message
        messageView.visibility = if (showText) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        when (state) {
            State.BREATHING -> {
                // Skipped when the spinner is already visible, so a restart does not queue a
                // second reveal. The callback checks lifecycle and state again because during the
                // 1.5 s wait the fragment may have stopped, or progressiveStop may have changed
                // the state.
                view?.takeIf { progressView.visibility != View.VISIBLE }
                    ?.postDelayed(SPINNER_DISPLAY_DELAY) {
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                            && state == State.BREATHING
                        ) {
                            state = State.SPINNING
                            progressView.visibility = View.VISIBLE
                        }
                    }

                view?.takeIf { messageAnimator == null }
                    ?.postDelayed(MESSAGE_DISPLAY_DELAY) {
                        // Requires SPINNING, so the pulse starts only after the spinner reveal has
                        // fired; the 1500 ms and 2500 ms delays normally give that order.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                            && state == State.SPINNING && messageAnimator == null
                        ) {
                            // With a single target value, alpha animates from its current value to
                            // 1 and back, without end, taking 1.5 s each way.
                            messageAnimator = ObjectAnimator.ofFloat(messageView, "alpha", 1f).apply {
                                duration = 1500L
                                repeatCount = ObjectAnimator.INFINITE
                                repeatMode = ObjectAnimator.REVERSE
                                start()
                            }
                        }
                    }
            }
            // When the fragment returns from a stop while spinning, onStop has already cancelled
            // the old animator, so a fresh one replaces it.
            State.SPINNING -> {
                messageAnimator = ObjectAnimator.ofFloat(messageView, "alpha", 1f).apply {
                    duration = 1500L
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    start()
                }
            }
            else -> {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The reference is kept; onStart's SPINNING branch replaces it with a new animator.
        messageAnimator?.cancel()
    }

    /*
     * Stop the loading animation and call the given block after the faded out animation is finished
     */
    fun progressiveStop(block: () -> Unit) {
        when (state) {
            State.BREATHING, State.SPINNING -> {
                state = State.FINISHING

                // Example: called 300 ms after creation, deltaTime is 300, so teardown is posted
                // 700 ms later; called at 1200 ms, teardown runs at once.
                val deltaTime = System.currentTimeMillis() - animationStart
                if (deltaTime > LOADER_MIN_DURATION) {
                    doProgressiveStop(block)
                } else {
                    // progressView is lateinit, so calling progressiveStop before onViewCreated
                    // throws.
                    progressView.postDelayed(LOADER_MIN_DURATION - deltaTime) {
                        doProgressiveStop(block)
                    }
                }
            }
            State.FINISHING -> {
                DvltLog.w(
                    TAG,
                    "Tried to call progressiveStop while the drawable is is state Finishing, calling doProgressiveStop directly"
                )
                // Runs another teardown pass, which invokes this block once its own stop callbacks
                // complete.
                doProgressiveStop(block)
            }
            State.FINISHED -> {
                DvltLog.w(
                    TAG,
                    "Tried to call progressiveStop while the drawable is already in state Finished, calling callback directly"
                )
                block()
            }
        }
    }

    private fun doProgressiveStop(block: () -> Unit) {
        // The local functions below capture both flags; whichever stop finishes last triggers the
        // completion step.
        var progressDone = false
        var diskDone = false

        fun checkCompletion() {
            if (progressDone && diskDone) {
                // Once both are done, waits 150 ms, then marks FINISHED and runs block; if the
                // fragment has no view at that point, nothing is posted.
                view?.postDelayed(PROGRESSIVE_STOP_DELAY) {
                    state = State.FINISHED
                    block()
                }
            }
        }

        fun stopProgressBar() {
            // A detached or hidden spinner has nothing to animate, so it counts as done at once.
            if (progressView.isAttachedToWindow && progressView.visibility == View.VISIBLE) {
                // INVISIBLE keeps the message's space, so the layout does not shift while the
                // spinner stops.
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

        stopProgressBar()
        stopBreathingDisk()
    }
}
