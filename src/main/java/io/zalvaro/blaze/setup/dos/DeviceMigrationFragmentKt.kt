package io.zalvaro.blaze.setup.dos

import android.transition.TransitionInflater
import androidx.annotation.TransitionRes
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager

/**
 * Null unless the setup is currently in its Migration state (setupActivity and setupManager are
 * the ones of DeviceSetupFragments.kt; currentDeviceInfo there also reads the migration serial).
 */
internal val Fragment.migrationState: BlazeSetupManager.State.Migration? get() {
    return setupManager?.let { setup ->
        setup.state as? BlazeSetupManager.State.Migration
    }
}

/**
 * Each transition slot gets its own instance: three clones, with the inflated original kept as the
 * return transition.
 */
internal fun Fragment.setDefaultTransition(@TransitionRes transitionRes: Int) {

    val enterTransition = TransitionInflater
        .from(requireContext())
        .inflateTransition(transitionRes)

    this.enterTransition = enterTransition.clone()
    this.exitTransition = enterTransition.clone()
    this.reenterTransition = enterTransition.clone()
    this.returnTransition = enterTransition
}
