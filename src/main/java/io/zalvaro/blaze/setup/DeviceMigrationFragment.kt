/*
 * Shows a card whose child fragment follows the migration step reported by the setup manager. On
 * start it subscribes to the manager's state stream on the main thread, starting with the current
 * state, and disposes the subscription on stop. Each Migration state's step picks a show method,
 * which replaces the child in the card container unless a child of that type is already there.
 * Before moving to the installing or success screens, the outgoing transmitting or installing
 * child is allowed to finish through its complete callback. The toolbar is visible only with no
 * child or the changelog, and is hidden by every later step.
 */
package io.zalvaro.blaze.setup

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import io.zalvaro.blaze.R
import io.zalvaro.blaze.setup.migration.MigrationManager
import io.zalvaro.blaze.setup.utils.BlazeSetupManager
import io.zalvaro.blaze.utils.disposeOnStop
import io.reactivex.android.schedulers.AndroidSchedulers

class DeviceMigrationFragment : Fragment() {

    @BindView(R.id.root) lateinit var rootLayout: FrameLayout
    @BindView(R.id.layout) lateinit var contentLayout: ViewGroup
    @BindView(R.id.card) lateinit var cardView: CardView
    @BindView(R.id.toolbar) lateinit var toolbarView: ViewGroup

    /**
     * The card's id also serves as the child container, so this returns whichever child was last
     * committed there, or null before the first commit.
     */
    val currentChildFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.card)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With overlap disabled, the entering transition waits until the exiting one has finished.
        allowEnterTransitionOverlap = false
        allowReturnTransitionOverlap = false

        setDefaultTransition(R.transition.migration_device)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_migration_device, container, false)

        ButterKnife.bind(this, view)

        return view
    }

    /**
     * The transition name is the device serial from the migration state. It is null when the host
     * is not a SetupActivity or the state is not Migration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set transition name
        cardView.transitionName = getMigrationState()?.serial
    }

    /**
     * After recreation the toolbar is re-derived from the restored child. This matches the show
     * methods, where every screen except the changelog calls hideToolbar.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val child = currentChildFragment
        toolbarView.visibility =
                if (child == null || child is MigrationChangelogFragment) View.VISIBLE
                else View.GONE
    }

    override fun onStart() {
        super.onStart()

        // Nothing subscribes if the host is not a SetupActivity. startWith pushes the current
        // state first, so the right card appears without waiting for a change.
        getSetupManager()?.run {
            stateObservable.startWith(state)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { state ->
                        if (state is BlazeSetupManager.State.Migration) {
                            onMigrationStateChanged(state)
                        }
                    }.disposeOnStop(this@DeviceMigrationFragment)
        }
    }

    /**
     * Once state is saved, commit() would throw, so the update is dropped; the next onStart
     * replays the current state through startWith. CONNECTING_TO_WIFI and PUSHING_TO_DEVICE both
     * map to the transmitting screen, so moving between them keeps the same child instance.
     */
    private fun onMigrationStateChanged(state: BlazeSetupManager.State.Migration) {
        if (isStateSaved) return
        when (state.step) {
            MigrationManager.Step.DOWNLOAD -> showChangelog()
            MigrationManager.Step.DOWNLOADING -> showDownloading()
            MigrationManager.Step.INSTALL -> showConfirmInstall()
            MigrationManager.Step.CONNECTING_TO_WIFI -> showTransmitting()
            MigrationManager.Step.FAILED_TO_CONNECT_WIFI -> showConnectToNetwork()
            MigrationManager.Step.PUSHING_TO_DEVICE -> showTransmitting()
            MigrationManager.Step.INSTALLING -> showInstalling()
            MigrationManager.Step.DEVICE_READY -> showSuccess()
            else -> {
                // show no fragments
            }
        }
    }

    /**
     * Forwards to the activity's normal back handling.
     */
    @OnClick(R.id.back_button)
    fun onClickBack() {
        activity?.onBackPressed()
    }

    /**
     * The flag is computed inside apply before the replace runs, so it still sees the outgoing
     * child. For example, going back from DOWNLOADING to DOWNLOAD opens the changelog at its last
     * page.
     */
    private fun showChangelog() {
        if (currentChildFragment is MigrationChangelogFragment) return
        childFragmentManager.beginTransaction()
                .replace(R.id.card, MigrationChangelogFragment().apply {
                    startDirectlyAtLastPage = currentChildFragment is MigrationDownloadFragment
                })
                .commit()
    }

    private fun showDownloading() {
        if (currentChildFragment is MigrationDownloadFragment) return
        hideToolbar()
        childFragmentManager.beginTransaction()
                .replace(R.id.card, MigrationDownloadFragment())
                .commit()
    }

    private fun showConfirmInstall() {
        if (currentChildFragment is MigrationConfirmInstallFragment) return
        hideToolbar()
        childFragmentManager.beginTransaction()
                .replace(R.id.card, MigrationConfirmInstallFragment()).commit()
    }

    private fun showConnectToNetwork() {
        if (currentChildFragment is MigrationConnectToNetworkFragment) return
        hideToolbar()
        childFragmentManager.beginTransaction()
                .replace(R.id.card, MigrationConnectToNetworkFragment()).commit()
    }

    private fun showTransmitting() {
        if (currentChildFragment is MigrationTransmittingFragment) return
        hideToolbar()
        childFragmentManager.beginTransaction()
                .replace(R.id.card, MigrationTransmittingFragment())
                .commit()
    }

    /**
     * The transmitting child runs complete first and then triggers the swap. Because the callback
     * may fire after state is saved, the swap uses commitAllowingStateLoss, where commit would
     * throw.
     */
    private fun showInstalling() {
        fun show() {
            hideToolbar()
            childFragmentManager.beginTransaction()
                    .replace(R.id.card, MigrationInstallingFragment())
                    .commitAllowingStateLoss()
        }
        when (currentChildFragment) {
            is MigrationInstallingFragment -> {}
            is MigrationTransmittingFragment ->
                (currentChildFragment as MigrationTransmittingFragment).complete { show() }
            else -> show()
        }
    }

    /**
     * This follows the same pattern as showInstalling, but waits on the installing child's
     * completion before showing success.
     */
    private fun showSuccess() {
        fun show() {
            hideToolbar()
            childFragmentManager.beginTransaction()
                    .replace(R.id.card, MigrationSuccessFragment()).commitAllowingStateLoss()
        }
        when (currentChildFragment) {
            is MigrationSuccessFragment -> {}
            is MigrationInstallingFragment ->
                (currentChildFragment as MigrationInstallingFragment).complete { show() }
            else -> show()
        }
    }

    /**
     * The delayed transition animates contentLayout's relayout when the toolbar collapses to GONE.
     */
    private fun hideToolbar() {
        TransitionManager.beginDelayedTransition(contentLayout)
        toolbarView.visibility = View.GONE
    }
}
