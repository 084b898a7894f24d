/*
 * Shows a progress bar and percentage while the migration is pushed to the device. While the
 * fragment is started, a one-second timer polls the estimated transmission progress and only ever
 * moves the bar forward. complete() then takes over: it animates from the current value to 100 and
 * afterwards runs the caller's callback. While completionAnimation is set, polling stands aside so
 * the two never fight over the bar. Views exist only between onCreateView and onDestroyView, and
 * the binding getter throws IllegalStateException outside that window.
 */
package io.zalvaro.blaze.setup.dos

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationTransmittingBinding
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.truncate

class MigrationTransmittingFragment : Fragment() {

    private var _binding: FragmentMigrationTransmittingBinding? = null
    private val binding: FragmentMigrationTransmittingBinding
        get() = checkNotNull(_binding)

    /**
     * Non-null from the moment complete() starts its animator until onAnimationEnd. It both blocks
     * a second complete() and pauses updateProgress.
     */
    private var completionAnimation: Animator? = null

    // LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_transmitting)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMigrationTransmittingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceInfo = currentDeviceInfo
        // Without device info the model name is an empty string, and the headline and footnote are
        // formatted with it.
        val modelName = deviceInfo?.modelName().orEmpty()

        binding.title.text = getString(R.string.migration_pushToDevice_headline, modelName)
        binding.caption.text = getString(R.string.migration_pushToDevice_instructionFootnote, modelName)
    }

    override fun onStart() {
        super.onStart()

        // The first tick fires at once and then every 1000 ms. Ticks are observed on the main
        // thread because updateProgress writes to views. The subscription is disposed in onStop,
        // so polling only runs while the fragment is started.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateProgress() }
            .disposeOnStop(this)
    }

    // API

    fun complete(onComplete: () -> Unit) {
        // A second call while the animation runs is logged and dropped, and its onComplete is
        // never invoked.
        if (completionAnimation?.isRunning == true) {
            DvltLog.e(TAG, "This fragment is already completing.")
            return
        }

        // The animation runs linearly from the bar's current value to 100 over 600 ms. For
        // example, from 73 it covers 27 steps, about one percent every 22 ms.
        val animator = ObjectAnimator.ofInt(binding.progress.progress, 100).apply {
            interpolator = LinearInterpolator()
            duration = 600
        }
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as? Int ?: 100
            binding.progress.progress = value
            binding.progressValue.text = value.toString()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}
            override fun onAnimationCancel(animation: Animator) {}
            // Forwards to the single-argument overload, so the end handling runs from one place
            // whichever overload the platform calls.
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                // Cleared before the callback, so polling could resume and a later complete() is
                // accepted.
                completionAnimation = null
                // Posting through the progress view runs onComplete in a later main-thread message
                // rather than inside the animator's end callback.
                binding.progress.post { onComplete() }
            }
        })
        animator.start()
        completionAnimation = animator
    }

    // HELPERS

    private fun updateProgress() {
        // If the complete animation is running, let it do its job.
        if (completionAnimation != null) return

        val migrationState = migrationState ?: return
        val estimatedProgress = migrationState.estimatedTransmissionProgress ?: return
        // Truncation rounds down, for example 42.9 becomes 42, so the bar never shows more than
        // the estimate. The greater-than check keeps the bar from moving backwards when an
        // estimate drops.
        val floorProgress = truncate(estimatedProgress).toInt()
        if (floorProgress > binding.progress.progress) {
            binding.progress.progress = floorProgress
            binding.progressValue.text = floorProgress.toString()
        }
    }

    // COMPANION

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationTransmittingFragment")
    }
}
