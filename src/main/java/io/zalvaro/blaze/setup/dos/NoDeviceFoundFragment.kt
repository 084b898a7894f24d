/*
 * Shows a "no device found" screen, then after 1.5 seconds opens the troubleshooting activity and
 * clears the task. The timer is subscribed in each onStart and disposed on stop, so leaving the
 * screen early cancels the jump, and coming back restarts the full delay.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.troubleshoot.SetupTroubleshootActivity
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class NoDeviceFoundFragment : Fragment() {

    /**
     * A cold Completable, so each subscribe starts a fresh 1500 ms countdown that fires on the
     * main thread.
     */
    private val timer = Completable.timer(
        NEXT_SCREEN_DELAY,
        TimeUnit.MILLISECONDS,
        AndroidSchedulers.mainThread()
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_no_device_found, container, false)
    }

    override fun onStart() {
        super.onStart()
        timer.subscribe { goTroubleshooting() }
            .disposeOnStop(this)
    }

    private fun goTroubleshooting() {
        requireActivity().run {
            startActivity(SetupTroubleshootActivity.intentFor(this))
            slideXInTransition()
            // finishAffinity closes this activity and those below it in the task, so Back from
            // troubleshooting cannot return to setup.
            finishAffinity()
        }
    }

    companion object {
        private const val NEXT_SCREEN_DELAY = 1_500L
    }

}
