/*
 * Shows a failure screen for the device whose serial arrives in the launching intent. It picks the
 * subtitle and illustration from the model's feature flags, and its single accept button closes
 * the screen. Callers should build the intent with intentFor, so the serial sits under the same
 * key that the serial property reads. If the serial is missing or ModelInfo.create yields null,
 * onCreate stops right after super, so the screen gets no title and no button.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.productIllustration
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.materialgirl.R.drawable.ico_warning
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

class MigrationTimeoutActivity : BaseInstructionActivity() {

    /**
     * Read from the current intent on every access; it is null when the extra is absent.
     */
    private val serial: String?
        get() = intent.getStringExtra(TAG_SERIAL)

    // LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serial = serial ?: return
        val modelInfo = ModelInfo.create(serial) ?: return

        setTitle(R.string.migration_installationFailed3_headline)

        // There is no else branch, so a model with neither feature gets the title and button but
        // no subtitle or illustration. The Aerobase check runs first, so a model that has both
        // features takes that branch.
        when {
            modelInfo.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) -> {
                val subtitle = getString(R.string.migration_installationFailed3_dialogDescription)
                setSubtitle(subtitle)
                setIllustration(
                    pictureRes = R.drawable.device_aerobase,
                    hintRes = ico_warning,
                    isError = true
                )
            }
            modelInfo.hasFeature(Feature.Type.PACO_DEVICE_IS_PACO) -> {
                val subtitle = getString(R.string.migration_installationFailed3_pacoDescription)
                setSubtitle(subtitle)
                // This may be null for models without a main illustration, and then the layout
                // keeps whatever picture it already has.
                val illustration = modelInfo.productIllustration(ProductIllustrationType.MAIN)
                if (illustration != null) {
                    setIllustration(
                        pictureRes = illustration,
                        hintRes = ico_warning,
                        isError = true
                    )
                }
            }
        }

        setActionVisibility(true)
        setAction(R.string.generic_button_accept) { finish() }
    }

    /**
     * Every way of closing, including the accept button's finish(), plays the slide-out transition
     * after the activity is finished.
     */
    override fun finish() {
        super.finish()
        slideYOutTransition()
    }

    // COMPANION

    companion object {
        private const val TAG_SERIAL = "serial"

        /**
         * This is the only place that writes TAG_SERIAL, so it is the way to launch this screen
         * with a usable serial.
         */
        fun intentFor(context: Context, serial: String): Intent {
            return Intent(context, MigrationTimeoutActivity::class.java).apply {
                putExtra(TAG_SERIAL, serial)
            }
        }
    }
}
