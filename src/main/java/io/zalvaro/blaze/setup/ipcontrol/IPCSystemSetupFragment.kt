/*
 * Hosts the IP-control setup flow as one card, R.id.card, whose content is a child fragment
 * swapped on each IPCSystemSetupScreen call from the injected presenter. The presenter is attached
 * in onStart and detached in onStop, so display calls arrive while the fragment is started and its
 * view and child fragment manager exist. Each display method first looks up the current card child
 * and returns early if it is already of the wanted type. Otherwise it replaces the card
 * synchronously with a new instance, so a repeated call leaves the shown screen and its state
 * untouched.
 */
package io.zalvaro.blaze.setup.ipcontrol

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.bigwilliestyle.fragment.LoadingFragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.chromecast.analytics.ChromecastAnalyticsFragment
import io.zalvaro.blaze.chromecast.ready.ChromecastReadyFragment
import io.zalvaro.blaze.chromecast.tos.ChromecastTOSFragment
import io.zalvaro.blaze.databinding.FragmentIpcSystemSetupBinding
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment
import io.zalvaro.blaze.setup.ipcontrol.accessoryintro.IPCConfirmAccessorySetupFragment
import io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed.IPCBleConfigurationFailedFragment
import io.zalvaro.blaze.setup.ipcontrol.configurationfailed.IPCConfigurationFailedFragment
import io.zalvaro.blaze.setup.ipcontrol.duo.IPCDuoSuggestionFragment
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemSetupPresenter
import io.zalvaro.blaze.setup.ipcontrol.tryethernet.IPCTryEthernetFragment
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsFragment
import io.zalvaro.blaze.setup.ipcontrol.twix.IPCTwixOrientationFragment
import io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork.IPCUnreachableNetworkFragment
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCAvailableUpdateFragment
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateCompleteFragment
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateInProgressFragment
import javax.inject.Inject

@AndroidEntryPoint
class IPCSystemSetupFragment : Hilt_IPCSystemSetupFragment(), IPCSystemSetupScreen {

    /**
     * Set in onCreateView; as a lateinit property, reading it before then throws.
     */
    private lateinit var binding: FragmentIpcSystemSetupBinding

    @Inject
    lateinit var presenter: IPCSystemSetupPresenter

    // ===============================================================================================================
    // Fragment lifecycle
    // ===============================================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With both overlaps off, this fragment's enter transition waits for the leaving
        // fragment's exit to finish, and likewise on return, so the fade and the exit animation do
        // not play at the same time.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Transitions are set in onCreate, before the parent's transaction shows this fragment, so
        // that transaction uses them.
        val tf = TransitionInflater.from(requireContext())

        enterTransition = tf.inflateTransition(R.transition.default_fade)
        exitTransition = tf.inflateTransition(R.transition.setup_device_exit)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentIpcSystemSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Attaching here, after onCreateView, means any display call the presenter makes while
        // attached finds the card container already inflated.
        presenter.attach(this@IPCSystemSetupFragment)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so the presenter is detached whenever the fragment stops and
        // attached again when it restarts, for example after returning from another activity.
        presenter.detach()
    }

    private fun getCurrentChildFragment(): Fragment? {
        val childFragmentManager = childFragmentManager
        // Flushes queued child transactions first, so a replace committed with commit() but not
        // yet run is counted and the type checks compare against what the card will really show.
        childFragmentManager.executePendingTransactions()
        return childFragmentManager.findFragmentById(R.id.card)
    }

    // ===============================================================================================================
    // Screen contract
    // ===============================================================================================================

    override fun displayAccessorySetupIntro() {
        // The early return keeps the shown instance, and any input in it, when the presenter asks
        // for the same step twice.
        if (getCurrentChildFragment() is IPCConfirmAccessorySetupFragment) {
            return
        }

        display(IPCConfirmAccessorySetupFragment())
    }

    override fun displaySystemNameSelection() {
        if (getCurrentChildFragment() is IPCSystemNameFragment) {
            return
        }

        display(IPCSystemNameFragment())
    }

    override fun displayWifiCredentials() {
        if (getCurrentChildFragment() is IPCWifiCredentialsFragment) {
            return
        }

        display(IPCWifiCredentialsFragment())
    }

    override fun displayTryEthernet() {
        if (getCurrentChildFragment() is IPCTryEthernetFragment) {
            return
        }

        // Some screens come from newInstance or newFragment(true) and others from a constructor;
        // the guard checks type alone, so arguments never decide whether a new one is shown.
        display(IPCTryEthernetFragment.newInstance())
    }

    override fun displayConnecting() {
        // The type check cannot tell loading screens apart: displayConnecting,
        // displayCheckingDeviceUpdate, displayFinalizing and displayConfiguringAlexa all show a
        // LoadingFragment, so moving from one to another while a LoadingFragment is in the card
        // keeps the current one with its original text and style.
        if (getCurrentChildFragment() is LoadingFragment) {
            return
        }

        display(
            LoadingFragment.newInstance(
                getString(R.string.setup_configuringProduct_connectingLoader),
                LoadingFragment.Style.LIGHT
            )
        )
    }

    override fun displayCheckingDeviceUpdate() {
        if (getCurrentChildFragment() is LoadingFragment) {
            return
        }

        display(
            LoadingFragment.newInstance(
                null,
                LoadingFragment.Style.LIGHT,
                false
            )
        )
    }

    override fun displayDeviceUpdateAvailable() {
        if (getCurrentChildFragment() is IPCAvailableUpdateFragment) {
            return
        }

        display(IPCAvailableUpdateFragment())
    }

    override fun displayDeviceUpdating() {
        if (getCurrentChildFragment() is IPCUpdateInProgressFragment) {
            return
        }

        display(IPCUpdateInProgressFragment())
    }

    override fun displayDeviceUpdateCompleted() {
        if (getCurrentChildFragment() is IPCUpdateCompleteFragment) {
            return
        }

        display(IPCUpdateCompleteFragment())
    }

    override fun displayFinalizing() {
        if (getCurrentChildFragment() is LoadingFragment) {
            return
        }

        display(
            LoadingFragment.newInstance(
                null,
                LoadingFragment.Style.LIGHT
            )
        )
    }

    override fun displayDuoSuggestion() {
        if (getCurrentChildFragment() is IPCDuoSuggestionFragment) {
            return
        }

        display(IPCDuoSuggestionFragment())
    }

    override fun displaySetupSuccess() {
        if (getCurrentChildFragment() is IPCSetupSuccessFragment) {
            return
        }

        display(IPCSetupSuccessFragment())
    }

    override fun displayBleConfigurationFailure() {
        if (getCurrentChildFragment() is IPCBleConfigurationFailedFragment) {
            return
        }

        display(IPCBleConfigurationFailedFragment.newInstance())
    }

    override fun displayConfigurationFailure() {
        if (getCurrentChildFragment() is IPCConfigurationFailedFragment) {
            return
        }

        display(IPCConfigurationFailedFragment.newInstance())
    }

    override fun displayUnreachableNetwork() {
        if (getCurrentChildFragment() is IPCUnreachableNetworkFragment) {
            return
        }

        display(IPCUnreachableNetworkFragment.newInstance())
    }

    override fun displayConfigureTwixOrientation() {
        if (getCurrentChildFragment() is IPCTwixOrientationFragment) {
            return
        }

        display(IPCTwixOrientationFragment())
    }

    override fun displayAlexaSetupLanding() {
        if (getCurrentChildFragment() is AlexaConfigIntroFragment) {
            return
        }

        display(AlexaConfigIntroFragment())
    }

    override fun displayConfiguringAlexa() {
        if (getCurrentChildFragment() is LoadingFragment) {
            return
        }

        // Uses the ALEXA style and the Alexa progress text, unlike the LIGHT-style loaders of the
        // device steps.
        display(
            LoadingFragment.newInstance(
                resources.getString(R.string.alexa_configuration_progress_loader),
                LoadingFragment.Style.ALEXA
            )
        )
    }

    override fun displayAlexaError() {
        if (getCurrentChildFragment() is AlexaConfigErrorFragment) {
            return
        }

        display(AlexaConfigErrorFragment())
    }

    override fun displayAlexaReady() {
        if (getCurrentChildFragment() is AlexaConfigSuccessFragment) {
            return
        }

        display(AlexaConfigSuccessFragment())
    }

    override fun displayAlexaTips() {
        if (getCurrentChildFragment() is AlexaConfigTipsFragment) {
            return
        }

        display(AlexaConfigTipsFragment())
    }

    override fun displayChromecastTOS() {
        if (getCurrentChildFragment() is ChromecastTOSFragment) {
            return
        }

        display(ChromecastTOSFragment.newFragment(true))
    }

    override fun displayChromecastAnalytics() {
        if (getCurrentChildFragment() is ChromecastAnalyticsFragment) {
            return
        }

        display(ChromecastAnalyticsFragment.newFragment(true))
    }

    override fun displayChromecastReady() {
        if (getCurrentChildFragment() is ChromecastReadyFragment) {
            return
        }

        display(ChromecastReadyFragment.newFragment(true))
    }

    override fun displayTutorials() {
        if (getCurrentChildFragment() is IPCTutorialsFragment) {
            return
        }

        display(IPCTutorialsFragment.newInstance())
    }

    /**
     * replace removes whatever child is in R.id.card and adds the new one without a back stack
     * entry, so the child back stack never holds earlier cards. commitNow runs the transaction
     * before returning, so the next getCurrentChildFragment call already sees this fragment.
     */
    private fun display(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, fragment)
            .commitNow()
    }
}
