/*
 * Shows the device-setup screen as one card whose content is a child fragment chosen by the
 * current setup step. The fragment listens for step changes only between onStart and onStop, and
 * reads the current step again each time it starts. For each step it first checks which child the
 * card already holds, so a repeated step does not rebuild the same screen. When a loader is
 * showing, the next screen is passed as a callback to the loader's progressiveStop instead of
 * being shown at once. Several screens record a setupStatus on the activity when their transaction
 * commits, and later steps read it to choose the ready configuration or the connection-lost
 * status.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.whatsyourflava.Feature
import javax.inject.Inject

@AndroidEntryPoint
class DeviceSetupFragment : Hilt_DeviceSetupFragment(), SetupManager.ManagerListener {

    /**
     * Read only in onCreate. A Setup state with isDirectSetupFlow set turns on the fade enter
     * transition; any other state, or no state, leaves that transition null.
     */
    @Inject lateinit var setupManager: BlazeSetupManager

    /**
     * Runs pending transactions first, so a replace committed a moment earlier is already visible
     * here; otherwise two quick step changes could both see the old child and commit the same
     * screen twice.
     */
    val currentChildFragment: Fragment?
        get() {
            val fm = childFragmentManager
            fm.executePendingTransactions()
            return fm.findFragmentById(R.id.card)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fromSetup = (setupManager.state as? BlazeSetupManager.State.Setup)?.isDirectSetupFlow ?: false
        // With overlap off, this fragment's enter and return transitions wait for the other side's
        // transition to finish instead of running together.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = if (fromSetup) inflater.inflateTransition(R.transition.default_fade) else null
        exitTransition = inflater.inflateTransition(R.transition.setup_device_exit)
        sharedElementEnterTransition = inflater.inflateTransition(R.transition.setup_shared_transition)

        // Because the callback is tied to this fragment's lifecycle, it is active only while the
        // fragment is started, and it sends back presses to the setup activity instead of the
        // default handling.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            setupActivity?.onBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_setup_device_setup, container, false)
        val card = view.findViewById<CardView>(R.id.card)
        // The serial becomes the card's transition name so the shared-element enter transition can
        // match a view with the same name; with no setup state the name is null.
        card.transitionName = setupState?.serial
        return view
    }

    override fun onStart() {
        super.onStart()
        // Posting defers the work until the view's queue runs. The STARTED check covers a stop
        // that happened before the runnable ran, which would otherwise register a listener that
        // onStop had already tried to remove.
        view?.post {
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@post
            val manager = currentSetup ?: return@post
            manager.registerListener(this)
            // The current step is applied at once because the listener only hears later changes.
            onStepChanged(manager.step())
        }
    }

    override fun onStop() {
        super.onStop()
        // This mirrors the registration in onStart; if currentSetup is null, nothing is registered
        // or removed.
        currentSetup?.unregisterListener(this)
    }

    override fun onStepChanged(step: SetupManager.Step) {
        // Once either manager has saved its state, a plain commit would throw, so the step is
        // ignored here and applied again from onStart.
        if (isStateSaved || childFragmentManager.isStateSaved) return
        // Drops child views that are still animating out, so an old screen does not overlap the
        // new one in the card.
        view?.findViewById<ViewGroup>(R.id.card)?.clearDisappearingChildren()
        when (step) {
            // Aerobase is checked before Manolo. A device with neither feature, or with no device
            // info, goes to room creation.
            SetupManager.Step.CONFIGURE_SYSTEM -> {
                when {
                    currentDeviceInfo?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) == true -> {
                        if (currentChildFragment !is ConfigureAerobaseFragment) {
                            showConfigureAerobase()
                        }
                    }
                    currentDeviceInfo?.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) == true -> {
                        val f = currentChildFragment
                        // The intro and the main Manolo screen both count as already in this flow,
                        // so the intro is not shown again after the user has moved past it.
                        if (f !is ConfigureManoloIntroFragment &&
                            f !is ConfigureManoloFragment
                        ) {
                            showConfigureManolo()
                        }
                    }
                    else -> {
                        val f = currentChildFragment
                        if (f !is CreateRoomFragment &&
                            f !is ConfirmStereoSetup
                        ) {
                            when (f) {
                                is WifiCredentialsFragment -> {
                                    f.exitTransition = TransitionInflater.from(requireContext())
                                        .inflateTransition(R.transition.setup_device_wifi_credentials_enter)
                                    showCreateRoom(true)
                                }
                                is ChannelSelectionFragment -> showCreateRoom(true)
                                else -> showCreateRoom()
                            }
                        }
                    }
                }
            }
            SetupManager.Step.CONFIGURING_CHANNELS -> {
                if (currentChildFragment !is ConfigureChannelFragment) showChannelConfig()
            }
            SetupManager.Step.NEED_CREDENTIALS -> {
                if (currentChildFragment !is WifiCredentialsFragment) showWifiCredentials()
            }
            SetupManager.Step.CONFIGURING_DEVICE -> {
                // Any LoadingFragment counts as shown, even one with another message, so the
                // loader text stays as it was. The same holds for the other loader steps below.
                if (currentChildFragment !is LoadingFragment) showConfiguring()
            }
            SetupManager.Step.COULD_NOT_CONFIGURE_DEVICE -> {
                when (val f = currentChildFragment) {
                    is LoadingFragment -> f.progressiveStop { showConnectionLost() }
                    else -> showConnectionLost()
                }
            }
            SetupManager.Step.RETRY -> {
                when (val f = currentChildFragment) {
                    is DeviceConfigurationFailFragment -> Unit
                    is LoadingFragment -> f.progressiveStop { showRetry() }
                    else -> showRetry()
                }
            }
            SetupManager.Step.USE_ETHERNET -> {
                when (val f = currentChildFragment) {
                    is TryEthernetFragment -> Unit
                    is LoadingFragment -> f.progressiveStop { showTryEthernetModal() }
                    else -> showTryEthernet()
                }
            }
            SetupManager.Step.WAIT_FOR_ETHERNET_DEVICE -> {
                if (currentChildFragment !is LoadingFragment) showWaitingForEthernetDevice()
            }
            SetupManager.Step.ETHERNET_DEVICE_NOT_FOUND -> {
                when (val f = currentChildFragment) {
                    is EthernetDeviceNotFoundFragment -> Unit
                    is LoadingFragment -> f.progressiveStop { showEthernetDeviceNotFound() }
                    else -> showEthernetDeviceNotFound()
                }
            }
            SetupManager.Step.ASSOCIATING_DEVICE -> {
                if (currentChildFragment !is LoadingFragment) showAssociatingDevice()
            }
            SetupManager.Step.FAILED_TO_ASSOCIATE -> {
                when (val f = currentChildFragment) {
                    is LoadingFragment -> f.progressiveStop { showConnectionLostAfterAssociating() }
                    else -> showConnectionLostAfterAssociating()
                }
            }
            SetupManager.Step.NEED_UPDATE -> {
                when (val f = currentChildFragment) {
                    is UpdateNeededFragment -> Unit
                    is LoadingFragment -> f.progressiveStop { showUpdateNeeded() }
                    else -> showUpdateNeeded()
                }
            }
            SetupManager.Step.UPDATING -> {
                if (currentChildFragment !is UpdateInProgressFragment) showUpdating()
            }
            SetupManager.Step.UPDATE_FAILED -> {
                if (currentChildFragment !is UpdateFailedFragment) showUpdateFailed()
            }
            SetupManager.Step.DONE_UPDATING -> {
                if (currentChildFragment !is UpdateSuccessFragment) showDoneUpdating()
            }
            SetupManager.Step.CONFIGURING_SYSTEM -> {
                if (currentChildFragment !is LoadingFragment) showConfiguringSystem()
            }
            SetupManager.Step.FAILED_TO_CONFIGURE_SYSTEM -> {
                when (val f = currentChildFragment) {
                    is LoadingFragment -> f.progressiveStop { showConnectionLostAfterConfigureSystem() }
                    else -> showConnectionLostAfterConfigureSystem()
                }
            }
            SetupManager.Step.FAILED_TO_CONFIGURE_CHANNELS -> {
                // No screen is shown for this step. The pair-mix status is stored, and the setup
                // moves on; showDeviceReady later maps this status to the MIX configuration.
                setupActivity?.setupStatus = SetupActivity.SetupStatus.CONNECTED_PAIR_MIX
                currentSetup?.advance()
            }
            SetupManager.Step.CONFIGURING_DEVICE_SPECIFICS -> {
                // Only Twix devices get a screen for this step. For other devices the card keeps
                // its current child.
                if (currentDeviceInfo?.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) == true) {
                    when (val f = currentChildFragment) {
                        is ConfigureTwixOrientationFragment -> Unit
                        is LoadingFragment -> f.progressiveStop { showTwixConfiguration() }
                        else -> showTwixConfiguration()
                    }
                }
            }
            SetupManager.Step.DEVICE_READY -> {
                when (val f = currentChildFragment) {
                    is DeviceReadyFragment -> Unit
                    is LoadingFragment -> f.progressiveStop { showDeviceReady() }
                    else -> showDeviceReady()
                }
            }
            SetupManager.Step.LOST_CURRENT_DEVICE -> {
                when (val f = currentChildFragment) {
                    is LoadingFragment -> f.progressiveStop { showConnectionLostWithStatus() }
                    else -> showConnectionLostWithStatus()
                }
            }
            else -> Unit
        }
    }

    /**
     * When navBack is true, the new screen runs its back transition. Once the commit runs, the
     * status becomes NOT_CONNECTED_SOLO.
     */
    private fun showCreateRoom(navBack: Boolean = false) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, CreateRoomFragment().apply { if (navBack) performBackTransition = true })
            .runOnCommit {
                setupActivity?.setupStatus = SetupActivity.SetupStatus.NOT_CONNECTED_SOLO
            }
            .commit()
    }

    private fun showConfigureAerobase() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, ConfigureAerobaseFragment())
            .runOnCommit {
                setupActivity?.setupStatus = SetupActivity.SetupStatus.NOT_CONNECTED_SOLO
            }
            .commit()
    }

    private fun showConfigureManolo() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, ConfigureManoloIntroFragment())
            .runOnCommit {
                setupActivity?.setupStatus = SetupActivity.SetupStatus.NOT_CONNECTED_SOLO
            }
            .commit()
    }

    /**
     * NOT_CONNECTED_PAIR set here is what showAssociatingDevice later turns into CONNECTED_PAIR.
     */
    private fun showChannelConfig() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, ConfigureChannelFragment())
            .runOnCommit {
                setupActivity?.setupStatus = SetupActivity.SetupStatus.NOT_CONNECTED_PAIR
            }
            .commit()
    }

    /**
     * Unlike the configure screens, this one leaves setupStatus unchanged.
     */
    private fun showWifiCredentials() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, WifiCredentialsFragment())
            .commit()
    }

    /**
     * Shows the loader with the connecting message; CONFIGURING_DEVICE keeps it as long as a
     * loader is present.
     */
    private fun showConfiguring() {
        val message = getString(R.string.setup_configuringProduct_connectingLoader)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, LoadingFragment.newInstance(message))
            .commit()
    }

    private fun showConnectionLost() {
        // This may run from a loader's stop callback after state has been saved. In that case no
        // activity is started.
        if (isStateSaved) return
        // Association has not happened yet, so the status passed is always NOT_CONNECTED, whatever
        // was stored.
        startActivity(ConnectionLostActivity.intentFor(requireContext(), SetupActivity.SetupStatus.NOT_CONNECTED))
        slideYInTransition(requireActivity())
    }

    private fun showRetry() {
        // This is checked again here because the call can come late from a progressiveStop
        // callback; commitAllowingStateLoss then covers what remains.
        if (childFragmentManager.isStateSaved) return
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, DeviceConfigurationFailFragment())
            .commitAllowingStateLoss()
    }

    /**
     * Reached from the dialog's accept button or directly from USE_ETHERNET, with no state check
     * of its own.
     */
    private fun showTryEthernet() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, TryEthernetFragment())
            .commitAllowingStateLoss()
    }

    private fun showTryEthernetModal() {
        if (isStateSaved) return
        // Accepting shows the Ethernet screen. Cancelling asks the setup to use wireless methods
        // and leaves the card as it is.
        AlertDialog.Builder(requireActivity(), R.style.AlertDialog)
            .setTitle(getString(R.string.setup_ethernetConfirmationModal_headline))
            .setMessage(getString(R.string.setup_ethernetConfirmationModal_description))
            .setPositiveButton(R.string.generic_button_accept) { dialog, _ ->
                dialog.dismiss()
                showTryEthernet()
            }
            .setNegativeButton(R.string.generic_button_cancel) { dialog, _ ->
                dialog.dismiss()
                currentSetup?.useWirelessMethods()
            }
            .show()
    }

    private fun showWaitingForEthernetDevice() {
        val message = getString(R.string.setup_waitForEthernetProduct_connectingLoader)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, LoadingFragment.newInstance(message))
            .commit()
    }

    private fun showEthernetDeviceNotFound() {
        if (childFragmentManager.isStateSaved) return
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, EthernetDeviceNotFoundFragment())
            .commitAllowingStateLoss()
    }

    private fun showAssociatingDevice() {
        val message = getString(R.string.setup_associatingDevice_configuringLoader)
        // For example, after showChannelConfig has stored NOT_CONNECTED_PAIR, this commit stores
        // CONNECTED_PAIR, which showDeviceReady maps to STEREO. Starting from NOT_CONNECTED_SOLO
        // gives CONNECTED_SOLO and then MONO.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, LoadingFragment.newInstance(message))
            .runOnCommit {
                // A pair being set up becomes a connected pair, anything else a connected solo device
                setupActivity?.apply {
                    setupStatus = when (setupStatus) {
                        SetupActivity.SetupStatus.NOT_CONNECTED_PAIR -> SetupActivity.SetupStatus.CONNECTED_PAIR
                        else -> SetupActivity.SetupStatus.CONNECTED_SOLO
                    }
                }
            }
            .commit()
    }

    private fun showConnectionLostAfterAssociating() {
        if (isStateSaved) return
        // The status is fixed at CONNECTED_SOLO, even when a pair was being associated.
        startActivity(ConnectionLostActivity.intentFor(requireContext(), SetupActivity.SetupStatus.CONNECTED_SOLO))
        slideYInTransition(requireActivity())
    }

    private fun showUpdateNeeded() {
        // Checked here because the call may come later from a loader's stop callback.
        if (childFragmentManager.isStateSaved) return
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, UpdateNeededFragment())
            .commitAllowingStateLoss()
    }

    /**
     * Shown with a plain commit; the only guard is the state check in onStepChanged.
     */
    private fun showUpdating() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, UpdateInProgressFragment())
            .commit()
    }

    /**
     * Shown with a plain commit; the only guard is the state check in onStepChanged.
     */
    private fun showUpdateFailed() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, UpdateFailedFragment())
            .commit()
    }

    /**
     * Shown with a plain commit; the only guard is the state check in onStepChanged.
     */
    private fun showDoneUpdating() {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, UpdateSuccessFragment())
            .commit()
    }

    private fun showConfiguringSystem() {
        // Uses its own loader message, but a loader already on the card for an earlier step is
        // kept with its old text.
        val message = getString(R.string.setup_configuringSystem_configuringLoader)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, LoadingFragment.newInstance(message))
            .commit()
    }

    private fun showConnectionLostAfterConfigureSystem() {
        if (isStateSaved) return
        // As after association, the status passed is always CONNECTED_SOLO, not the stored one.
        startActivity(ConnectionLostActivity.intentFor(requireContext(), SetupActivity.SetupStatus.CONNECTED_SOLO))
        slideYInTransition(requireActivity())
    }

    private fun showTwixConfiguration() {
        // Checked here because the call may come later from a loader's stop callback.
        if (childFragmentManager.isStateSaved) return
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, ConfigureTwixOrientationFragment())
            .commitAllowingStateLoss()
    }

    private fun showDeviceReady() {
        if (childFragmentManager.isStateSaved) return
        // CONNECTED_PAIR gives STEREO and CONNECTED_PAIR_MIX gives MIX. Any other status, or no
        // setup activity, gives MONO.
        val configuration = when (setupActivity?.setupStatus) {
            SetupActivity.SetupStatus.CONNECTED_PAIR -> DeviceReadyFragment.Configuration.STEREO
            SetupActivity.SetupStatus.CONNECTED_PAIR_MIX -> DeviceReadyFragment.Configuration.MIX
            else -> DeviceReadyFragment.Configuration.MONO
        }
        childFragmentManager
            .beginTransaction()
            .replace(R.id.card, DeviceReadyFragment.newInstance(configuration))
            .commitAllowingStateLoss()
    }

    private fun showConnectionLostWithStatus() {
        if (isStateSaved) return
        // With no setup activity or no stored status, the screen opens with NOT_CONNECTED.
        val status = setupActivity?.setupStatus ?: SetupActivity.SetupStatus.NOT_CONNECTED
        startActivity(ConnectionLostActivity.intentFor(requireContext(), status))
        slideYInTransition(requireActivity())
    }

}
