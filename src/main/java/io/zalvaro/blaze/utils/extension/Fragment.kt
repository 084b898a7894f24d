/*
 * Inflates a transition resource with the fragment's context.
 */
package io.zalvaro.blaze.utils.extension

import android.transition.Transition
import android.transition.TransitionInflater
import androidx.annotation.TransitionRes
import androidx.fragment.app.Fragment

fun Fragment.inflateTransition(@TransitionRes transition: Int): Transition {
    // requireContext() throws if the fragment is not attached, so call this only while attached.
    val transitionInflater = TransitionInflater.from(requireContext())
    return transitionInflater.inflateTransition(transition)
}
