/*
 * Shows a brief "no device found" screen and then automatically moves on to troubleshooting. A
 * single timer is subscribed in each onStart, and its subscription is passed to disposeOnStop with
 * this fragment. When the delay elapses, the fragment opens TroubleshootingActivity and finishes
 * the hosting activity.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.troubleshoot.TroubleshootingActivity
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class NoDeviceFoundFragment : Fragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.NoDeviceFoundFragment")
        private const val NEXT_SCREEN_DELAY = 1500L
    }

    @BindView(R.id.root)
    lateinit var rootLayout: FrameLayout

    /**
     * Completable.timer is cold, so each subscription starts a fresh 1500 ms countdown that
     * completes on the main thread.
     */
    private val timer = Completable.timer(NEXT_SCREEN_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_setup_no_device_found, container, false)
        ButterKnife.bind(this, root)

        return root
    }

    override fun onStart() {
        super.onStart()

        timer.subscribe {
            goTroubleshooting()
        }.disposeOnStop(this)
    }

    private fun goTroubleshooting() {
        val context = requireContext()
        startActivity(TroubleshootingActivity.intentFor(context, true))
        // The hosting activity is finished right after the new one starts, so pressing back does
        // not return to this screen.
        requireActivity().slideXInTransition()
        requireActivity().finish()
    }
}
