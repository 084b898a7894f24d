/*
 * Shows an install-progress screen with a caption naming the device model, a progress bar with a
 * numeric label, and a rotating fact quote. While the fragment is started, two Rx intervals on the
 * main thread drive it. Every 15 s a random fact replaces the child quote fragment. Every 1.7 s
 * the bar takes the estimated install progress, but only when it has moved forward. Calling
 * complete() takes over from the polling and animates the bar from its current value to 100. While
 * completionAnimation is set, updateProgress writes nothing, so the polled value cannot fight the
 * animation.
 */
package io.zalvaro.blaze.setup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.truncate
import kotlin.random.Random

class MigrationInstallingFragment : Fragment() {
    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationInstallingFragment")
    }

    /**
     * Non-null from complete() until its animation ends. It is the flag that stops updateProgress
     * from touching the bar, and it lets complete() reject a second call while one is still
     * running.
     */
    private var completionAnimation: Animator? = null

    @BindView(R.id.constraint_layout)
    lateinit var constraintLayout: ConstraintLayout

    @BindView(R.id.progress)
    lateinit var progressView: ProgressBar

    @BindView(R.id.progress_value)
    lateinit var progressValueView: TextView

    @BindView(R.id.caption)
    lateinit var captionView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With overlap off, this screen's enter transition waits for the outgoing screen's exit to
        // finish instead of running alongside it.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_install)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_migration_install, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty model name when no device info is available, so the caption
        // string still formats.
        val modelName = getCurrentDeviceInfo()?.modelName() ?: ""
        captionView.text = getString(
                R.string.migration_installingUpdate_instructionFootnote,
                modelName
        )
    }

    override fun onStart() {
        super.onStart()

        // An initial delay of 0 shows a quote as soon as the fragment starts. observeOn moves each
        // tick to the main thread, since interval emits on a background scheduler and showQuote
        // touches the fragment manager.
        Observable
                .interval(0L, 15000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showQuote() }
                .disposeOnStop(this)


        // Polls at once and then every 1.7 s. The first tick fills the bar without waiting.
        Observable
                .interval(0L, 1700L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateProgress() }
                .disposeOnStop(this)
    }

    // Animates the progress up to 100 before calling onComplete
    fun complete(onComplete: () -> Unit) {
        // A finished animation clears the field itself, so only an animation that is still running
        // blocks a new completion request.
        val prev = completionAnimation
        if (prev != null && prev.isRunning) {
            DvltLog.e(TAG, "This fragment is already completing.")
            return
        }

        // Runs from the bar's current value to 100, linearly over 600 ms. For example, from 72 the
        // bar and label climb through the values up to 100 and stop there.
        completionAnimation = ObjectAnimator.ofInt(
            progressView.progress,
            100
        ).apply {
            interpolator = LinearInterpolator()
            duration = 600

            addUpdateListener { animation ->
                val value = (animation.animatedValue as? Int) ?: 100
                progressView.progress = value
                progressValueView.text = value.toString()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Cleared before the callback, so a later complete() can run again and polling
                    // may resume its forward-only writes.
                    completionAnimation = null
                    // Posting defers onComplete to the view's message queue, so it runs after this
                    // end callback returns rather than inside the animator's dispatch.
                    constraintLayout.post { onComplete() }
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit

            })
            start()
        }
    }

    private fun updateProgress() {
        // Skipped while the completion animation owns the bar.
        if (completionAnimation != null)
            return

        // A null state or a null estimate leaves the bar untouched. Truncation drops the fraction,
        // so 42.9 shows as 42. The value is applied only if it is greater than the current one, so
        // a later 40 after 42 is ignored and the bar never moves backwards.
        getMigrationState()
                ?.estimatedInstallProgress
                ?.let { progress ->
                    truncate(progress).toInt().let { value ->
                        if (value > progressView.progress) {
                            progressView.progress = value
                            progressValueView.text = value.toString()
                        }
                    }
                }
    }

    private fun showQuote() {
        // nextInt(33) yields 0 to 32, one value per fact.
        val id = when (Random.nextInt(33)) {
            0 -> R.string.migration_fact_1
            1 -> R.string.migration_fact_2
            2 -> R.string.migration_fact_3
            3 -> R.string.migration_fact_4
            4 -> R.string.migration_fact_5
            5 -> R.string.migration_fact_6
            6 -> R.string.migration_fact_7
            7 -> R.string.migration_fact_8
            8 -> R.string.migration_fact_9
            9 -> R.string.migration_fact_10
            10 -> R.string.migration_fact_11
            11 -> R.string.migration_fact_12
            12 -> R.string.migration_fact_13
            13 -> R.string.migration_fact_14
            14 -> R.string.migration_fact_15
            15 -> R.string.migration_fact_16
            16 -> R.string.migration_fact_17
            17 -> R.string.migration_fact_18
            18 -> R.string.migration_fact_19
            19 -> R.string.migration_fact_20
            20 -> R.string.migration_fact_21
            21 -> R.string.migration_fact_22
            22 -> R.string.migration_fact_23
            23 -> R.string.migration_fact_24
            24 -> R.string.migration_fact_25
            25 -> R.string.migration_fact_26
            26 -> R.string.migration_fact_27
            27 -> R.string.migration_fact_28
            28 -> R.string.migration_fact_29
            29 -> R.string.migration_fact_30
            30 -> R.string.migration_fact_31
            31 -> R.string.migration_fact_32
            else -> R.string.migration_fact_33
        }

        // replace swaps whatever quote is in quote_container for the new one. Using the child
        // manager ties the quote fragments to this fragment's lifecycle.
        childFragmentManager
                .beginTransaction()
                .replace(
                        R.id.quote_container,
                        QuoteFragment.newInstance(getString(id))
                )
                .commit()
    }
}
