/*
 * Shows a troubleshooting screen for a lost installation with a headline, a description, three
 * instructions and an accept button that closes it, and reports to analytics when it is presented
 * and when it is done.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.zalvaro.blaze.R
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.utils.transition.slideXOutTransition

class InstallationLostTutorialActivity : BaseInstructionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.troubleshooting_installationNotFound_headline)
        setSubtitle(R.string.troubleshooting_installationNotFound_description)
        addInstruction(R.string.troubleshooting_installationNotFound_instruction1)
        addInstruction(R.string.troubleshooting_installationNotFound_instruction2)
        addInstruction(R.string.troubleshooting_installationNotFound_instruction3)
        setActionVisibility(true)
        setAction(R.string.generic_button_accept) {
            finish()
            this@InstallationLostTutorialActivity.slideXOutTransition()
        }
        AnalyticsManager.troubleshootingPresented()
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when the screen only goes to the background; this check reports done
        // just when the activity is closing.
        if (isFinishing) {
            AnalyticsManager.troubleshootingDone()
        }
    }

    override fun finish() {
        super.finish()
        // Every finish call, including the accept action, plays the slide-out animation.
        slideXOutTransition()
    }

    companion object {
        fun intentFor(context: Context): Intent {
            return Intent(context, InstallationLostTutorialActivity::class.java)
        }
    }
}
