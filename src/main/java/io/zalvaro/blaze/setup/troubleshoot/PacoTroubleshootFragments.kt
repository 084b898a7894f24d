/*
 * Extension helpers that let any fragment read the troubleshooting state held statically on
 * TroubleshootingActivity, returning null when the host activity or troubleshooter is of another
 * type.
 */
package io.zalvaro.blaze.setup.troubleshoot

import androidx.fragment.app.Fragment

import io.zalvaro.blaze.troubleshooting.PacoTroubleshoot

fun Fragment.getTroubleshootingActivity(): TroubleshootingActivity? {
    return activity as? TroubleshootingActivity
}

fun Fragment.getTroubleshootDevice(): TroubleshootDevice? {
    return TroubleshootingActivity.troubleshootDevice
}

fun Fragment.getPacoTroubleshooter(): PacoTroubleshoot? {
    // The as? cast yields null when the current troubleshooter is not a PacoTroubleshoot, so
    // callers skip the action.
    return TroubleshootingActivity.troubleshooter as? PacoTroubleshoot
}
