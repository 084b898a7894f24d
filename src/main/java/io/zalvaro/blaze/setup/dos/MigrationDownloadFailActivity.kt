/*
 * Shows the download-failed screen with three instruction lines and a button that closes it, built
 * with the same helpers as the disabled-download notice. Hilt injects setupManager, which the
 * shown code never reads.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import javax.inject.Inject

@AndroidEntryPoint
class MigrationDownloadFailActivity : Hilt_MigrationDownloadFailActivity() {
    companion object {
        fun intentFor(context: Context) = Intent(context, MigrationDownloadFailActivity::class.java)
    }

    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var setupManager: BlazeSetupManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.migration_downloadFailed_headline)
        setSubtitle(R.string.migration_downloadFailed_description)
        addInstruction(R.string.migration_downloadFailed_instruction1)
        addInstruction(R.string.migration_downloadFailed_instruction2)
        addInstruction(R.string.migration_downloadFailed_instruction3)
        setActionVisibility(true)
        // The button only closes the screen; finish below adds the slide-out transition.
        setAction(R.string.migration_downloadFailed_button) { finish() }
    }

    override fun finish() {
        super.finish()
        slideYOutTransition()
    }
}
