/*
 * Adapts the shared channel selection screen to stereo pairing. It swaps in pairing texts,
 * supplies the parent model info from PairingActivity and forwards back and submit actions to that
 * activity. While started on a SelectChannel step, it repeatedly asks the activity to identify the
 * other system.
 */
package io.zalvaro.blaze.home.settings.stereo

import android.os.Bundle
import android.view.View

import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.ChannelSelectionFragment
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.imaslave4u.Configuration
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * Stereo pairing channel selection steps.
 */
class PairingSelectChannelFragment : ChannelSelectionFragment() {

    ///////////////////////////////////////////////////////////////
    // MARK  - Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleView.setText(R.string.systemSettings_assignChannel_headline)
        subtitleView.setText(R.string.systemSettings_assignChannel_description)

        leftChannelLabelView.setText(R.string.systemSettings_assignChannel_leftButton)
        rightChannelLabelView.setText(R.string.systemSettings_assignChannel_rightButton)

        actionNextView.setText(R.string.setup_assignChannel_button)
    }

    override fun onStart() {
        super.onStart()

        val pairingStep = pairingActivity.pairingStep as? PairingActivity.PairingStep.SelectChannel
        // On any other step no identification is scheduled.
        pairingStep ?: return

        // The first tick comes after 2 seconds and then one every 5 seconds (2, 7, 12 s…). Each
        // tick passes the otherSystemId captured when the fragment started.
        val disposable = Observable
            .interval(2, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                pairingActivity.identifySystem(pairingStep.otherSystemId)
            }

        // Stopping disposes the timer, and each onStart builds a fresh one, so ticks run only
        // while the fragment is started.
        disposable.disposeOnStop(this)
    }

    /////////////////////////////////////////////////

    override val modelInfo: ModelInfo?
        get() = pairingActivity.parentModelInfo

    override fun onGoBack() {
        pairingActivity.onBackPressed()
    }

    override fun onSubmit(role: Configuration.Role) {
        // The chosen role goes straight to the activity, which decides the next step.
        pairingActivity.selectChannel(role)
    }

    /////////////////////////////////////////////////

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Stereo.PairingSelectChannelFragment")
    }

}
