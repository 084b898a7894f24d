/*
 * Shows troubleshooting steps for when no installation is found, using the title, subtitle,
 * instruction and action setters from BaseInstructionActivity. It reports troubleshootingPresented
 * on creation and troubleshootingDone only when the activity is actually finishing. Both the
 * action button and Back leave with a horizontal slide-out transition.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.utils.transition.slideXOutTransition

class InstallationLostTutorialActivity : BaseInstructionActivity() {
    companion object {
        fun intentFor(context: Context): Intent {
            return Intent(context, InstallationLostTutorialActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.troubleshooting_installationNotFound_headline)
        setSubtitle(R.string.troubleshooting_installationNotFound_description)
        addInstruction(R.string.troubleshooting_installationNotFound_instruction1)
        addInstruction(R.string.troubleshooting_installationNotFound_instruction2)
        addInstruction(R.string.troubleshooting_installationNotFound_instruction3)
        setActionVisibility(true)
        // The button closes the tutorial and applies the slide-out after finish().
        setAction(R.string.troubleshooting_installationNotFound_button, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                slideXOutTransition(this@InstallationLostTutorialActivity)
            }
        })

        AnalyticsManager.troubleshootingPresented()
    }

    override fun onStop() {
        super.onStop()
        // onStop also runs when the activity is only hidden, so the done event is sent only while
        // finishing.
        if (isFinishing) {
            AnalyticsManager.troubleshootingDone()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideXOutTransition(this)
    }
}
