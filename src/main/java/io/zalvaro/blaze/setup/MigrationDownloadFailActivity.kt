/*
 * Shows an instruction screen for a failed migration download: a headline, a description, three
 * instruction lines and one action. That action closes the screen with a slide-out transition. The
 * setup manager is injected right after the base setup, before any content is set.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import javax.inject.Inject

class MigrationDownloadFailActivity : BaseInstructionActivity(){

    @Inject
    lateinit var setupManager: BlazeSetupManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come after super.onCreate and before setupManager is read, since reading
        // the lateinit field earlier throws.
        DaggerHolder.getSetupComponent().inject(this)

        setTitle(R.string.migration_downloadFailed_headline)
        setSubtitle(R.string.migration_downloadFailed_description)

        addInstruction(R.string.migration_downloadFailed_instruction1)
        addInstruction(R.string.migration_downloadFailed_instruction2)
        addInstruction(R.string.migration_downloadFailed_instruction3)

        setActionVisibility(true)
        // The action only closes this screen; it starts no retry of the download.
        setAction(R.string.migration_downloadFailed_button, View.OnClickListener {
            finish()
            slideYOutTransition()
        })
    }

    companion object {

        fun intentFor(context: Context): Intent =
                Intent(context, MigrationDownloadFailActivity::class.java)
    }
}
