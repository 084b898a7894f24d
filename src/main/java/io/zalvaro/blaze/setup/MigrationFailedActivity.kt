/*
 * Shows an instruction screen for a failed migration install, worded with the model name derived
 * from a serial number in the launching intent. intentFor builds that intent with the serial
 * stored under a private key. The setup manager is injected before the content is built.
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
import io.zalvaro.whatsyourflava.ModelInfo
import javax.inject.Inject

class MigrationFailedActivity : BaseInstructionActivity() {

    /**
     * Read from the launching intent on each access; null if the activity was started without the
     * extra.
     */
    private val serial: String?
        get() = this.intent.getStringExtra(TAG_SERIAL)

    @Inject
    lateinit var setupManager: BlazeSetupManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerHolder.getSetupComponent().inject(this)

        // The title, texts and close action are set only when a serial is present and
        // ModelInfo.create returns a model. Otherwise none of this content is set here, and no
        // action is made visible.
        serial?.let {
            ModelInfo.create(it)?.let {
                setTitle(R.string.migration_installationFailed2_headline)
                setSubtitle(getString(R.string.migration_installationFailed2_description, it.modelName()))

                addInstruction(getString(R.string.migration_installationFailed2_instruction1, it.modelName()))
                addInstruction(getString(R.string.migration_installationFailed2_instruction2, it.modelName()))

                setActionVisibility(true)
                setAction(R.string.migration_installationFailed2_button, View.OnClickListener {
                    finish()
                    slideYOutTransition()
                })
            }
        }
    }

    companion object {

        private const val TAG_SERIAL = "serial"

        fun intentFor(context: Context, serial: String): Intent {
            val intent = Intent(context, MigrationFailedActivity::class.java)
            intent.putExtra(TAG_SERIAL, serial)
            return intent
        }
    }
}
