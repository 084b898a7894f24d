/*
 * Shows one-off announcement dialogs over activities as they start. initialize builds the list of
 * announcements that still apply and, only if that list is non-empty, subscribes to activity
 * lifecycle events. On each ON_START it shows the first pending announcement that accepts the
 * started activity and then removes it from the list. Once the list is empty, the subscription
 * completes.
 */
package io.zalvaro.blaze.announcement

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import io.zalvaro.blaze.utils.ActivityMonitor
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class AnnouncementManagerImp(
    private val activityMonitor: ActivityMonitor,
    private val productRenamingAnnouncement: ProductRenamingAnnouncement
) : AnnouncementManager {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Announcement.AnnouncementManagerImp")
        private const val TAG_FRAGMENT = "Io.Dvlt.Blaze.Announcement.AnnouncementManagerImp.Dialog"
    }

    /**
     * Filled only in initialize and shrunk by checkAnnouncements, so each announcement is shown at
     * most once per initialize call.
     */
    private val announcementsToCheck = mutableListOf<Announcement>()

    /**
     * Holds the lifecycle subscription; it stays null when initialize found nothing to check.
     */
    private var watcher: Disposable? = null

    // region AnnouncementManager
    override fun initialize() {
        DvltLog.i(TAG, "Initialize")
        if (productRenamingAnnouncement.shouldBeChecked) {
            DvltLog.i(TAG, "Will be checking for $productRenamingAnnouncement")
            announcementsToCheck.add(productRenamingAnnouncement)
        }
        if (announcementsToCheck.isEmpty()) {
            DvltLog.i(TAG, "Nothing to check")
            return
        }
        // For example, when the renaming announcement applies and a PlayerSelectorActivity starts,
        // the dialog shows and the list empties. takeUntil then sees the empty list and completes
        // the stream.
        watcher = activityMonitor.observeLifecycleEvents
            .filter { it.second == Lifecycle.Event.ON_START }
            .takeUntil { announcementsToCheck.isEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { DvltLog.i(TAG, "Nothing left to check") }
            .subscribe { (activity, event) -> checkAnnouncements(activity) }
    }
    // endregion

    // region Internals
    private fun checkAnnouncements(activity: Activity) {
        // Tried in list order; when no pending announcement wants this activity, nothing happens
        // and the next start is checked.
        val next = announcementsToCheck
            .firstOrNull { it.shouldBeDisplayed(activity) }
            ?: return

        // supportFragmentManager exists only on AppCompatActivity; the announcement stays pending
        // for a later start.
        if (activity !is AppCompatActivity) {
            DvltLog.w(TAG, "Cannot display $next on $activity")
            return
        }
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag(TAG_FRAGMENT)
        // Looks for an announcement dialog still attached under the shared tag, so two are never
        // stacked; the pending one waits for a later ON_START.
        if (fragment != null) {
            DvltLog.i(TAG, "Delaying display of $next, $fragment is still visible")
            return
        }

        DvltLog.i(TAG, "Displaying $next")
        // showNow commits synchronously, so the tag lookup above finds this dialog on the very
        // next start.
        next.newDialogFragment().showNow(manager, TAG_FRAGMENT)
        // Removal happens only after a successful show, so skipped cases above keep the
        // announcement queued.
        announcementsToCheck.remove(next)
    }
    // endregion
}
