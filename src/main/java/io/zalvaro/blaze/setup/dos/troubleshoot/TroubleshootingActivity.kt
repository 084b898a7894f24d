package io.zalvaro.blaze.setup.dos.troubleshoot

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
import io.zalvaro.blaze.setup.common.DeviceType
import io.zalvaro.blaze.setup.dos.LoadingFragment
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.ipcontrol.troubleshoot.IPCTroubleshootingActivity
import io.zalvaro.blaze.troubleshooting.PacoTroubleshoot
import io.zalvaro.blaze.troubleshooting.PaulaTroubleshoot
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.blaze.utils.transition.slideXOutTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

class TroubleshootingActivity : VolumeActivity(), PaulaTroubleshoot.Listener, PacoTroubleshoot.Listener {

  companion object {
    private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.Troubleshooting.TroubleshootingActivity")
    private const val TAG_FROM_SETTINGS = "from_settings"

    /**
     * Kept in the companion object so it outlives a recreated Activity. onStart rebuilds the
     * screen from it, and only finishTroubleshooter clears it, which onStop calls just when the
     * Activity is finishing.
     */
    var troubleshooter: Any? = null
      private set

    var deviceType: DeviceType? = null
      private set

    @JvmStatic
    fun intentFor(context: Context, openedFromSettings: Boolean = false): Intent {
      val intent = Intent(context, TroubleshootingActivity::class.java)
      intent.putExtra(TAG_FROM_SETTINGS, openedFromSettings)
      return intent
    }
  }

  /**
   * Reads false when the intent carries no extra, as when it was not built by intentFor.
   */
  val openedFromSettings: Boolean
    get() {
      return intent.getBooleanExtra(TAG_FROM_SETTINGS, false)
    }

  private fun getCurrentFragment(): Fragment? {
    return supportFragmentManager.findFragmentById(R.id.container)
  }

  /**
   * Replaces the running troubleshooter. finishTroubleshooter must run before deviceType is
   * assigned, because it nulls deviceType. Passing null or an unlisted type leaves nothing
   * running.
   */
  fun setTroubleshootDevice(deviceType: DeviceType?) {
    // unregister and drop any existing troubleshooter
    finishTroubleshooter()

    // get new device type
    TroubleshootingActivity.deviceType = deviceType

    // start a new troubleshooter for that device
    var newTroubleshooter: Any? = null
    when (deviceType) {
      DeviceType.PAULA -> {
        // store new troubleshooter in memory
        val paulaTroubleshoot = DaggerHolder.getSetupComponent().paulaTroubleshoot
        newTroubleshooter = paulaTroubleshoot
        // register new troubleshooter in Activity
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          paulaTroubleshoot.registerListener(this)
        }
        // start troubleshooter
        DvltLog.i(TAG, "Starting troubleshooter for PAULA")
        // When resumed, the listener is registered before start(), so steps emitted by start()
        // reach this Activity.
        paulaTroubleshoot.start()
      }
      DeviceType.PACO -> {
        // store new troubleshooter in memory
        val pacoTroubleshoot = DaggerHolder.getSetupComponent().pacoTroubleshoot
        newTroubleshooter = pacoTroubleshoot
        // register new troubleshooter in Activity
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          pacoTroubleshoot.registerListener(this)
        }
        // start troubleshooter
        DvltLog.i(TAG, "Starting troubleshooter for PACO")
        pacoTroubleshoot.start()
      }
      DeviceType.TWIX -> {
        DvltLog.i(TAG, "Starting troubleshooting for TWIX")
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          showTwixLedIndicator()
        }
        // Twix, Aerobase and Manolo have no step machine. The object only marks which screen
        // onStart restores.
        newTroubleshooter = TwixTroubleshooter
      }
      DeviceType.AEROBASE -> {
        DvltLog.i(TAG, "Starting troubleshooting for AEROBASE")
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          showAerobaseEthernet()
        }
        newTroubleshooter = AerobaseTroubleshooter
      }
      DeviceType.MANOLO -> {
        DvltLog.i(TAG, "Starting troubleshooting for MANOLO")
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          showManoloLedIndicator()
        }
        newTroubleshooter = ManoloTroubleshooter
      }
      // No troubleshooter is kept for DIABLO, so troubleshooter stays null and onStart restores
      // nothing. When not resumed, nothing is started at all.
      DeviceType.DIABLO -> {
        DvltLog.i(TAG, "Starting troubleshooting for DIABLO")
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
          startActivity(IPCTroubleshootingActivity.intentFor(this, deviceType))
          slideXInTransition(this)
        }
      }
      else -> {}
    }

    // update troubleshooter reference in memory
    troubleshooter = newTroubleshooter
  }

  /**
   * Works with nothing running: the when matches nothing and both fields end up null. Twix,
   * Aerobase and Manolo have no listener to remove.
   */
  fun finishTroubleshooter() {
    // unregister any existing listener
    when (troubleshooter) {
      is PaulaTroubleshoot -> {
        (troubleshooter as PaulaTroubleshoot).unregisterListener(this)
      }
      is PacoTroubleshoot -> {
        (troubleshooter as PacoTroubleshoot).unregisterListener(this)
      }
    }
    troubleshooter = null
    deviceType = null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_setup_troubleshooting_no_device_found)
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    DaggerHolder.getSetupComponent().inject(this)

    // display a selector on first creation
    if (savedInstanceState == null) {

      // display base screen for troubleshooting selector
      showSelector()
      // Only on first creation. After recreation the fragment manager restores the container and
      // onStart restores the troubleshooter screen, so neither the selector nor this event is
      // repeated.
      AnalyticsManager.troubleshootingPresented()
    }
  }

  override fun onStart() {
    super.onStart()
    // restore the current screen and register as listener
    when (troubleshooter) {
      is PaulaTroubleshoot -> {
        val paulaTroubleshoot = troubleshooter as PaulaTroubleshoot
        // The current step is rendered before registering because steps emitted while stopped were
        // not received. The show methods return early when their screen is already in front, so
        // replaying the step does not stack a duplicate.
        onStepChanged(paulaTroubleshoot.step())
        paulaTroubleshoot.registerListener(this)
      }
      is PacoTroubleshoot -> {
        val pacoTroubleshoot = troubleshooter as PacoTroubleshoot
        onStepChanged(pacoTroubleshoot.step())
        pacoTroubleshoot.registerListener(this)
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
    // Listeners are dropped on every stop, including configuration changes. The troubleshooter
    // itself keeps running and is finished only when isFinishing is true.
    super.onStop()
    // unregister any listener
    when (troubleshooter) {
      is PaulaTroubleshoot -> {
        (troubleshooter as PaulaTroubleshoot).unregisterListener(this)
      }
      is PacoTroubleshoot -> {
        (troubleshooter as PacoTroubleshoot).unregisterListener(this)
      }
    }

    // finish troubleshooting if the activity is finishing
    if (isFinishing) {
      finishTroubleshooter()
      AnalyticsManager.troubleshootingDone()
    }
  }

  /**
   * Fragments not matched below, such as the waiting, searching and loading screens, ignore back,
   * since super.onBackPressed is never called.
   */
  override fun onBackPressed() {
    val fragment = getCurrentFragment()
    // if on troubleshooting selector
    if (fragment is TroubleshootingSelectorFragment) {
      // leave troubleshooting Activity
      finish()
      slideXOutTransition(this)
    }
    // if on Paula LED indicator
    else if (fragment is PaulaLedIndicatorFragment) {
      // stop troubleshooting
      finishTroubleshooter()
      // go back to troubleshooting selector
      showSelector()
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    // if on Paula enable setup mode / reboot
    else if ((fragment is PaulaRebootFragment) ||
             (fragment is PaulaEnableSetupModeFragment)) {
      // go back in troubleshooting to previous screen
      (troubleshooter as PaulaTroubleshoot?)?.back()
      // Going back is left to the troubleshooter's next step rather than popping directly. With no
      // troubleshooter, ?. skips the call.
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    // if on Paco reboot
    else if (fragment is PacoRebootFragment) {
      // stop troubleshooting
      finishTroubleshooter()
      // go back to troubleshooting selector
      showSelector()
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    // if on Paco enable setup mode / isPlaying / connect to setup network / Mayday / tryEthernet
    else if ((fragment is PacoEnableSetupFragment) ||
             (fragment is PacoIsPlayingFragment) ||
             (fragment is PacoSetupNetworkFragment) ||
             (fragment is PacoMaydayFragment) ||
             (fragment is PacoTryEthernetFragment)) {
      // go back in troubleshooting to previous screen
      (troubleshooter as PacoTroubleshoot?)?.back()
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    // if on Paco help
    else if (fragment is PacoHelpFragment) {
      // go back in history
      supportFragmentManager.popBackStack()
      // Help is left only by popping. The Paco show methods return early while help is in front,
      // so step changes do not push over it.
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    // if on TWIX LED indicator
    else if (fragment is TwixLedIndicatorFragment) {
      // stop troubleshooting
      finishTroubleshooter()
      // go back in history
      supportFragmentManager.popBackStack()
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    else if ((fragment is TwixRebootFragment) ||
             (fragment is TwixEnableSetupModeFragment)) {
      // go back in history
      supportFragmentManager.popBackStack()
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    // if on Aerobase ethernet check
    else if (fragment is AerobaseEthernetFragment) {
      // stop troubleshooting
      finishTroubleshooter()
      // go back in history
      supportFragmentManager.popBackStack()
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    // if on Manolo LED indicator
    else if (fragment is ManoloLedIndicatorFragment) {
      // stop troubleshooting
      finishTroubleshooter()
      // go back in history
      supportFragmentManager.popBackStack()
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
    else if ((fragment is ManoloRebootFragment) ||
             (fragment is ManoloSetupModeFragment)) {
      // go back in history
      supportFragmentManager.popBackStack()
      AnalyticsManager.steppedBackwardTroubleshooting()
    }
  }

  /**
   * PaulaTroubleshoot listener
   */
  override fun onStepChanged(paulaStep: PaulaTroubleshoot.Step) {
    DvltLog.i(TAG, "Paula troubleshooting step changed to $paulaStep")
    when (paulaStep) {
      // READY here and READY or PACO_FOUND for Paco all lead back to SetupActivity and finish this
      // Activity.
      PaulaTroubleshoot.Step.READY -> goBackToSetup()
      PaulaTroubleshoot.Step.LED_INDICATOR -> showPaulaIndicator()
      PaulaTroubleshoot.Step.SETUP_MODE -> showPaulaSetupMode()
      PaulaTroubleshoot.Step.REBOOT -> showPaulaReboot()
      else -> {}
    }
  }

  /**
   * PacoTroubleshoot listener
   */
  override fun onStepChanged(pacoStep: PacoTroubleshoot.Step) {
    DvltLog.i(TAG, "Paco troubleshooting step changed to $pacoStep")
    when (pacoStep) {
      PacoTroubleshoot.Step.READY -> goBackToSetup()
      PacoTroubleshoot.Step.REBOOT -> showPacoReboot()
      PacoTroubleshoot.Step.WAIT_FOR_RESTART_AFTER_REBOOT -> showPacoWaitingForReboot()
      PacoTroubleshoot.Step.LOOKING_FOR_PACO_AFTER_REBOOT -> showPacoWaitingForRestart()
      PacoTroubleshoot.Step.SETUP_MODE -> showPacoSetupMode()
      PacoTroubleshoot.Step.WAIT_FOR_RESET -> showPacoWaitingForReset()
      PacoTroubleshoot.Step.LOOKING_FOR_PACO_AFTER_RESET -> showPacoSearching()
      PacoTroubleshoot.Step.CHECK_SOUND -> showPacoIsPlaying()
      PacoTroubleshoot.Step.CONNECT_TO_PACO_NETWORK -> showPacoConnectToSetupNetwork()
      PacoTroubleshoot.Step.PACO_NOT_FOUND -> showPacoMayday()
      PacoTroubleshoot.Step.CONNECT_VIA_ETHERNET -> showPacoTryEthernet()
      PacoTroubleshoot.Step.WAIT_FOR_RESTART_AFTER_ETHERNET -> showPacoWaitingForRestartAfterEthernet()
      PacoTroubleshoot.Step.PACO_FOUND -> goBackToSetup()
      else -> {}
    }
  }

  fun goBackToSetup() {
    val intent = SetupActivity.intentFor(this, null, openedFromSettings)
    // With CLEAR_TOP, an existing SetupActivity in the task is brought forward and the activities
    // above it are cleared rather than a second one being stacked.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
    finish()
    slideXOutTransition(this)
  }

  /**
   * The selector is added without a back stack entry, so it is the root and back from it finishes
   * the Activity.
   */
  private fun showSelector() {
    // check if selector already displayed
    val fragment = getCurrentFragment()
    if (fragment is TroubleshootingSelectorFragment) {
      return
    }
    // go back to the selector if it is already in backstack
    if ((fragment is PaulaLedIndicatorFragment) ||
        (fragment is PacoRebootFragment)) {
      // Assumes the LED indicator or Paco reboot screen sits directly above the selector, so one
      // pop reveals it.
      supportFragmentManager.popBackStack()
      return
    }
    // create new instance of fragment
    supportFragmentManager.beginTransaction()
      .replace(R.id.container, TroubleshootingSelectorFragment())
      .commitAllowingStateLoss()
  }

  private fun showPaulaIndicator() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is PaulaLedIndicatorFragment) {
      return
    }
    // go back to the indicator if it is already in backstack
    if ((fragment is PaulaRebootFragment) ||
        (fragment is PaulaEnableSetupModeFragment)) {
      supportFragmentManager.popBackStack()
      return
    }
    // create new instance of fragment
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, PaulaLedIndicatorFragment())
      .addToBackStack(null)
      .commitAllowingStateLoss()
  }

  private fun showPaulaSetupMode() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is PaulaEnableSetupModeFragment) {
      return
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, PaulaEnableSetupModeFragment())
      .addToBackStack(null)
      .commitAllowingStateLoss()
  }

  private fun showPaulaReboot() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is PaulaRebootFragment) {
      return
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, PaulaRebootFragment())
      .addToBackStack(null)
      .commitAllowingStateLoss()
  }

  private fun showPacoReboot() {
    // check if screen already in foreground
    var fragment = getCurrentFragment()
    if (fragment is PacoRebootFragment) {
      return
    }
    // go back to the reboot screen if it is already in backstack
    if ((fragment is PacoEnableSetupFragment) ||
        (fragment is PacoMaydayFragment) ||
        (fragment is PacoTryEthernetFragment)) {
      // Pops every entry above the one named PacoRebootFragment and keeps that entry, since flag 0
      // is not inclusive. The name must match the addToBackStack tag used below.
      supportFragmentManager.popBackStack(PacoRebootFragment::class.java.name, 0)
      return
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, PacoRebootFragment())
      .addToBackStack(PacoRebootFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showPacoSetupMode() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is PacoEnableSetupFragment) {
      return // Already on screen
    }

    if (fragment is LoadingFragment) {
      // let the loading screen finish before switching
      fragment.progressiveStop {
        showPacoSetupModeFragment()
      }
    }
    else if (fragment is PacoIsPlayingFragment) {
      // Same named pop, back to the setup-mode entry kept on the stack beneath IsPlaying.
      supportFragmentManager.popBackStack(PacoEnableSetupFragment::class.java.name, 0)
    }
    else {
      showPacoSetupModeFragment()
    }
  }

  private fun showPacoSetupModeFragment() {
    // commitAllowingStateLoss lets a step change after onSaveInstanceState go through without the
    // IllegalStateException that commit() would throw. Such a transaction can be lost if the
    // Activity is recreated.
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, PacoEnableSetupFragment())
      .addToBackStack(PacoEnableSetupFragment::class.java.name).commitAllowingStateLoss()
  }

  private fun showPacoIsPlaying() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    // PacoHelpFragment also blocks the switch, so help stays in front until the user leaves it.
    if (fragment is PacoIsPlayingFragment || fragment is PacoHelpFragment) {
      return
    }
    
    if (fragment is LoadingFragment) {
      // let the loading screen finish before switching
      fragment.progressiveStop {
        showPacoIsPlayingFragment()
      }
    }
    else if ((fragment is PacoSetupNetworkFragment) || (fragment is PacoMaydayFragment)) {
      /* Back from Mayday or setup network */
      supportFragmentManager.popBackStack()
    }
    else {
      showPacoIsPlayingFragment()
    }
  }

  private fun showPacoIsPlayingFragment() {
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, PacoIsPlayingFragment())
      .addToBackStack(PacoIsPlayingFragment::class.java.name).commitAllowingStateLoss()
  }

  private fun showPacoConnectToSetupNetwork() {
    // check if screen already in foreground
    var fragment = getCurrentFragment()
    if (fragment is PacoSetupNetworkFragment || fragment is PacoHelpFragment) {
      return // Already on screen
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, PacoSetupNetworkFragment())
      .addToBackStack(PacoSetupNetworkFragment::class.java.name).commitAllowingStateLoss()
  }

  private fun showPacoMayday() {
    // check if screen already in foreground
    var fragment = getCurrentFragment()
    if (fragment is PacoMaydayFragment || fragment is PacoHelpFragment) {
      return // Already on screen
    }

    // Try-ethernet was pushed over Mayday, so one pop returns to it.
    if (fragment is PacoTryEthernetFragment) {
      /* Back from "try ethernet" */
      supportFragmentManager.popBackStack()
    }
    else {
      // create new instance of fragment and push it to back stack
      supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
        .replace(R.id.container, PacoMaydayFragment())
        .addToBackStack(PacoMaydayFragment::class.java.name).commitAllowingStateLoss()
    }
  }

  private fun showPacoTryEthernet() {
    // check if screen already in foreground
    var fragment = getCurrentFragment()
    if (fragment is PacoTryEthernetFragment || fragment is PacoHelpFragment) {
      return // Already on screen
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, PacoTryEthernetFragment())
      .addToBackStack(PacoTryEthernetFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showPacoWaitingForReboot() {

    if (getCurrentFragment() is PacoWaitForReboot) {
      return // Already on screen
    }
    // Waiting screens fade instead of sliding. They are still pushed on the back stack, but
    // onBackPressed has no branch for them.
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium, R.anim.fade_in_medium, R.anim.fade_out_medium)
      .replace(R.id.container, PacoWaitForReboot())
      .addToBackStack(PacoWaitForReboot::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showPacoWaitingForRestart() {
    if (getCurrentFragment() is PacoWaitForRestartFragment) {
      return // Already on screen
    }
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium, R.anim.fade_in_medium, R.anim.fade_out_medium)
      .replace(R.id.container, PacoWaitForRestartFragment())
      .addToBackStack(PacoWaitForRestartFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showPacoWaitingForRestartAfterEthernet() {
    if (getCurrentFragment() is PacoWaitForRestartAfterEthernetFragment ) {
      return // Already on screen
    }

    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium, R.anim.fade_in_medium, R.anim.fade_out_medium)
      .replace(R.id.container, PacoWaitForRestartAfterEthernetFragment())
      .addToBackStack(PacoWaitForRestartAfterEthernetFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showPacoWaitingForReset() {
    if (getCurrentFragment() is PacoWaitForResetFragment) {
      return // Already on screen
    }
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium, R.anim.fade_in_medium, R.anim.fade_out_medium)
      .replace(R.id.container, PacoWaitForResetFragment())
      .addToBackStack(PacoWaitForResetFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showPacoSearching() {
    if (getCurrentFragment() is PacoSearchingFragment) {
      return // Already on screen
    }
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.fade_in_medium, R.anim.fade_out_medium, R.anim.fade_in_medium, R.anim.fade_out_medium)
      .replace(R.id.container, PacoSearchingFragment())
      .addToBackStack(PacoSearchingFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showTwixLedIndicator() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    // Sub-screens count as already showing, so onStart does not push a second LED indicator over
    // the reboot or setup-mode screen.
    if ((fragment is TwixLedIndicatorFragment ||
         fragment is TwixRebootFragment ||
         fragment is TwixEnableSetupModeFragment)) {
      return
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, TwixLedIndicatorFragment())
      .addToBackStack(TwixLedIndicatorFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  fun showTwixReboot() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is TwixRebootFragment) {
      return
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, TwixRebootFragment())
      .addToBackStack(TwixRebootFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  fun showTwixSetupMode() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is TwixEnableSetupModeFragment) {
      return // Already on screen
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, TwixEnableSetupModeFragment())
      .addToBackStack(TwixEnableSetupModeFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showAerobaseEthernet() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is AerobaseEthernetFragment) {
      return
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, AerobaseEthernetFragment())
      .addToBackStack(AerobaseEthernetFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  private fun showManoloLedIndicator() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    // Same as Twix: the reboot and setup-mode screens keep the LED indicator from being pushed
    // again on restart.
    if (fragment is ManoloLedIndicatorFragment ||
        fragment is ManoloRebootFragment ||
        fragment is ManoloSetupModeFragment) {
      return
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, ManoloLedIndicatorFragment())
      .addToBackStack(ManoloLedIndicatorFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  fun showManoloReboot() {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is ManoloRebootFragment) {
      return
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, ManoloRebootFragment())
      .addToBackStack(ManoloRebootFragment::class.java.name)
      .commitAllowingStateLoss()
  }

  /**
   * setupMode is ignored when a ManoloSetupModeFragment is already in front, even one created with
   * another mode.
   */
  fun showManoloSetupMode(setupMode: ManoloSetupModeFragment.Mode) {
    // check if screen already in foreground
    val fragment = getCurrentFragment()
    if (fragment is ManoloSetupModeFragment) {
      return // Already on screen
    }
    // create new instance of fragment and push it to back stack
    supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.anim_slide_x_in, R.anim.anim_slide_x_out, R.anim.anim_slide_x_reenter_in, R.anim.anim_slide_x_reenter_out)
      .replace(R.id.container, ManoloSetupModeFragment.newInstance(setupMode))
      .addToBackStack(ManoloSetupModeFragment::class.java.name)
      .commitAllowingStateLoss()
  }
}
