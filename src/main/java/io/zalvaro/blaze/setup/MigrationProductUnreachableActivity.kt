/*
 * Shows a failure-instructions screen for a product identified by a serial carried in its launch
 * intent, which intentFor builds. onCreate first injects dependencies. Then, only if the serial is
 * present and ModelInfo.create returns non-null, it fills the title, the subtitle, three
 * instructions (two naming the model) and an action button. Without a serial or model info, none
 * of that content is set and the screen keeps only what the base activity provides.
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

class MigrationProductUnreachableActivity : BaseInstructionActivity() {
    companion object {
        /**
         * The extra key shared by intentFor and the serial getter; both must use the same value.
         */
        private const val TAG_SERIAL = "serial"

        fun intentFor(context: Context, serial: String): Intent = Intent(
                context,
                MigrationProductUnreachableActivity::class.java
        ).apply {
            putExtra(TAG_SERIAL, serial)
        }
    }

    @Inject lateinit var setupManager: BlazeSetupManager

    /**
     * Read from the intent on every access, and null when the activity was started without the
     * extra.
     */
    private val serial: String? get() = intent.getStringExtra(TAG_SERIAL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills setupManager. Reading it before this line throws, because it is lateinit.
        DaggerHolder.getSetupComponent().inject(this)

        serial
                ?.let { ModelInfo.create(it) }
                ?.let { modelInfo ->
                    setTitle(R.string.migration_installationFailed1_headline)
                    subtitle = getString(
                            R.string.migration_installationFailed1_description,
                            modelInfo.modelName()
                    )

                    addInstruction(
                            getString(
                                    R.string.migration_installationFailed1_instruction1,
                                    modelInfo.modelName()
                            )
                    )

                    addInstruction(
                            getString(
                                    R.string.migration_installationFailed1_instruction2,
                                    modelInfo.modelName()
                            )
                    )
                    addInstruction(R.string.migration_installationFailed1_instruction3)

                    setActionVisibility(true)
                    // The button closes the screen and then applies the slide-out exit transition.
                    setAction(R.string.migration_installationFailed1_button, View.OnClickListener {
                        finish()
                        slideYOutTransition()
                    })
                }
    }
}
