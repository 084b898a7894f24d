/*
 * Shows the stereo pairing failure screen. Its headline, description and button text depend on the
 * pairing step reported by the hosting PairingActivity, and the fragment also reads the parent
 * model info from that activity. Views are bound in onCreateView and filled in onViewCreated, so
 * binding has to come first. The single button hands control back to the activity.
 */
package io.zalvaro.blaze.home.settings.stereo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import io.zalvaro.blaze.R
import io.zalvaro.blaze.utils.ProductIllustrationType
import io.zalvaro.blaze.utils.genericNameRes
import io.zalvaro.blaze.utils.showProductIllustration
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag

/**
 * Displayed when any error occurs during stereo pairing.
 */
class PairingErrorFragment : Fragment() {

    @BindView(R.id.picture) lateinit var pictureView: ImageView
    @BindView(R.id.title) lateinit var titleView: TextView
    @BindView(R.id.subtitle) lateinit var subtitleView: TextView
    @BindView(R.id.action) lateinit var actionView: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_system_settings_pairing_error, container, false)
        // Binding must happen before onViewCreated touches the lateinit views; otherwise reading
        // them throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentModelInfo = pairingActivity.parentModelInfo

        // The string from genericNameRes is preferred, then modelName(), then an empty string. For
        // example, a null parentModelInfo skips both lookups and yields "", which is then
        // formatted into the texts below.
        val modelName = (parentModelInfo?.let {
            genericNameRes(it)?.let {
                getString(it)
            }
        } ?: parentModelInfo?.modelName()) ?: ""

        val pairingStep = pairingActivity.pairingStep

        // The two "no product" cases insert the model name into their headline and description,
        // while Error uses fixed texts. Any other step only logs, leaving the layout's default
        // texts.
        when (pairingStep) {

            is PairingActivity.PairingStep.NoSystemDetected -> {
                titleView.text = getString(R.string.systemSettings_createPairNoCompatibleProduct_headline, modelName)
                subtitleView.text = getString(R.string.systemSettings_createPairNoCompatibleProduct_description, modelName)
                actionView.setText(R.string.systemSettings_createPairNoCompatibleProduct_button)
            }

            is PairingActivity.PairingStep.NoSystemAvailable -> {
                titleView.text = getString(R.string.systemSettings_createPairNoAvailableProduct_headline, modelName)
                subtitleView.text = getString(R.string.systemSettings_createPairNoAvailableProduct_description, modelName)
                actionView.setText(R.string.systemSettings_createPairNoAvailableProduct_button)
            }

            is PairingActivity.PairingStep.Error -> {
                titleView.text = getString(R.string.systemSettings_createPairError_headline)
                subtitleView.text = getString(R.string.systemSettings_createPairError_description)
                actionView.setText(R.string.systemSettings_createPairError_button)
            }

            else -> DvltLog.e(TAG, "Unexpected pairing step ${pairingStep.javaClass}")

        }

        // The illustration is set for every step, including unexpected ones, and may receive a
        // null model info.
        pictureView.showProductIllustration(ProductIllustrationType.MAIN, parentModelInfo)
    }

    @OnClick(R.id.action)
    fun onClickNext() {
        // The same completion call serves all three error cases.
        pairingActivity.complete()
    }

    /////////////////////////////////////////////////

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Stereo.PairingErrorFragment")
    }

}
