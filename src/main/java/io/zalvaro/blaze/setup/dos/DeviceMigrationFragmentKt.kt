package io.zalvaro.blaze.setup.dos

import android.transition.TransitionInflater
import androidx.annotation.TransitionRes
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.whatsyourflava.ModelInfo

/**
 * Null when detached or hosted by another activity; every helper below then yields null too.
 */
internal val Fragment.setupActivity: SetupActivity? get() {
    return activity as? SetupActivity
}
internal val Fragment.setupManager: BlazeSetupManager? get() {
    return setupActivity?.setupManager
}
/**
 * Null unless the setup is currently in its Migration state.
 */
internal val Fragment.migrationState: BlazeSetupManager.State.Migration? get() {
    return setupManager?.let { setup ->
        setup.state as? BlazeSetupManager.State.Migration
    }
}
internal val Fragment.currentDeviceInfo: ModelInfo? get() {
    return migrationState?.serial?.let { ModelInfo.create(it) }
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
