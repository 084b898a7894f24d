/*
 * Collects Wi-Fi credentials for the device being set up. The network field follows the phone's
 * current SSID, the user types the password, and Next passes both to currentSetup.setCredentials.
 * onCreate stamps timeoutReference, and onViewCreated uses it to reveal the button that calls
 * useEthernet once 30 seconds have passed. From onStart until stop a Wi-Fi subscription keeps the
 * field and the enabled state of Next in step. Change network opens WifiInstructionsActivity with
 * the setup serial.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentSetupWifiCredentialsBinding
import io.zalvaro.blaze.utils.disposeOnDestroy
import io.zalvaro.blaze.utils.disposeOnStop
import io.zalvaro.blaze.utils.network.ConnectivityManager
import io.zalvaro.blaze.utils.transition.slideXInTransition
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class WifiCredentialsFragment : Hilt_WifiCredentialsFragment() {

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.WifiCredentialsFragment")
        /**
         * Delay in milliseconds before the fallback button is offered.
         */
        private const val TIMEOUT_MS = 30000
    }

    private var _binding: FragmentSetupWifiCredentialsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding: FragmentSetupWifiCredentialsBinding
        get() = _binding!!

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    /**
     * It is reset in onCreate and not in onViewCreated, so a view rebuilt for the same instance,
     * as on return from the back stack, keeps counting from the first creation.
     */
    private var timeoutReference = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timeoutReference = System.currentTimeMillis()
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        TransitionInflater.from(requireContext()).apply {
            enterTransition = inflateTransition(R.transition.setup_device_wifi_credentials_enter)
            exitTransition = inflateTransition(R.transition.setup_device_wifi_credentials_exit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSetupWifiCredentialsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBack.setOnClickListener {
            currentSetup?.back()
        }

        binding.actionNext.setOnClickListener {
            onClickNext()
        }

        binding.actionForgotPassword.setOnClickListener {
            currentSetup?.useEthernet()
        }

        binding.actionChangeNetwork.setOnClickListener {
            onClickChangeNetwork()
        }

        binding.subtitle.text = currentDeviceInfo?.modelName()
            ?.let { deviceName ->
                getString(R.string.setup_wifiCredentials_description, deviceName)
            }.orEmpty()

        // Offer the fallback action once the timeout has elapsed since the fragment was created
        val timeoutElapsed = System.currentTimeMillis() - timeoutReference
        // Example: a view created 12000 ms after onCreate gets a timer for the remaining 18000 ms,
        // while at 30000 ms or later the button is shown at once.
        if (timeoutElapsed >= TIMEOUT_MS) {
            binding.actionForgotPassword.visibility = View.VISIBLE
        } else {
            // The timer is disposed with the view, so a stop before it fires does not keep the
            // button hidden.
            Completable
                .timer(TIMEOUT_MS - timeoutElapsed, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.actionForgotPassword.visibility = View.VISIBLE }
                .disposeOnDestroy(viewLifecycleOwner)
        }
    }

    override fun onStart() {
        super.onStart()

        // debounce sits before startWith, so the current status is emitted at once. Only later
        // changes wait for 200 ms of quiet and are reduced to the last one, and a null SSID
        // becomes an empty string.
        connectivityManager
            .observeWifiState
            .debounce(200L, TimeUnit.MILLISECONDS)
            .startWith(connectivityManager.wifiStatus)
            .map { it.ssid.orEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connectedNetwork ->
                DvltLog.i(TAG, "Current network changed to $connectedNetwork")

                binding.fieldNetwork.setText(connectedNetwork)
                // An empty SSID disables Next until a network name arrives.
                binding.actionNext.isEnabled = connectedNetwork.isNotEmpty()
            }.disposeOnStop(this)
    }

    private fun onClickNext() {
        currentSetup?.setCredentials(
            binding.fieldNetwork.text.toString(),
            binding.fieldPassword.text.toString()
        )
    }

    private fun onClickChangeNetwork() {
        // A missing setupState or serial is passed on as an empty string.
        val serial = setupState?.serial.orEmpty()

        startActivity(
            WifiInstructionsActivity.intentFor(requireContext(), serial)
        )
        requireActivity().slideXInTransition()
    }

}
