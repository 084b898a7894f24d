/*
 * Describes an announcement dialog: whether it applies, which started activity shows it, and how
 * to build it.
 */
package io.zalvaro.blaze.announcement

import android.app.Activity
import androidx.fragment.app.DialogFragment

interface Announcement {
    val shouldBeChecked: Boolean
    fun shouldBeDisplayed(startedActivity: Activity): Boolean
    fun newDialogFragment(): DialogFragment
}
