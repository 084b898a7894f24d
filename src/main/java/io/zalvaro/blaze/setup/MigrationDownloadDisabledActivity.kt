/*
 * Shows an instruction screen saying that the migration download is disabled. Its one visible
 * action closes the screen and requests a slide-out transition, and other code opens it through
 * intentFor.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.transition.slideYOutTransition

class MigrationDownloadDisabledActivity : BaseInstructionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.migration_downloadDisabled_headline)
        setSubtitle(R.string.migration_downloadDisabled_description)

        setActionVisibility(true)
        setAction(R.string.migration_downloadDisabled_button,
                View.OnClickListener {
                    // The activity finishes first, and the slide-out transition is then requested
                    // for its exit.
                    finish()
                    slideYOutTransition()
                })
    }

    companion object {

        fun intentFor(context: Context): Intent =
                Intent(context, MigrationDownloadDisabledActivity::class.java)
    }

}
