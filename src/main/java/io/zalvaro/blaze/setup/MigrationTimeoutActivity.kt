/*
 * Shows a failure screen for the device whose serial is passed in through intentFor, picking the
 * subtitle and illustration from the model's features; its single button closes the screen with a
 * vertical slide-out.
 */
package io.zalvaro.blaze.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.productIllustration
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo

class MigrationTimeoutActivity : BaseInstructionActivity() {

    companion object {

        private const val TAG_SERIAL = "serial"

        /**
         * Builds the only intent onCreate can read, with the serial carried as a string extra
         * under TAG_SERIAL.
         */
        fun intentFor(context: Context, serial: String): Intent {
            val intent = Intent(context, MigrationTimeoutActivity::class.java)

            intent.putExtra(TAG_SERIAL, serial)

            return intent
        }
    }

    /*
     * Life cycle
     */

    private val serial get() = intent.getStringExtra(TAG_SERIAL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no serial, or when ModelInfo.create yields null, onCreate stops here and no title,
        // subtitle or button is set.
        val deviceInfo = serial?.let { ModelInfo.create(it) } ?: return

        setTitle(R.string.migration_installationFailed3_headline)
        // Branches are checked in order, so a model with both features gets the first text, and a
        // model with neither gets only the title and button.
        when {
            deviceInfo.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) -> {
                setSubtitle(getString(R.string.migration_installationFailed3_dialogDescription))
                setIllustration(R.drawable.device_aerobase, R.drawable.ico_warning, true)
            }
            deviceInfo.hasFeature(Feature.Type.PACO_DEVICE_IS_PACO) -> {
                setSubtitle(getString(R.string.migration_installationFailed3_pacoDescription))
                // The illustration is set only when one exists for this model; the subtitle is
                // shown either way.
                deviceInfo.productIllustration(ProductIllustrationType.MAIN)?.let {
                    setIllustration(it, R.drawable.ico_warning, true)
                }
            }
        }

        setActionVisibility(true)
        setAction(R.string.migration_installationFailed3_button, View.OnClickListener {
            finish()
            slideYOutTransition(this)
        })
    }
}
