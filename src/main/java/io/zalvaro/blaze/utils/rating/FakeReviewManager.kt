/*
 * Extends the Play Core testing review manager so that a visible dialog appears once the fake
 * review flow finishes.
 */
package io.zalvaro.blaze.utils.rating

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class FakeReviewManager(context: Context) :
    com.google.android.play.core.review.testing.FakeReviewManager(context) {
    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        // The listener runs on completion whether the parent flow succeeded or failed, and OK only
        // dismisses the dialog.
        return super.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
            AlertDialog.Builder(activity).apply {
                setMessage("Rate this app")
                setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                create().show()
            }
        }
    }
}
