/*
 * Runs a guided device-troubleshooting flow made of fragments, with one screen per step. The first
 * activity keeps the chosen troubleshooter in static companion fields, so the choice outlives a
 * single activity instance. It listens to Paula and Paco troubleshooters only between onStart and
 * onStop, and turns each reported step into a show* call that swaps the fragment in
 * R.id.container. onBackPressed walks backward in one of two ways: it asks the troubleshooter to
 * step back, or it pops the fragment back stack. The toolbar-based activity builds its first
 * fragment from intent extras, and top-level extensions map TroubleshootDevice values to string
 * and drawable resources.
 */
package io.zalvaro.blaze.setup.troubleshoot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import io.zalvaro.blaze.R
import io.zalvaro.blaze.base.VolumeActivity
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.metric.AnalyticsManager
import io.zalvaro.blaze.setup.LoadingFragment
import io.zalvaro.blaze.setup.SetupActivity
import io.zalvaro.blaze.troubleshooting.PacoTroubleshoot
import io.zalvaro.blaze.troubleshooting.PaulaTroubleshoot
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import android.widget.ImageView
import io.zalvaro.blaze.utils.ProductIllustrationType

/**
 * Implements both listener interfaces so a single instance can receive steps from either
 * troubleshooter. The two onStepChanged overloads are told apart only by the type of step they
 * take.
 */
class TroubleshootingActivity : VolumeActivity(), PaulaTroubleshoot.Listener, PacoTroubleshoot.Listener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup_troubleshooting_no_device_found)

        // The flag applies only while this window is shown. It keeps the display awake during the
        // longer waiting steps.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The same setupComponent later supplies the Paula and Paco troubleshooters in
        // setTroubleshootDevice.
        DaggerHolder.setupComponent.inject(this)

        // On recreation the fragment manager restores the container's fragment itself. Adding the
        // selector again would put a second one over it, and the presentation event would be
        // counted twice.
        if (savedInstanceState == null) {
            showSelector()
            AnalyticsManager.troubleshootingPresented()
        }
    }

    override fun onStart() {
        super.onStart()

        // The listener is removed in onStop, so the troubleshooter may have moved on while the
        // activity was stopped. Calling onStepChanged with its current step brings the screen up
        // to date before listening resumes. Twix, Aerobase and Manolo have no listener, so only
        // their first screen is ensured, and each show* method returns early if that screen or a
        // later one is already visible. A null troubleshooter matches no branch.
        when (val troubleshooter = troubleshooter) {
            is PaulaTroubleshoot -> {
                onStepChanged(troubleshooter.step())
                troubleshooter.registerListener(this)
            }
            is PacoTroubleshoot -> {
                onStepChanged(troubleshooter.step())
                troubleshooter.registerListener(this)
            }
            is TwixTroubleshooter -> {
                showTwixLedIndicator()
            }
            is AerobaseTroubleshooter -> {
                showAerobaseEthernet()
            }
            is ManoloTroubleshooter -> {
                showManoloLedIndicator()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so no step callback reaches an activity whose
        // fragment manager is stopped.
        when (val troubleshooter = troubleshooter) {
            is PaulaTroubleshoot -> {
                troubleshooter.unregisterListener(this)
            }
            is PacoTroubleshoot -> {
                troubleshooter.unregisterListener(this)
            }
        }

        // The shared troubleshooter is cleared only when the activity is really closing. A stop
        // caused by rotation or by going to the background keeps it, so the recreated or restarted
        // activity can pick it up again in onStart.
        if (isFinishing) {
            finishTroubleshooter()
            AnalyticsManager.troubleshootingDone()
        }
    }

    /**
     * Maps the visible fragment to a backward action. The first screen of a device flow detaches
     * the troubleshooter and returns to the selector. Paula and Paco middle steps call back(), and
     * the screen change then arrives through onStepChanged. Twix, Manolo and Paco help screens
     * simply pop. Fragments not listed here, such as the waiting screens, LoadingFragment or an
     * empty container, match nothing. Because super is never called, back does nothing on them.
     */
    public override fun onBackPressed() {
        when (val currentFragment = currentFragment) {
            is TroubleshootingSelectorFragment -> {
                // Back pressed on the selector -> quit troubleshooting
                finish()
                slideXOutTransition()
            }
            is PaulaLedIndicatorFragment -> {
                // The troubleshooter is detached first, so no step arrives after the selector is
                // back. showSelector then pops, because the LED indicator is the visible fragment.
                finishTroubleshooter()
                showSelector()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is PaulaRebootFragment, is PaulaEnableSetupModeFragment -> {
                // The fragment is not changed here. back() reports an earlier step, and
                // onStepChanged shows its screen, often by popping.
                troubleshooter?.let { (it as PaulaTroubleshoot).back() }
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is PacoRebootFragment -> {
                finishTroubleshooter()
                showSelector()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is PacoEnableSetupFragment, is PacoIsPlayingFragment, is PacoSetupNetworkFragment,
            is PacoMaydayFragment, is PacoTryEthernetFragment -> {
                troubleshooter?.let { (it as PacoTroubleshoot).back() }
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is PacoHelpFragment -> {
                // Help screens are not a troubleshooter step, so leaving them is only a back-stack
                // pop.
                supportFragmentManager.popBackStack()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is TwixLedIndicatorFragment -> {
                // The LED indicator was pushed on top of the selector. Popping therefore reveals
                // the selector without calling showSelector.
                finishTroubleshooter()
                supportFragmentManager.popBackStack()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is TwixRebootFragment, is TwixEnableSetupModeFragment -> {
                supportFragmentManager.popBackStack()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is AerobaseEthernetFragment -> {
                finishTroubleshooter()
                supportFragmentManager.popBackStack()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is ManoloLedIndicatorFragment -> {
                finishTroubleshooter()
                supportFragmentManager.popBackStack()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
            is ManoloRebootFragment, is ManoloSetupModeFragment -> {
                supportFragmentManager.popBackStack()
                AnalyticsManager.steppedBackwardTroubleshooting()
            }
        }
    }

    /**
     * Steps that are not listed fall into else and leave the screen unchanged. READY ends
     * troubleshooting and reopens setup.
     */
    override fun onStepChanged(paulaStep: PaulaTroubleshoot.Step) {
        DvltLog.i(TAG, "Paula troubleshooting step changed to $paulaStep")
        when (paulaStep) {
            PaulaTroubleshoot.Step.READY -> {
                goBackToSetup()
            }
            PaulaTroubleshoot.Step.LED_INDICATOR -> showPaulaIndicator()
            PaulaTroubleshoot.Step.SETUP_MODE -> showPaulaSetupMode()
            PaulaTroubleshoot.Step.REBOOT -> showPaulaReboot()
            else -> {}
        }
    }

    /**
     * Both READY and PACO_FOUND end the flow through goBackToSetup. The three LOOKING_FOR and
     * WAIT_FOR steps show fading waiting screens instead of sliding ones.
     */
    override fun onStepChanged(pacoStep: PacoTroubleshoot.Step) {
        DvltLog.i(TAG, "Paco troubleshooting step changed to $pacoStep")
        when (pacoStep) {
            PacoTroubleshoot.Step.READY -> {
                goBackToSetup()
            }
            PacoTroubleshoot.Step.REBOOT -> {
                showPacoReboot()
            }
            PacoTroubleshoot.Step.WAIT_FOR_RESTART_AFTER_REBOOT -> {
                showPacoWaitingForReboot()
            }
            PacoTroubleshoot.Step.LOOKING_FOR_PACO_AFTER_REBOOT -> {
                showPacoWaitingForRestart()
            }
            PacoTroubleshoot.Step.SETUP_MODE -> {
                showPacoSetupMode()
            }
            PacoTroubleshoot.Step.WAIT_FOR_RESET -> {
                showPacoWaitingForReset()
            }
            PacoTroubleshoot.Step.LOOKING_FOR_PACO_AFTER_RESET -> {
                showPacoSearching()
            }
            PacoTroubleshoot.Step.CHECK_SOUND -> {
                showPacoIsPlaying()
            }
            PacoTroubleshoot.Step.CONNECT_TO_PACO_NETWORK -> {
                showPacoConnectToSetupNetwork()
            }
            PacoTroubleshoot.Step.PACO_NOT_FOUND -> {
                showPacoMayday()
            }
            PacoTroubleshoot.Step.CONNECT_VIA_ETHERNET -> {
                showPacoTryEthernet()
            }
            PacoTroubleshoot.Step.WAIT_FOR_RESTART_AFTER_ETHERNET -> {
                showPacoWaitingForRestartAfterEthernet()
            }
            PacoTroubleshoot.Step.PACO_FOUND -> {
                goBackToSetup()
            }
            else -> {}
        }
    }

    /**
     * Called when a device is picked. finishTroubleshooter runs first, so an earlier
     * troubleshooter stops calling this activity before the new one is stored. Example: picking
     * PACO while resumed detaches any old one, records PACO, registers, calls start() and stores
     * the instance. When the activity is not resumed, listener registration and the first screen
     * are left to the next onStart, which reads these same static fields.
     */
    fun setTroubleshootDevice(device: TroubleshootDevice) {
        finishTroubleshooter()
        troubleshootDevice = device
        troubleshooter = when (device) {
            TroubleshootDevice.PAULA -> {
                val troubleshooter = DaggerHolder.setupComponent.paulaTroubleshoot
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Registration comes before start(), so any step change that start() reports
                    // is already received.
                    troubleshooter.registerListener(this)
                }
                DvltLog.i(TAG, "Starting troubleshooter for PAULA")
                troubleshooter.start()
                troubleshooter
            }
            TroubleshootDevice.PACO -> {
                val troubleshooter = DaggerHolder.setupComponent.pacoTroubleshoot
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    troubleshooter.registerListener(this)
                }
                DvltLog.i(TAG, "Starting troubleshooter for PACO")
                troubleshooter.start()
                troubleshooter
            }
            TroubleshootDevice.TWIX -> {
                // TwixTroubleshooter is used as a value with no listener. Storing it only lets
                // onStart and finishTroubleshooter tell which flow is running.
                val troubleshooter = TwixTroubleshooter
                DvltLog.i(TAG, "Starting troubleshooting for TWIX")
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    showTwixLedIndicator()
                }
                troubleshooter
            }
            TroubleshootDevice.AEROBASE -> {
                val troubleshooter = AerobaseTroubleshooter
                DvltLog.i(TAG, "Starting troubleshooting for AEROBASE")
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    showAerobaseEthernet()
                }
                troubleshooter
            }
            TroubleshootDevice.MANOLO -> {
                val troubleshooter = ManoloTroubleshooter
                DvltLog.i(TAG, "Starting troubleshooting for MANOLO")
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    showManoloLedIndicator()
                }
                troubleshooter
            }
        }
    }

    /**
     * Only detaches this activity and drops both static references. Afterwards onStart, onStop and
     * the later finishTroubleshooter calls see null and do nothing.
     */
    fun finishTroubleshooter() {
        when (val troubleshooter = troubleshooter) {
            is PaulaTroubleshoot -> {
                troubleshooter.unregisterListener(this)
            }
            is PacoTroubleshoot -> {
                troubleshooter.unregisterListener(this)
            }
        }
        troubleshooter = null
        troubleshootDevice = null
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing SetupActivity in the task to the front and closes
     * the activities above it. finish() also closes this one when no such instance exists. The
     * openedFromSettings extra is passed along unchanged.
     */
    fun goBackToSetup() {
        startActivity(
            SetupActivity.intentFor(this, null, openedFromSettings).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
        )
        finish()
        slideXOutTransition()
    }

    /**
     * If the first Paula or Paco screen is showing, the selector sits directly beneath it, so a
     * pop is enough. Otherwise the selector replaces the container content without a back-stack
     * entry. That makes it the root, and back from it finishes the activity.
     */
    private fun showSelector() {
        val currentFragment = currentFragment
        when {
            currentFragment is TroubleshootingSelectorFragment -> {
                return
            }
            currentFragment is PaulaLedIndicatorFragment ||
            currentFragment is PacoRebootFragment -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                // commitAllowingStateLoss lets the transaction run even when it is triggered from
                // a troubleshooter callback after state was saved, where a plain commit would
                // throw.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, TroubleshootingSelectorFragment())
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showPaulaIndicator() {
        val currentFragment = currentFragment
        when {
            currentFragment is PaulaLedIndicatorFragment -> {
                return
            }

            // Reboot and setup mode were pushed on top of the LED indicator, so a single pop
            // returns to it instead of stacking another indicator.
            currentFragment is PaulaRebootFragment ||
            currentFragment is PaulaEnableSetupModeFragment -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, PaulaLedIndicatorFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Always pushes. Leaving this screen goes through back() and then showPaulaIndicator's pop.
     */
    private fun showPaulaSetupMode() {
        val currentFragment = currentFragment
        when {
            currentFragment is PaulaEnableSetupModeFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, PaulaEnableSetupModeFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showPaulaReboot() {
        val currentFragment = currentFragment
        when {
            currentFragment is PaulaRebootFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, PaulaRebootFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * popBackStack with a name and flag 0 pops every entry above the one named PacoRebootFragment,
     * leaving the reboot screen on top. Example: with the stack Reboot, WaitForReboot,
     * WaitForRestart, EnableSetup, the three upper entries are removed. That is why the reboot
     * push below names its entry.
     */
    private fun showPacoReboot() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoRebootFragment -> {
                return
            }
            currentFragment is PacoEnableSetupFragment ||
            currentFragment is PacoMaydayFragment ||
            currentFragment is PacoTryEthernetFragment-> {
                supportFragmentManager.popBackStack(PacoRebootFragment::class.java.name, 0)
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, PacoRebootFragment())
                    .addToBackStack(PacoRebootFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * A LoadingFragment is allowed to finish its progressiveStop before being replaced, and show()
     * runs in that callback. From PacoIsPlaying the existing setup-mode entry is popped back to
     * instead of pushing a duplicate.
     */
    private fun showPacoSetupMode() {
        fun show() {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                    R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                .replace(R.id.container, PacoEnableSetupFragment())
                .addToBackStack(PacoEnableSetupFragment::class.java.name)
                .commitAllowingStateLoss()
        }
        val currentFragment = currentFragment
        when {
            currentFragment is PacoEnableSetupFragment -> {
                return
            }
            currentFragment is LoadingFragment -> {
                currentFragment.progressiveStop {
                    show()
                }
            }
            currentFragment is PacoIsPlayingFragment -> {
                supportFragmentManager.popBackStack(PacoEnableSetupFragment::class.java.name, 0)
            }
            else -> {
                show()
            }
        }
    }

    private fun showPacoIsPlaying() {
        fun show() {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                    R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                .replace(R.id.container, PacoIsPlayingFragment())
                .addToBackStack(PacoIsPlayingFragment::class.java.name)
                .commitAllowingStateLoss()
        }
        val currentFragment = currentFragment
        when {
            // An open help screen is left on top, so a step change does not cover it.
            currentFragment is PacoIsPlayingFragment ||
            currentFragment is PacoHelpFragment-> {
                return
            }
            currentFragment is LoadingFragment -> {
                currentFragment.progressiveStop {
                    show()
                }
            }
            // Pops one entry rather than pushing another PacoIsPlayingFragment over these screens.
            currentFragment is PacoSetupNetworkFragment ||
            currentFragment is PacoMaydayFragment -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                show()
            }
        }
    }

    private fun showPacoConnectToSetupNetwork() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoSetupNetworkFragment ||
            currentFragment is PacoHelpFragment-> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, PacoSetupNetworkFragment())
                    .addToBackStack(PacoSetupNetworkFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showPacoMayday() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoMaydayFragment ||
            currentFragment is PacoHelpFragment-> {
                return
            }
            // Returning from the ethernet screen pops back to the mayday entry instead of pushing
            // a second one.
            currentFragment is PacoTryEthernetFragment -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, PacoMaydayFragment())
                    .addToBackStack(PacoMaydayFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showPacoTryEthernet() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoTryEthernetFragment ||
            currentFragment is PacoHelpFragment-> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, PacoTryEthernetFragment())
                    .addToBackStack(PacoTryEthernetFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * The waiting screens use fades and are added to the back stack, but onBackPressed has no
     * branch for them, so back is ignored while they show.
     */
    private fun showPacoWaitingForReboot() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoWaitForReboot -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium,
                        R.anim.fade_in_medium, R.anim.fade_out_medium)
                    .replace(R.id.container, PacoWaitForReboot())
                    .addToBackStack(PacoWaitForReboot::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showPacoWaitingForRestart() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoWaitForRestartFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium,
                        R.anim.fade_in_medium, R.anim.fade_out_medium)
                    .replace(R.id.container, PacoWaitForRestartFragment())
                    .addToBackStack(PacoWaitForRestartFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showPacoWaitingForRestartAfterEthernet() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoWaitForRestartAfterEthernetFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium,
                        R.anim.fade_in_medium, R.anim.fade_out_medium)
                    .replace(R.id.container, PacoWaitForRestartAfterEthernetFragment())
                    .addToBackStack(PacoWaitForRestartAfterEthernetFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showPacoWaitingForReset() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoWaitForResetFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium,
                        R.anim.fade_in_medium, R.anim.fade_out_medium)
                    .replace(R.id.container, PacoWaitForResetFragment())
                    .addToBackStack(PacoWaitForResetFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showPacoSearching() {
        val currentFragment = currentFragment
        when {
            currentFragment is PacoSearchingFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium,
                        R.anim.fade_in_medium, R.anim.fade_out_medium)
                    .replace(R.id.container, PacoSearchingFragment())
                    .addToBackStack(PacoSearchingFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showTwixLedIndicator() {
        val currentFragment = currentFragment
        when {
            currentFragment is TwixLedIndicatorFragment -> {
                return
            }
            // Returning early from later Twix screens stops onStart, which calls this on every
            // start, from throwing the user back to the LED screen.
            currentFragment is TwixRebootFragment ||
            currentFragment is TwixEnableSetupModeFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, TwixLedIndicatorFragment())
                    .addToBackStack(TwixLedIndicatorFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Public, unlike the Paula and Paco screens, because no troubleshooter drives the Twix flow.
     * The caller advances it directly.
     */
    fun showTwixReboot() {
        val currentFragment = currentFragment
        when {
            currentFragment is TwixRebootFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, TwixRebootFragment())
                    .addToBackStack(TwixRebootFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    fun showTwixSetupMode() {
        val currentFragment = currentFragment
        when {
            currentFragment is TwixEnableSetupModeFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, TwixEnableSetupModeFragment())
                    .addToBackStack(TwixEnableSetupModeFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showAerobaseEthernet() {
        val currentFragment = currentFragment
        when {
            currentFragment is AerobaseEthernetFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, AerobaseEthernetFragment())
                    .addToBackStack(AerobaseEthernetFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun showManoloLedIndicator() {
        val currentFragment = currentFragment
        when {
            currentFragment is ManoloLedIndicatorFragment -> {
                return
            }
            // Same early return as Twix, so onStart keeps a later Manolo screen in place.
            currentFragment is ManoloRebootFragment ||
            currentFragment is ManoloSetupModeFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, ManoloLedIndicatorFragment())
                    .addToBackStack(ManoloLedIndicatorFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    fun showManoloReboot() {
        val currentFragment = currentFragment
        when {
            currentFragment is ManoloRebootFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, ManoloRebootFragment())
                    .addToBackStack(ManoloRebootFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * If a setup-mode screen is already visible the call is ignored, even when setupMode differs
     * from the mode that screen was built with.
     */
    fun showManoloSetupMode(setupMode: ManoloSetupModeFragment.Mode) {
        val currentFragment = currentFragment
        when {
            currentFragment is ManoloSetupModeFragment -> {
                return
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out,
                        R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
                    .replace(R.id.container, ManoloSetupModeFragment.newInstance(setupMode))
                    .addToBackStack(ManoloSetupModeFragment::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Read from the intent on every access. It is false when the extra is absent.
     */
    val openedFromSettings
        get() = intent.getBooleanExtra(TAG_FROM_SETTINGS, false)

    /**
     * The fragment now in R.id.container, or null. Commits run asynchronously, so right after a
     * commit this still returns the previous fragment until the transaction executes.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.Troubleshooting.TroubleshootingActivity")
        private const val TAG_FROM_SETTINGS = "from_settings"

        // Static, so it outlives any one activity instance and is shared by every instance in the
        // process. It holds a PaulaTroubleshoot, a PacoTroubleshoot, one of the Twix, Aerobase or
        // Manolo values, or null. Only this class can assign it.
        var troubleshooter: Any? = null
            private set
        var troubleshootDevice: TroubleshootDevice? = null
            private set

        // JvmStatic exposes this as a static method to Java callers. Leaving openedFromSettings
        // out writes false.
        @JvmStatic
        fun intentFor(
            context: Context,
            openedFromSettings: Boolean = false
        ): Intent {
            return Intent(context, TroubleshootingActivity::class.java).apply {
                putExtra(TAG_FROM_SETTINGS, openedFromSettings)
            }
        }
    }
}

/**
 * Intent extra keys shared by instantiate and onCreate; renaming one side breaks the other.
 */
// A second version of the screen follows (on ToolbarActivity); both are leftovers kept out of the build.
const val SHOW_DIALOG = "show_dialog"
/**
 * Holds a TroubleshootDevice name string, which onCreate turns back into a value with valueOf.
 */
const val PRE_SELECTED_DEVICE = "pre_selected_device"

/**
 * Toolbar-based screen that swaps fragments in R.id.content and keeps the title in step with the
 * top fragment.
 */
class TroubleshootingActivity : ToolbarActivity(R.layout.activity_troubleshooting) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recomputes the title after every push or pop, so back navigation also updates it.
        supportFragmentManager.addOnBackStackChangedListener {
            title = fragmentTitle(supportFragmentManager.topFragment)
        }

        // Initial fragments are built only when none is present yet. After recreation the restored
        // fragment makes this block skip.
        if (supportFragmentManager.topFragment == null) {
            // Missing extras give null and a missing key gives false, so only an explicit true
            // shows the dialog.
            val shouldShowDialog = intent.extras?.getBoolean(SHOW_DIALOG)
            if (shouldShowDialog == true) {
                supportFragmentManager
                    .beginTransaction()
                    .add(SpeakersNeedSetupDialog(), SpeakersNeedSetupDialog::class.simpleName)
                    .commit()
            }

            // valueOf throws IllegalArgumentException if the stored string is not a
            // TroubleshootDevice constant name.
            val preSelectedDevice = intent.extras?.getString(PRE_SELECTED_DEVICE)?.let {
                TroubleshootDevice.valueOf(it)
            }
            val fragment = if (preSelectedDevice != null) {
                TroubleshootingFragment.instantiate(this, preSelectedDevice)
            } else {
                TroubleshootingSelectorFragment()
            }

            // Not added to the back stack, so back from this first fragment leaves the activity.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment, fragment::class.simpleName)
                .commit()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Sets the title at toolbar setup, because the back-stack listener fires only on later
        // changes.
        title = fragmentTitle(supportFragmentManager.topFragment)
    }

    override fun onFragmentInteraction(contentRes: Int) {
    }

    override fun getTitleRes(): Int {
        return R.string.data_unit_title_main
    }

    /**
     * Only the selector gets a string resource. Any other fragment's toString becomes the title,
     * and a null fragment gives an empty title.
     */
    override fun fragmentTitle(fragment: Fragment?): CharSequence? {
        return if (fragment is TroubleshootingSelectorFragment) {
            resources.getString(R.string.setup_title_troubleshooting)
        } else {
            fragment?.toString() ?: ""
        }
    }

    /**
     * PAULA and TWIX open their setup-mode fragments directly. Every other device goes through
     * TroubleshootingFragment.instantiate.
     */
    fun setTroubleshootDevice(device: TroubleshootDevice) {
        when (device) {
            TroubleshootDevice.PAULA -> replaceFragment(PaulaEnableSetupModeFragment())
            TroubleshootDevice.TWIX -> replaceFragment(TwixEnableSetupModeFragment())
            else -> replaceFragment(TroubleshootingFragment.instantiate(this, device))
        }
    }

    /**
     * Pops or leaves the current screen first, then notifies listeners of the event bus.
     */
    fun goBackToSetup() {
        onBackPressed()
        // Once troubleshooting is completed, let's get back to regular setup, so refresh it.
        TroubleshootingEventBus.notifyFix()
    }

    /**
     * The back-stack entry is named after the fragment's simple class name. Passing addToBackStack
     * false makes the replacement final, so back skips over it.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction()
            .apply {
                setCustomAnimations(
                    R.anim.enter_from_right, R.anim.enter_from_left,
                    R.anim.exit_from_left, R.anim.exit_from_right
                )
            }
            .replace(R.id.content, fragment, fragment::class.simpleName)
            .also {
                if (addToBackStack) {
                    it.addToBackStack(fragment::class.simpleName)
                }
            }
            .commit()
    }

    companion object {
        /**
         * Each extra is written only when set. onCreate reads a missing SHOW_DIALOG as false and a
         * missing device as no preselection. The device is stored with toString, which must return
         * the constant name for valueOf in onCreate to succeed.
         */
        fun instantiate(context: Context, showDialog: Boolean = false, preSelectedDevice: TroubleshootDevice? = null): Intent {
            return Intent(context, TroubleshootingActivity::class.java).also {
                if (showDialog) {
                    it.putExtra(SHOW_DIALOG, true)
                }
                if (preSelectedDevice != null) {
                    it.putExtra(PRE_SELECTED_DEVICE, preSelectedDevice.toString())
                }
            }
        }
    }
}

/**
 * The when is exhaustive over TroubleshootDevice, so adding a constant breaks compilation here
 * until a string is mapped.
 */
val TroubleshootDevice.nameRes
    get() = when (this) {
        TroubleshootDevice.PAULA -> R.string.productLine_paula
        TroubleshootDevice.PACO -> R.string.productLine_paco
        TroubleshootDevice.TWIX -> R.string.productLine_twix
        TroubleshootDevice.AEROBASE -> R.string.productLine_aerobase
        TroubleshootDevice.MANOLO -> R.string.productLine_manolo
    }

/**
 * A null illustration clears the drawable, so a view reused for another device does not keep the
 * previous image. Example: PAULA with BACK gives null and clears the view.
 */
fun ImageView.showProductIllustration(device: TroubleshootDevice, type: ProductIllustrationType) =
    when (val id = device.productIllustration(type)) {
        null -> setImageDrawable(null)
        else -> setImageResource(id)
    }


/**
 * Returns a nullable drawable id because some BACK cases have none. AEROBASE and MANOLO return the
 * same drawable for every illustration type, and TWIX uses one drawable for both MAIN and HERO.
 * Example: PACO with BACK gives device_paco_gold_back.
 */
fun TroubleshootDevice.productIllustration(illustrationType: ProductIllustrationType) = when (this) {
    TroubleshootDevice.PAULA -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paula_white
        ProductIllustrationType.HERO -> R.drawable.device_paula_white_standing
        ProductIllustrationType.BACK -> null
    }
    TroubleshootDevice.PACO -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_paco_gold_matte
        ProductIllustrationType.HERO -> R.drawable.device_paco_gold_matte_standing
        ProductIllustrationType.BACK -> R.drawable.device_paco_gold_back
    }
    TroubleshootDevice.TWIX -> when (illustrationType) {
        ProductIllustrationType.MAIN -> R.drawable.device_twix
        ProductIllustrationType.HERO -> R.drawable.device_twix
        ProductIllustrationType.BACK -> null
    }
    TroubleshootDevice.AEROBASE -> R.drawable.device_aerobase
    TroubleshootDevice.MANOLO -> R.drawable.device_manolo
}
