/*
 * Shows progress while data is sent to a device. Once the fragment is started, it polls the
 * migration state each second and only ever moves the bar forward; complete() then animates the
 * bar to 100 before handing control back. completionAnimation is the shared switch: while it is
 * non-null, polling changes nothing, and it is cleared only when the finishing animation ends.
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

class MigrationTransmittingFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationTransmittingFragment")
    }

    @BindView(R.id.title)
    lateinit var titleView: TextView

    @BindView(R.id.caption)
    lateinit var captionView: TextView

    @BindView(R.id.progress)
    lateinit var progressView: ProgressBar

    @BindView(R.id.progress_value)
    lateinit var progressValueView: TextView

    private var completionAnimation: Animator? = null

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both are false, so this screen's enter and return transitions wait for the outgoing one
        // to finish instead of running alongside it.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_transmitting)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_migration_transmitting, container, false)
        ButterKnife.bind(this, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty string when there is no current device or model name, so both
        // strings still format.
        val deviceName = getCurrentDeviceInfo()?.modelName() ?: ""
        titleView.text = getString(R.string.migration_pushToDevice_headline, deviceName)
        captionView.text = getString(R.string.migration_pushToDevice_instructionFootnote, deviceName)
    }

    override fun onStart() {
        super.onStart()

        // The first tick fires at once, then every 1000 ms. Ticks are handled on the main thread
        // because updateProgress touches views, and the subscription ends at onStop and restarts
        // at the next onStart.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateProgress()
            })
            .disposeOnStop(this)
    }

    /*
     * API
     */

    fun complete(onComplete: () -> Unit) {
        // A second call while the animation is running is logged and dropped, and its onComplete
        // is never invoked.
        completionAnimation?.run {
            if (isRunning) {
                DvltLog.e(TAG, "This fragment is already completing.")
                return
            }
        }

        // Animates linearly from the bar's current value to 100 over 600 ms, for example from 40
        // to 100, updating both the bar and the number; a non-Int animated value is shown as 100.
        val animation = ObjectAnimator.ofInt(*intArrayOf(progressView.progress, 100)).apply {
            interpolator = LinearInterpolator()
            duration = 600
            addUpdateListener {
                val value = (it.animatedValue as? Int) ?: 100
                progressView.progress = value
                progressValueView.text = value.toString()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    completionAnimation = null
                    // onComplete is posted to the bar's message queue, so it runs after this
                    // listener returns rather than inside the animation callback.
                    progressView.post { onComplete() }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        animation.start()
        completionAnimation = animation
    }

    /*
     * Private logic
     */

    private fun updateProgress() {
        if (completionAnimation != null) return

        // The estimate is truncated toward zero (42.9 becomes 42) and applied only if it exceeds
        // the current value, so the bar never moves backwards; a missing state or estimate leaves
        // it unchanged.
        val progress = getMigrationState()
                ?.estimatedTransmissionProgress
                ?.let { truncate(it).toInt() }
                ?.takeIf { it > progressView.progress }
                ?: return

        progressView.progress = progress
        progressValueView.text = progress.toString()
    }
}
