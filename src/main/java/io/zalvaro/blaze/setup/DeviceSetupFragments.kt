/*
 * Extension helpers let a setup fragment reach its hosting SetupActivity, setup manager and
 * current setup state. Each returns null rather than throwing when the activity is missing or of
 * another type, or when the state is not Setup.
 */
package io.zalvaro.blaze.setup

import android.transition.Transition
import android.transition.TransitionInflater

import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.whatsyourflava.ModelInfo

fun androidx.fragment.app.Fragment.getSetupActivity() = activity as? SetupActivity

fun androidx.fragment.app.Fragment.getSetupManager() = getSetupActivity()?.setupManager

fun androidx.fragment.app.Fragment.getSetupState() = getSetupManager()?.state as? BlazeSetupManager.State.Setup

fun androidx.fragment.app.Fragment.getCurrentDeviceInfo(): ModelInfo? = getSetupState()?.serial?.let { ModelInfo.create(it) }

fun androidx.fragment.app.Fragment.getCurrentSetup(): SetupManager? = getSetupState()?.manager

/**
 * requireContext throws if the fragment is not attached to a context.
 */
fun androidx.fragment.app.Fragment.inflateTransition(res: Int): Transition = TransitionInflater.from(requireContext()).inflateTransition(res)
