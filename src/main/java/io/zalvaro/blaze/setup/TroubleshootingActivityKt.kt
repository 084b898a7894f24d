/*
 * Gives troubleshooting fragments their host activity; it throws when detached or hosted by
 * another activity.
 */
@file:JvmName("TroubleshootingActivityKt")

package io.zalvaro.blaze.setup

import android.support.v4.app.Fragment

internal val Fragment.troubleshootingActivity: TroubleshootingActivity
    get() = requireActivity() as TroubleshootingActivity
