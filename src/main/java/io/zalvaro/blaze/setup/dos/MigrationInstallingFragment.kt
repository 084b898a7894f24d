/*
 * Shows install progress and rotating facts while a migration installs. Once started, two timers
 * drive the screen on the main thread: every 15 seconds a new random fact fragment replaces the
 * quote container, and every 1.7 seconds the bar is raised to the estimated install progress from
 * migrationState. When the caller invokes complete, an animation runs the bar to 100 and posts the
 * caller's callback when it ends. While that animation is set, the polling stops writing progress
 * so the two don't fight over the bar.
 */
package io.zalvaro.blaze.setup.dos

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationInstallBinding
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.math.truncate
import kotlin.random.Random

class MigrationInstallingFragment : Fragment() {
    private var _binding: FragmentMigrationInstallBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Non-null from the start of complete until its end callback; updateProgress and complete both
     * check it.
     */
    private var completionAnimation: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        setDefaultTransition(R.transition.migration_install)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMigrationInstallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentDeviceInfo = currentDeviceInfo?.modelName() ?: ""
        binding.caption.text = getString(R.string.migration_installingUpdate_instructionFootnote, currentDeviceInfo)
    }

    override fun onStart() {
        super.onStart()
        // With an initial delay of 0 the first fact shows right away; both subscriptions are
        // passed to disposeOnStop with this fragment.
        Observable.interval(0, 15, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showQuote() }
            .disposeOnStop(this)
        Observable.interval(0, 1700, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateProgress() }
            .disposeOnStop(this)
    }

    /**
     * Animates from the bar's current value, for example from 63 to 100 over 600 ms linearly, so
     * it can be called at any point of the install. A second call while the animation runs is
     * logged and ignored.
     */
    fun complete(onComplete: () -> Unit) {
        if (completionAnimation?.isRunning == true) {
            DvltLog.e(TAG, "This fragment is already completing.")
            return
        }

        val animator = ObjectAnimator.ofInt(binding.progress.progress, 100)
            .apply {
                interpolator = LinearInterpolator()
                duration = 600
                addUpdateListener { animation ->
                    val value = animation.animatedValue as? Int ?: 100
                    binding.progress.progress = value
                    binding.progressValue.text = value.toString()
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        completionAnimation = null
                        // The callback is posted to the layout's queue instead of being called
                        // directly, so it runs after the animation end handling returns.
                        binding.constraintLayout.post(onComplete)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                })
            }
            .also { it.start() }

        // Stored after start, so the guard at the top and updateProgress see the running
        // animation.
        completionAnimation = animator
    }

    private fun updateProgress() {
        // Estimated progress must not overwrite the completion animation.
        if (completionAnimation != null) return

        val migrationState = migrationState ?: return
        migrationState.estimatedInstallProgress?.let { estimatedProgress ->
            val progress = truncate(estimatedProgress).toInt()

            // The bar only moves forward: an estimate of 40.7 truncates to 40 and is ignored if
            // the bar already shows 45.
            if (progress > binding.progress.progress) {
                binding.progress.progress = progress
                binding.progressValue.text = progress.toString()
            }
        }
    }

    private fun showQuote() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.quote_container,
                QuoteFragment.newInstance(
                    getString(
                        when (Random.nextInt(33)) {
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
                            32 -> R.string.migration_fact_33
                            else -> R.string.migration_fact_33
                        },
                    ),
                ),
            )
            .commit()
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.MigrationInstallingFragment")
    }
}
