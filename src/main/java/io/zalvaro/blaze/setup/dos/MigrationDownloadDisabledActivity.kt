/*
 * Shows a notice that downloads are disabled, using BaseInstructionActivity's helpers for a title,
 * a subtitle and a single accept button that closes it.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.transition.slideYOutTransition

class MigrationDownloadDisabledActivity : BaseInstructionActivity() {
    companion object {
        fun intentFor(context: Context) = Intent(context, MigrationDownloadDisabledActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.migration_downloadDisabled_headline)
        setSubtitle(R.string.migration_downloadDisabled_description)
        setActionVisibility(true)
        setAction(R.string.generic_button_accept) { finish() }
    }

    /**
     * Overridden so that closing through finish, including the accept button, plays the slide-out
     * transition.
     */
    override fun finish() {
        super.finish()
        slideYOutTransition()
    }
}
