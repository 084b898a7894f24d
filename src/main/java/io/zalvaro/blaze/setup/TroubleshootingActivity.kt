/*
 * Runs the troubleshooting flow as a series of fragments in R.id.container, driven by the injected
 * ProductTroubleshoot. The troubleshooter reports steps to onStepChanged, which picks the matching
 * fragment. The activity listens only between onStart and onStop, and on each start it applies the
 * current step again. Back either closes the activity at LED_INDICATOR or asks the troubleshooter
 * to go back a step. troubleshootingDone returns to SetupActivity and passes along the
 * from-settings flag.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.zalvaro.blaze.R
import io.zalvaro.blaze.VolumeActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.troubleshooting.ProductTroubleshoot
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.tellmemore.DvltLog

import javax.inject.Inject

class TroubleshootingActivity  : VolumeActivity(), ProductTroubleshoot.Listener {
    @Inject
    lateinit var troubleshooter: ProductTroubleshoot

    /**
     * Null until the first step places a fragment. The step branches check it so that a screen
     * already shown is not replaced again.
     */
    private val currentFragment get() = supportFragmentManager.findFragmentById(R.id.container)

    companion object {
        private const val TAG = "Io.Dvlt.Blaze.Setup.Troubleshooting.TroubleshootingActivity"
        private const val TAG_FROM_SETTINGS ="from_settings"

        @JvmStatic
        fun intentFor(context: Context, fromSettings: Boolean = false): Intent {
            return Intent(context, TroubleshootingActivity::class.java).apply {
                putExtra(TAG_FROM_SETTINGS, fromSettings)
            }
        }
    }

    enum class ProductType {
        PAULA, PACO, PACO_SILVER, PACO_GOLD
    }

    /**
     * Lazy, so the intent is read only when troubleshootingDone needs it. It is false when the
     * extra is absent.
     */
    private val openedFromSettings by lazy { intent.getBooleanExtra(TAG_FROM_SETTINGS, false) }
    var productType: ProductType = ProductType.PAULA

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup_troubleshooting_no_device_found)
        DaggerHolder.getSetupFlowComponent().inject(this)
        // Runs only on a fresh launch, so recreating the activity after a configuration change
        // does not report the presentation twice.
        if (savedInstanceState == null) {
            AnalyticsManager.troubleshootingPresented()
        }
    }

    override fun onStart() {
        super.onStart()
        troubleshooter.registerListener(this)
        // Applies the current step at once rather than waiting for the next change, so the right
        // screen appears after every start.
        onStepChanged(troubleshooter.step())
    }

    override fun onStop() {
        super.onStop()
        troubleshooter.unregisterListener(this)
    }

    override fun onBackPressed() {
        val currentStep = troubleshooter.step()
        when(currentStep) {
            // At LED_INDICATOR, back leaves the activity. For any other step the troubleshooter
            // goes back, and the screen change is left to onStepChanged.
            ProductTroubleshoot.Step.LED_INDICATOR -> {
                finish()
                slideXOutTransition()
            }
            else -> {
                troubleshooter.back()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
        }
    }

    override fun onStepChanged(step: ProductTroubleshoot.Step?) {
        DvltLog.i(TAG, "Troubleshooting state changed to $step")
        when(step) {
            // READY has no screen of its own and only starts the troubleshooter. A null step
            // matches no branch and changes nothing.
            ProductTroubleshoot.Step.READY -> {
                troubleshooter.start()
            }
            ProductTroubleshoot.Step.LED_INDICATOR -> {
                // takeIf gives null when LedIndicatorFragment is already shown, which skips the
                // whole transaction. The reenter animations are set only when another fragment is
                // being replaced, so a first screen appears without a slide.
                supportFragmentManager
                    .takeIf { currentFragment !is LedIndicatorFragment }
                    ?.beginTransaction()
                    ?.apply {
                        if (currentFragment != null) {
                            setCustomAnimations(
                                R.anim.anim_slide_x_reenter_in_light,
                                R.anim.anim_slide_x_reenter_out_light
                            )
                        }
                    }
                    ?.replace(R.id.container, LedIndicatorFragment())
                    ?.commit()
            }
            ProductTroubleshoot.Step.SETUP_MODE -> {
                // Same guard as above, but these steps always use the forward slide animations.
                supportFragmentManager
                    .takeIf { currentFragment !is EnableSetupModeFragment }
                    ?.beginTransaction()
                    ?.setCustomAnimations(R.anim.anim_slide_x_in_light, R.anim.anim_slide_x_out_light)
                    ?.replace(R.id.container, EnableSetupModeFragment())
                    ?.commit()
            }
            ProductTroubleshoot.Step.REBOOT -> {
                supportFragmentManager
                    .takeIf { currentFragment !is RebootProductFragment }
                    ?.beginTransaction()
                    ?.setCustomAnimations(R.anim.anim_slide_x_in_light, R.anim.anim_slide_x_out_light)
                    ?.replace(R.id.container, RebootProductFragment())
                    ?.commit()
            }
        }
    }

    fun troubleshootingDone() {
        // CLEAR_TOP returns to an existing SetupActivity in the task and removes what lies above
        // it, instead of stacking a new one.
        startActivity(
            SetupActivity.intentFor(this, openedFromSettings).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
        slideXOutTransition()
        finish()
        troubleshooter.done()
        AnalyticsManager.troubleshootingDone()
    }
}
