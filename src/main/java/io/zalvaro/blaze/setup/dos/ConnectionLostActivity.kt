/*
 * Tells the user that the product was lost during setup, with wording chosen by the setup status
 * passed in the launch intent. onCreate fills the title, subtitle, instruction list, final words
 * and accept button once, naming the product model taken from the setup manager's current state.
 * Both the accept button and the back gesture abort the setup manager and then close the screen,
 * and every call to finish runs the vertical slide-out transition.
 */
package io.zalvaro.blaze.setup.dos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.SetupActivity.SetupStatus
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.transition.slideYOutTransition
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import javax.inject.Inject

@AndroidEntryPoint
class ConnectionLostActivity : Hilt_ConnectionLostActivity() {

    @Inject
    lateinit var setupManager: BlazeSetupManager

    /**
     * A missing or unrecognised extra falls back to NOT_CONNECTED, so the screen still shows the
     * before-connection wording.
     */
    private val errorType: SetupStatus by lazy {
        (intent.getSerializableExtra(TAG_ERROR_TYPE) as? SetupStatus)
            ?: SetupStatus.NOT_CONNECTED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replaces the default back handling, so leaving by back also aborts the setup instead of
        // only closing the screen.
        onBackPressedDispatcher.addCallback {
            onClickAction()
        }
        setupView()
    }

    override fun finish() {
        super.finish()
        slideYOutTransition()
    }

    private fun onClickAction() {
        // The abort comes first; the screen then closes through the overridden finish, which adds
        // the slide-out transition.
        setupManager.abort()
        finish()
    }

    private fun setupView() {
        setClosable(false)
        setActionVisibility(true)

        // Only the Setup and Migration states carry a serial and any other state gives null; the
        // chain ends in an empty model name when no model info or name results.
        val model = setupManager.state.let {
            when (it) {
                is BlazeSetupManager.State.Setup -> {
                    it.serial
                }
                is BlazeSetupManager.State.Migration -> {
                    it.serial
                }
                else -> null
            }
        }.let {
            ModelInfo.create(it)
        } ?.modelName() ?: ""

        // All three not-connected statuses share one set of texts, solo uses the mono texts, and
        // both pair statuses use the stereo texts.
        when (errorType) {
            SetupStatus.NOT_CONNECTED,
            SetupStatus.NOT_CONNECTED_SOLO,
            SetupStatus.NOT_CONNECTED_PAIR -> {
                setTitle(R.string.setup_productLostBeforeConnection_headline)
                setSubtitle(getString(R.string.setup_productLostBeforeConnection_description1, model))
                // The instruction box is cleared first so that only this case's instructions are
                // shown.
                binding.instructionBox.removeAllViews()
                addInstruction(getString(R.string.setup_productLostBeforeConnection_instruction1, model))
                addInstruction(getString(R.string.setup_productLostBeforeConnection_instruction2, model))
                setFinalWords(R.string.setup_productLostBeforeConnection_description2)
                setAction(R.string.generic_button_accept) {
                    onClickAction()
                }
            }
            SetupStatus.CONNECTED_SOLO -> {
                setTitle(R.string.setup_productLostAfterConnection_mono_headline)
                setSubtitle(getString(R.string.setup_productLostAfterConnection_mono_description1, model))
                binding.instructionBox.removeAllViews()
                addInstruction(getString(R.string.setup_productLostAfterConnection_mono_instruction1, model))
                addInstruction(getString(R.string.setup_productLostAfterConnection_mono_instruction2))
                addInstruction(getString(R.string.setup_productLostAfterConnection_mono_instruction3, model))
                setFinalWords(getString(R.string.setup_productLostAfterConnection_mono_description2, model))
                setAction(R.string.generic_button_accept) {
                    onClickAction()
                }
            }
            SetupStatus.CONNECTED_PAIR,
            SetupStatus.CONNECTED_PAIR_MIX -> {
                setTitle(R.string.setup_productLostAfterConnection_stereo_headline)
                setSubtitle(getString(R.string.setup_productLostAfterConnection_stereo_description1, model))
                binding.instructionBox.removeAllViews()
                addInstruction(getString(R.string.setup_productLostAfterConnection_stereo_instruction1, model))
                // This instruction is passed as a resource id without the model name, unlike the
                // instructions on either side of it.
                addInstruction(R.string.setup_productLostAfterConnection_stereo_instruction2)
                addInstruction(getString(R.string.setup_productLostAfterConnection_stereo_instruction3, model))

                setFinalWords(R.string.setup_productLostAfterConnection_stereo_description2)
                setAction(R.string.generic_button_accept) {
                    onClickAction()
                }
            }
        }
    }

    companion object {
        private const val TAG_ERROR_TYPE = "error_type"
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.ConnectionLostActivity")

        /**
         * Packs the status as a serializable extra under the key that errorType reads back.
         */
        fun intentFor(context: Context, setupStatus: SetupStatus): Intent {
            return Intent(context, ConnectionLostActivity::class.java).apply {
                putExtra(TAG_ERROR_TYPE, setupStatus)
            }
        }
    }
}
