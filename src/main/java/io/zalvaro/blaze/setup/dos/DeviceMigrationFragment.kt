/*
 * Shows the device migration flow as a sequence of child fragments swapped into the card
 * container. On start it subscribes to the setup state, beginning with the current one, and each
 * Migration step picks a child through a show method. Each of these methods does nothing when that
 * child is already shown. The toolbar shows only with no child or the changelog; other steps hide
 * it. Both the system back and the toolbar arrow end in setupActivity.onBack.
 */
package io.zalvaro.blaze.setup.dos

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.zalvaro.blaze.R
import io.zalvaro.blaze.databinding.FragmentMigrationDeviceBinding
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.reactivex.android.schedulers.AndroidSchedulers

class DeviceMigrationFragment : Fragment() {

    private var _binding: FragmentMigrationDeviceBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; reading it outside that window
     * throws.
     */
    val binding: FragmentMigrationDeviceBinding get() = _binding!!

    val currentChildFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.card)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With overlap disabled, enter transitions wait for the previous exit to finish;
        // setDefaultTransition applies one inflated transition to all four directions.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        setDefaultTransition(R.transition.migration_device)

        // This fragment is the lifecycle owner, so the callback only intercepts back while the
        // fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            setupActivity?.onBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentMigrationDeviceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBack.setOnClickListener {
            // Routed through the dispatcher, so the toolbar arrow takes the same path as the
            // system back button.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Matches the serial used as transitionName on the migration card, pairing the two for the
        // shared-element transition; it is null outside the Migration state.
        binding.card.transitionName = migrationState?.serial
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Restored children do not rerun hideToolbar, so visibility is recomputed from whichever
        // child survived.
        binding.toolbar.isVisible = currentChildFragment.let { it == null || it is MigrationChangelogFragment }
    }

    override fun onStart() {
        super.onStart()

        // Without a setup manager, no state is observed and no child is ever swapped in.
        val setup = setupManager ?: return

        // startWith replays the current state so a restarted fragment catches up at once;
        // non-Migration states are ignored.
        setup.stateObservable
            .startWith(setup.state)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                when (state) {
                    is BlazeSetupManager.State.Migration -> onMigrationStateChanged(state)
                    else -> {
                    }
                }
            }
            .disposeOnStop(this)
    }
    private fun onMigrationStateChanged(state: BlazeSetupManager.State.Migration) {

        // After state is saved, a plain commit would throw. Skipping is harmless because onStart
        // resubscribes and replays the current state.
        if (isStateSaved) {
            return
        }

        // CONNECTING_TO_WIFI and PUSHING_TO_DEVICE share the transmitting child, so moving between
        // them changes nothing on screen; unlisted steps keep the current child.
        when (state.step) {

            MigrationManager.Step.DOWNLOAD -> {
                showChangelog()
            }
            MigrationManager.Step.DOWNLOADING -> {
                showDownloading()
            }
            MigrationManager.Step.INSTALL -> {
                showConfirmInstall()
            }
            MigrationManager.Step.CONNECTING_TO_WIFI -> {
                showTransmitting()
            }
            MigrationManager.Step.FAILED_TO_CONNECT_WIFI -> {
                showConnectToNetwork()
            }
            MigrationManager.Step.PUSHING_TO_DEVICE -> {
                showTransmitting()
            }
            MigrationManager.Step.INSTALLING -> {
                showInstalling()
            }
            MigrationManager.Step.DEVICE_READY -> {
                showSuccess()
            }
            else -> {
            }
        }
    }

    private fun showChangelog() {
        if (currentChildFragment is MigrationChangelogFragment) {
            return
        }
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.card,
                MigrationChangelogFragment().apply {
                    // Evaluated before the replace, so it is true when stepping back from
                    // downloading to DOWNLOAD. Unlike the other steps, this path leaves the
                    // toolbar as it is.
                    startDirectlyAtLastPage = currentChildFragment is MigrationDownloadFragment
                }
            )
            .commit()
    }

    private fun showDownloading() {
        if (currentChildFragment is MigrationDownloadFragment) {
            return
        }

        hideToolbar()

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.card,
                MigrationDownloadFragment()
            )
            .commit()
    }
    private fun showConfirmInstall() {
        if (currentChildFragment is MigrationConfirmInstallFragment) {
            return
        }

        hideToolbar()

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.card,
                MigrationConfirmInstallFragment()
            )
            .commit()
    }

    private fun showConnectToNetwork() {
        if (currentChildFragment is MigrationConnectToNetworkFragment) {
            return
        }

        hideToolbar()

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.card,
                MigrationConnectToNetworkFragment()
            )
            .commit()
    }

    private fun showTransmitting() {
        if (currentChildFragment is MigrationTransmittingFragment) {
            return
        }

        hideToolbar()

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.card,
                MigrationTransmittingFragment()
            )
            .commit()
    }

    private fun showInstalling() {
        if (currentChildFragment is MigrationInstallingFragment) {
            return
        }

        // Takes the fragment as a parameter so the same commit can run directly or from the
        // completion callback; commitAllowingStateLoss is used because that callback may run after
        // state is saved.
        val runCommit = { fragment: DeviceMigrationFragment ->
            fragment.hideToolbar()

            fragment.childFragmentManager.beginTransaction()
                .replace(
                    R.id.card,
                    MigrationInstallingFragment()
                )
                .commitAllowingStateLoss()
        }

        val child = currentChildFragment

        // Lets the transmitting child finish its own ending before it is replaced; e.g.
        // PUSHING_TO_DEVICE then INSTALLING waits for complete, while reaching INSTALLING from any
        // other child replaces at once.
        if (child is MigrationTransmittingFragment) {
            child.complete {
                runCommit(this)
            }
        } else {
            runCommit(this)
        }
    }

    private fun showSuccess() {
        if (currentChildFragment is MigrationSuccessFragment) {
            return
        }

        val runCommit = { fragment: DeviceMigrationFragment ->
            fragment.hideToolbar()

            fragment.childFragmentManager.beginTransaction()
                .replace(
                    R.id.card,
                    MigrationSuccessFragment()
                )
                .commitAllowingStateLoss()
        }

        val child = currentChildFragment

        // Uses the same hand-off as showInstalling: an installing child completes first, and any
        // other child is replaced immediately.
        if (child is MigrationInstallingFragment) {
            child.complete {
                runCommit(this)
            }
        } else {
            runCommit(this)
        }
    }

    private fun hideToolbar() {
        // Animates the layout change that hiding the toolbar causes inside layout_2.
        TransitionManager.beginDelayedTransition(binding.layout_2)
        binding.toolbar.isVisible = false
    }
}
