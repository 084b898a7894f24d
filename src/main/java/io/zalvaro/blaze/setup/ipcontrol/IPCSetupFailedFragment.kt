/*
 * Shows the wireless setup failure screen in Compose and sends its back, help and retry taps to an
 * injected presenter. Injection happens in onCreate, so the presenter is set before any tap can
 * reach it. The presenter is attached while the fragment is started and detached on stop. While
 * attached, it can call goToHelpPage to open the help link in an external viewer.
 */
package io.zalvaro.blaze.setup.ipcontrol

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater
import io.zalvaro.blaze.R
import io.zalvaro.blaze.dagger.DaggerHolder
import io.zalvaro.blaze.setup.common.screens.error.WirelessConfigurationFailureScreen
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupFailedPresenter
import javax.inject.Inject

class IPCSetupFailedFragment : Fragment(), IPCSetupFailedScreen {

    @Inject
    lateinit var presenter: IPCSetupFailedPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before any click lambda reads the lateinit presenter, or that read throws.
        DaggerHolder.getSetupComponent().inject(this)

        TransitionInflater.from(requireContext()).run {
            // With overlap off, this screen's enter transition waits until the previous screen's
            // exit has finished.
            allowEnterTransitionOverlap = false
            allowReturnTransitionOverlap = false
            enterTransition = inflateTransition(R.transition.setup_ipc_device_configuration_fail_enter)
            exitTransition = inflateTransition(R.transition.setup_ipc_device_configuration_fail_exit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).also {
            // The whole Compose view animates as one unit during the enter and exit transitions.
            it.isTransitionGroup = true
            setContent(it)
        }
    }

    private fun setContent(composeView: ComposeView) {
        // The composition is disposed when the view tree's lifecycle is destroyed, not merely when
        // the view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            WirelessConfigurationFailureScreen(
                { presenter.onClickBack() },
                { presenter.onClickHelp() },
                { presenter.onClickRetry() }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Help taps that arrive while the fragment is stopped are dropped, because the presenter
        // then holds no view.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun goToHelpPage() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
    }

    companion object {
        private const val helpUrl = "https://help.audio-vendor.example/"
    }
}
