/*
 * These extension helpers reach the setup flow through the hosting SetupActivity. Each returns
 * null when the host is not a SetupActivity or the state is not Migration, so callers chain them
 * with safe calls. setDefaultTransition inflates one transition, gives clones to three slots and
 * keeps the original for the return slot.
 */
@file:JvmName("DeviceMigrationFragmentKt")

package io.zalvaro.blaze.setup

import android.transition.TransitionInflater
import androidx.annotation.TransitionRes
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.whatsyourflava.ModelInfo

private fun Fragment.getSetupActivity() = activity as? SetupActivity

internal fun Fragment.getSetupManager() = getSetupActivity()?.setupManager

internal fun Fragment.getMigrationState() =
        getSetupManager()?.state as? BlazeSetupManager.State.Migration

internal fun Fragment.getCurrentDeviceInfo() = getMigrationState()?.serial?.let(ModelInfo::create)

internal fun Fragment.setDefaultTransition(@TransitionRes transitionRes: Int) {
    val transition = TransitionInflater.from(requireContext()).inflateTransition(transitionRes)
    enterTransition = transition.clone()
    exitTransition = transition.clone()
    reenterTransition = transition.clone()
    returnTransition = transition
}
