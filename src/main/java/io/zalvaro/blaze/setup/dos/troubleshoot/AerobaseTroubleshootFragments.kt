/*
 * Gives fragments a typed handle to their host TroubleshootingActivity, or null when the host is
 * any other activity.
 */
package io.zalvaro.blaze.setup.dos.troubleshoot

import androidx.fragment.app.Fragment

internal fun Fragment.getTroubleshootingActivity(): TroubleshootingActivity? {
    return activity as? TroubleshootingActivity
}
