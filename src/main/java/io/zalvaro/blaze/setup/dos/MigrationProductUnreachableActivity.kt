/*
 * Shows an installation-failed screen for the product whose serial arrives in the launching
 * intent. intentFor stores the serial, and onCreate reads it back, resolves the model and fills
 * the headline, description and three instructions with the model name. The accept action closes
 * the screen with a slide-out transition.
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
class MigrationProductUnreachableActivity : Hilt_MigrationProductUnreachableActivity() {

  companion object {

    private const val TAG_SERIAL = "serial"

    /**
     * Use this builder so that the serial is stored under the same key that getSerial reads;
     * without it onCreate stops early.
     */
    fun intentFor(context: Context, serial: String): Intent {
      return Intent(context, MigrationProductUnreachableActivity::class.java).apply {
        putExtra(TAG_SERIAL, serial)
      }
    }
  }

  @Inject
  lateinit var setupManager: BlazeSetupManager

  private fun getSerial(): String? = intent.getStringExtra(TAG_SERIAL)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With no serial, or a serial that ModelInfo cannot resolve, onCreate returns before any text,
    // instruction or action below is set.
    val serial = getSerial() ?: return
    val model = ModelInfo.create(serial) ?: return

    setTitle(R.string.migration_installationFailed1_headline)
    setSubtitle(getString(R.string.migration_installationFailed1_description, model.modelName()))
    // Cleared first so that the three instructions are not added after instructions that are
    // already there.
    binding.instructionBox.removeAllViews()
    addInstruction(getString(R.string.migration_installationFailed1_instruction1, model.modelName()))
    addInstruction(getString(R.string.migration_installationFailed1_instruction2, model.modelName()))
    addInstruction(R.string.migration_installationFailed1_instruction3)
    setActionVisibility(true)
    setAction(R.string.generic_button_accept) { finish() }
  }

  override fun finish() {
    // The transition runs after super.finish, so the screen slides out both on accept and on any
    // other finish call.
    super.finish()
    slideYOutTransition(this)
  }
}
