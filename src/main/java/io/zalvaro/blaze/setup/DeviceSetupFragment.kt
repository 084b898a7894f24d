/*
 * Keeps the device-setup card in step with the current setup by swapping the child fragment shown
 * inside R.id.card each time a step is reported. onCreate injects the setup manager and sets the
 * transitions, and onCreateView binds the views and names the card after the device serial.
 * onStart registers the fragment as the setup's listener and replays the current step, and onStop
 * removes it. onStepChanged maps each step to a screen. It often lets a running LoadingFragment
 * finish its progressive stop first, and it records the setup activity's status when transactions
 * commit. Failure steps leave for ConnectionLostActivity instead of changing the card.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import butterknife.ButterKnife
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.unconfigured.SetupManager
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.transition.slideYInTransition
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.Feature
import javax.inject.Inject

class DeviceSetupFragment : Fragment(), SetupManager.ManagerListener {

    @BindView(R.id.root) lateinit var rootLayout: ViewGroup
    /**
     * Bound in onCreateView, where its transition name is set to the device serial so the
     * shared-element enter transition set in onCreate can pair it with a view of the same name.
     */
    @BindView(R.id.card) lateinit var cardView: CardView

    /**
     * Read here only in onCreate, where its state decides whether the fragment fades in.
     */
    @Inject lateinit var setupManager: BlazeSetupManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the next line reads setupManager, since reading a lateinit
        // property before it is set throws UninitializedPropertyAccessException.
        DaggerHolder.getSetupComponent().inject(this)

        // False whenever the state is not a Setup state, for example before setup starts, so the
        // fade below is skipped.
        val isDirectSetup = (setupManager.state as? BlazeSetupManager.State.Setup)?.isDirectSetupFlow() ?: false

        // With both overlaps off, the enter and return transitions wait for the outgoing
        // transition to finish instead of running alongside it.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        // Only the direct setup flow fades in; otherwise there is no enter transition and the
        // entrance is left to the shared-element transition.
        enterTransition = if (isDirectSetup) inflateTransition(R.transition.default_fade) else null
        exitTransition = inflateTransition(R.transition.setup_device_exit)
        sharedElementEnterTransition = inflateTransition(R.transition.setup_shared_transition)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_setup_device_setup, container, false)
        // Binding must come before cardView is touched below, as both bound properties are
        // lateinit.
        ButterKnife.bind(this, view)

        val state = getSetupState()
        // A null state gives a null transition name, so no shared element can match the card.
        cardView.transitionName = state?.serial

        return view
    }

    override fun onStart() {
        super.onStart()
        // Registration is posted to run after the view's queued work, and the fragment may have
        // stopped by then, hence the lifecycle check before registering.
        view?.post {
            // Without this check a stop that happens before the post runs would let the block
            // register a listener that onStop already tried to remove, and nothing would remove it
            // later.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@post
            getCurrentSetup()?.let {
                it.registerListener(this)
                // Replays the current step at once so the card reflects any change made while the
                // fragment was stopped.
                onStepChanged(it.step())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        getCurrentSetup()?.unregisterListener(this)
    }

    override fun onStepChanged(step: SetupManager.Step) {
        // Don't create transactions if state is already saved.
        if (isStateSaved || childFragmentManager.isStateSaved) {
            // The step is dropped, not queued; the next onStart replays whatever step is current
            // then.
            return
        }

        // Make sure no child is in disappearing state.
        view?.findViewById<ViewGroup>(R.id.card)?.clearDisappearingChildren()

        // Pattern used below: when a LoadingFragment is showing, the next screen is shown from the
        // callback passed to its progressiveStop; when none is showing, the elvis branch shows it
        // at once.
        when (step) {
            SetupManager.Step.LOST_CURRENT_DEVICE -> {
                // No status is passed here, so showConnectionLost falls back to the activity's
                // current status.
                curLoadingFragment()?.progressiveStop { showConnectionLost() }
                    ?: showConnectionLost()
            }
            SetupManager.Step.COULD_NOT_CONFIGURE_DEVICE -> {
                // A device that could not be configured is reported as NOT_CONNECTED.
                curLoadingFragment()?.progressiveStop { showConnectionLost(SetupActivity.SetupStatus.NOT_CONNECTED) }
                    ?: showConnectionLost(SetupActivity.SetupStatus.NOT_CONNECTED)
            }
            SetupManager.Step.FAILED_TO_ASSOCIATE -> {
                // Association and system configuration failures both report CONNECTED_SOLO.
                curLoadingFragment()?.progressiveStop { showConnectionLost(SetupActivity.SetupStatus.CONNECTED_SOLO) }
                    ?: showConnectionLost(SetupActivity.SetupStatus.CONNECTED_SOLO)
            }
            SetupManager.Step.FAILED_TO_CONFIGURE_SYSTEM -> {
                curLoadingFragment()?.progressiveStop { showConnectionLost(SetupActivity.SetupStatus.CONNECTED_SOLO) }
                    ?: showConnectionLost(SetupActivity.SetupStatus.CONNECTED_SOLO)
            }
            SetupManager.Step.NEED_CREDENTIALS -> {
                val curFragment = getCurrentChildFragment()
                // Already in right state,
                if (curFragment is WifiCredentialsFragment) {
                    return
                }
                showCredentials()
            }
            SetupManager.Step.CONFIGURE_SYSTEM -> {
                val curInfo = getCurrentDeviceInfo()
                val curFragment = getCurrentChildFragment()

                // Aerobase is checked before Manolo, so a device with both features gets the
                // Aerobase screen; a null device info fails both checks and takes the
                // room-creation branch.
                if (curInfo?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) == true) {
                    if (curFragment is ConfigureAerobaseFragment) return
                    showAerobase()
                } else if (curInfo?.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) == true) {
                    // Either Manolo screen counts as current, so the intro is not shown again once
                    // the user has moved on to ConfigureManoloFragment.
                    val doShow = curFragment !is ConfigureManoloIntroFragment
                            && curFragment !is ConfigureManoloFragment
                    if (!doShow) return
                    showManoloIntro()
                } else {
                    // CreateRoomFragment or ConfirmStereoSetup already showing means no change;
                    // coming from credentials or channel selection opens CreateRoomFragment with
                    // its back transition, any other child without it.
                    when (curFragment) {
                        is CreateRoomFragment -> return
                        is ConfirmStereoSetup -> return
                        is WifiCredentialsFragment -> {
                            // Set on the outgoing fragment before the replace so this transition
                            // plays as it is removed.
                            curFragment.exitTransition = inflateTransition(R.transition.setup_device_wifi_credentials_enter)
                            showCreateRoom(true)
                        }
                        is ChannelSelectionFragment -> showCreateRoom(true)
                        else -> showCreateRoom(false)
                    }
                }
            }
            SetupManager.Step.WAIT_FOR_ETHERNET_DEVICE -> {
                // The check is on type only, so any loader already shown is kept with its own
                // message.
                if (getCurrentChildFragment() is LoadingFragment) return
                showWaiting()
            }
            SetupManager.Step.ETHERNET_DEVICE_NOT_FOUND -> {
                // Already in final state,
                val curFragment = getCurrentChildFragment()
                if (curFragment is EthernetDeviceNotFoundFragment) {
                    return
                }

                curLoadingFragment()?.progressiveStop { showNotFound() }
                    ?: showNotFound()
            }
            SetupManager.Step.ASSOCIATING_DEVICE -> {
                // Already in final state,
                if (getCurrentChildFragment() is LoadingFragment) {
                    return
                }

                childFragmentManager.beginTransaction()
                    .replace(R.id.card, LoadingFragment.newInstance(getString(R.string.setup_associatingDevice_configuringLoader)))
                    .runOnCommit {
                        getSetupActivity()?.let {
                            // Decided when the transaction commits: NOT_CONNECTED_PAIR, set by the
                            // channel step, becomes CONNECTED_PAIR; any other status, null
                            // included, becomes CONNECTED_SOLO.
                            it.setupStatus = when (it.getSetupStatus()) {
                                SetupActivity.SetupStatus.NOT_CONNECTED_PAIR -> SetupActivity.SetupStatus.CONNECTED_PAIR
                                else -> SetupActivity.SetupStatus.CONNECTED_SOLO
                            }
                        }
                    }
                    .commit()
            }
            SetupManager.Step.CONFIGURING_DEVICE_SPECIFICS -> {
                // Only Twix devices have a screen for this step; for any other device the card is
                // left as it is.
                if (getCurrentDeviceInfo()?.hasFeature(Feature.Type.TWIX_DEVICE_IS_TWIX) == true) {
                    // Already in final state,
                    val curFragment = getCurrentChildFragment()
                    if (curFragment is ConfigureTwixOrientationFragment) {
                        return
                    }
                    // showTwixConfiguration checks saved state itself because it may run later,
                    // from the stop callback, after the entry guard has passed.
                    curLoadingFragment()?.progressiveStop { showTwixConfiguration() }
                        ?: showTwixConfiguration()
                }
            }
            SetupManager.Step.USE_ETHERNET -> {
                val curFragment = getCurrentChildFragment()
                // Already in final state,
                if (curFragment is TryEthernetFragment) {
                    return
                } else if (curFragment is LoadingFragment) {
                    // With a loader on screen the user gets a confirmation dialog after the stop
                    // instead of going straight to TryEthernetFragment.
                    curFragment.progressiveStop { showTryEthernetModal() }
                } else {
                    showTryEthernet()
                }
            }
            SetupManager.Step.CONFIGURING_DEVICE -> {
                // Already in final state,
                if (getCurrentChildFragment() is LoadingFragment) {
                    return
                }
                showConnecting()
            }
            SetupManager.Step.RETRY -> {
                // Already in final state,
                val curFragment = getCurrentChildFragment()
                if (curFragment is DeviceConfigurationFailFragment) {
                    return
                }
                curLoadingFragment()?.progressiveStop { showRetry() }
                    ?: showRetry()
            }
            SetupManager.Step.CONFIGURING_SYSTEM -> {
                // Already in final state,
                if (getCurrentChildFragment() is LoadingFragment) {
                    return
                }

                // Unlike the associating loader, this one changes no setup status.
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.card,
                            LoadingFragment.newInstance(
                                getString(R.string.setup_configuringSystem_configuringLoader)))
                    .commit()
            }
            SetupManager.Step.CONFIGURING_CHANNELS -> {
                val curFragment = getCurrentChildFragment()
                // Already in right state,
                if (curFragment is ConfigureChannelFragment) {
                    return
                }

                childFragmentManager.beginTransaction()
                    .replace(R.id.card, ConfigureChannelFragment())
                    .runOnCommit {
                        // Marks a pair setup; when ASSOCIATING_DEVICE commits later it turns this
                        // into CONNECTED_PAIR.
                        getSetupActivity()?.setupStatus = SetupActivity.SetupStatus.NOT_CONNECTED_PAIR
                    }
                    .commit()
            }
            SetupManager.Step.FAILED_TO_CONFIGURE_CHANNELS -> {
                // No screen is shown for this failure; the status is marked as a mix, which
                // showDeviceReady turns into the MIX configuration, before the setup is told to
                // advance.
                getSetupActivity()?.setupStatus = SetupActivity.SetupStatus.CONNECTED_PAIR_MIX

                getCurrentSetup()?.advance()
            }
            SetupManager.Step.NEED_UPDATE -> {
                val curFragment = getCurrentChildFragment()
                // Already in final state,
                if (curFragment is UpdateNeededFragment) {
                    return
                }
                curLoadingFragment()?.progressiveStop { showUpdateNeeded() }
                    ?: showUpdateNeeded()
            }
            SetupManager.Step.UPDATING -> {
                // Already in final state,
                if (getCurrentChildFragment() is UpdateInProgressFragment) {
                    return
                }
                showUpdating()
            }
            SetupManager.Step.UPDATE_FAILED -> {
                // Already in final state,
                if (getCurrentChildFragment() is UpdateFailedFragment) {
                    return
                }
                showUpdateFailed()
            }
            SetupManager.Step.DONE_UPDATING -> {
                // Already in final state,
                if (getCurrentChildFragment() is UpdateSuccessFragment) {
                    return
                }
                showUpdateSuccess()
            }
            SetupManager.Step.DEVICE_READY -> {
                // Already in final state,
                val curFragment = getCurrentChildFragment()
                if (curFragment is DeviceReadyFragment) {
                    return
                }
                // showDeviceReady reads the status when it runs, so a status set during the
                // loader's stop is the one used.
                curLoadingFragment()?.progressiveStop { showDeviceReady() }
                    ?: showDeviceReady()
            }
            else -> {
            }
        }
    }

    private fun curLoadingFragment(): LoadingFragment? {
        // Null when the card is empty or holds any other fragment.
        return getCurrentChildFragment() as? LoadingFragment
    }

    fun getCurrentChildFragment(): Fragment? {
        // Runs queued commit() transactions first so findFragmentById sees the child from the
        // latest replace; without it two quick steps could both see the old child and replace the
        // card twice. Any pending runOnCommit callbacks run here too.
        childFragmentManager.executePendingTransactions()

        return childFragmentManager.findFragmentById(R.id.card)
    }

    /**
     * The flag on the new fragment is only set when true, leaving its own default otherwise.
     */
    private fun showCreateRoom(performBackTransition: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        val fragment = CreateRoomFragment()
        if (performBackTransition) {
            fragment.performBackTransition = true
        }

        transaction.replace(R.id.card, fragment)
            .runOnCommit {
                // Runs when the transaction executes, not when commit is called.
                getSetupActivity()?.setupStatus = SetupActivity.SetupStatus.NOT_CONNECTED_SOLO
            }
            .commit()

    }

    private fun showTwixConfiguration() {
        // Guarded because this is usually called from a progressiveStop callback, which may fire
        // after state was saved.
        if (childFragmentManager.isStateSaved) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.card, ConfigureTwixOrientationFragment())
            .commitAllowingStateLoss()
    }

    private fun showAerobase() {
        val transaction = childFragmentManager.beginTransaction()
        val fragment = ConfigureAerobaseFragment()
        transaction.replace(R.id.card, fragment)
            .runOnCommit {
                getSetupActivity()?.setupStatus = SetupActivity.SetupStatus.NOT_CONNECTED_SOLO
            }
            .commit()
    }

    private fun showManoloIntro() {
        val transaction = childFragmentManager.beginTransaction()
        val fragment = ConfigureManoloIntroFragment()
        transaction.replace(R.id.card, fragment)
            .runOnCommit {
                getSetupActivity()?.setupStatus = SetupActivity.SetupStatus.NOT_CONNECTED_SOLO
            }
            .commit()
    }

    private fun showWaiting() {
        childFragmentManager.beginTransaction()
            .replace(R.id.card, LoadingFragment.newInstance(getString(R.string.setup_waitForEthernetProduct_connectingLoader)))
            .commit()
    }

    private fun showTryEthernetModal() {
        // Checks the parent fragment's saved state; requireActivity below throws
        // IllegalStateException if the fragment is no longer attached to an activity.
        if (isStateSaved) {
            return
        }

        AlertDialog.Builder(requireActivity(), R.style.AlertDialog)
            .setTitle(getString(R.string.setup_ethernetConfirmationModal_headline))
            .setMessage(getString(R.string.setup_ethernetConfirmationModal_description))
            .setPositiveButton(R.string.setup_ethernetConfirmationModal_action1) { dialog, _ ->
                dialog.dismiss()
                // showTryEthernet commits allowing state loss, so the screen is still replaced if
                // the dialog is answered after state was saved.
                showTryEthernet()
            }
            .setNegativeButton(R.string.setup_ethernetConfirmationModal_action2) { dialog, _ ->
                dialog.dismiss()
                // Only tells the setup to switch methods; any new screen comes from the step it
                // reports next.
                getCurrentSetup()?.useWirelessMethods()
            }
            .show()
    }

    private fun showTryEthernet() {
        childFragmentManager.beginTransaction()
            .replace(R.id.card, TryEthernetFragment())
            .commitAllowingStateLoss()
    }

    private fun showNotFound() {
        if (childFragmentManager.isStateSaved) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.card, EthernetDeviceNotFoundFragment())
            .commitAllowingStateLoss()
    }

    private fun showCredentials() {
        // commit() throws once state is saved; this is only called straight from onStepChanged,
        // after its saved-state check.
        childFragmentManager.beginTransaction()
            .replace(R.id.card, WifiCredentialsFragment())
            .commit()
    }

    private fun showConnecting() {
        childFragmentManager.beginTransaction()
            .replace(R.id.card, LoadingFragment.newInstance(getString(R.string.setup_configuringProduct_connectingLoader)))
            .commit()
    }

    private fun showRetry() {
        if (childFragmentManager.isStateSaved) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.card, DeviceConfigurationFailFragment())
            .commitAllowingStateLoss()
    }

    private fun showUpdateNeeded() {
        if (childFragmentManager.isStateSaved) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.card, UpdateNeededFragment())
            .commitAllowingStateLoss()
    }

    private fun showUpdating() {
        // Like showCredentials, showConnecting, showWaiting and the other update screens, this
        // relies on onStepChanged's entry guard instead of its own.
        childFragmentManager.beginTransaction()
            .replace(R.id.card, UpdateInProgressFragment())
            .commit()
    }

    private fun showUpdateFailed() {
        childFragmentManager.beginTransaction()
            .replace(R.id.card, UpdateFailedFragment())
            .commit()
    }

    private fun showUpdateSuccess() {
        childFragmentManager.beginTransaction()
            .replace(R.id.card, UpdateSuccessFragment())
            .commit()
    }

    private fun showDeviceReady() {
        // Needed because this runs from the loader's stop callback as well as directly.
        if (childFragmentManager.isStateSaved) {
            return
        }

        val setupStatus = getSetupActivity()?.getSetupStatus()
        // For example CONNECTED_PAIR gives STEREO, CONNECTED_PAIR_MIX gives MIX, and
        // CONNECTED_SOLO, any other status or no activity gives MONO.
        val configuration = when (setupStatus) {
            SetupActivity.SetupStatus.CONNECTED_PAIR -> DeviceReadyFragment.Configuration.STEREO
            SetupActivity.SetupStatus.CONNECTED_PAIR_MIX -> DeviceReadyFragment.Configuration.MIX
            else -> DeviceReadyFragment.Configuration.MONO
        }


        childFragmentManager.beginTransaction()
            .replace(R.id.card, DeviceReadyFragment.newInstance(configuration))
            .commitAllowingStateLoss()
    }

    // Without an explicit status, the setup activity's current one is used, or NOT_CONNECTED if there is none.
    private fun showConnectionLost(setupStatus: SetupActivity.SetupStatus? = null) {
        // Starting an activity is skipped once this fragment's state is saved.
        if (isStateSaved) {
            return
        }

        val newActivity = ConnectionLostActivity.intentFor(requireContext(), setupStatus
            ?: getSetupActivity()?.getSetupStatus() ?: SetupActivity.SetupStatus.NOT_CONNECTED)

        startActivity(newActivity)
        // Runs on the hosting activity right after the new activity is started.
        requireActivity().slideYInTransition()
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Setup.DeviceSetupFragment")
    }
}
