/*
 * Paula counterpart of the Paco helpers: it casts TroubleshootingActivity's shared troubleshooter
 * to PaulaTroubleshoot, or returns null.
 */
package io.zalvaro.blaze.setup.troubleshoot

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.troubleshooting.PaulaTroubleshoot

private fun Fragment.getTroubleshootingActivity(): TroubleshootingActivity? {
    return activity as? TroubleshootingActivity
}

fun Fragment.getPaulaTroubleshooter(): PaulaTroubleshoot? {
    return TroubleshootingActivity.troubleshooter as? PaulaTroubleshoot
}
