/*
 * Error screen for a failed migration. Callers build its intent with intentFor and pass a serial.
 * onCreate turns that serial into model info and uses it to fill the title, the subtitle and two
 * instructions, each naming the model, and adds an accept action that closes the screen.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.whatsyourflava.ModelInfo

import javax.inject.Inject

@AndroidEntryPoint
class MigrationFailedActivity : Hilt_MigrationFailedActivity() {
    @Inject lateinit var setupManager: BlazeSetupManager

    /**
     * Read from the launching intent on each access; null when the extra was not set.
     */
    private val serial: String? get() = intent.getStringExtra(TAG_SERIAL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        serial?.let { serial ->
            val info = ModelInfo.create(serial) ?: return

            setTitle(R.string.migration_installationFailed2_headline)
            setSubtitle(getString(R.string.migration_installationFailed2_description, info.modelName()))
            addInstruction(getString(R.string.migration_installationFailed2_instruction1, info.modelName()))
            addInstruction(getString(R.string.migration_installationFailed2_instruction2, info.modelName()))
            setActionVisibility(true)
            setAction(R.string.generic_button_accept) { finish() }
        }
    }

    override fun finish() {
        super.finish()
        slideYOutTransition()
    }

    companion object {
        private const val TAG_SERIAL = "serial"

        fun intentFor(context: Context, serial: String): Intent =
            Intent(context, MigrationFailedActivity::class.java).apply {
                putExtra(TAG_SERIAL, serial)
            }
    }
}
