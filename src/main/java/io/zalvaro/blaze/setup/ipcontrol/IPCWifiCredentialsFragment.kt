/*
 * Wi-Fi credentials step of the setup: the user's network name and password go to the injected
 * presenter on Next, and the presenter pushes display state back through setState. That state
 * fills the subtitle with the product's generic model name, prefills the network field, marks the
 * password card when the last password failed and enables Next only when allowed. Change network
 * is forwarded to the presenter, which can answer through showWifiInstructions to open an
 * instructions activity. The presenter is attached only between onStart and onStop.
 */
package io.zalvaro.blaze.setup.ipcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentIpcSetupWifiCredentialsBinding
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCWifiCredentialsPresenter
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.tellmemore.LogTag
import javax.inject.Inject

@AndroidEntryPoint
class IPCWifiCredentialsFragment : Hilt_IPCWifiCredentialsFragment(), IPCSetupWifiCredentialsScreen {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.ipcontrol.IPCSetupWifiCredentialsFragment")
    }

    private lateinit var binding: FragmentIpcSetupWifiCredentialsBinding

    @Inject
    lateinit var presenter: IPCWifiCredentialsPresenter

    // ================================================================================================================
    // Fragment lifecycle
    // ================================================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val tf = TransitionInflater.from(requireContext())

        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        enterTransition = tf.inflateTransition(R.transition.setup_device_wifi_credentials_enter)
        exitTransition = tf.inflateTransition(R.transition.setup_device_wifi_credentials_exit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIpcSetupWifiCredentialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields are read at click time, so whatever is in them then, typed or filled by
        // setState, is sent.
        binding.actionNext.setOnClickListener {
            presenter.onSetWifiCredentials(
                binding.fieldNetwork.text.toString(),
                binding.fieldPassword.text.toString()
            )
        }
        binding.actionBack.setOnClickListener {
            // Goes through the activity's dispatcher so registered back callbacks run, the same as
            // a system back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.actionChangeNetwork.setOnClickListener {
            presenter.onClickChangeNetwork()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this@IPCWifiCredentialsFragment)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    // ================================================================================================================
    // Screen contract
    // ================================================================================================================

    override fun setState(productType: ProductType, ssid: String, canAdvance: Boolean, passwordWasWrong: Boolean) {
        val genericModelName = productType.genericModelName
        binding.subtitle.text =
            getString(R.string.setup_wifiCredentials_description, genericModelName)
        // Overwrites the network field on every setState, replacing anything the user typed there
        // with the presenter's ssid.
        binding.fieldNetwork.setText(ssid)
        // The activated state of the password card is the wrong-password indicator, true only when
        // passwordWasWrong is.
        binding.cardPassword.isActivated = passwordWasWrong
        binding.actionNext.isEnabled = canAdvance
    }

    override fun showWifiInstructions(serial: String) {
        // The serial is handed to the instructions activity through intentFor; the slide
        // transition is applied to the host activity right after the launch.
        startActivity(WifiInstructionsActivity.intentFor(requireContext(), serial))
        activity?.slideXInTransition()
    }
}
