/*
 * Tells the user that the product was lost during setup and offers one action that aborts the
 * setup and closes the screen. The SetupActivity.SetupStatus passed through intentFor picks which
 * of three texts is shown: lost before connecting, lost after connecting alone, or lost after
 * connecting as a pair. The model name used in those texts is derived from the serial held in the
 * injected BlazeSetupManager's state, so injection has to come before setupView in onCreate.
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
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo

import javax.inject.Inject

class ConnectionLostActivity : BaseInstructionActivity() {

    companion object {
        private val TAG = LogTag.newTag<ConnectionLostActivity>()

        private const val TAG_ERROR_TYPE = "error_type"

        fun intentFor(context: Context, setupStatus: SetupActivity.SetupStatus): Intent =
                Intent(context, ConnectionLostActivity::class.java)
                        .putExtra(TAG_ERROR_TYPE, setupStatus)
    }

    /**
     * A missing or unreadable extra is treated as NOT_CONNECTED, so the before-connection text is
     * shown.
     */
    private val errorType: SetupActivity.SetupStatus by lazy {
        intent.getSerializableExtra(TAG_ERROR_TYPE) as? SetupActivity.SetupStatus
                ?: SetupActivity.SetupStatus.NOT_CONNECTED
    }

    @Inject
    lateinit var setupManager: BlazeSetupManager

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupView, which reads setupManager.state; the lateinit field is unset
        // until then.
        DaggerHolder.getSetupComponent().inject(this)

        setupView()
    }

    /*
     * Actions
     */

    override fun onBackPressed() {
    }

    /**
     * Back presses are ignored by the empty override above. Here the setup is aborted before the
     * activity finishes, and the slide-out is applied after finish().
     */
    private fun onClickAction() {
        setupManager.abort()
        finish()
        slideYOutTransition(this)
    }

    /*
     * Setup
     */

    private fun setupView() {
        setClosable(false)
        setActionVisibility(true)

        // Only the Setup and Migration states carry a serial; in any other state the serial passed
        // on is null.
        val serialNumber = when (val state = setupManager.state) {
            is BlazeSetupManager.State.Setup -> state.serial
            is BlazeSetupManager.State.Migration -> state.serial
            else -> null
        }
        // When ModelInfo.create yields null, an empty name is passed to the format strings.
        val modelName = ModelInfo.create(serialNumber)?.modelName().orEmpty()

        // The three NOT_CONNECTED statuses share one text, as do CONNECTED_PAIR and
        // CONNECTED_PAIR_MIX; a status not named here sets no title, instructions or action.
        when (errorType) {
            SetupActivity.SetupStatus.NOT_CONNECTED,
            SetupActivity.SetupStatus.NOT_CONNECTED_SOLO,
            SetupActivity.SetupStatus.NOT_CONNECTED_PAIR -> {
                setTitle(R.string.setup_productLostBeforeConnection_headline)
                setSubtitle(getString(R.string.setup_productLostBeforeConnection_description1, modelName))
                addInstruction(getString(R.string.setup_productLostBeforeConnection_instruction1, modelName))
                addInstruction(getString(R.string.setup_productLostBeforeConnection_instruction2, modelName))
                setFinalWords(R.string.setup_productLostBeforeConnection_description2)
                setAction(R.string.setup_productLostBeforeConnection_button, View.OnClickListener { onClickAction() })
            }
            SetupActivity.SetupStatus.CONNECTED_SOLO -> {
                setTitle(R.string.setup_productLostAfterConnection_mono_headline)
                setSubtitle(getString(R.string.setup_productLostAfterConnection_mono_description1, modelName))
                addInstruction(getString(R.string.setup_productLostAfterConnection_mono_instruction1, modelName))
                // Unlike the lines around it, this instruction takes no model name argument.
                addInstruction(getString(R.string.setup_productLostAfterConnection_mono_instruction2))
                addInstruction(getString(R.string.setup_productLostAfterConnection_mono_instruction3, modelName))
                // The mono closing text is formatted with the model name, while the other two
                // cases pass a plain resource id.
                setFinalWords(getString(R.string.setup_productLostAfterConnection_mono_description2, modelName))
                setAction(R.string.setup_productLostAfterConnection_mono_button, View.OnClickListener { onClickAction() })
            }
            SetupActivity.SetupStatus.CONNECTED_PAIR,
            SetupActivity.SetupStatus.CONNECTED_PAIR_MIX -> {
                setTitle(R.string.setup_productLostAfterConnection_stereo_headline)
                setSubtitle(getString(R.string.setup_productLostAfterConnection_stereo_description1, modelName))
                addInstruction(getString(R.string.setup_productLostAfterConnection_stereo_instruction1, modelName))
                // Added by resource id, so this stereo instruction carries no model name.
                addInstruction(R.string.setup_productLostAfterConnection_stereo_instruction2)
                addInstruction(getString(R.string.setup_productLostAfterConnection_stereo_instruction3, modelName))
                setFinalWords(R.string.setup_productLostAfterConnection_stereo_description2)
                setAction(R.string.setup_productLostAfterConnection_stereo_button, View.OnClickListener { onClickAction() })
            }
        }
    }
}
