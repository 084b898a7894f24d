/*
 * Fragment extensions shared by the troubleshooting screens; the device type and troubleshooter
 * are read from TroubleshootingActivity's static fields, and a type mismatch under as? yields
 * null.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

import androidx.fragment.app.Fragment
import io.zalvaro.blaze.setup.common.DeviceType
import io.zalvaro.blaze.troubleshooting.PacoTroubleshoot

fun Fragment.getTroubleshootingActivity(): TroubleshootingActivity? {
    return activity as? TroubleshootingActivity
}

fun Fragment.getTroubleshootDevice(): DeviceType? {
    return TroubleshootingActivity.deviceType
}

fun Fragment.getPacoTroubleshooter(): PacoTroubleshoot? {
    return TroubleshootingActivity.troubleshooter as? PacoTroubleshoot
}
